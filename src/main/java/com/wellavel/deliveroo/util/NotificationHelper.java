/*
 * Builds notification channels and posts notifications for the app, and hands out request codes
 * and an intent that opens authentication. Callers create a channel with one of the channel
 * factories and pass it, with a PendingIntent and an id, to showNotification. On Android O and
 * later, showNotification registers that channel before posting.
 */
package com.wellavel.deliveroo.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationHelper {

    /**
     * Shared across the process. The atomic increment keeps values unique even when several
     * threads ask at once.
     */
    private static final AtomicInteger requestCode = new AtomicInteger(0);

    private NotificationHelper() {
    }

    /**
     * The first call returns 1, then 2, and so on, because the counter starts at 0 and is
     * incremented before it is read.
     */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }

    /**
     * Every channel uses default importance and a red light. Only the name, description and id
     * differ between the three public factories.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createChannel(Context context, int channelName,
                                                    int channelDescription, String channelId) {
        final String name = context.getString(channelName);
        String description = context.getString(channelDescription);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        return mChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createDefaultChannel(Context context) {
        return  createChannel(context, R.string.channel_name_default,
                R.string.channel_description_default, "com.wellavel.deliveroo.NOTIFICATION_CHANNEL_DEFAULT");
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createMessageChannel(Context context) {
        return  createChannel(context, R.string.channel_name_messages,
                R.string.channel_description_messages, "com.wellavel.deliveroo.NOTIFICATION_CHANNEL_MESSAGE");
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createOrderChannel(Context context) {
        return  createChannel(context, R.string.channel_name_order,
                R.string.channel_description_order, "com.wellavel.deliveroo.NOTIFICATION_CHANNEL_ORDER");
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the existing task, so authentication becomes its
     * root and back cannot return to screens from before sign-in.
     */
    public static Intent createAuthenticationIntent(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void showNotification(Context context, String title, String text,
                                        NotificationChannel defaultChannel, PendingIntent contentIntent, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        // Channels exist only from API 26. Registering an id that already exists is harmless, so
        // this can run before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(defaultChannel);
            channelId = defaultChannel.getId();
        }

        NotificationCompat.Builder builderNotification = new NotificationCompat.Builder(context, channelId);
        builderNotification.setSmallIcon(R.drawable.ic_message_unread);
        builderNotification.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builderNotification.setStyle(style);
        builderNotification.setContentText(text);
        builderNotification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builderNotification.setAutoCancel(true);
        // The blue blinking light and the sound set on the builder apply only below O. From O
        // onward, the channel's settings decide.
        builderNotification.setLights(Color.BLUE, 500, 500);
        builderNotification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builderNotification.setContentIntent(contentIntent);

        // Posting again with the same id replaces the earlier notification rather than adding a
        // new one.
        manager.notify(id,
                builderNotification.build());
    }
}
