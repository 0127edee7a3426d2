/*
 * Represents one message tied to an order through orderId, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. type and sender hold plain ints whose meanings are
 * the constants declared at the top, so callers compare against those constants. The Parcel
 * constructor and writeToParcel must keep the same eleven-field order, ending with the nested
 * Attributes.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.util.DateUtils;

public class Message implements Parcelable {

   /**
    * Values expected in type; for example, a type of 2 marks an order-rejected message and 5 an
    * issue about a single item.
    */
   public static final int MESSAGE_TYPE_ORDER_PLACED = 0;
   public static final int MESSAGE_TYPE_ORDER_CONFIRMED = 1;
   public static final int MESSAGE_TYPE_ORDER_REJECTED = 2;
   public static final int MESSAGE_TYPE_NOTES = 3;
   public static final int MESSAGE_TYPE_ISSUE = 4;
   public static final int MESSAGE_TYPE_ISSUE_ITEM = 5;

   /**
    * Values expected in sender: 0 when the supplier sent the message, 1 when the location did.
    */
   public static final int SENDER_SUPPLIER = 0;
   public static final int SENDER_LOCATION = 1;

   @Expose
   @SerializedName("id")
   private String id;
   @Expose
   @SerializedName("type")
   private int type;
   @Expose
   @SerializedName("order_id")
   private String orderId;
   @Expose
   @SerializedName("sender")
   private int sender;
   @Expose
   @SerializedName("subject")
   private String subject;
   @Expose
   @SerializedName("body")
   private String body;
   @Expose
   @SerializedName("created_date")
   private String createdDate;
   @Expose
   @SerializedName("unread")
   private boolean unread;
   @Expose
   @SerializedName("image_name")
   private String imageName;
   @Expose
   @SerializedName("pre_signed_url")
   private String preSignedUrl;
   @Expose
   @SerializedName("attributes")
   private Attributes attributes;

   public Message() {
   }

   /**
    * Reads in the order writeToParcel writes; unread comes back true for any non-zero byte.
    */
   protected Message(Parcel in) {
      this.id = in.readString();
      this.type = in.readInt();
      this.orderId = in.readString();
      this.sender = in.readInt();
      this.subject = in.readString();
      this.body = in.readString();
      this.createdDate = in.readString();
      this.unread = in.readByte() != 0;
      this.imageName = in.readString();
      this.preSignedUrl = in.readString();
      this.attributes = in.readParcelable(Attributes.class.getClassLoader());
   }

   /**
    * Hands createdDate to DateUtils with the pattern HH:mm, a 24-hour hour and a minute, so only
    * the time of day is requested and no date part.
    */
   public String formatCreatedTime(){
      return DateUtils.convertUtcToLocal("HH:mm", createdDate);
   }

   public Attributes getAttributes() {
      return attributes;
   }

   public String getBody() {
      return body;
   }

   public String getPreSignedUrl() {
      return preSignedUrl;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public int getSender() {
      return sender;
   }

   public String getSubject() {
      return subject;
   }

   public int getType() {
      return type;
   }

   /**
    * Leaves out type, imageName, preSignedUrl and attributes, so two messages can print alike
    * while differing in those fields.
    */
   @Override
   public String toString() {
      return "Message{" +
            "id=" + id +
            "orderId=" + orderId +
            "sender=" + sender +
            ", subject='" + subject + '\'' +
            ", body='" + body + '\'' +
            ", createdDate='" + createdDate + '\'' +
            ", unread=" + unread +
            '}';
   }

   /**
    * Booleans go out as a 1 or 0 byte, and Attributes as a Parcelable with the caller's flags.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeInt(this.type);
      dest.writeString(this.orderId);
      dest.writeInt(this.sender);
      dest.writeString(this.subject);
      dest.writeString(this.body);
      dest.writeString(this.createdDate);
      dest.writeByte(this.unread ? (byte) 1 : (byte) 0);
      dest.writeString(this.imageName);
      dest.writeString(this.preSignedUrl);
      dest.writeParcelable(this.attributes, flags);
   }

   public static final Creator<Message> CREATOR = new Creator<Message>() {
      @Override
      public Message createFromParcel(Parcel in) {
         return new Message(in);
      }

      @Override
      public Message[] newArray(int size) {
         return new Message[size];
      }
   };
}
