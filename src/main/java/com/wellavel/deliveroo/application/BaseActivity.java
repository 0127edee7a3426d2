/*
 * Base activity for screens that show one fragment at a time in a container chosen by the
 * subclass. onCreate injects ApiService through the Deliveroo application's injector. onResume
 * sets up App Center crash reporting and update checks once, and onDestroy turns update checks off
 * under the same conditions. replaceFragment swaps the container content with optional slide
 * animations and a back stack entry, and onBackPressed lets the visible fragment, or the first
 * child of a navigation host, consume a back press before default handling.
 * redirectToAuthentication replaces the whole task with the authentication screen.
 */
package com.wellavel.deliveroo.application;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.BuildConfig;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.di.AppInjector;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.distribute.Distribute;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Id of the view that holds the current fragment; every fragment lookup and replace in this
     * class uses it.
     */
    public abstract int getContainerId();

    /**
     * Set during onCreate by the app injector's inject call.
     */
    @Inject
    public ApiService apiService;

    /*
    Fragment transactions
     */

    // Enter, exit, pop enter and pop exit animations
    protected final int[] getSlideAnimations() {
        // replaceFragment passes indices 0 to 3 straight to setCustomAnimations, so the array must
        // keep exactly this order and length.
        return new int[]{
                R.anim.slide_in_from_bottom,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_to_bottom
        };
    }

    protected final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    /**
     * Returns the id from FragmentTransaction.commit, which is the back stack entry id when
     * addToBackStack was called and negative otherwise.
     */
    protected final int replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        // Read before the replace so the back stack entry can be named after the fragment being
        // replaced; with an empty container the name is null.
        Fragment curFragment = getSupportFragmentManager().findFragmentById(getContainerId());

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (animate) {
            int[] animations = getSlideAnimations();
            trans.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        }
        trans.replace(getContainerId(), fragment);

        if (addToBackStack) {
            trans.addToBackStack(curFragment != null ? curFragment.getClass().getCanonicalName() : null);
        }

        // commit is asynchronous, so getCurrentFragment may still return the old fragment right
        // after this call.
        return trans.commit();
    }

    /*
        AppCenter
     */

    private boolean isLauncherIntent() {
        Intent intent = getIntent();
        // True only for a MAIN intent that also carries the LAUNCHER category, that is a start
        // from the launcher icon.
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            Set<String> categories = getIntent().getCategories();
            return categories != null && categories.contains(Intent.CATEGORY_LAUNCHER);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // App Center is configured once; later resumes see isConfigured true and skip the whole
        // block.
        if (!AppCenter.isConfigured()) {
            AppCenter.configure(getApplication(), "<APP_CENTER_APP_SECRET>");

            // Checked again because configure can leave App Center unconfigured, in which case no
            // service starts.
            if (AppCenter.isConfigured()) {
                if (BuildConfig.ENABLE_AC_CRASH_REPORTS) {
                    AppCenter.start(Crashes.class);
                }

                // Update checks start only when this activity was opened as the launcher entry.
                if (BuildConfig.ENABLE_AC_UPDATES && isLauncherIntent()) {
                    AppCenter.start(Distribute.class);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors onResume: the same flag and launcher check decide whether Distribute is switched
        // off when this activity is destroyed.
        if (BuildConfig.ENABLE_AC_UPDATES && isLauncherIntent()) {
            Distribute.setEnabled(false);
        }
    }

    /*
    Misc
     */

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any fragment sees the back press, even if that fragment
        // consumes it.
        KeyboardUtils.hideKeyboardFromActivity(this);

        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());

        boolean handled = false;

        // A fragment directly in the container gets the first chance to consume the press.
        if (fragment instanceof BackPressHandler) {
            handled = ((BackPressHandler) fragment).handlesBackPress();
        }

        // For a navigation host, its first child fragment is asked and its answer replaces any
        // earlier result.
        if (fragment instanceof NavHostFragment) {
            FragmentManager childFragmentManager = ((NavHostFragment) fragment).getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            Fragment child = CollectionsKt.first(fragments);

            if (child instanceof BackPressHandler) {
                handled = ((BackPressHandler) child).handlesBackPress();
            }
        }

        // Only an unconsumed press reaches the default handling, which pops the back stack or
        // finishes the activity.
        if (!handled) {
            super.onBackPressed();
        }
    }

    public final void redirectToAuthentication() {
        // Does nothing when already on the authentication screen, so the redirect cannot start
        // itself again.
        if (!(this instanceof AuthenticationActivity)) {
            //Redirect
            Intent intent = AuthenticationActivity.newIntent(this);
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back cannot
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
            finish();
        }

    }

    @Override
    public void finish() {
        // Runs for every finish, including the one made by redirectToAuthentication.
        KeyboardUtils.hideKeyboardFromActivity(this);

        super.finish();
    }

    /**
     * Unlike onCreate, this throws when the application is not Deliveroo or its injector is null.
     */
    public final AppInjector getAppComponent() {
        Application app = getApplication();

        if (app instanceof Deliveroo) {
            AppInjector comp = ((Deliveroo) app).getAppInjector();

            if (comp != null) {
                return comp;
            }
        }

        throw new RuntimeException("Could not locate IAppComponent..");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // If no injector is found, injection is skipped silently and apiService stays null.
        if (app instanceof Deliveroo) {
            AppInjector comp = ((Deliveroo) app).getAppInjector();
            if (comp != null) {
                comp.inject(this);
            }
        }
    }
}
