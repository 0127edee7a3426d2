/*
 * Holds the status flag a POST reply carries under the key status, false when that key is absent.
 */
package com.wellavel.deliveroo.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasePostResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
