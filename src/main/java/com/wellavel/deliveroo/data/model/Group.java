/*
 * Holds an id and name that Gson maps from the id and name keys and that the parcel methods copy
 * as two strings, id first. ItemCategory and Unit embed it as a nested parcelable, so changing the
 * order here changes how their parcels read back.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The group an item category or a unit belongs to.
 */
public class Group implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("name")
  private String name;

  public Group() {
  }

  protected Group(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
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
    // Must match the read order of the Parcel constructor: id, then name.
    dest.writeString(this.id);
    dest.writeString(this.name);
  }

  public static final Creator<Group> CREATOR = new Creator<Group>() {
    @Override
    public Group createFromParcel(Parcel in) {
      return new Group(in);
    }

    @Override
    public Group[] newArray(int size) {
      return new Group[size];
    }
  };
}
