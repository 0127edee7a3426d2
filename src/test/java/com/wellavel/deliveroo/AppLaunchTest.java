/*
 * Launch tests that start the app from its launcher entry through AppRun: with no signed-in user
 * it must reach the intro screen, and with a seeded signed-in user it must hand off to
 * MainActivity, saving screenshots at each stage.
 */
package com.wellavel.deliveroo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Intent;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.onboarding.SplashFragment;
import com.wellavel.deliveroo.features.onboarding.intro.IntroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes views draw real pixels, which the screenshots need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchTest {

    @Test
    public void launcherShowsSplashThenIntroWithNoUser() {
        // Signing out first removes any session an earlier test left, so the launch starts as a
        // new user.
        AWSMobileClient.getInstance().signOut();
        FragmentActivity activity = (FragmentActivity) AppRun.launch();
        assertTrue(activity.getApplication() instanceof Deliveroo);
        AppRun.screenshot(activity, "01-splash");
        AppRun.waitUntil(() -> AppRun.currentScreen(activity, R.id.nav_host_fragment) instanceof IntroFragment);
        AppRun.screenshot(activity, "02-intro");
    }

    @Test
    public void signedInUserGoesStraightToMain() {
        AppRun.signedInUserWithSupplier("7700900001", "Secret123!");
        Activity activity = AppRun.launch();
        // The launcher activity only requests MainActivity; the test starts it itself from the
        // captured intent.
        AppRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) != null);
        AppRun.screenshot(main, "03-main");
    }
}
