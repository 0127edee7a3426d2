package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a default status response model, return the boolean status (true / false)
 */
public class StatusResponse {

    /**
     * Gson sets this from the "status" key.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }

}
