/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. onCreate injects the
 * three fields through the application's injector, so they are set before the message and token
 * callbacks read them. A received message is logged first. Then, only if the user's global
 * notification setting is on, its data map goes to a handler that PushNotificationHandlerFactory
 * picks from that map. A new token is passed to the device repository on the injected executor,
 * not on the thread that delivered it.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;
import com.wellavel.deliveroo.repository.DeviceRepository;

import timber.log.Timber;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class DeliverooFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    DeviceRepository tokenRepository;

    @Inject
    Executor executor;

    @Inject
    UserSettingsPreferences notificationPreferences;

    // Hands the refreshed token to the repository.
    private void sendTokenToServer(String token) {
        tokenRepository.registerToken(token);
    }

    /**
     * Registration runs on the injected executor, which keeps the repository call off the thread
     * that called onNewToken.
     */
    private void sendTokenInBackground(String token) {
        executor.execute(() -> sendTokenToServer(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Timber.d("From: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.d("Message data payload: %s", remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }

        // The preference is read again for every message, so a change the user makes applies to
        // the next message. The logging above runs whether the setting is on or off.
        if (notificationPreferences.getSettings().getEnableGlobalNotifications()) {
            handleMessageData(remoteMessage.getData());
        } else {
            Timber.d("Notifications are turned off by the user.");
        }
    }

    @Override
    public void onNewToken(String token) {
        Timber.d("Refreshed token");

        sendTokenInBackground(token);
    }

    protected void handleMessageData(Map<String, String> data) {
        // A message that carries only a notification payload arrives here with an empty map, so
        // this path shows nothing for it.
        if (data.isEmpty()) {
            Timber.d("Message data is empty");
            return;
        }

        // The factory keeps no state, so a new one is built for each message.
        PushNotificationHandlerFactory factory = new PushNotificationHandlerFactory();

        PushNotificationHandler handler = factory.createHandler(data);

        if (handler == null) {
            Timber.d("Unknown push notification type.");
            return;
        }

        // The service itself is the Context that handlers use to read strings, inject themselves
        // and post notifications.
        handler.handle(this, data);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The cast requires the app's application object to be this application class. Injection
        // has to finish here, because both callbacks read the injected fields.
        Deliveroo application = (Deliveroo) getApplication();
        application.getAppInjector()
                   .inject(this);
    }
}
