/*
 * Collects an order before it is sent: notes, delivery date, location and location-supplier ids, a
 * confirm flag, the order items, an optional order id and the ids in my_items. It starts empty and
 * is filled through setters or by adding to the lists the getters return, and it can pass between
 * Android components as a Parcelable. The list of order items with supplier items has no @Expose,
 * so it travels in the Parcel and in toString but not through a Gson that honours only exposed
 * fields.
 */
package com.wellavel.deliveroo.data.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.data.model.OrderItem;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;

import java.util.ArrayList;
import java.util.List;

public class RequestPlaceOrder implements Parcelable {

  public static final Creator<RequestPlaceOrder> CREATOR = new Creator<RequestPlaceOrder>() {
    @Override
    public RequestPlaceOrder createFromParcel(Parcel in) {
      return new RequestPlaceOrder(in);
    }

    @Override
    public RequestPlaceOrder[] newArray(int size) {
      return new RequestPlaceOrder[size];
    }
  };
  @Expose
  @SerializedName("notes")
  private String notes;
  @Expose
  @SerializedName("delivery_date")
  private String deliveryDate;
  @Expose
  @SerializedName("location_supplier_id")
  private String locationSupplierId;
  @Expose
  @SerializedName("location_id")
  private String locationId;
  /**
   * Stays false until setConfirm(true) is called.
   */
  @Expose
  @SerializedName("confirm")
  private boolean confirm;
  /**
   * Starts as an empty list, and getOrderItems returns this same list, so callers can add items in
   * place.
   */
  @Expose
  @SerializedName("order_items")
  private List<OrderItem> orderItems = new ArrayList<>();
  @Expose
  @SerializedName("order_id")
  private String orderId;

  /**
   * getOrderItemWithSupplierItems returns this live list, and setOrderItemWithSupplierItems
   * replaces the reference.
   */
  private List<OrderItemWithSupplierItem> orderItemWithSupplierItems = new ArrayList<>();

  /**
   * Starts empty, so without a call to setMyItems it is sent as an empty JSON array.
   */
  @Expose
  @SerializedName("my_items")
  private List<String> myItems = new ArrayList<>();

  public RequestPlaceOrder() {
  }

  /**
   * Mirrors writeToParcel field for field. locationId appears twice in the stream, and the second
   * read takes the copy written after orderId, which keeps every later read aligned.
   */
  protected RequestPlaceOrder(Parcel in) {
    notes = in.readString();
    deliveryDate = in.readString();
    locationSupplierId = in.readString();
    locationId = in.readString();
    confirm = in.readByte() != 0;
    // createTypedArrayList rebuilds each OrderItem through its CREATOR into a fresh list.
    orderItems = in.createTypedArrayList(OrderItem.CREATOR);
    orderId = in.readString();
    locationId = in.readString();
    orderItemWithSupplierItems = in.createTypedArrayList(OrderItemWithSupplierItem.CREATOR);
    myItems = in.createStringArrayList();
  }

  public List<OrderItemWithSupplierItem> getOrderItemWithSupplierItems() {
    return orderItemWithSupplierItems;
  }

  public List<OrderItem> getOrderItems() {
    return orderItems;
  }

  public void setConfirm(boolean confirm) {
    this.confirm = confirm;
  }

  public void setDeliveryDate(String deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setLocationSupplierId(String locationSupplierId) {
    this.locationSupplierId = locationSupplierId;
  }

  /**
   * Replaces the list reference. A null here is written by writeStringList and read back by
   * createStringArrayList as null.
   */
  public void setMyItems(List<String> myItems) {
    this.myItems = myItems;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderItemWithSupplierItems(List<OrderItemWithSupplierItem> orderItemWithSupplierItems) {
    this.orderItemWithSupplierItems = orderItemWithSupplierItems;
  }

  @Override
  public String toString() {
    return "RequestPlaceOrder{" +
        "notes='" + notes + '\'' +
        ", deliveryDate='" + deliveryDate + '\'' +
        ", locationSupplierId='" + locationSupplierId + '\'' +
        ", locationId='" + locationId + '\'' +
        ", confirm=" + confirm +
        ", orderItems=" + orderItems +
        ", orderId='" + orderId + '\'' +
        ", orderItemWithSupplierItems=" + orderItemWithSupplierItems +
        ", myItems=" + myItems +
        '}';
  }

  /**
   * confirm goes out as one byte, 1 or 0, and any non-zero byte reads back as true; both
   * locationId writes must stay, because the constructor reads two.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(notes);
    dest.writeString(deliveryDate);
    dest.writeString(locationSupplierId);
    dest.writeString(locationId);
    dest.writeByte((byte) (confirm ? 1 : 0));
    dest.writeTypedList(orderItems);
    dest.writeString(orderId);
    dest.writeString(locationId);
    dest.writeTypedList(orderItemWithSupplierItems);
    dest.writeStringList(myItems);
  }
}
