/*
 * Shows a generic notification on the default channel. handle uses it for data that no other
 * handler accepts, with the data map printed into the text. showMessage uses it for a text the
 * caller supplies, which is how the order handlers report an order they could not fetch. A tap
 * opens the helper's authentication intent with no extras.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.util.NotificationHelper;

import java.util.Map;

public class UnknownNotificationHandler implements PushNotificationHandler {

    private PendingIntent createPendingIntent(Context context) {
        Intent intent = NotificationHelper.createAuthenticationIntent(context);
        return PendingIntent.getActivity(context, NotificationHelper.nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showUnknownNotification(Context context, String text) {

        String title = context.getString(R.string.title_unknown_notification);
        NotificationChannel channel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationHelper.createDefaultChannel(context);
        }

        PendingIntent intent = createPendingIntent(context);

        // The order handlers pass 1 or 2 in this position.
        final int NO_ID = 0;
        NotificationHelper.showNotification(context, title, text, channel, intent, NO_ID);
    }

    @Override
    public void handle(Context context, Map<String, String> data) {
        // The text includes the map's toString, for example {notification_type=9}, so every key
        // and value in the payload is shown to the user.
        String text = context.getString(R.string.text_unknown_notification, data.toString());
        showUnknownNotification(context, text);
    }

    public void showMessage(Context context, String text) {
        showUnknownNotification(context, text);
    }
}
