/*
 * Describes one line of an order: a quantity, a price, the chosen Unit and the id of the supplier
 * item it refers to, mapped to JSON keys by Gson. It also travels between Android components as a
 * Parcelable, with the Parcel constructor and writeToParcel sharing one field order.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem implements Parcelable {

   @Expose
   @SerializedName("quantity")
   private float quantity;
   @Expose
   @SerializedName("price")
   private float price;
   @Expose
   @SerializedName("selected_unit")
   private Unit units;
   @Expose
   @SerializedName("supplier_item_id")
   private String supplierItemId;

   public OrderItem() {
   }

   /**
    * Reads the two floats, the Unit and the id in the order writeToParcel writes them. price has
    * no setter, so it is only filled from JSON or from a Parcel.
    */
   protected OrderItem(Parcel in) {
      this.quantity = in.readFloat();
      this.price = in.readFloat();
      this.units = in.readParcelable(Unit.class.getClassLoader());
      this.supplierItemId = in.readString();
   }

   public void setQuantity(float quantity) {
      this.quantity = quantity;
   }

   public void setSupplierItemId(String supplierItemId) {
      this.supplierItemId = supplierItemId;
   }

   public void setUnits(Unit units) {
      this.units = units;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeFloat(this.quantity);
      dest.writeFloat(this.price);
      dest.writeParcelable(this.units, flags);
      dest.writeString(this.supplierItemId);
   }

   public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
      @Override
      public OrderItem createFromParcel(Parcel in) {
         return new OrderItem(in);
      }

      @Override
      public OrderItem[] newArray(int size) {
         return new OrderItem[size];
      }
   };
}
