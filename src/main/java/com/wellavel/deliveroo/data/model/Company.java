/*
 * Gson fills the exposed fields from JSON by their serialized keys, while the Parcel constructor
 * and writeToParcel copy the same fields as six strings followed by the nested Address parcelable.
 * Both must keep one order (id, name, external id, email, dialing code, phone, address); a field
 * added to one side but not the other shifts every later read. CREATOR rebuilds instances on the
 * receiving side through the protected Parcel constructor.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's business, read from JSON through Gson, stored in the companies table and passed
 * between components as a Parcelable.
 */
public class Company implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("name")
  private String name;
  /**
   * Gson fills this from a JSON key that differs from the field name; the annotation fixes the
   * key, so renaming the field leaves the mapping unchanged.
   */
  @Expose
  @SerializedName("deliveroo_id")
  private String externalId;
  @Expose
  @SerializedName("email")
  private String email;
  @Expose
  @SerializedName("country_dialling_code")
  private String countryDialingCode;
  @Expose
  @SerializedName("phone")
  private String phone;
  @Expose
  @SerializedName("address")
  private Address address;

  public Company() {
  }

  /**
   * Leaves id and externalId null until they are set through their setters.
   */
  public Company(String name, String email, String countryDialingCode, String phone, Address address) {
    this.name = name;
    this.email = email;
    this.countryDialingCode = countryDialingCode;
    this.phone = phone;
    this.address = address;
  }

  protected Company(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.externalId = in.readString();
    this.email = in.readString();
    this.countryDialingCode = in.readString();
    this.phone = in.readString();
    // Address must itself be Parcelable; its class loader lets the nested object be rebuilt, and a
    // null address written by writeToParcel reads back as null.
    this.address = in.readParcelable(Address.class.getClassLoader());
  }

  public Address getAddress() {
    return address;
  }

  public String getCountryDialingCode() {
    return countryDialingCode;
  }

  public String getEmail() {
    return email;
  }

  public String getExternalId() {
    return externalId;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Maps a null name to an empty string so callers need no null check; a set name, even an empty
   * one, is returned unchanged.
   */
  public String getNameOrEmpty() {
    return name == null ? "" : name;
  }

  public String getPhone() {
    return phone;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setCountryDialingCode(String countryDialingCode) {
    this.countryDialingCode = countryDialingCode;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.externalId);
    dest.writeString(this.email);
    dest.writeString(this.countryDialingCode);
    dest.writeString(this.phone);
    dest.writeParcelable(this.address, flags);
  }

  public static final Creator<Company> CREATOR = new Creator<Company>() {
    @Override
    public Company createFromParcel(Parcel in) {
      return new Company(in);
    }

    @Override
    public Company[] newArray(int size) {
      return new Company[size];
    }
  };
}
