/*
 * Adds a status code and a price string to the issue type held by BaseOrderIssue, and copies all
 * three through a Parcel in the same order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The issue a message is about: its type, status and price.
 */
public class Attributes extends BaseOrderIssue implements Parcelable {

  @Expose
  @SerializedName("status")
  private int status;
  @Expose
  @SerializedName("price")
  private String price;

  protected Attributes(Parcel in) {
    // type is inherited from BaseOrderIssue; the implicit super() call runs first, and then type
    // is set from the parcel.
    this.type = in.readInt();
    this.status = in.readInt();
    // Read third, after the two ints, matching writeToParcel.
    this.price = in.readString();
  }

  public String getPrice() {
    return price;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes type, status, price; the reading constructor expects this exact sequence.
    dest.writeInt(this.type);
    dest.writeInt(this.status);
    dest.writeString(this.price);
  }

  public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
    @Override
    public Attributes createFromParcel(Parcel in) {
      return new Attributes(in);
    }

    @Override
    public Attributes[] newArray(int size) {
      return new Attributes[size];
    }
  };
}
