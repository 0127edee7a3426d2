/*
 * Declares the analytics events the app reports. Every method takes an Android Context, and
 * callers use the named tracking methods for fixed events, trackEvent for free-form names,
 * identifyUser to tie later events to a user, and flush to push queued events out.
 */
package com.wellavel.deliveroo.network;

import android.content.Context;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;

public interface AnalyticsService {

  void trackSupplierItemCreated(Context context, String supplierItemName);
  void trackStaffAccountCreated(Context context);
  void trackSupplierCreated(Context context, LocationSupplier locationSupplier);
  void trackOrderCreated(Context context);
  void trackFollowLinkFromThankYou(Context context);
  void trackLocationCreated(Context context, String locationName);
  void flush(Context context);
  void identifyUser(Context context, User user);
  void trackEvent(Context context, String eventName);
  void trackUserSignedUp(Context context);
  /**
   * The error description is sent alongside the same supplier, location and business names that
   * trackOrderPlaced sends.
   */
  void trackOrderPlacementError(Context context, String supplierName, String locationName, String businessName, String errorDescription);
  void trackOrderPlaced(Context context, String supplierName, String locationName, String businessName);
  void trackSignUpButtonTapped(Context context);

}
