/*
 * Handles the push messages that the factory maps to type 4. handle first injects the order
 * repository, then reads the order id and location id from the data map and fetches the order. It
 * then posts a notification on the message channel, and the tap intent carries the order
 * serialized as JSON. A blank id goes to UnknownNotificationHandler with the raw data. A failed
 * fetch shows an unknown-order text built from the id.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.NotificationHelper;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.Map;

import javax.inject.Inject;

public class OrderPushHandler implements PushNotificationHandler {

    @Inject
    OrderRepository orderRepository;

    /**
     * The intent starts from the helper's authentication intent and adds the order details as
     * extras. The type extra is fixed at 4, the same type the factory maps to this handler. With
     * FLAG_UPDATE_CURRENT, a new pending intent that matches an earlier one by request code
     * replaces that one's extras. The value from nextRequestCode therefore decides whether earlier
     * notifications keep their own order.
     */
    private PendingIntent createOrderIntent(Context context, String orderString, String orderId, String locationId) {
        Intent intent = NotificationHelper.createAuthenticationIntent(context);

        intent.putExtra("arg_order_id", orderId);
        intent.putExtra("arg_order_string", orderString);
        intent.putExtra("ARG_NOTIFICATION_TYPE", 4);
        intent.putExtra("arg_location_id", locationId);

        return PendingIntent.getActivity(context, NotificationHelper.nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void handleOrderMessage(Context context, String orderId, String locationId) {

        // The fetch runs synchronously on the caller's thread. A null response, an unsuccessful
        // response and one with no body all lead to the same unknown-order text.
        ApiResponse<Order> response = orderRepository.getOrder(orderId);

        if (response == null || !response.isSuccessful() || response.getBody() == null) {
            String text = context.getString(R.string.text_unknown_order, Order.formatOrderNumber(orderId));
            new UnknownNotificationHandler().showMessage(context, text);
            return;
        }

        Order order = response.getBody();
        // Gson turns the fetched order into the string extra that the tap intent carries.
        String orderString = new com.google.gson.Gson().toJson(order);

        showOrderNotification(context, order, orderString, orderId, locationId);
    }

    private void showOrderNotification(Context context, Order order, String orderString, String orderId, String locationId) {
        String title = context.getString(R.string.title_message_received);
        String text = context.getString(R.string.text_message_received, order.getSupplierCompanyName());

        NotificationChannel messageChannel = null;

        // Notification channels exist only from Android O. On earlier versions the helper receives
        // null as the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            messageChannel = NotificationHelper.createMessageChannel(context);
        }

        PendingIntent intent = createOrderIntent(context, orderString, orderId, locationId);
        // The last argument is 2 here. The status handler passes 1 and the unknown handler passes
        // a constant named NO_ID in the same place.
        NotificationHelper.showNotification(context, title, text, messageChannel, intent, 2);
    }

    @Override
    public void handle(Context context, Map<String, String> data) {

        // Injection runs on every handle call, because the factory builds handlers with new,
        // outside the injector.
        Deliveroo application = (Deliveroo) context.getApplicationContext();
        application.getAppInjector()
                   .inject(this);

        String orderId = data.get("id");
        String locationId = data.get("location_id");

        // A missing or blank id can't be fetched, so the whole data map is shown as an unknown
        // notification.
        if (StringUtils.isNullOrBlank(orderId)) {
            PushNotificationHandler handler = new UnknownNotificationHandler();
            handler.handle(context, data);
            return;
        }

        handleOrderMessage(context, orderId, locationId);
    }
}
