package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;
import com.wellavel.deliveroo.repository.DeviceRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Assigns the service's fields directly, so they must stay non-private, in this package, with
 * these names and types.
 */
public final class DeliverooFirebaseMessagingServiceInjector implements MembersInjector<DeliverooFirebaseMessagingService> {
  public static void injectExecutor(DeliverooFirebaseMessagingService instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectTokenRepository(DeliverooFirebaseMessagingService instance,
      DeviceRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectNotificationPreferences(DeliverooFirebaseMessagingService instance,
      UserSettingsPreferences notificationPreferences) {
    instance.notificationPreferences = notificationPreferences;
  }
}
