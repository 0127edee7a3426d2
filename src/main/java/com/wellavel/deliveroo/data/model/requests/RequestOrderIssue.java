/*
 * Describes a problem reported with one order item. It is sent as JSON with the item id, issue
 * type, notes and image name, and can pass between Android components as a Parcelable. The
 * constructor takes the item and the type; notes and image name are set afterwards through
 * setters.
 */
package com.wellavel.deliveroo.data.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;

public class RequestOrderIssue implements Parcelable {

  public static final Creator<RequestOrderIssue> CREATOR = new Creator<RequestOrderIssue>() {
    @Override
    public RequestOrderIssue createFromParcel(Parcel in) {
      return new RequestOrderIssue(in);
    }

    @Override
    public RequestOrderIssue[] newArray(int size) {
      return new RequestOrderIssue[size];
    }
  };
  @Expose
  @SerializedName("order_item_id")
  private String orderItemId;
  @Expose
  @SerializedName("image_name")
  private String imageName;
  @Expose
  @SerializedName("type")
  private int type;
  @Expose
  @SerializedName("notes")
  private String notes;
  private OrderItemWithSupplierItem orderItem;

  /**
   * Reads in the same order that writeToParcel writes: item, id, type, notes, then image name.
   */
  protected RequestOrderIssue(Parcel in) {
    orderItem = in.readParcelable(OrderItemWithSupplierItem.class.getClassLoader());
    orderItemId = in.readString();
    type = in.readInt();
    notes = in.readString();
    imageName = in.readString();
  }

  /**
   * orderItem must be non-null because its id is read at once. orderItemId is taken from the item
   * a single time, so the two are not linked afterwards.
   */
  public RequestOrderIssue(OrderItemWithSupplierItem orderItem, int type) {
    this.orderItem = orderItem;
    this.orderItemId = orderItem.getId();
    this.type = type;
  }

  public String getImageName() {
    return imageName;
  }

  public String getNotes() {
    return notes;
  }

  public OrderItemWithSupplierItem getOrderItem() {
    return orderItem;
  }

  public int getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(orderItem, flags);
    dest.writeString(orderItemId);
    dest.writeInt(type);
    dest.writeString(notes);
    dest.writeString(imageName);
  }
}
