/*
 * Sends analytics events to CleverTap through its default instance for the given Context. Each
 * tracking method that has data builds a fresh property map, adds a GMT timestamp from
 * formatUtcNow where the event carries a date, and pushes one named event. The class keeps no
 * state of its own, so every call resolves the shared SDK instance again. Most methods do nothing
 * when the context is null.
 */
package com.wellavel.deliveroo.network;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class AnalyticsTracker implements AnalyticsService {

  @Override
  public void trackSupplierItemCreated(Context context, String supplierItemName) {
    // A null context skips the event silently instead of throwing.
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();
      eventActionProperties.put("supplierItemName", supplierItemName);
      cleverTapAPI.pushEvent("supplierItemCreated", eventActionProperties);
    }
  }

  @Override
  public void trackStaffAccountCreated(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();

      // The date is taken at the moment of the call, so it records when tracking ran and not any
      // server-side creation time.
      String accountCreatedDate = formatUtcNow();
      eventActionProperties.put("staffAccountCreatedDate", accountCreatedDate);
      cleverTapAPI.pushEvent("staffAccountCreated", eventActionProperties);
    }
  }

  @Override
  public void trackSupplierCreated(Context context, LocationSupplier locationSupplier) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();
      // Both locationSupplier and its supplier are dereferenced, so either one being null throws
      // here even when the context is present.
      eventActionProperties.put("supplierName", locationSupplier.getSupplier().getCompanyName());
      cleverTapAPI.pushEvent("supplierCreated", eventActionProperties);
    }
  }

  @Override
  public void trackOrderCreated(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      // Pushed with no property map, so the event carries only its name.
      cleverTapAPI.pushEvent("orderCreated");
    }
  }

  @Override
  public void trackFollowLinkFromThankYou(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      cleverTapAPI.pushEvent("followLinkFromThankYouScreen");
    }
  }

  @Override
  public void trackLocationCreated(Context context, String locationName) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();
      eventActionProperties.put("locationName", locationName);
      cleverTapAPI.pushEvent("locationCreated", eventActionProperties);
    }
  }

  @Override
  public void flush(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      // Asks the SDK to send any events it has queued.
      cleverTapAPI.flush();
    }
  }

  @Override
  public void identifyUser(Context context, User user) {
    // Unlike the other methods, this one has no context check; context and user must both be
    // non-null, because both are used directly.
    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
    // The user id goes in under the "Identity" key, so later events are tied to that id.
    cleverTapAPI.onUserLogin(Collections.singletonMap("Identity", user.getId()));
  }

  @Override
  public void trackEvent(Context context, String eventName) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      // The name is passed through unchanged, so callers must spell it exactly as the analytics
      // dashboard expects.
      cleverTapAPI.pushEvent(eventName);
    }
  }

  @Override
  public void trackUserSignedUp(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();

      // The timestamp is stored under "createdDate", while the event itself is named
      // "userSignedup".
      String userCreatedDate = formatUtcNow();
      eventActionProperties.put("createdDate", userCreatedDate);
      cleverTapAPI.pushEvent("userSignedup", eventActionProperties);
    }
  }

  @Override
  public void trackOrderPlacementError(Context context, String supplierName,
      String locationName, String businessName, String errorDescription) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();

      // Taken before the other fields, but map order has no effect on the event that is sent.
      String errorDate = formatUtcNow();
      eventActionProperties.put("errorDate", errorDate);

      eventActionProperties.put("supplierName", supplierName);
      eventActionProperties.put("locationName", locationName);
      eventActionProperties.put("businessName", businessName);
      eventActionProperties.put("errorDescription", errorDescription);

      cleverTapAPI.pushEvent("orderPlacementError", eventActionProperties);
    }

  }

  @Override
  public void trackOrderPlaced(Context context, String supplierName,
      String locationName, String businessName) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      HashMap<String, Object> eventActionProperties = new HashMap<>();

      // Uses the same GMT format as the error event, so placed and failed orders can be compared
      // by time.
      String orderPlacedDate = formatUtcNow();
      eventActionProperties.put("orderPlacedDate", orderPlacedDate);

      eventActionProperties.put("supplierName", supplierName);
      eventActionProperties.put("locationName", locationName);
      eventActionProperties.put("businessName", businessName);

      cleverTapAPI.pushEvent("orderPlaced", eventActionProperties);
    }
  }

  @Override
  public void trackSignUpButtonTapped(Context context) {
    if (context != null) {
      CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
      cleverTapAPI.pushEvent("signUpButton");
    }
  }

  /**
   * Formats the current time as "yyyy/MM/dd HH:mm:ss" in GMT, not in device local time. A new
   * SimpleDateFormat is built on every call because that class is not thread-safe, and this avoids
   * sharing one instance between threads.
   */
  private String formatUtcNow() {
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    TimeZone timeZone = TimeZone.getTimeZone("GMT");
    dateFormat.setTimeZone(timeZone);
    Date date = new Date();
    return dateFormat.format(date);
  }
}
