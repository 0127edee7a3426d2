/*
 * Holds one account's record with a supplier: a numeric id, notes, an account number and contact
 * fields, plus the nested Supplier. It is filled by Gson from JSON or rebuilt from a parcel, and
 * its one constructor reads a parcel. The write and read methods must keep the same field order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierDetail implements Parcelable {

  @Expose
  @SerializedName("id")
  private int id;

  @Expose
  @SerializedName("notes")
  private String notes;

  @Expose
  @SerializedName("account_number")
  private String accountNumber;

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
  @SerializedName("supplier")
  private Supplier supplier;

  protected SupplierDetail(Parcel in) {
    // The id is an int, so it uses readInt to match the writeInt in writeToParcel.
    this.id = in.readInt();
    this.notes = in.readString();
    this.accountNumber = in.readString();
    this.contactName = in.readString();
    this.email = in.readString();
    this.phone = in.readString();
    // Supplier's class loader lets the parcel find Supplier.CREATOR to rebuild the nested
    // supplier. A null supplier written earlier comes back as null.
    this.supplier = in.readParcelable(Supplier.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "SupplierDetail{" +
      "id=" + id +
      ", notes='" + notes + '\'' +
      ", accountNumber='" + accountNumber + '\'' +
      ", contactName='" + contactName + '\'' +
      ", email='" + email + '\'' +
      ", phone='" + phone + '\'' +
      ", supplier=" + supplier +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These writes follow the Parcel constructor's read order, ending with the nested supplier.
    dest.writeInt(this.id);
    dest.writeString(this.notes);
    dest.writeString(this.accountNumber);
    dest.writeString(this.contactName);
    dest.writeString(this.email);
    dest.writeString(this.phone);
    dest.writeParcelable(this.supplier, flags);
  }

  public static final Creator<SupplierDetail> CREATOR = new Creator<SupplierDetail>() {
    @Override
    public SupplierDetail createFromParcel(Parcel source) {
      return new SupplierDetail(source);
    }

    @Override
    public SupplierDetail[] newArray(int size) {
      return new SupplierDetail[size];
    }
  };
}
