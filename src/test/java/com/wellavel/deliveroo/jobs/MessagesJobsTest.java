/*
 * Drives the app through Robolectric against the BackEnd used by AppRun. Each test seeds a
 * signed-in user with a location and a supplier, then creates orders and messages over
 * AppRun.call. It then launches the app from its splash screen, or opens it from a notification
 * that AppRun.push produces. The seeded JSON is kept in a field so the order and message helpers
 * can read the location and supplier ids. Assertions check the screens and list counts the app
 * shows, and what the backend holds afterwards: read flags, sent message bodies, uploaded images
 * and registered push tokens.
 */
package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.binding.OrderPlacementBinding;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.messaging.messages.MessagesFragment;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionFragment;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderFragment;
import com.wellavel.deliveroo.features.main.pushnotifications.DeliverooFirebaseMessagingService;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.BackEnd;

/** Messages (discussions, an order's thread, text and photo) and push notifications, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesJobsTest {

    /**
     * Holds the seeding response for the current test. Its location and supplier objects give the
     * ids that later requests need, so seed must run before any helper that reads this field.
     */
    private JsonObject seeded;

    /**
     * Follows the real start path: the splash activity picks where to go, the test builds that
     * next activity from the intent it started, then waits until the navigation host shows a
     * fragment.
     */
    private MainActivity signedInMain(String phone) {
        seed(phone);
        Activity splash = AppRun.launch();
        AppRun.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) != null);
        return main;
    }

    private void seed(String phone) {
        seeded = AppRun.signedInUserWithSupplier(phone, "Secret123!");
    }

    private String locationId() {
        return seeded.getAsJsonObject("location").get("id").getAsString();
    }

    /**
     * Creates a confirmed order for the seeded location and supplier, then posts each text on it
     * as a message in the order given. With no texts it returns a bare order id.
     */
    private String orderWithMessages(String... texts) {
        String order = AppRun.call("POST", "/orders", "{\"location_id\":\"" + locationId()
                + "\",\"location_supplier_id\":\"" + seeded.getAsJsonObject("supplier").get("id").getAsString() + "\",\"confirm\":true}")
                .get("id").getAsString();
        for (String body : texts) {
            AppRun.call("POST", "/orders/" + order + "/messages", "{\"type\":3,\"sender\":0,\"body\":\"" + body + "\"}");
        }
        return order;
    }

    /**
     * Waits until the adapter has more than position items and the holder at that position is laid
     * out. It then clicks the row itself when id is 0, or the child view with that id.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void readsAndSendsOrderMessages() {
        MainActivity main = signedInMain("7700900351");
        String orderId = orderWithMessages("Out of leeks", "Swap for onions?", "Please reply");
        // A second order with the same supplier makes the supplier's discussion list two orders.
        orderWithMessages("Is the fish in?");
        main.findViewById(R.id.navigation_messages).performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof MessagesFragment);
        clickRow(main.findViewById(R.id.rvSupplierDiscussions), 0, 0);
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrderDiscussionFragment);
        AppRun.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rvOrders)).getAdapter().getItemCount() == 2);
        AppRun.screenshot(main, "messages-1-orders");
        // The row at position 0 is the order with three messages, as the count awaited in its
        // thread shows.
        clickRow(main.findViewById(R.id.rvOrders), 0, R.id.item_order_foreground);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessagesActivity.class.getName(), next.getComponent().getClassName());
        OrderMessagesActivity thread = Robolectric.buildActivity(OrderMessagesActivity.class, next).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recycler_view_order_messages);
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        // Opening the thread marks the order read on the backend, which the test polls for rather
        // than asserting at once.
        AppRun.waitUntil(() -> !AppRun.call("GET", "/orders/" + orderId, null).get("unread").getAsBoolean());
        View camera = thread.findViewById(R.id.button_camera);
        // The message field is found as the first child of the camera button's parent.
        EditText text = (EditText) ((ViewGroup) camera.getParent()).getChildAt(0);
        // The send button stays hidden for empty text and for text made only of spaces.
        assertEquals(View.GONE, thread.findViewById(R.id.message_send).getVisibility());
        text.setText("   ");
        assertEquals(View.GONE, thread.findViewById(R.id.message_send).getVisibility());
        text.setText("Onions are fine");
        thread.findViewById(R.id.message_send).performClick();
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 4);

        Application app = thread.getApplication();
        // Granting the permissions and registering an activity that answers ACTION_IMAGE_CAPTURE
        // lets the camera button start a capture intent.
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        camera.performClick();
        Intent capture = shadowOf(thread).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The app names the output file through the capture intent's URI. Dropping the
        // "/external_files/" prefix from its path gives the name relative to the app's external
        // files directory, where the test writes a 40 by 30 JPEG at quality 90.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(null), output.getPath().replace("/external_files/", "")))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The result is RESULT_OK with no data intent, so the photo comes only from the file
        // written above; once it is picked up, the send button appears.
        shadowOf(thread).receiveResult(capture, Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> thread.findViewById(R.id.message_send).getVisibility() == View.VISIBLE);
        thread.findViewById(R.id.message_send).performClick();
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 5);
        AppRun.screenshot(thread, "messages-2-thread");
        // The backend lists newest first: index 0 is the photo message sent last, and index 1 is
        // the text sent before it.
        JsonArray sent = AppRun.call("GET", "/locations/" + locationId()
                + "/orders/" + orderId + "/messages", null).getAsJsonArray("results");
        assertEquals("Onions are fine", sent.get(1).getAsJsonObject().get("body").getAsString());
        String image = sent.get(0).getAsJsonObject().get("image_name").getAsString();
        // The upload store is keyed as orders/<order id>/<image name>, and the stored bytes must
        // be non-empty.
        assertTrue(BackEnd.start().uploads.get("orders/" + orderId + "/" + image).length > 0);
    }

    @Test
    public void orderStatusPushOpensCompleteOrPlaceOrderAndNewTokenIsRegistered() {
        seed("7700900352");
        String orderId = orderWithMessages();
        // Type 2 with status 3, for an order at the seeded location, is posted on the order
        // channel. It opens the complete-order screen titled with the supplier's name.
        Notification notification = AppRun.push("notification_type", "2", "id", orderId, "status", "3",
                "location_id", locationId());
        assertEquals("com.wellavel.deliveroo.NOTIFICATION_CHANNEL_ORDER", notification.getChannelId());
        MainActivity main = AppRun.open(notification);
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CompleteOrderFragment);
        AppRun.screenshot(main, "push-1-order");
        assertEquals("Greens Ltd", main.getSupportActionBar().getTitle());
        // A draft order with only a supplier link and no location. Type 3 with status 0 opens the
        // place-order screen instead.
        String draftId = AppRun.call("POST", "/orders", "{\"location_supplier_id\":\""
                + seeded.getAsJsonObject("supplier").get("id").getAsString() + "\"}").get("id").getAsString();
        MainActivity draft = AppRun.open(AppRun.push("notification_type", "3", "id", draftId, "status", "0"));
        AppRun.waitUntil(() -> AppRun.currentScreen(draft, R.id.navHostFragment) instanceof PlaceOrderFragment);
        AppRun.screenshot(draft, "push-1-draft");
        assertEquals("Greens Ltd", draft.getSupportActionBar().getTitle());
        // an order whose supplier link was deleted opens too; its message button says the supplier is gone
        String orphanId = AppRun.call("POST", "/orders", "{\"location_id\":\"" + locationId() + "\"}").get("id").getAsString();
        AppRun.call("PUT", "/orders/" + orphanId, "{\"status\":3}");
        MainActivity orphan = AppRun.open(AppRun.push("notification_type", "2", "id", orphanId, "status", "3", "location_id", locationId()));
        AppRun.waitUntil(() -> AppRun.currentScreen(orphan, R.id.navHostFragment) instanceof CompleteOrderFragment);
        ((OrderPlacementBinding) DataBindingUtil.getBinding(AppRun.currentScreen(orphan, R.id.navHostFragment).getView())).addItemButton.performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("This supplier has been deleted.", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));

        // A new token handed to the messaging service is sent on to the backend, which the test
        // polls until the token is among the registered ones.
        Robolectric.buildService(DeliverooFirebaseMessagingService.class).create().get().onNewToken("token-7700900132");
        AppRun.waitUntil(() -> BackEnd.start().pushTokens.contains("token-7700900132"));
    }

    @Test
    public void messagePushOpensTheOrderMessages() {
        seed("7700900353");
        String orderId = orderWithMessages("Delivery is late");
        // Type 4 goes to the message channel. Opening it makes MainActivity start the order's
        // message thread, which holds the one seeded message.
        Notification notification = AppRun.push("notification_type", "4", "id", orderId,
                "location_id", locationId());
        assertEquals("com.wellavel.deliveroo.NOTIFICATION_CHANNEL_MESSAGE", notification.getChannelId());
        MainActivity main = AppRun.open(notification);
        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessagesActivity.class.getName(), next.getComponent().getClassName());
        OrderMessagesActivity thread = Robolectric.buildActivity(OrderMessagesActivity.class, next).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recycler_view_order_messages);
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        AppRun.screenshot(thread, "push-2-messages");
    }

    @Test
    public void unknownPushShowsTheDefaultNotification() {
        seed("7700900354");
        // An unknown type falls back to the default channel, with a content intent that opens
        // AuthenticationActivity.
        Notification notification = AppRun.push("notification_type", "9");
        assertEquals("com.wellavel.deliveroo.NOTIFICATION_CHANNEL_DEFAULT", notification.getChannelId());
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
