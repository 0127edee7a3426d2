/*
 * Holds one order line as read from JSON through Gson and passed between Android components as a
 * Parcelable. An instance is identified by its supplier item id. That id is either the stored
 * supplierItemId or, when that is null or empty, the id of the linked SupplierItem.
 * setSupplierItem keeps the stored id and itemName in step with the linked item, and the
 * SupplierItem constructor goes through it. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class OrderItemWithSupplierItem implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("quantity")
  private float quantity;

  @Expose
  @SerializedName("price")
  private float price;

  @Expose
  @SerializedName("item_name")
  private String itemName;

  @Expose
  @SerializedName("selected_unit")
  private Unit selectedUnit;

  @Expose
  @SerializedName("supplier_code")
  private String supplierCode;

  @Expose
  @SerializedName("deliveroo_code")
  private String deliverooCode;

  @Expose
  @SerializedName("supplier_item")
  private SupplierItem supplierItem;

  @Expose
  @SerializedName("history")
  private List<ItemHistory> history;

  @Expose
  @SerializedName("issue")
  private BaseOrderIssue issue;

  private String supplierItemId;

  public OrderItemWithSupplierItem() {
  }

  /**
   * Delegates to setSupplierItem, so the id and item name are copied from si. A null si leaves all
   * three fields null.
   */
  public OrderItemWithSupplierItem(SupplierItem si) {
    setSupplierItem(si);
  }

  public List<ItemHistory> getHistory() {
    return history;
  }

  public String getId() {
    return id;
  }

  public BaseOrderIssue getIssue() {
    return issue;
  }

  public String getItemName() {
    return itemName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public float getQuantity() {
    return quantity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderItemWithSupplierItem that = (OrderItemWithSupplierItem) o;
    // Goes through getSupplierItemId, so two lines for the same supplier item are equal even when
    // their quantity, unit or price differ. For example, a stored id "A" equals a line with an
    // empty stored id whose linked item has id "A".
    return getSupplierItemId().equals(that.getSupplierItemId());
  }

  public Unit getSelectedUnit() {
    return selectedUnit;
  }

  public SupplierItem getSupplierItem() {
    return supplierItem;
  }

  @Override
  public int hashCode() {
    // Applies the same fallback as getSupplierItemId, but hashes supplierItemId itself when no
    // item is linked. The result is Objects.hash of that single value.
    return Objects.hash(TextUtils.isEmpty(supplierItemId) && supplierItem != null
      ? supplierItem.getId() : supplierItemId);
  }

  // Falls back to the linked supplier item's id when none was stored.
  public String getSupplierItemId() {
    // TextUtils.isEmpty is true for both null and "", so either one triggers the fallback to the
    // linked item.
    return TextUtils.isEmpty(supplierItemId) ? getSupplierItem().getId() : supplierItemId;
  }

  public boolean hasHistory() {
    // Returns false both when history was never set and when it is an empty list.
    return getHistory() != null && !getHistory().isEmpty();
  }

  public void setQuantity(float quantity) {
    this.quantity = quantity;
  }

  public void setSelectedUnit(Unit selectedUnit) {
    this.selectedUnit = selectedUnit;
  }

  public void setSupplierItem(SupplierItem supplierItem) {
    // Passing null clears the link but keeps the previous supplierItemId and itemName.
    // getSupplierItemId therefore keeps returning the old id.
    this.supplierItem = supplierItem;
    if (supplierItem != null) {
      this.supplierItemId = supplierItem.getId();
      this.itemName = supplierItem.getLabel();
    }
  }

  @Override
  public String toString() {
    return "OrderItemWithSupplierItem{" +
      "id='" + id + '\'' +
      ", quantity=" + quantity +
      ", price=" + price +
      ", itemName='" + itemName + '\'' +
      ", selectedUnit='" + selectedUnit + '\'' +
      ", supplierCode='" + supplierCode + '\'' +
      ", deliverooCode='" + deliverooCode + '\'' +
      ", supplierItem=" + supplierItem +
      ", supplierItemId='" + supplierItemId + '\'' +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written in the exact order the Parcel constructor reads them; adding or
    // reordering a field must change both places.
    dest.writeString(this.id);
    dest.writeFloat(this.quantity);
    dest.writeFloat(this.price);
    dest.writeString(this.itemName);
    dest.writeParcelable(this.selectedUnit, flags);
    dest.writeString(this.supplierCode);
    dest.writeString(this.deliverooCode);
    dest.writeParcelable(this.supplierItem, flags);
    // writeTypedList records a null list as a marker, and createTypedArrayList then yields null
    // rather than an empty list.
    dest.writeTypedList(this.history);
    dest.writeString(this.supplierItemId);
  }

  protected OrderItemWithSupplierItem(Parcel in) {
    this.id = in.readString();
    this.quantity = in.readFloat();
    this.price = in.readFloat();
    this.itemName = in.readString();
    this.selectedUnit = in.readParcelable(Unit.class.getClassLoader());
    this.supplierCode = in.readString();
    this.deliverooCode = in.readString();
    this.supplierItem = in.readParcelable(SupplierItem.class.getClassLoader());
    this.history = in.createTypedArrayList(ItemHistory.CREATOR);
    this.supplierItemId = in.readString();
  }

  /**
   * Parcelable needs this static CREATOR to rebuild instances and arrays from a parcel.
   */
  public static final Creator<OrderItemWithSupplierItem> CREATOR = new Creator<OrderItemWithSupplierItem>() {
    @Override
    public OrderItemWithSupplierItem createFromParcel(Parcel source) {
      return new OrderItemWithSupplierItem(source);
    }

    @Override
    public OrderItemWithSupplierItem[] newArray(int size) {
      return new OrderItemWithSupplierItem[size];
    }
  };
}
