/*
 * Keeps an earlier quantity and unit string from JSON and passes them through a Parcel, the
 * quantity as a boxed value so that a missing quantity stays missing.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An earlier quantity and unit of an order line, before it was changed.
 */
public class ItemHistory implements Parcelable {

  @Expose
  @SerializedName("quantity")
  private Integer quantity;
  @Expose
  @SerializedName("units")
  private String units;

  protected ItemHistory(Parcel in) {
    // readValue returns the boxed Integer, or null when writeValue wrote null, so an absent
    // quantity stays null instead of becoming 0.
    this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    this.units = in.readString();
  }

  public Integer getQuantity() {
    return quantity;
  }

  public String getUnits() {
    return units;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.quantity);
    dest.writeString(this.units);
  }

  public static final Creator<ItemHistory> CREATOR = new Creator<ItemHistory>() {
    @Override
    public ItemHistory createFromParcel(Parcel in) {
      return new ItemHistory(in);
    }

    @Override
    public ItemHistory[] newArray(int size) {
      return new ItemHistory[size];
    }
  };
}
