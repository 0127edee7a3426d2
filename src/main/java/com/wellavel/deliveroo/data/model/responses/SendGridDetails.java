/*
 * Carries three strings, key, domain and destination, read from JSON by Gson and passed between
 * Android components through Parcel. The fields are final and the only constructor reads a Parcel,
 * so the getters are the only way to read them and nothing in the class changes them.
 */
package com.wellavel.deliveroo.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendGridDetails implements Parcelable {

    @SerializedName("key")
    @Expose
    private final String key;

    @SerializedName("domain")
    @Expose
    private final String domain;

    @SerializedName("destination")
    @Expose
    private final String destination;

    /**
     * Reads in the order writeToParcel writes: key, domain, destination; writeString accepts null
     * and readString gives that null back, so an absent value survives the round trip.
     */
    protected SendGridDetails(Parcel in) {
        key = in.readString();
        domain = in.readString();
        destination = in.readString();
    }

    /**
     * Used by Android to recreate instances, and to size arrays, when a SendGridDetails is read
     * from a Parcel.
     */
    public static final Creator<SendGridDetails> CREATOR = new Creator<SendGridDetails>() {
        @Override
        public SendGridDetails createFromParcel(Parcel in) {
            return new SendGridDetails(in);
        }

        @Override
        public SendGridDetails[] newArray(int size) {
            return new SendGridDetails[size];
        }
    };

    public String getDestination() {
        return destination;
    }

    public String getDomain() {
        return domain;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SendGridDetails{" +
                "key='" + key + '\'' +
                ", domain='" + domain + '\'' +
                ", destination='" + destination + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(domain);
        dest.writeString(destination);
    }
}
