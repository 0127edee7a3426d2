package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message thread with one supplier and the orders it concerns.
 */
public class SupplierDiscussion implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "supplier")
    private Supplier supplier;

    @Expose
    @SerializedName(value = "contact_name")
    private String contactName;

    @Expose
    @SerializedName(value = "orders")
    private List<Order> orders;

    @Expose
    @SerializedName(value = "unread")
    private boolean unread;

    @Expose
    @SerializedName(value = "last_message_created_at")
    private String lastMessageCreatedAt;

    public Supplier getSupplier() {
        return supplier;
    }

    public String getId() {
        return id;
    }

    public String getLastMessageCreatedAt() {
        return lastMessageCreatedAt;
    }

    public boolean isUnread() {
        return unread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, contactName, supplier, orders and lastMessageCreatedAt in that order. The unread
     * flag is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.contactName);
        dest.writeParcelable(this.supplier, flags);
        // writeTypedList requires Order to be Parcelable and writes a null list as a null marker.
        dest.writeTypedList(this.orders);
        dest.writeString(this.lastMessageCreatedAt);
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
