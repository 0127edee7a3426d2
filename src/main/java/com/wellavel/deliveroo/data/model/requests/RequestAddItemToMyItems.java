/*
 * Request body with a single location_id property, fixed by the constructor and serialized by
 * Gson.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAddItemToMyItems {
    @Expose
    @SerializedName("location_id")
    String locationId;

    public RequestAddItemToMyItems(String locationId) {
    this.locationId = locationId;
  }
}
