/*
 * Drives the app end to end under Robolectric against a back end on the local machine. launch and
 * signedInUserWithSupplier start that back end and install the crash hook; call sends JSON
 * requests with the signed-in session's token; waitUntil advances the main looper and real time
 * until a condition holds, and it is how the other helpers wait for background work, navigation
 * and notifications.
 */
package com.wellavel.deliveroo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.messaging.RemoteMessage;
import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.pushnotifications.DeliverooFirebaseMessagingService;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackEnd;

/**
 * Runs the app as Android would: the back end on this machine, then the manifest's launcher
 * activity, with helpers to let background work finish and to save what the screen shows.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * First uncaught error from any thread, kept until waitUntil reports and clears it.
     */
    private static final AtomicReference<Throwable> backgroundFailure = new AtomicReference<>();

    /** A crash on an app thread fails the test (Android would kill the process). */
    private static void catchBackgroundCrashes() {
        // compareAndSet keeps only the first error; later ones are dropped until it is reported.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> backgroundFailure.compareAndSet(null, error));
    }

    public static Activity launch() {
        catchBackgroundCrashes();
        BackEnd.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        try {
            // Takes the first match; with no launcher entry get(0) throws, and a class that is not
            // an Activity fails in asSubclass.
            Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(launcher, main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A signed-up, confirmed and signed-in user (username "+44" + phone) whose company has one
     * location and one supplier, created in the back end as the app would create them. Returns the
     * back end's answers: "user", "company", "location" and "supplier" (the location's supplier link).
     */
    public static JsonObject signedInUserWithSupplier(String phone, String password) {
        catchBackgroundCrashes();
        BackEnd.start();
        AWSMobileClient client = AWSMobileClient.getInstance();
        // Phone 7700900001 becomes username +447700900001, while the user record below stores the
        // number without the prefix and 44 as the dialing code.
        String username = "+44" + phone;
        // Run in this order: confirming needs the sign-up, and the JSON calls below need the
        // signed-in token; the callback turns any error into an exception.
        client.signUp(username, password, Collections.emptyMap(), Collections.emptyMap(), callback());
        client.confirmSignUp(username, AWSMobileClient.lastCodeFor(username), callback());
        client.signIn(username, password, Collections.emptyMap(), callback());
        JsonObject seeded = new JsonObject();
        seeded.add("user", call("POST", "/users/", "{\"first_name\":\"Sam\",\"surname\":\"Cook\",\"phone\":\""
                + phone + "\",\"country_dialling_code\":\"44\",\"email\":\"sam@kitchen.test\",\"profile_complete\":true,\"type\":0}"));
        seeded.add("company", call("POST", "/companies/", "{\"name\":\"Sam's Kitchen\",\"email\":\"sam@kitchen.test\"}"));
        // The location answer is kept apart because its id links the supplier created next.
        JsonObject location = call("POST", "/locations/", "{\"name\":\"High Street\",\"email\":\"high@kitchen.test\","
                + "\"address\":{\"address_line_1\":\"1 High Street\",\"city\":\"London\",\"postcode\":\"N1 1AA\",\"country\":\"GB\"}}");
        seeded.add("location", location);
        seeded.add("supplier", call("POST", "/suppliers", "{\"contact_name\":\"Fran\",\"email\":\"fran@greens.test\",\"phone\":\"2079460000\","
                + "\"supplier\":{\"company_name\":\"Greens Ltd\"},\"location\":{\"id\":\"" + location.get("id").getAsString() + "\"}}"));
        return seeded;
    }

    private static <T> Callback<T> callback() {
        return new Callback<T>() {
            @Override
            public void onResult(T result) {
            }

            @Override
            public void onError(Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** One JSON call to the back end as the signed-in user. */
    public static JsonObject call(String method, String path, String body) {
        try {
            // Requests go to the loopback address on BackEnd.PORT, so the back end must already
            // run.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + BackEnd.PORT + path).openConnection();
            connection.setRequestMethod(method);
            // Uses the current session's access token, so a signed-in user is a precondition.
            connection.setRequestProperty("Authorization", "Bearer "
                    + AWSMobileClient.getInstance().getTokens().getAccessToken().getTokenString());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws here for an error status of 400 or above, and a reply that
            // is not a JSON object fails in getAsJsonObject; both end in the catch below.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Wall-clock limit of 10 s; each pass sleeps at least 20 ms, so at most about 500 passes
        // run, moving the looper clock on by up to about 50 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // A recorded crash is only checked while the condition is false; getAndSet clears it
            // so a later wait does not fail on the same error.
            if (backgroundFailure.get() != null) {
                throw new AssertionError("App thread crashed", backgroundFailure.getAndSet(null));
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            // Runs main-looper tasks due within the next 100 ms of looper time, so delayed posts
            // come due without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The real-time sleep gives the app's background threads time to finish work the
                // condition depends on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the activity's navigation host shows now. */
    public static Fragment currentScreen(FragmentActivity activity, int hostId) {
        // The cast fails if the id is not a NavHostFragment, and a missing id gives a null host.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        // The last child is taken as the one on screen; an empty list gives null.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Saves the activity's window as target/screens/<name>.png. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // An unmeasured decor view has size 0, so 480 by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; a file of the same name is overwritten.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Delivers a data message to the service as the push service would, on a worker thread; returns the notification posted. */
    public static Notification push(String... keyValues) {
        DeliverooFirebaseMessagingService service = Robolectric.buildService(DeliverooFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        // Arguments pair up as key, value; an odd count throws on the missing value and a repeated
        // key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Clearing first makes a count of exactly one mean the notification from this message.
        manager.cancelAll();
        // A separate thread keeps the service off the main thread; a crash there fails waitUntil
        // once launch or signedInUserWithSupplier has installed the hook.
        new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build())).start();
        waitUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Opens the notification as the user would: its intent starts the app, which goes on to MainActivity. */
    public static MainActivity open(Notification notification) {
        // The saved intent is what the notification's PendingIntent would deliver, so the app
        // starts as it would from a tap.
        Activity splash = Robolectric.buildActivity(AuthenticationActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The first activity only requests MainActivity; it is built here from that captured
        // intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil(() -> currentScreen(main, R.id.navHostFragment) != null);
        return main;
    }
}
