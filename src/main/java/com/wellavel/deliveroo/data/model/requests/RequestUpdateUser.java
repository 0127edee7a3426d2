/*
 * Builds the JSON body for a user update by copying seven profile values from a User; Gson writes
 * each field under its snake_case key, with the last name sent as surname.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.wellavel.deliveroo.data.model.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUpdateUser {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("surname")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("country_dialling_code")
    @Expose
    private String countryDialingCode;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    @SerializedName("profile_complete")
    @Expose
    private boolean isProfileComplete;

    /**
     * Copies the values once at construction, so later changes to the User are not seen here; a
     * null user throws NullPointerException on the first getter.
     */
    public RequestUpdateUser(User user) {
        firstName = user.getFirstName();
        lastName = user.getLastName();
        email = user.getEmail();
        phone = user.getPhone();
        countryDialingCode = user.getCountryDialingCode();
        timezone = user.getTimezone();
        isProfileComplete = user.isProfileComplete();
    }
}
