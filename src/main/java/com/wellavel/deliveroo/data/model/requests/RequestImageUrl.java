package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestImageUrl {

  @Expose
  @SerializedName("content_type")
  private String contentType = "image/*";
  @Expose
  @SerializedName("image_name")
  private String imageName;

  public RequestImageUrl(String imageName) {
    this.imageName = imageName;
  }
}
