package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.net.Uri;
import java.io.OutputStream;
import backend.BackEnd;
import com.google.gson.JsonArray;
import com.wellavel.deliveroo.util.PermissionHelper;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.messaging.messages.MessagesFragment;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionFragment;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesJobsTest {

    private JsonObject seeded;

    private MainActivity signedInMain(String phone) {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        seeded = AppRun.signedInUserWithSupplier(phone, "Secret123!");
        Activity splash = AppRun.launch();
        AppRun.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) != null);
        return main;
    }

    private String orderWithMessages(String... texts) {
        String order = AppRun.call("POST", "/orders", "{\"location_id\":\"" + seeded.getAsJsonObject("location").get("id").getAsString()
                + "\",\"location_supplier_id\":\"" + seeded.getAsJsonObject("supplier").get("id").getAsString() + "\",\"confirm\":true}")
                .get("id").getAsString();
        for (String body : texts) {
            AppRun.call("POST", "/orders/" + order + "/messages", "{\"type\":3,\"sender\":0,\"body\":\"" + body + "\"}");
        }
        return order;
    }

    private static void clickRow(RecyclerView list, int position, int id) {
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void readsAndSendsOrderMessages() {
        MainActivity main = signedInMain("7700900131");
        String orderId = orderWithMessages("Out of leeks", "Swap for onions?", "Please reply");
        main.findViewById(R.id.navigation_messages).performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof MessagesFragment);
        clickRow(main.findViewById(R.id.rvSupplierDiscussions), 0, 0);
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrderDiscussionFragment);
        AppRun.screenshot(main, "messages-1-orders");
        clickRow(main.findViewById(R.id.rvOrders), 0, R.id.item_order_foreground);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessagesActivity.class.getName(), next.getComponent().getClassName());
        OrderMessagesActivity thread = Robolectric.buildActivity(OrderMessagesActivity.class, next).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recycler_view_order_messages);
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        AppRun.waitUntil(() -> !AppRun.call("GET", "/orders/" + orderId, null).get("unread").getAsBoolean());
        View camera = thread.findViewById(R.id.button_camera);
        EditText text = (EditText) ((ViewGroup) camera.getParent()).getChildAt(0);
        text.setText("Onions are fine");
        thread.findViewById(R.id.message_send).performClick();
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 4);

        Application app = thread.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        camera.performClick();
        Intent capture = shadowOf(thread).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(null), output.getPath().replace("/external_files/", "")))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(thread).receiveResult(capture, Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> thread.findViewById(R.id.message_send).getVisibility() == View.VISIBLE);
        thread.findViewById(R.id.message_send).performClick();
        AppRun.waitUntil(() -> messages.getAdapter().getItemCount() == 5);
        AppRun.screenshot(thread, "messages-2-thread");
        JsonArray sent = AppRun.call("GET", "/locations/" + seeded.getAsJsonObject("location").get("id").getAsString()
                + "/orders/" + orderId + "/messages", null).getAsJsonArray("results");
        assertEquals("Onions are fine", sent.get(1).getAsJsonObject().get("body").getAsString());
        String image = sent.get(0).getAsJsonObject().get("image_name").getAsString();
        assertTrue(BackEnd.start().uploads.get("orders/" + orderId + "/" + image).length > 0);
    }
}
