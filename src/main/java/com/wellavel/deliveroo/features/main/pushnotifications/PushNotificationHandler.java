/*
 * Takes a Context and one message's data map, and reacts to that data.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import android.content.Context;

import java.util.Map;

public interface PushNotificationHandler {
    void handle(Context context, Map<String, String> data);
}
