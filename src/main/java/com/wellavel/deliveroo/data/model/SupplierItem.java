/*
 * Represents a supplier's catalogue item, read from JSON through Gson and passed between
 * components as a Parcelable. It also serves as an option in OptionListAdapter, with its name as
 * the label. Equality and hashing use the id alone. OrderItemWithSupplierItem copies this item's
 * id and label when it is linked to it.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.view.model.OptionListAdapter;

import java.util.List;
import java.util.Objects;

public class SupplierItem implements Parcelable, OptionListAdapter.OptionItem {

  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("supplier_code")
  private String supplierCode;

  @Expose
  @SerializedName("units")
  private List<Unit> units;

  @Expose
  @SerializedName("category")
  private ItemCategory category;

  @Expose
  @SerializedName("category_id")
  private String categoryId;

  /**
   * Boxed, so a missing JSON key leaves it null. isMyItem() turns null into false.
   */
  @Expose
  @SerializedName("is_my_item")
  private Boolean isMyItem;

  public SupplierItem() {
  }

  @Override
  public String getLabel() {
    return name;
  }

  public ItemCategory getCategory() {
    return category;
  }

  public String getId() {
    return id;
  }

  public String getSupplierCode() {
    return supplierCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getSupplierCodeOrEmpty() {
    // Returns "" in place of a null code, for callers that need a non-null string.
    return supplierCode == null ? "" : supplierCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SupplierItem that = (SupplierItem) o;
    return Objects.equals(id, that.id);
  }

  public List<Unit> getUnits() {
    return units;
  }

  public boolean isMyItem() {
    // The null check avoids unboxing a null Boolean, which would throw NullPointerException. Null
    // and false both give false.
    return this.isMyItem != null && this.isMyItem;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id);
  }

  public void setCategory(ItemCategory category) {
    this.category = category;
    // A null category stores "" as categoryId rather than null.
    this.setCategoryId(category == null ? "" : category.getId());
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setMyItem(boolean myItem) {
    isMyItem = myItem;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSupplierCode(String supplierCode) {
    this.supplierCode = supplierCode;
  }

  public void setUnits(List<Unit> units) {
    this.units = units;
  }

  @Override
  public String toString() {
    return "SupplierItem{" +
      "id='" + id + '\'' +
      ", name='" + name + '\'' +
      ", supplierCode='" + supplierCode + '\'' +
      ", units=" + units +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the Parcel constructor's reads, including the nested units list
    // and category.
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.supplierCode);
    dest.writeTypedList(this.units);
    dest.writeParcelable(this.category, flags);
    dest.writeString(this.categoryId);
    // writeValue tags the value with its type, so a null Boolean survives the parcel; readValue
    // returns a Boolean or null.
    dest.writeValue(this.isMyItem);
  }

  protected SupplierItem(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.supplierCode = in.readString();
    this.units = in.createTypedArrayList(Unit.CREATOR);
    this.category = in.readParcelable(ItemCategory.class.getClassLoader());
    this.categoryId = in.readString();
    this.isMyItem = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  public static final Creator<SupplierItem> CREATOR = new Creator<SupplierItem>() {
    @Override
    public SupplierItem createFromParcel(Parcel source) {
      return new SupplierItem(source);
    }

    @Override
    public SupplierItem[] newArray(int size) {
      return new SupplierItem[size];
    }
  };
}
