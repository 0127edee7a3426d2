/*
 * Handles order-status push messages, which the factory maps to types 0 to 3. Type 3 is the
 * modified case and needs no status. handle checks the id and the status and sends bad input to
 * UnknownNotificationHandler. It then fetches the order and posts a notification on the order
 * channel. The title depends on notificationType and the body on the parsed status, except that
 * type 3 always uses the modified text. The tap intent carries the order as JSON, plus the status,
 * the type and the order's modified flag.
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

public class OrderStatusPushHandler implements PushNotificationHandler {

    @Inject
    OrderRepository orderRepository;
    /**
     * Set by the factory to a value from 0 to 3. It picks the title. When it is 3, it replaces the
     * status message and removes the need for a status.
     */
    private int notificationType;

    public OrderStatusPushHandler(int notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * Adds the status, type and modified flag on top of the authentication intent. For a type 3
     * message without a status, the status extra is -1.
     */
    private PendingIntent createStatusIntent(Context context, String orderString, String orderId, int status, String locationId, boolean isModified) {
        Intent intent = NotificationHelper.createAuthenticationIntent(context);

        intent.putExtra("arg_order_id", orderId);
        intent.putExtra("arg_order_string", orderString);
        intent.putExtra("ARG_ORDER_STATUS", status);
        intent.putExtra("ARG_NOTIFICATION_TYPE", notificationType);
        intent.putExtra("arg_location_id", locationId);
        intent.putExtra("ARG_ORDER_IS_MODIFIED", isModified);

        return PendingIntent.getActivity(context, NotificationHelper.nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void handleOrderStatus(Context context, String orderId, int status, String locationId) {

        // As in the order handler, any failed fetch shows the unknown-order text built from the
        // id, not the raw data.
        ApiResponse<Order> response = orderRepository.getOrder(orderId);

        if (response == null || !response.isSuccessful() || response.getBody() == null) {
            String text = context.getString(R.string.text_unknown_order, Order.formatOrderNumber(orderId));
            new UnknownNotificationHandler().showMessage(context, text);
            return;
        }

        Order order = response.getBody();
        String orderString = new com.google.gson.Gson().toJson(order);

        showOrderStatusNotification(context, order, orderString, orderId, status, locationId);
    }

    private void showOrderStatusNotification(Context context, Order order, String orderString, String orderId, int status, String locationId) {

        String statusMessage = getStatusMessage(context, status);
        String titleText = getTitleText(context);
        String text = formatStatusChangedText(context, order.getSupplierCompanyName(), statusMessage);

        NotificationChannel orderChannel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            orderChannel = NotificationHelper.createOrderChannel(context);
        }

        // The modified flag comes from the fetched order, not from the push data.
        boolean isOrderModified = order.isModified();
        PendingIntent intent = createStatusIntent(context, orderString, orderId, status, locationId, isOrderModified);

        NotificationHelper.showNotification(context, titleText, text, orderChannel, intent, 1);
    }

    private String getStatusMessage(Context context, int status) {

        // Type 3 uses the modified text whatever the status is, which covers the -1 that such
        // messages usually carry.
        if (notificationType == 3) {
            return context.getString(R.string.modified);
        }

        int resId;

        // Statuses 1, 2 and 3 map to placed, rejected and accepted. Any other value, for example 0
        // or 5, falls back to the modified text. The title uses the type, which counts from 0, so
        // type 2 with status 3 gives a confirmed title and an accepted status.
        switch (status) {
            case 1:
                resId = R.string.order_status_placed;
                break;
            case 2:
                resId = R.string.order_status_rejected;
                break;
            case 3:
                resId = R.string.order_status_accepted;
                break;
            default:
                return context.getString(R.string.modified);
        }

        return context.getString(resId);
    }

    @Override
    public void handle(Context context, Map<String, String> data) {
        Deliveroo application = (Deliveroo) context.getApplicationContext();
        application.getAppInjector()
                   .inject(this);

        String orderId = data.get("id");
        String statusNumberString = data.get("status");
        String locationId = data.get("location_id");

        /* For Order Modified notifications the status is not provided */
        if (StringUtils.isNullOrBlank(orderId) || (StringUtils.isNullOrBlank(statusNumberString) && notificationType != 3)) {
            PushNotificationHandler handler = new UnknownNotificationHandler();
            handler.handle(context, data);
            return;
        }

        // -1 means there is no usable status. Integer.valueOf throws on null, blank or non-numeric
        // text such as "abc", which leaves -1. A negative number such as "-2" does parse, but the
        // check below rejects it in the same way.
        int orderStatus = -1;

        try {
            orderStatus = Integer.valueOf(statusNumberString);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

        // Type 3 goes on with -1 because its text ignores the status. The other types need a
        // status of zero or more.
        if (orderStatus < 0 && notificationType != 3) {
            PushNotificationHandler handler = new UnknownNotificationHandler();
            handler.handle(context, data);
            return;
        }

        handleOrderStatus(context, orderId, orderStatus, locationId);
    }

    /**
     * Protected, like getTitleText, so a subclass can change the wording. The string resource
     * takes the supplier name first and the status message second.
     */
    protected String formatStatusChangedText(Context context, String supplierName, String statusMessage) {
        return context.getString(R.string.text_order_status_changed, supplierName, statusMessage);
    }

    protected String getTitleText(Context context) {
        int resId;

        // Types 0, 1 and 2 choose the placed, rejected and confirmed titles. Type 3 and any other
        // value get the modified title.
        switch (notificationType) {
            case 0:
                resId = R.string.text_order_placed;
                break;
            case 1:
                resId = R.string.text_order_rejected;
                break;
            case 2:
                resId = R.string.text_order_confirmed;
                break;
            default:
                resId = R.string.text_order_modified;
                break;
        }

        return context.getString(resId);
    }
}
