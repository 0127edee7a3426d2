/*
 * Holds the user's global notification preference, which starts as enabled, and carries it through
 * Gson and Android Parcels. The Parcel form is one int, 1 for enabled and 0 otherwise, and equals
 * and hashCode depend only on this one Boolean.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettings implements Parcelable {


  @Expose
  @SerializedName("id")
  private Boolean isEnableGlobalNotifications;//default the notifications to on

  public UserSettings() {
    this.isEnableGlobalNotifications = true;
  }

  protected UserSettings(Parcel in) {
    // Any int other than 1, including 0, reads back as false, which matches the 1 or 0 that
    // writeToParcel writes.
    this.isEnableGlobalNotifications = in.readInt() == 1;
  }

  public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
    @Override
    public UserSettings createFromParcel(Parcel in) {
      return new UserSettings(in);
    }

    @Override
    public UserSettings[] newArray(int size) {
      return new UserSettings[size];
    }
  };

  /**
   * The flag is a boxed Boolean, so it becomes null if set to null. equals, hashCode and
   * writeToParcel unbox or dereference it, so they need it non-null.
   */
  public Boolean getEnableGlobalNotifications() {
    return isEnableGlobalNotifications;
  }

  public void setEnableGlobalNotifications(Boolean enabled) {
    isEnableGlobalNotifications = enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    UserSettings that = (UserSettings) obj;
    return isEnableGlobalNotifications.equals(that.isEnableGlobalNotifications);
  }

  @Override
  public int hashCode() {
    return isEnableGlobalNotifications.hashCode();
  }

  @Override
  public String toString() {
    return "UserSettings{" +
        "isEnableGlobalNotifications=" + isEnableGlobalNotifications +
        '}';
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    // Unboxes the flag and writes 1 for true and 0 for false.
    out.writeInt(isEnableGlobalNotifications ? 1 : 0);
  }
}
