package com.wellavel.deliveroo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An issue reported against an order line; type is one of the codes in util.OrderIssues.
 */
public class BaseOrderIssue {

  @Expose
  @SerializedName("type")
  public int type;

  public int getType() {
    return type;
  }
}
