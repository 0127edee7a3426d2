/*
 * Pairs a user id with a location id; with no setters both stay as constructed, and equals and
 * hashCode use both ids, so a duplicate pair collapses to one entry in a hash set.
 */
package com.wellavel.deliveroo.data.model;

import java.util.Objects;

public class UserLocationJoint {

  private String userId;
  private String locationId;

  public UserLocationJoint(String userId, String locationId) {
    this.userId = userId;
    this.locationId = locationId;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    UserLocationJoint that = (UserLocationJoint) obj;
    // Both ids are compared by calling equals on this object's fields, so they must be non-null
    // here.
    return userId.equals(that.userId) && locationId.equals(that.locationId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, locationId);
  }
}
