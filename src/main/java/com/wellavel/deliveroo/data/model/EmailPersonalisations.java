/*
 * Collects recipients into a list that Gson writes under the key to; addToAddress appends, and the
 * parcel methods copy the list as a typed list of EmailAddress entries.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients of a mail.
 */
public class EmailPersonalisations implements Parcelable {

  /**
   * Initialised at declaration so addToAddress and readTypedList have a list to fill in a new
   * instance; duplicates are kept in insertion order.
   */
  @Expose
  @SerializedName("to")
  private List<EmailAddress> to = new ArrayList<>();

  public EmailPersonalisations() {
  }

  protected EmailPersonalisations(Parcel in) {
    // readTypedList fills the existing list in place, building each entry with
    // EmailAddress.CREATOR.
    in.readTypedList(to, EmailAddress.CREATOR);
  }

  public void addToAddress(EmailAddress address) {
    this.to.add(address);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.to);
  }

  public static final Creator<EmailPersonalisations> CREATOR = new Creator<EmailPersonalisations>() {
    @Override
    public EmailPersonalisations createFromParcel(Parcel in) {
      return new EmailPersonalisations(in);
    }

    @Override
    public EmailPersonalisations[] newArray(int size) {
      return new EmailPersonalisations[size];
    }
  };
}
