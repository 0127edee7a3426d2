/*
 * Request body for an order message. body starts as an empty string, and image_name stays null
 * until setImageName is called.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOrderMessage {

  @Expose
  @SerializedName("image_name")
  private String imageName;
  @Expose
  @SerializedName("body")
  private String body = "";

  public void setBody(String body) {
    this.body = body;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }
}
