/*
 * Request body that sends location ids as location_ids; the list starts empty, and setLocationIds
 * replaces it.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.data.model.Location;

import java.util.ArrayList;
import java.util.List;

public class RequestInvoicePending {

  @Expose
  @SerializedName("location_ids")
  private List<String> locationIds;

  public RequestInvoicePending(){
    //init the location ids as and empty list
    this.locationIds = new ArrayList<>();
  }
  /**
   * Copies each Location's id, in list order, into a new list. An empty list gives an empty array,
   * and a null list throws NullPointerException in the loop.
   */
  public void setLocationIds(List<Location> locations) {
    final List<String> ids = new ArrayList<>();
    for(Location location : locations) {
      ids.add(location.getId());
    }
    this.locationIds = ids;
  }
}
