/*
 * Describes a supplier item to be sent as JSON through Gson, mirroring SupplierItem's fields and
 * adding a location id. It is filled through setters. Equality and hashing use the id alone.
 * Instances built only through these setters keep a null id, and any two instances with null ids
 * compare equal.
 */
package com.wellavel.deliveroo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class RequestSupplierItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("supplier_code")
    private String supplierCode;

    @Expose
    @SerializedName("units")
    private List<Unit> units;

    @Expose
    @SerializedName("category")
    private ItemCategory category;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("is_my_item")
    private Boolean isMyItem;


    public void setCategory(ItemCategory category) {
        this.category = category;
        // A null category stores "" as categoryId instead of null. Gson's default skips null
        // fields, so the serialized category_id is then an empty string rather than absent.
        this.setCategoryId(category == null ? "" : category.getId());
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestSupplierItem that = (RequestSupplierItem) o;
        return Objects.equals(id, that.id);
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals, so equal requests land in the same hash bucket.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "RequestSupplierItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", units=" + units +
                ", category=" + category +
                ", categoryId='" + categoryId + '\'' +
                ", locationId='" + locationId + '\'' +
                ", isMyItem=" + isMyItem +
                '}';
    }
}
