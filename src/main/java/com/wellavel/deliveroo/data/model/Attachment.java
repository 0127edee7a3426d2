/*
 * A mail attachment value: three strings set in the constructor, mapped to JSON keys through Gson
 * annotations and passed between components as a Parcelable.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a mail: its MIME type, base64 content and file name.
 */
public class Attachment implements Parcelable {

  @Expose
  @SerializedName("type")
  private String type;
  @Expose
  @SerializedName("content")
  private String content;
  @Expose
  @SerializedName("filename")
  private String filename;

  public Attachment(String type, String content, String filename) {
    this.type = type;
    this.content = content;
    this.filename = filename;
  }

  protected Attachment(Parcel in) {
    // Java evaluates arguments left to right, so the three reads land in type, content and
    // filename, matching the write order below.
    this(in.readString(), in.readString(), in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must stay type, content, filename to match the reading constructor.
    dest.writeString(this.type);
    dest.writeString(this.content);
    dest.writeString(this.filename);
  }

  public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
    @Override
    public Attachment createFromParcel(Parcel in) {
      return new Attachment(in);
    }

    @Override
    public Attachment[] newArray(int size) {
      return new Attachment[size];
    }
  };
}
