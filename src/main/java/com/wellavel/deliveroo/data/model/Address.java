/*
 * Holds one address as Gson-mapped fields and renders it as text: join walks the two street lines,
 * city, postcode and country in that order and drops empty parts. It travels between components as
 * a Parcelable whose write and read sequences must match field for field. Two sets of accessors,
 * such as getAddress1 and getAddressLine1, read and write the same fields.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A postal address with its coordinates, read from JSON through Gson and stored flat in the
 * locations and companies tables.
 */
public class Address implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("address_line_1")
  private String addressLine1;
  @Expose
  @SerializedName("address_line_2")
  private String addressLine2;
  @Expose
  @SerializedName("city")
  private String city;
  @Expose
  @SerializedName("country")
  private String country;
  @Expose
  @SerializedName("postcode")
  private String postcode;
  /**
   * Primitive, so when coordinates are missing from the JSON a value reads as 0, not null.
   */
  @Expose
  @SerializedName("latitude")
  private float latitude;
  @Expose
  @SerializedName("longitude")
  private float longitude;

  /**
   * Gson uses this constructor, so fields absent from the JSON keep their defaults.
   */
  public Address() {
  }

  /**
   * Reads in exactly the order writeToParcel writes (id, both lines, city, country, postcode,
   * latitude, longitude); changing one side alone shifts every later field.
   */
  protected Address(Parcel in) {
    this.id = in.readString();
    this.addressLine1 = in.readString();
    this.addressLine2 = in.readString();
    this.city = in.readString();
    this.country = in.readString();
    this.postcode = in.readString();
    this.latitude = in.readFloat();
    this.longitude = in.readFloat();
  }

  /**
   * The address on one line, parts separated by ", ", for example "1 High St, London, N1 1AA".
   */
  public String getFormattedAddress() {
    return join(", ");
  }

  /**
   * The address with one part per line.
   */
  public String formatMultiLine() {
    return join("\n");
  }

  private String join(String separator) {
    StringBuilder builder = new StringBuilder();
    // Postcode comes before country here, which differs from the parcel order.
    for (String part : new String[] {addressLine1, addressLine2, city, postcode, country}) {
      // isEmpty is true for both null and "", so a missing part adds neither text nor separator;
      // if every part is empty the result is "".
      if (!TextUtils.isEmpty(part)) {
        // The separator goes before every appended part except the first, so there is never a
        // leading or trailing separator.
        builder.append(builder.length() == 0 ? "" : separator).append(part);
      }
    }
    return builder.toString();
  }

  /**
   * Alias of getAddressLine1; each short-named accessor shares its field with the matching
   * long-named one.
   */
  public String getAddress1() {
    return addressLine1;
  }

  public String getAddress2() {
    return addressLine2;
  }

  public String getPostCode() {
    return postcode;
  }

  public void setAddress1(String address1) {
    this.addressLine1 = address1;
  }

  public void setAddress2(String address2) {
    this.addressLine2 = address2;
  }

  /**
   * Writes the same field as setPostcode.
   */
  public void setPostCode(String postCode) {
    this.postcode = postCode;
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getId() {
    return id;
  }

  public float getLatitude() {
    return latitude;
  }

  public float getLongitude() {
    return longitude;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
  }

  public void setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLatitude(float latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(float longitude) {
    this.longitude = longitude;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  @Override
  public int describeContents() {
    // Nothing special such as a file descriptor is written, so no contents flag is reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.addressLine1);
    dest.writeString(this.addressLine2);
    dest.writeString(this.city);
    dest.writeString(this.country);
    dest.writeString(this.postcode);
    dest.writeFloat(this.latitude);
    dest.writeFloat(this.longitude);
  }

  /**
   * Parcelable requires this static CREATOR field; Android looks it up by name to rebuild the
   * object.
   */
  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel in) {
      return new Address(in);
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
