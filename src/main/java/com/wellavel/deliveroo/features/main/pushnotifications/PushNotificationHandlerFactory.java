/*
 * Chooses a push handler from the data map's notification_type. Types 0 to 3 get an
 * OrderStatusPushHandler that carries the type, and 4 gets an OrderPushHandler. A missing value, a
 * non-numeric value or any other number gets an UnknownNotificationHandler, so the result is never
 * null.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import java.util.Map;

public class PushNotificationHandlerFactory {

    private UnknownNotificationHandler createDefaultHandler() {
        return new UnknownNotificationHandler();
    }

    public PushNotificationHandler createHandler(Map<String, String> data) {
        String typeValue = data.get("notification_type");

        if (typeValue == null) {
            return createDefaultHandler();
        }

        int notificationType;

        // Integer.valueOf rejects text such as " 2" or "2.0", so these fall back to the unknown
        // handler.
        try {
            notificationType = Integer.valueOf(typeValue);
        } catch (Exception e) {
            return createDefaultHandler();
        }

        switch (notificationType) {
            case 0:
            case 1:
            case 2:
            case 3:
                return new OrderStatusPushHandler(notificationType);
            case 4:
                return new OrderPushHandler();
            default:
                return new UnknownNotificationHandler();
        }
    }
}
