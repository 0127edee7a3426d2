/*
 * Holds one location record, mapped to JSON keys by Gson's field annotations and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must move the eight
 * fields in the same order, with the nested Address in the seventh slot. The OrEmpty getters give
 * display code a non-null string, while the plain getters keep null so an absent field can still
 * be told apart.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location implements Parcelable {

   /**
    * Starts as an empty string rather than null; the id-taking constructors and the Parcel
    * constructor replace it with whatever they are given, which may be null.
    */
   @Expose
   @SerializedName("id")
   private String id = "";
   @Expose
   @SerializedName("name")
   private String name;
   @Expose
   @SerializedName("deliveroo_id")
   private String deliverooId;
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
   @Expose
   @SerializedName("account_number")
   private String accountNumber;

   public Location() {
   }

   public Location(String id) {
      this.id = id;
   }

   /**
    * Sets only id and account number; every other field stays null, so toString prints them as
    * null and the OrEmpty getters return "".
    */
   public Location(String id, String accountNumber) {
      this.id = id;
      this.accountNumber = accountNumber;
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
    * every later value into the wrong field. Address is read with its own class loader so its
    * Creator can be found.
    */
   protected Location(Parcel in) {
      this.id = in.readString();
      this.name = in.readString();
      this.deliverooId = in.readString();
      this.email = in.readString();
      this.countryDialingCode = in.readString();
      this.phone = in.readString();
      this.address = in.readParcelable(Address.class.getClassLoader());
      this.accountNumber = in.readString();
   }

   public String getAccountNumber() {
      return accountNumber;
   }

   public Address getAddress() {
      return address;
   }

   public String getCountryDialingCode() {
      return countryDialingCode;
   }

   /**
    * A location with no dialing code yields "" here, so the result can be concatenated without
    * printing "null".
    */
   public String getCountryDialingCodeOrEmpty() {
      return countryDialingCode == null ? "" : countryDialingCode;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public String getDeliverooId() {
      return deliverooId;
   }

   public String getEmail() {
      return email;
   }

   public String getEmailOrEmpty() {
      return email == null ? "" : email;
   }

   public String getId() {
      return id;
   }

   public String getName() {
      return name;
   }
   public String getNameOrEmpty() {
      return name == null ? "" : name;
   }

   public String getPhone() {
      return phone;
   }

   public String getPhoneOrEmpty() {
      return phone == null ? "" : phone;
   }

   public void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public void setAddress(Address address) {
      this.address = address;
   }

   public void setCountryDialingCode(String countryDialingCode) {
      this.countryDialingCode = countryDialingCode;
   }

   public void setDeliverooId(String deliverooId) {
      this.deliverooId = deliverooId;
   }


   public void setEmail(String email) {
      this.email = email;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return "Location{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", deliverooId='" + deliverooId + '\'' +
            ", email='" + email + '\'' +
            ", countryDialingCode='" + countryDialingCode + '\'' +
            ", phone='" + phone + '\'' +
            ", address=" + address +
            ", accountNumber='" + accountNumber + '\'' +
            '}';
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   /**
    * Writes the eight fields in the order the Parcel constructor reads them; flags are passed
    * through to the nested Address.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.name);
      dest.writeString(this.deliverooId);
      dest.writeString(this.email);
      dest.writeString(this.countryDialingCode);
      dest.writeString(this.phone);
      dest.writeParcelable(this.address, flags);
      dest.writeString(this.accountNumber);
   }

   /**
    * Lets Android rebuild a Location from a Parcel; lists of locations elsewhere unparcel through
    * it.
    */
   public static final Creator<Location> CREATOR = new Creator<Location>() {
      @Override
      public Location createFromParcel(Parcel in) {
         return new Location(in);
      }

      @Override
      public Location[] newArray(int size) {
         return new Location[size];
      }
   };
}
