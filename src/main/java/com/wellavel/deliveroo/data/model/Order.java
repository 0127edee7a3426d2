/*
 * Carries one order with its items, messages, supplier link and location, parsed from JSON by Gson
 * and passed between Android components as a Parcelable. Supplier details arrive both as flat
 * strings and inside a nested LocationSupplier, and the location both as a nested Location and as
 * a plain locationId. The copy constructor builds a fresh order with no id and status -1 from an
 * existing one, keeping its notes, location, supplier link and items. formatOrderNumber turns a
 * reference string into a short display number.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Order implements Parcelable {

   @Expose
   @SerializedName("id")
   private String id;
   @Expose
   @SerializedName("created_date")
   private String createdDate;
   @Expose
   @SerializedName("pdf_url")
   private String pdfUrl;
   @Expose
   @SerializedName("notes")
   private String notes;

   @Expose
   @SerializedName("order_reference")
   private String orderReference;
   @Expose
   @SerializedName("conversation_resolved")
   private boolean conversationResolved;
   @Expose
   @SerializedName("unread")
   private boolean unread;
   @Expose
   @SerializedName("supplier_contact_name")
   private String supplierContactName;

   @Expose
   @SerializedName("supplier_email")
   private String supplierEmail;
   @Expose
   @SerializedName("supplier_phone")
   private String supplierPhone;
   @Expose
   @SerializedName("supplier_account_number")
   private String supplierAccountNumber;
   @Expose
   @SerializedName("supplier_notes")
   private String supplierNotes;
   @Expose
   @SerializedName("supplier_company_name")
   private String supplierCompanyName;
   @Expose
   @SerializedName("location_name")
   private String locationName;
   @Expose
   @SerializedName("location_supplier")
   private LocationSupplier locationSupplier;
   /**
    * Starts as an empty list for the no-arg constructor, but the Parcel constructor replaces it
    * with whatever createTypedArrayList returns, which is null when a null list was written.
    */
   @Expose
   @SerializedName("order_items")
   private List<OrderItemWithSupplierItem> orderItemWithSupplierItems = new ArrayList<>();
   @Expose
   @SerializedName("messages")
   private List<Message> messages = new ArrayList<>();
   /**
    * -1 marks an order without a status yet; the copy constructor resets to it, and setStatus
    * overwrites it.
    */
   @Expose
   @SerializedName("status")
   private int status = -1;
   @Expose
   @SerializedName("location")
   private Location location;
   @Expose
   @SerializedName("older_than_month")
   private boolean olderThanMonth;
   @Expose
   @SerializedName("last_message_created_at")
   private String lastMessageCreatedAt;

   @Expose
   @SerializedName("is_modified")
   private boolean isModified;

   @Expose
   @SerializedName("location_id")
   private String locationId;

   @Expose
   @SerializedName("delivery_date")
   private String deliveryDate;

   public Order() {
   }

   /**
    * Copies only notes, location, supplier link and items; id, createdDate, reference, flags and
    * messages keep their defaults, so messages is an empty list and status is -1. The items list,
    * Location and LocationSupplier are shared by reference, so changing an item in one order
    * changes it in the other.
    */
   public Order(Order order) {
      this.notes = order.getNotes();
      this.location = order.getLocation();
      this.locationSupplier = order.locationSupplier;
      this.orderItemWithSupplierItems = order.getOrderItemWithSupplierItems();
      this.status = -1;
   }

   /**
    * Reads 24 fields in exactly the order writeToParcel writes them; adding a field to one method
    * but not the other misaligns every later read.
    */
   protected Order(Parcel in) {
      this.id = in.readString();
      this.createdDate = in.readString();
      this.pdfUrl = in.readString();
      this.notes = in.readString();
      this.orderReference = in.readString();
      this.conversationResolved = in.readByte() != 0;
      this.unread = in.readByte() != 0;
      this.supplierContactName = in.readString();
      this.supplierEmail = in.readString();
      this.supplierPhone = in.readString();
      this.supplierAccountNumber = in.readString();
      this.supplierNotes = in.readString();
      this.supplierCompanyName = in.readString();
      this.locationName = in.readString();
      this.locationSupplier = in.readParcelable(LocationSupplier.class.getClassLoader());
      // Typed lists are rebuilt through each element class's Creator, matching writeTypedList,
      // which stores no class names.
      this.orderItemWithSupplierItems = in.createTypedArrayList(OrderItemWithSupplierItem.CREATOR);
      this.messages = in.createTypedArrayList(Message.CREATOR);
      this.status = in.readInt();
      this.location = in.readParcelable(Location.class.getClassLoader());
      this.olderThanMonth = in.readByte() != 0;
      this.lastMessageCreatedAt = in.readString();
      this.isModified = in.readByte() != 0;
      this.locationId = in.readString();
      this.deliveryDate = in.readString();
   }

   public String getCreatedDate() {
      return createdDate;
   }

   public String getDeliveryDate() {
      return deliveryDate;
   }

   public String getId() {
      return id;
   }

   public String getLastMessageCreatedAt() {
      return lastMessageCreatedAt;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public Location getLocation() {
      return location;
   }

   public String getLocationId() {
      return locationId;
   }

   public LocationSupplier getLocationSupplier() {
      return locationSupplier;
   }

   public String getNotes() {
      return notes;
   }

   /**
    * Returns the live list, not a copy; callers editing it change this order and any order copied
    * from it.
    */
   public List<OrderItemWithSupplierItem> getOrderItemWithSupplierItems() {
      return orderItemWithSupplierItems;
   }

   public String getOrderReference() {
      return orderReference;
   }

   public int getStatus() {
      return status;
   }

   public String getSupplierCompanyName() {
      return supplierCompanyName;
   }

   public String getSupplierEmail() {
      return supplierEmail;
   }

   public boolean isModified() {
      return isModified;
   }

   public boolean isUnread() {
      return unread;
   }

   public void setDeliveryDate(String deliveryDate) {
      this.deliveryDate = deliveryDate;
   }

   public void setLocation(Location location) {
      this.location = location;
   }

   public void setLocationId(String locationId) {
      this.locationId = locationId;
   }

   @Override
   public String toString() {
      return "Order{" +
            "id='" + id + '\'' +
            ", createdDate='" + createdDate + '\'' +
            ", pdfUrl='" + pdfUrl + '\'' +
            ", notes='" + notes + '\'' +
            ", orderReference='" + orderReference + '\'' +
            ", conversationResolved=" + conversationResolved +
            ", unread=" + unread +
            ", supplierContactName='" + supplierContactName + '\'' +
            ", supplierEmail='" + supplierEmail + '\'' +
            ", supplierPhone='" + supplierPhone + '\'' +
            ", supplierAccountNumber='" + supplierAccountNumber + '\'' +
            ", supplierNotes='" + supplierNotes + '\'' +
            ", deliveryDate='" + deliveryDate + '\'' +
            ", supplierCompanyName='" + supplierCompanyName + '\'' +
            ", locationName='" + locationName + '\'' +
            ", locationSupplier=" + locationSupplier +
            ", orderItemWithSupplierItems=" + orderItemWithSupplierItems +
            ", messages=" + messages +
            ", status=" + status +
            ", location=" + location +
            ", olderThanMonth=" + olderThanMonth +
            ", lastMessageCreatedAt='" + lastMessageCreatedAt + '\'' +
            ", isModified=" + isModified +
            ", locationId='" + locationId + '\'' +
            '}';
   }

   public void setLocationSupplier(LocationSupplier locationSupplier) {
      this.locationSupplier = locationSupplier;
   }

   public void setNotes(String notes) {
      this.notes = notes;
   }

   public void setOrderItemWithSupplierItems(List<OrderItemWithSupplierItem> orderItemWithSupplierItems) {
      this.orderItemWithSupplierItems = orderItemWithSupplierItems;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.createdDate);
      dest.writeString(this.pdfUrl);
      dest.writeString(this.notes);
      dest.writeString(this.orderReference);
      // Each boolean is stored as a single byte, 1 or 0, and read back as true when non-zero.
      dest.writeByte((byte) (this.conversationResolved ? 1 : 0));
      dest.writeByte((byte) (this.unread ? 1 : 0));
      dest.writeString(this.supplierContactName);
      dest.writeString(this.supplierEmail);
      dest.writeString(this.supplierPhone);
      dest.writeString(this.supplierAccountNumber);
      dest.writeString(this.supplierNotes);
      dest.writeString(this.supplierCompanyName);
      dest.writeString(this.locationName);
      dest.writeParcelable(this.locationSupplier, flags);
      // writeTypedList writes each element through its own writeToParcel, so the reader must
      // supply the matching Creator, as the Parcel constructor does.
      dest.writeTypedList(this.orderItemWithSupplierItems);
      dest.writeTypedList(this.messages);
      dest.writeInt(this.status);
      dest.writeParcelable(this.location, flags);
      dest.writeByte((byte) (this.olderThanMonth ? 1 : 0));
      dest.writeString(this.lastMessageCreatedAt);
      dest.writeByte((byte) (this.isModified ? 1 : 0));
      dest.writeString(this.locationId);
      dest.writeString(this.deliveryDate);
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setUnread(boolean unread) {
      this.unread = unread;
   }

   /**
    * Lets Android rebuild an Order from a Parcel and size arrays of them.
    */
   public static final Creator<Order> CREATOR = new Creator<Order>() {
      @Override
      public Order createFromParcel(Parcel in) {
         return new Order(in);
      }

      @Override
      public Order[] newArray(int size) {
         return new Order[size];
      }
   };

   /**
    * Keeps the text after the last hyphen and prefixes '#'; for example, "ORD-2-0451" gives
    * "#0451". A reference with no hyphen yields the whole string, since lastIndexOf returns -1 and
    * adding 1 gives index 0; a null reference throws NullPointerException.
    */
   public static String formatOrderNumber(String orderReference){
      String number = orderReference.substring(orderReference.lastIndexOf('-')+1);
      return String.format(Locale.getDefault(),"#%s", number);
   }
}
