/*
 * Request body that sends a device token under device_id, together with a platform number that the
 * constructor sets to 0.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestFirebaseToken {

    @Expose
    @SerializedName("device_id")
    private String token;

    @Expose
    @SerializedName("platform")
    private int platform;

    public RequestFirebaseToken(String token) {
        this.platform = 0;
        this.token = token;
    }

    /**
     * Shows both fields and prints the int platform inside quotes.
     */
    @Override
    public String toString() {
        return "RequestFirebaseToken{" +
                "token='" + token + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
