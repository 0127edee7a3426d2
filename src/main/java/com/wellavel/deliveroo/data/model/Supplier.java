/*
 * Holds a supplier profile read from JSON through Gson and passed around as a Parcelable. It
 * implements HasSupplier by returning itself, so code that takes a HasSupplier can accept a
 * Supplier directly. Equality and hashing use only the id. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Supplier implements Parcelable, HasSupplier {

  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("company_name")
  private String companyName;

  @Expose
  @SerializedName("contact_name")
  private String contactName;

  @Expose
  @SerializedName("email")
  private String email;

  @Expose
  @SerializedName("phone")
  private String phone;

  @Expose
  @SerializedName("deliveroo_approved")
  private boolean deliverooApproved;

  @Expose
  @SerializedName("address")
  private Address address;

  /**
   * Starts as an empty list, so a new instance returns a non-null list. setCategories(null) or a
   * parcel holding a null list can still replace it with null.
   */
  @Expose
  @SerializedName("categories")
  private List<SupplierCategory> categories = new ArrayList<>();

  @Expose
  @SerializedName("sub_category")
  private SubCategory subCategory;

  @Expose
  @SerializedName("distance")
  private String distance;

  @Expose
  @SerializedName("overview")
  private String overview;

  /**
   * Gson uses this no-argument constructor when one exists, so the field initializers, including
   * the empty categories list, apply to parsed instances.
   */
  public Supplier() {
  }

  @Override
  public Supplier getSupplier() {
    return this;
  }

  public List<SupplierCategory> getCategories() {
    return categories;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getId() {
    return id;
  }

  public String getOverview() {
    return overview;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setCategories(List<SupplierCategory> categories) {
    this.categories = categories;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Supplier supplier = (Supplier) o;
    // Two suppliers whose ids are both null count as equal.
    return Objects.equals(id, supplier.id);
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  @Override
  public int hashCode() {
    // Hashes the id alone, consistent with equals. The fully qualified Objects is the same class
    // as the imported one.
    return java.util.Objects.hash(id);
  }

  @Override
  public String toString() {
    return "Supplier{" +
      "id='" + id + '\'' +
      ", companyName='" + companyName + '\'' +
      ", contactName='" + contactName + '\'' +
      ", email='" + email + '\'' +
      ", phone='" + phone +
      ", deliverooApproved=" + deliverooApproved +
      ", address=" + address +
      ", categories=" + categories +
      ", subCategory=" + subCategory +
      ", distance='" + distance + '\'' +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the reads in the Parcel constructor field by field.
    dest.writeString(this.id);
    dest.writeString(this.companyName);
    dest.writeString(this.contactName);
    dest.writeString(this.email);
    dest.writeString(this.phone);
    // A Parcel has no boolean write here, so the flag is stored as byte 1 or 0. The constructor
    // reads any non-zero byte as true.
    dest.writeByte((byte) (this.deliverooApproved ? 1 : 0));
    dest.writeParcelable(this.address, flags);
    dest.writeTypedList(this.categories);
    dest.writeParcelable(this.subCategory, flags);
    dest.writeString(this.distance);
    dest.writeString(this.overview);
  }

  /**
   * Reads back in writeToParcel's order. Nested parcelables use their own class loaders to find
   * their creators.
   */
  protected Supplier(Parcel in) {
    this.id = in.readString();
    this.companyName = in.readString();
    this.contactName = in.readString();
    this.email = in.readString();
    this.phone = in.readString();
    this.deliverooApproved = in.readByte() != 0;
    this.address = in.readParcelable(Address.class.getClassLoader());
    this.categories = in.createTypedArrayList(SupplierCategory.CREATOR);
    this.subCategory = in.readParcelable(SubCategory.class.getClassLoader());
    this.distance = in.readString();
    this.overview = in.readString();
  }

  public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
    @Override
    public Supplier createFromParcel(Parcel source) {
      return new Supplier(source);
    }

    @Override
    public Supplier[] newArray(int size) {
      return new Supplier[size];
    }
  };
}
