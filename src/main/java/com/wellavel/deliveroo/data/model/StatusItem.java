/*
 * Immutable pair of a display name and a status index that can travel between Android components
 * as a Parcelable. Both fields are final and set once, by either constructor.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusItem implements Parcelable {
  private final String name;
  private final int statusIndex;

  protected StatusItem(Parcel in) {
    this.name = in.readString();
    this.statusIndex = in.readInt();
  }

  public StatusItem(String name, int statusIndex) {
    this.name = name;
    this.statusIndex = statusIndex;
  }

  public String getName() {
    return name;
  }

  public int getStatusIndex() {
    return statusIndex;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "StatusItem{" +
      "name='" + name + '\'' +
      ", statusIndex=" + statusIndex +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in the order the Parcel constructor reads them: name first, then the index.
    dest.writeString(this.name);
    dest.writeInt(this.statusIndex);
  }

  public static final Creator<StatusItem> CREATOR = new Creator<StatusItem>() {
    @Override
    public StatusItem createFromParcel(Parcel source) {
      return new StatusItem(source);
    }

    @Override
    public StatusItem[] newArray(int size) {
      return new StatusItem[size];
    }
  };
}
