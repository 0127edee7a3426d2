/*
 * A Dagger members injector for the messaging service. It holds one provider for each injected
 * field. injectMembers takes a value from each provider and writes it straight into the service's
 * package-visible fields. The static inject methods set a single field each. They only compile
 * because the service is in the same package, since its fields have default access.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;
import com.wellavel.deliveroo.repository.DeviceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class DeliverooFirebaseMessagingServiceInjector implements MembersInjector<DeliverooFirebaseMessagingService> {
  private final Provider<Executor> executorProvider;
  private final Provider<DeviceRepository> tokenRepositoryProvider;
  private final Provider<UserSettingsPreferences> notificationPreferencesProvider;

  public DeliverooFirebaseMessagingServiceInjector(Provider<Executor> executorProvider, Provider<DeviceRepository> tokenRepositoryProvider, Provider<UserSettingsPreferences> notificationPreferencesProvider) {
    this.executorProvider = executorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  @Override
  public void injectMembers(DeliverooFirebaseMessagingService instance) {
    // Every call asks the providers again, so how each provider was bound decides whether the
    // service gets a shared instance or a new one. No assignment reads another field, so their
    // order does not matter.
    injectExecutor(instance, executorProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectNotificationPreferences(instance, notificationPreferencesProvider.get());
  }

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
