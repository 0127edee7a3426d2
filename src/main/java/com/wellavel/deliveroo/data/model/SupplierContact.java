/*
 * Holds a supplier's contact details read from JSON through Gson and passed between components as
 * a Parcelable. Apart from Gson and the parcel, the only way to change state is the setter for
 * additional email addresses, which ignores null. writeToParcel and the Parcel constructor keep
 * the same field order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierContact implements Parcelable {
  @Expose
  @SerializedName("contact_name")
  private String contactName;

  @Expose
  @SerializedName("phone")
  private String phone;

  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("country_dialling_code")
  private String countryDialingCode;

  @Expose
  @SerializedName("email")
  private String email;

  /**
   * Null when the JSON omits the key. The setter cannot set it back to null afterwards.
   */
  @Expose
  @SerializedName("additional_email_addresses")
  private List<String> additionalEmailAddresses;

  public SupplierContact() {
  }

  public List<String> getAdditionalEmailAddresses() {
    return additionalEmailAddresses;
  }

  public String getContactName() {
    return contactName;
  }

  public String getCountryDialingCode() {
    return countryDialingCode;
  }

  public String getEmail() {
    return email;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getId() {
    return id;
  }

  public String getPhone() {
    return phone;
  }

  // A null list leaves the current addresses unchanged.
  public void setAdditionalEmailAddresses(List<String> additionalEmailAddresses) {
    // The list is stored by reference, so later changes the caller makes to it show up here.
    if (additionalEmailAddresses != null) {
      this.additionalEmailAddresses = additionalEmailAddresses;
    }
  }

  @Override
  public String toString() {
    return "SupplierContact{" +
      "contactName='" + contactName + '\'' +
      ", phone='" + phone + '\'' +
      ", id='" + id + '\'' +
      ", countryDialingCode='" + countryDialingCode + '\'' +
      ", email='" + email + '\'' +
      ", additionalEmailAddresses='" + additionalEmailAddresses + '\'' +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These six writes follow the Parcel constructor's read order.
    dest.writeString(this.contactName);
    dest.writeString(this.phone);
    dest.writeString(this.id);
    dest.writeString(this.countryDialingCode);
    dest.writeString(this.email);
    // writeStringList records a null list so that createStringArrayList returns null again on the
    // reading side.
    dest.writeStringList(this.additionalEmailAddresses);
  }

  protected SupplierContact(Parcel in) {
    this.contactName = in.readString();
    this.phone = in.readString();
    this.id = in.readString();
    this.countryDialingCode = in.readString();
    this.email = in.readString();
    this.additionalEmailAddresses = in.createStringArrayList();
  }

  public static final Creator<SupplierContact> CREATOR = new Creator<SupplierContact>() {
    @Override
    public SupplierContact createFromParcel(Parcel source) {
      return new SupplierContact(source);
    }

    @Override
    public SupplierContact[] newArray(int size) {
      return new SupplierContact[size];
    }
  };
}
