/*
 * A category that Gson fills from JSON, with its name arriving under the key name but stored as
 * label, and that option lists read through getLabel. The isChecked flag carries no Gson
 * annotations and holds local selection state; it travels through a Parcel as one byte after the
 * nested Group, so a checked category stays checked after parcelling.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.view.model.OptionListAdapter;

/**
 * A category of supplier items with a local checked flag for selection lists. Stored in the
 * item_category table together with its group.
 */
public class ItemCategory implements Parcelable, OptionListAdapter.OptionItem {

  @Expose
  @SerializedName("id")
  private String id;
  /**
   * The JSON key name maps to label, which getLabel returns for OptionListAdapter.OptionItem.
   */
  @Expose
  @SerializedName("name")
  private String label;
  @Expose
  @SerializedName("logo")
  private String logo;
  @Expose
  @SerializedName("group")
  private Group group;

  private boolean isChecked;

  public ItemCategory() {
  }

  protected ItemCategory(Parcel in) {
    this.id = in.readString();
    this.label = in.readString();
    this.logo = in.readString();
    this.group = in.readParcelable(Group.class.getClassLoader());
    // Any nonzero byte reads as checked; writeToParcel only ever writes 1 or 0.
    this.isChecked = in.readByte() != 0;
  }

  public Group getGroup() {
    return group;
  }

  public String getId() {
    return id;
  }

  @Override
  public String getLabel() {
    return label;
  }

  public String getLogo() {
    return logo;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  public void setGroup(Group group) {
    this.group = group;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.label);
    dest.writeString(this.logo);
    dest.writeParcelable(this.group, flags);
    // Written last so the Parcel constructor reads it after the Group; moving it on one side only
    // breaks the read order.
    dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
  }

  public static final Creator<ItemCategory> CREATOR = new Creator<ItemCategory>() {
    @Override
    public ItemCategory createFromParcel(Parcel in) {
      return new ItemCategory(in);
    }

    @Override
    public ItemCategory[] newArray(int size) {
      return new ItemCategory[size];
    }
  };
}
