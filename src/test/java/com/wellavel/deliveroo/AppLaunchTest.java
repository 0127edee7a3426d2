package com.wellavel.deliveroo;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.onboarding.SplashFragment;
import com.wellavel.deliveroo.features.onboarding.intro.IntroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchTest {

    @Test
    public void launcherShowsSplashThenIntroWithNoUser() {
        FragmentActivity activity = (FragmentActivity) AppRun.launch();
        assertTrue(activity.getApplication() instanceof Deliveroo);
        AppRun.screenshot(activity, "01-splash");
        AppRun.waitUntil(() -> AppRun.currentScreen(activity, R.id.nav_host_fragment) instanceof IntroFragment);
        AppRun.screenshot(activity, "02-intro");
    }
}
