package com.wellavel.deliveroo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where to upload an image: the upload URL with the form fields it needs, and the image name the
 * server gave the file.
 */
public class ImageUrl {

  @Expose
  @SerializedName("url")
  private String url;
  @Expose
  @SerializedName("image_name")
  private String imageName;
  @Expose
  @SerializedName("key")
  private String key;
  @Expose
  @SerializedName("AWSAccessKeyId")
  private String accessKeyId;
  @Expose
  @SerializedName("x-amz-security-token")
  private String securityToken;
  @Expose
  @SerializedName("policy")
  private String policy;
  @Expose
  @SerializedName("signature")
  private String signature;

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public String getImageName() {
    return imageName;
  }

  public String getKey() {
    return key;
  }

  public String getPolicy() {
    return policy;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  public String getSignature() {
    return signature;
  }

  public String getUrl() {
    return url;
  }
}
