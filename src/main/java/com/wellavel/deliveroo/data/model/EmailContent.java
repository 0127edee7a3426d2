/*
 * Pairs a MIME type with its body text for Gson under the keys type and value, and copies both
 * into and out of a Parcel as two strings.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One body part of a mail: its MIME type and text.
 */
public class EmailContent implements Parcelable {

  @Expose
  @SerializedName("type")
  private String type;
  @Expose
  @SerializedName("value")
  private String value;

  public EmailContent(String type, String value) {
    this.type = type;
    this.value = value;
  }

  protected EmailContent(Parcel in) {
    // Arguments are evaluated left to right, so the first string read is the type and the second
    // the value, the same order writeToParcel uses.
    this(in.readString(), in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    dest.writeString(this.value);
  }

  public static final Creator<EmailContent> CREATOR = new Creator<EmailContent>() {
    @Override
    public EmailContent createFromParcel(Parcel in) {
      return new EmailContent(in);
    }

    @Override
    public EmailContent[] newArray(int size) {
      return new EmailContent[size];
    }
  };
}
