/*
 * Holds an id and name that Gson maps from the id and name keys and that the Parcel constructor
 * and writeToParcel copy as two strings, id first.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A supplier's sub category.
 */
public class SubCategory implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("name")
  private String name;

  protected SubCategory(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    // Must mirror the Parcel constructor: id is read first and name second.
    dest.writeString(this.name);
  }

  public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
    @Override
    public SubCategory createFromParcel(Parcel in) {
      return new SubCategory(in);
    }

    @Override
    public SubCategory[] newArray(int size) {
      return new SubCategory[size];
    }
  };
}
