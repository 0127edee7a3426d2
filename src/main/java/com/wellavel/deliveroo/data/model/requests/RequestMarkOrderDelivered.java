/*
 * Request body whose only property, status, is final and always set to 4 by the no-argument
 * constructor.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMarkOrderDelivered {

    @Expose
    @SerializedName("status")
    private final int status;

    public RequestMarkOrderDelivered() {
        this.status = 4;
    }
}
