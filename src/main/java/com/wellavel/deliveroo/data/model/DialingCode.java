/*
 * Gson fills the three exposed fields from their JSON keys, and the parcel methods copy them as
 * strings in the order country name, dial, ISO code. Equality and hashing use only the ISO alpha-2
 * code, so two entries with the same code but different names or dial strings count as one in sets
 * and maps, and list lookups such as indexOf match on the code alone.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A country's telephone dialing code, read from the bundled dialling_codes.json and stored in the
 * dialing_code table keyed by the ISO 3166-1 alpha-2 code.
 */
public class DialingCode implements Parcelable {

  @Expose
  @SerializedName("country_name")
  private String countryName;
  @Expose
  @SerializedName("dial")
  private String dial;
  @Expose
  @SerializedName("ISO3166_1_Alpha_2")
  private String isoAlpha2Code;

  public DialingCode() {
  }

  protected DialingCode(Parcel in) {
    this.countryName = in.readString();
    this.dial = in.readString();
    this.isoAlpha2Code = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.countryName);
    dest.writeString(this.dial);
    dest.writeString(this.isoAlpha2Code);
  }

  public static final Creator<DialingCode> CREATOR = new Creator<DialingCode>() {
    @Override
    public DialingCode createFromParcel(Parcel in) {
      return new DialingCode(in);
    }

    @Override
    public DialingCode[] newArray(int size) {
      return new DialingCode[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    // Compares only isoAlpha2Code; two instances whose codes are both null are equal, and the
    // instanceof test lets a subclass instance equal a DialingCode.
    return o instanceof DialingCode && Objects.equals(isoAlpha2Code, ((DialingCode) o).isoAlpha2Code);
  }

  @Override
  public int hashCode() {
    // Kept in step with equals: Objects.hashCode gives 0 for a null code, matching the
    // null-equals-null case.
    return Objects.hashCode(isoAlpha2Code);
  }

  public String getCountryName() {
    return countryName;
  }

  public String getDial() {
    return dial;
  }

  public String getIsoAlpha2Code() {
    return isoAlpha2Code;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setDial(String dial) {
    this.dial = dial;
  }

  public void setIsoAlpha2Code(String isoAlpha2Code) {
    this.isoAlpha2Code = isoAlpha2Code;
  }
}
