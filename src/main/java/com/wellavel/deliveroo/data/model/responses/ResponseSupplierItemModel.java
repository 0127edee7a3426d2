/*
 * Extends the paged list reply with an invoice_pending flag and carries it through Parcel after
 * the five inherited values, so writeToParcel calls the parent first and the Parcel constructor
 * mirrors that order.
 */
package com.wellavel.deliveroo.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSupplierItemModel<T> extends ResponseBaseModel<T> implements Parcelable {

    @SerializedName("invoice_pending")
    @Expose
    private boolean invoicePending;

    public ResponseSupplierItemModel() {
    }

    /**
     * super(in) must run first, because the parent's fields come before the invoice flag in the
     * Parcel.
     */
    protected ResponseSupplierItemModel(Parcel in) {
        super(in);
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        invoicePending = in.readByte() != 0;
    }

    /**
     * Hides the parent's CREATOR, so this one rebuilds the subclass together with its flag.
     */
    public static final Creator<ResponseSupplierItemModel> CREATOR = new Creator<ResponseSupplierItemModel>() {
        @Override
        public ResponseSupplierItemModel createFromParcel(Parcel in) {
            return new ResponseSupplierItemModel(in);
        }

        @Override
        public ResponseSupplierItemModel[] newArray(int size) {
            return new ResponseSupplierItemModel[size];
        }
    };

    public boolean isInvoicePending() {
        return invoicePending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (invoicePending ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
