package com.wellavel.deliveroo.network;

import android.content.Context;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;

import d.f.a.o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each tracking method returns without recording anything when context is null. Such events are
 * dropped silently rather than failing. identifyUser has no such check.
 */
public class AnalyticsTracker implements AnalyticsService {

  @Override
  public void trackSupplierItemCreated(Context context, String supplierItemName) {
    if (context != null) {
      // The instance is fetched from the context on every call. This class holds no reference to
      // it.
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();
      eventActionProperties.o("supplierItemName", supplierItemName);
      cleverTapAPI.v("supplierItemCreated", eventActionProperties);
    }
  }

  @Override
  public void trackStaffAccountCreated(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();

      // The timestamp is taken when the event is built, not when it is sent.
      String accountCreatedDate = formatUtcNow();
      eventActionProperties.o("staffAccountCreatedDate", accountCreatedDate);
      cleverTapAPI.v("staffAccountCreated", eventActionProperties);
    }
  }

  @Override
  public void trackSupplierCreated(Context context, LocationSupplier locationSupplier) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();
      // Both locationSupplier and its supplier must be non-null. They are dereferenced inside the
      // guard.
      eventActionProperties.o("supplierName", locationSupplier.getSupplier().getCompanyName());
      cleverTapAPI.v("supplierCreated", eventActionProperties);
    }
  }

  @Override
  public void trackOrderCreated(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      cleverTapAPI.u("orderCreated");
    }
  }

  @Override
  public void trackFollowLinkFromThankYou(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      cleverTapAPI.u("followLinkFromThankYouScreen");
    }
  }

  @Override
  public void trackLocationCreated(Context context, String locationName) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();
      eventActionProperties.o("locationName", locationName);
      cleverTapAPI.v("locationCreated", eventActionProperties);
    }
  }

  @Override
  public void flush(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      cleverTapAPI.o();
    }
  }

  @Override
  public void identifyUser(Context context, User user) {
    // Context is used without a null check here. The user must be non-null, since its id is read
    // directly.
    d.f.a.a cleverTapAPI = d.f.a.a.A(context);
    cleverTapAPI.i(user.getId(), null, null);
  }

  @Override
  public void trackEvent(Context context, String eventName) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      cleverTapAPI.u(eventName);
    }
  }

  @Override
  public void trackUserSignedUp(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();

      String userCreatedDate = formatUtcNow();
      eventActionProperties.o("createdDate", userCreatedDate);
      cleverTapAPI.v("userSignedup", eventActionProperties);
    }
  }

  @Override
  public void trackOrderPlacementError(Context context, String supplierName,
      String locationName, String businessName, String errorDescription) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();

      String errorDate = formatUtcNow();
      eventActionProperties.o("errorDate", errorDate);

      eventActionProperties.o("supplierName", supplierName);
      eventActionProperties.o("locationName", locationName);
      eventActionProperties.o("businessName", businessName);
      eventActionProperties.o("errorDescription", errorDescription);

      cleverTapAPI.v("orderPlacementError", eventActionProperties);
    }

  }

  @Override
  public void trackOrderPlaced(Context context, String supplierName,
      String locationName, String businessName) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      o eventActionProperties = new o();

      String orderPlacedDate = formatUtcNow();
      eventActionProperties.o("orderPlacedDate", orderPlacedDate);

      eventActionProperties.o("supplierName", supplierName);
      eventActionProperties.o("locationName", locationName);
      eventActionProperties.o("businessName", businessName);

      cleverTapAPI.v("orderPlaced", eventActionProperties);
    }
  }

  @Override
  public void trackSignUpButtonTapped(Context context) {
    if (context != null) {
      d.f.a.a cleverTapAPI = d.f.a.a.A(context);
      cleverTapAPI.u("signUpButton");
    }
  }

  /**
   * A new formatter is made per call because SimpleDateFormat is not thread-safe and must not be
   * shared.
   */
  private String formatUtcNow() {
    // This gives a 24-hour, zero-padded, slash-separated date and time. The default locale can
    // change the digit characters, so output is not guaranteed ASCII.
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    // All timestamps use GMT regardless of the device zone, so events compare across devices.
    TimeZone timeZone = TimeZone.getTimeZone("GMT");
    dateFormat.setTimeZone(timeZone);
    Date date = new Date();
    return dateFormat.format(date);
  }
}
