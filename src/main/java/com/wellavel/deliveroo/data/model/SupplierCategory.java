/*
 * Represents a supplier category read from JSON, together with a local checked flag used to mark
 * it as selected. The flag travels through the parcel, so a selection survives being passed
 * between components. Equality and hashing use the id alone, which ignores the flag.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SupplierCategory implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo")
    private String logo;

    private boolean isChecked;

    public SupplierCategory() {
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SupplierCategory that = (SupplierCategory) o;
        // Compares ids only, so checked and unchecked copies of one category are equal. Two
        // categories whose ids are both null count as equal.
        return Objects.equals(id, that.id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals, so checked and unchecked copies collide in hash
        // sets.
        return Objects.hash(id);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        // The boolean is written as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected SupplierCategory(Parcel in) {
        // Requires a non-null id. A category written with a null id makes unparcelling throw
        // NullPointerException.
        this.id = Objects.requireNonNull(in.readString());
        this.name = in.readString();
        this.logo = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<SupplierCategory> CREATOR = new Creator<SupplierCategory>() {
        @Override
        public SupplierCategory createFromParcel(Parcel source) {
            return new SupplierCategory(source);
        }

        @Override
        public SupplierCategory[] newArray(int size) {
            return new SupplierCategory[size];
        }
    };
}
