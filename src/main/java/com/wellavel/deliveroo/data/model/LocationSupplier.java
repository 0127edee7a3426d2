/*
 * Models a supplier as linked to one location, with account number, contacts, extra emails and
 * three status flags, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. It satisfies HasSupplier by exposing the wrapped Supplier. Identity rests on id
 * alone, so equals and hashCode treat two instances with the same id as one entry regardless of
 * their other fields. The Parcel constructor and writeToParcel share a fixed field order, with the
 * three flags stored as single bytes.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationSupplier implements Parcelable, HasSupplier {

   @Expose
   @SerializedName("id")
   private String id;
   @Expose
   @SerializedName("contact_name")
   private String contactName;
   @Expose
   @SerializedName("email")
   private String email;
   @Expose
   @SerializedName("additional_email_addresses")
   private List<String> additionalEmailAddresses;
   @Expose
   @SerializedName("phone")
   private String phone;
   @Expose
   @SerializedName("account_number")
   private String accountNumber;
   @Expose
   @SerializedName("notes")
   private String notes;
   @Expose
   @SerializedName("locations")
   private List<Location> locations;
   @Expose
   @SerializedName("location")
   private Location location;
   @Expose
   @SerializedName("supplier_contact")
   private SupplierContact supplierContact;
   @Expose
   @SerializedName("supplier")
   private Supplier supplier;
   @Expose
   @SerializedName("verified")
   private boolean verified;
   @Expose
   @SerializedName("no_products")
   private boolean noProducts;
   @Expose
   @SerializedName("invoice_pending")
   private boolean invoicePending;
   @Expose
   @SerializedName("country_dialling_code")
   private String countryDialingCode;

   /**
    * Sets only the supplier; id stays null, so equals treats this as equal to any other instance
    * whose id is also null.
    */
   public LocationSupplier(Supplier supplier) {
      this.supplier = supplier;
   }

   public LocationSupplier(Supplier supplier, SupplierContact supplierContact) {
      this.supplier = supplier;
      this.supplierContact = supplierContact;
   }

   /**
    * Mirrors writeToParcel's order. Both lists are created here before readList fills them, so
    * after unparceling they are non-null, possibly empty, even when the written list was null.
    * Location's class loader lets readList find the Creator for the list elements.
    */
   protected LocationSupplier(Parcel in) {
      this.id = in.readString();
      this.contactName = in.readString();
      this.email = in.readString();
      this.additionalEmailAddresses = new ArrayList<>();
      in.readList(this.additionalEmailAddresses, String.class.getClassLoader());
      this.phone = in.readString();
      this.accountNumber = in.readString();
      this.notes = in.readString();
      this.locations = new ArrayList<>();
      in.readList(this.locations, Location.class.getClassLoader());
      this.location = in.readParcelable(Location.class.getClassLoader());
      this.supplierContact = in.readParcelable(SupplierContact.class.getClassLoader());
      this.supplier = in.readParcelable(Supplier.class.getClassLoader());
      // A byte of 0 means false and any other value true, matching the 1 or 0 writeToParcel emits.
      this.verified = in.readByte() != 0;
      this.noProducts = in.readByte() != 0;
      this.invoicePending = in.readByte() != 0;
      this.countryDialingCode = in.readString();
   }

   @Override
   public Supplier getSupplier() {
      return supplier;
   }

   public String getAccountNumber() {
      return accountNumber;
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

   public String getId() { return id; }

   /**
    * Compares ids only and requires the exact same class; for example, two instances with id "7"
    * but different emails are equal, so collections treat them as one entry.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      LocationSupplier that = (LocationSupplier) o;
      return Objects.equals(id, that.id);
   }

   public Location getLocation() {
      return location;
   }

   public String getPhone() {
      return phone;
   }

   /**
    * Hashes the id alone to stay consistent with equals; every instance with a null id gets the
    * same hash.
    */
   @Override
   public int hashCode() {
      return Objects.hash(id);
   }

   public SupplierContact getSupplierContact() {
      return supplierContact;
   }

   public boolean isInvoicePending() {
      return invoicePending;
   }

   public boolean isNoProducts() {
      return noProducts;
   }

   public void setAdditionalEmailAddresses(List<String> additionalEmailAddresses) {
      this.additionalEmailAddresses = additionalEmailAddresses;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setLocations(List<Location> locations) {
      this.locations = locations;
   }

   @Override
   public String toString() {
      return "LocationSupplier{" +
            "id='" + id + '\'' +
            ", contactName='" + contactName + '\'' +
            ", email='" + email + '\'' +
            ", additionalEmailAddresses='" + additionalEmailAddresses + '\'' +
            ", phone='" + phone + '\'' +
            ", accountNumber='" + accountNumber + '\'' +
            ", notes='" + notes + '\'' +
            ", locations=" + locations +
            ", supplierContact=" + supplierContact +
            ", supplier=" + supplier +
            ", verified=" + verified +
            ", noProducts=" + noProducts +
            ", invoicePending=" + invoicePending +
            ", countryDialingCode='" + countryDialingCode + '\'' +
            '}';
   }

   /**
    * Field order must match the Parcel constructor. Lists go through writeList, which writes each
    * element along with its type, and the nested Location, SupplierContact and Supplier are
    * written as Parcelables with the caller's flags.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.contactName);
      dest.writeString(this.email);
      dest.writeList(this.additionalEmailAddresses);
      dest.writeString(this.phone);
      dest.writeString(this.accountNumber);
      dest.writeString(this.notes);
      dest.writeList(this.locations);
      dest.writeParcelable(this.location, flags);
      dest.writeParcelable(this.supplierContact, flags);
      dest.writeParcelable(this.supplier, flags);
      dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
      dest.writeByte(this.noProducts ? (byte) 1 : (byte) 0);
      dest.writeByte(this.invoicePending ? (byte) 1 : (byte) 0);
      dest.writeString(this.countryDialingCode);
   }

   /**
    * Lets Android rebuild instances from a Parcel, including when Order reads its
    * location_supplier field.
    */
   public static final Creator<LocationSupplier> CREATOR = new Creator<LocationSupplier>() {
      @Override
      public LocationSupplier createFromParcel(Parcel in) {
         return new LocationSupplier(in);
      }

      @Override
      public LocationSupplier[] newArray(int size) {
         return new LocationSupplier[size];
      }
   };
}
