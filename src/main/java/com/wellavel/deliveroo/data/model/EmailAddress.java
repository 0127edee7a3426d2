/*
 * Holds a name and address pair that Gson serializes under the keys name and email and that
 * travels through a Parcel as two strings.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mail address with its display name.
 */
public class EmailAddress implements Parcelable {

  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("email")
  private String email;

  public EmailAddress(String name, String email) {
    this.name = name;
    this.email = email;
  }

  protected EmailAddress(Parcel in) {
    // Java evaluates arguments left to right, so the first string read becomes name and the second
    // email, matching the write order in writeToParcel.
    this(in.readString(), in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.email);
  }

  public static final Creator<EmailAddress> CREATOR = new Creator<EmailAddress>() {
    @Override
    public EmailAddress createFromParcel(Parcel in) {
      return new EmailAddress(in);
    }

    @Override
    public EmailAddress[] newArray(int size) {
      return new EmailAddress[size];
    }
  };
}
