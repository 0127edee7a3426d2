package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.binding.SettingsFormBinding;
import com.wellavel.deliveroo.features.main.settings.SettingsFragment;
import com.wellavel.deliveroo.features.main.settings.my.MyDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private MainActivity main;

    private RecyclerView openSettings(String phone) {
        AppRun.signedInUserWithSupplier(phone, "Secret123!");
        Activity start = AppRun.launch();
        AppRun.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        RecyclerView list = main.findViewById(R.id.setting_list_view);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.waitUntil(() -> !(AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment));
    }

    @Test
    public void myDetailsEditsNameEmailAndPhone() {
        tapRow(openSettings("7700900101"), 0);
        MyDetailsFragment screen = (MyDetailsFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        SettingsFormBinding form = DataBindingUtil.getBinding(screen.getView());
        AppRun.waitUntil(() -> "Sam".equals(form.emailInput.getText().toString()));
        AppRun.screenshot(main, "settings-my-details");
        assertEquals("sam@kitchen.test", form.nameInput.getText().toString());
        assertEquals("7700900101", form.noteInput.getText().toString());
        form.emailInput.setText("Samuel");
        form.phoneInput.setText("Baker");
        form.nameInput.setText("samuel@kitchen.test");
        form.noteInput.setText("7400900102");
        shadowOf(main).clickMenuItem(R.id.save);
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        JsonObject user = AppRun.call("GET", "/users", null);
        assertEquals("Samuel", user.get("first_name").getAsString());
        assertEquals("Baker", user.get("surname").getAsString());
        assertEquals("samuel@kitchen.test", user.get("email").getAsString());
        assertEquals("7400900102", user.get("phone").getAsString());
    }
}
