/*
 * Request body with a supplier contact's name, email, phone and dialling code, plus the locations
 * to link to it, all set once by the constructor and written by Gson under the snake_case keys.
 * Locations go out as whole Location objects, not ids, and the list is stored as passed, not
 * copied.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.data.model.Location;

import java.util.List;

public class RequestLinkSupplier {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("contact_name")
    private String contactName;

    @Expose
    @SerializedName("country_dialling_code")
    private String countryDialingCode;

    @Expose
    @SerializedName("locations")
    private List<Location> locations;

    public RequestLinkSupplier(String contactName, String email, String phone, String countryDialingCode, List<Location> locations) {
        this.contactName = contactName;
        this.email = email;
        this.phone = phone;
        this.countryDialingCode = countryDialingCode;
        this.locations = locations;
    }
}
