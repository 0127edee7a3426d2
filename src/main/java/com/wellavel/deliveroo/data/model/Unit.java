/*
 * A unit that Gson fills from the id, name and group keys and that option lists show through
 * getLabel, which returns the name. The parcel methods copy id and name as strings followed by the
 * nested Group, and the Parcel constructor reads them back in that same order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.view.model.OptionListAdapter;

/**
 * A unit an item is ordered in, with the group it belongs to. Stored in the unit table.
 */
public class Unit implements Parcelable, OptionListAdapter.OptionItem {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("group")
  private Group group;

  public Unit() {
  }

  protected Unit(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    // Group's class loader lets the nested parcelable be rebuilt; a null group written by
    // writeToParcel reads back as null.
    this.group = in.readParcelable(Group.class.getClassLoader());
  }

  public Group getGroup() {
    return group;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Satisfies OptionListAdapter.OptionItem by returning name, so getLabel and getName always give
   * the same value.
   */
  @Override
  public String getLabel() {
    return name;
  }

  public void setGroup(Group group) {
    this.group = group;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeParcelable(this.group, flags);
  }

  public static final Creator<Unit> CREATOR = new Creator<Unit>() {
    @Override
    public Unit createFromParcel(Parcel in) {
      return new Unit(in);
    }

    @Override
    public Unit[] newArray(int size) {
      return new Unit[size];
    }
  };
}
