/*
 * End-to-end Robolectric checks of the settings area. Each test seeds a signed-in user through
 * AppRun and opens the settings tab in a MainActivity built from the launch screen's intent. It
 * then drives one settings screen through its data-binding views and checks what the backend
 * stored with AppRun.call. The field main and the three staff-details fields carry state between
 * helpers within one test, so openSettings runs first, and openStaffDetails runs before
 * finishStaffDetails. Robolectric records started activities instead of running them. So every
 * screen opened for a result is built here from the recorded intent, and its result is handed back
 * to main with receiveResult.
 */
package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.binding.AbstractThreeButtonBinding;
import com.wellavel.deliveroo.binding.AddressFormBinding;
import com.wellavel.deliveroo.binding.BusinessSettingsBinding;
import com.wellavel.deliveroo.binding.ButtonListBaseBinding;
import com.wellavel.deliveroo.binding.CountryBaseBinding;
import com.wellavel.deliveroo.binding.EditFormBinding;
import com.wellavel.deliveroo.binding.LocationsBinding2;
import com.wellavel.deliveroo.binding.LoginFormBinding;
import com.wellavel.deliveroo.binding.RecyclerBaseBinding;
import com.wellavel.deliveroo.binding.RefreshListBinding;
import com.wellavel.deliveroo.binding.SetPasswordBinding;
import com.wellavel.deliveroo.binding.SettingsFormBinding;
import com.wellavel.deliveroo.binding.StaffSettingsBinding;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.settings.SettingsFragment;
import com.wellavel.deliveroo.features.main.settings.business.ManageBusinessFragment;
import com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsFragment;
import com.wellavel.deliveroo.features.main.settings.locations.SettingsManageLocationsFragment;
import com.wellavel.deliveroo.features.main.settings.my.MyDetailsFragment;
import com.wellavel.deliveroo.features.main.settings.staff.StaffDetailsActivity;
import com.wellavel.deliveroo.features.main.suppliers.address.ChooseAddressActivity;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.features.onboarding.intro.IntroFragment;
import com.wellavel.deliveroo.features.onboarding.login.LogInFragment;
import com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordFragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode makes views draw real pixels, so the AppRun.screenshot calls along the way
 * capture rendered screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /**
     * Set by openSettings, which every test calls first; tapRow and the staff and address helpers
     * all read the started-activity queue of this activity.
     */
    private MainActivity main;

    /**
     * Seeds a user with the given phone and the fixed password, launches the app, and waits for
     * the launch screen to start its next activity. It builds MainActivity from that intent,
     * switches to the settings tab, and returns the settings list once it has an adapter and at
     * least one laid-out row. Each test passes its own phone number.
     */
    private RecyclerView openSettings(String phone) {
        AppRun.signedInUserWithSupplier(phone, "Secret123!");
        Activity start = AppRun.launch();
        // peekNextStartedActivity leaves the intent queued; the next line's getNextStartedActivity
        // removes it.
        AppRun.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        RecyclerView list = main.findViewById(R.id.setting_list_view);
        // Rows must exist before returning, because tapRow looks them up with
        // findViewHolderForAdapterPosition, which gives null for rows not laid out.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The settings list gets a new adapter with each user update, so the scroll is repeated. */
    private void scrollTo(RecyclerView list, int position) {
        // The scroll sits inside the condition so that each retry scrolls again on whatever
        // adapter the list has at that moment.
        AppRun.waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
    }

    /**
     * Expects the row to be laid out already, as rows 0 to 4 are after openSettings; position 7 is
     * reached through scrollTo first. Returns only once the nav host shows something other than
     * SettingsFragment.
     */
    private void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.waitUntil(() -> !(AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment));
    }

    @Test
    public void myDetailsEditsNameEmailAndPhone() {
        // Row 0 opens MyDetailsFragment.
        tapRow(openSettings("7700900101"), 0);
        MyDetailsFragment screen = (MyDetailsFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        SettingsFormBinding form = DataBindingUtil.getBinding(screen.getView());
        // The first name arriving in emailInput shows that the form has been filled from the
        // loaded user. On this form emailInput carries the first name, phoneInput the surname,
        // nameInput the email and noteInput the phone, as the backend checks at the end confirm.
        AppRun.waitUntil(() -> "Sam".equals(form.emailInput.getText().toString()));
        AppRun.screenshot(main, "settings-my-details");
        assertEquals("sam@kitchen.test", form.nameInput.getText().toString());
        assertEquals("7700900101", form.noteInput.getText().toString());
        form.emailInput.setText("Samuel");
        form.phoneInput.setText("Baker");
        form.nameInput.setText("samuel@kitchen.test");
        form.noteInput.setText("7400900102");
        // Save is an options-menu item, so it is clicked through the activity shadow rather than
        // through a view.
        shadowOf(main).clickMenuItem(R.id.save);
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        RecyclerView list = main.findViewById(R.id.setting_list_view);
        ArrayList<View> name = new ArrayList<>();
        // The "Logged in as" row sits near the end of the list, so each retry scrolls to the last
        // item first. findViewsWithText appends to name, and name is never cleared, so it stays
        // non-empty once any attempt has found the text.
        AppRun.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.findViewsWithText(name, "Logged in as Samuel Baker", View.FIND_VIEWS_WITH_TEXT);
            return !name.isEmpty();
        });
        AppRun.screenshot(main, "settings-after-my-details");
        JsonObject user = AppRun.call("GET", "/users", null);
        assertEquals("Samuel", user.get("first_name").getAsString());
        assertEquals("Baker", user.get("surname").getAsString());
        assertEquals("samuel@kitchen.test", user.get("email").getAsString());
        assertEquals("7400900102", user.get("phone").getAsString());
        // The dialling code was never touched on the form, so this checks that saving keeps the
        // stored code of 44.
        assertEquals("44", user.get("country_dialling_code").getAsString());
    }

    @Test
    public void manageBusinessEditsNamePhoneAndAddress() {
        // Row 4 opens ManageBusinessFragment.
        tapRow(openSettings("7700900111"), 4);
        ManageBusinessFragment screen = (ManageBusinessFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        BusinessSettingsBinding form = DataBindingUtil.getBinding(screen.getView());
        // On this form sortCodeInput holds the business name, accountInput the email and vatInput
        // the phone. nameInput is the address field.
        AppRun.waitUntil(() -> "Sam's Kitchen".equals(form.sortCodeInput.getText().toString()));
        assertEquals("sam@kitchen.test", form.accountInput.getText().toString());
        form.sortCodeInput.setText("Sam's Diner");
        form.vatInput.setText("2079460123");
        // Tapping the address field starts ChooseAddressActivity for a result, which chooseAddress
        // then takes from main's queue.
        form.nameInput.performClick();
        chooseAddress("2 Market Road", "Leeds", "LS1 1AA");
        // The address text appears only after the chooser's result has been handled, hence the
        // wait before the screenshot.
        AppRun.waitUntil(() -> form.nameInput.getText().toString().contains("2 Market Road"));
        AppRun.screenshot(main, "settings-business");
        form.saveButton.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        JsonObject company = AppRun.call("GET", "/users", null).getAsJsonObject("company");
        assertEquals("Sam's Diner", company.get("name").getAsString());
        assertEquals("2079460123", company.get("phone").getAsString());
        assertEquals("Leeds", company.getAsJsonObject("address").get("city").getAsString());
    }

    @Test
    public void manageLocationsAddsThenEditsALocation() {
        // Row 2 opens the manage-locations screen, which first lists the one seeded location.
        tapRow(openSettings("7700900121"), 2);
        ButtonListBaseBinding manage = DataBindingUtil.getBinding(AppRun.currentScreen(main, R.id.navHostFragment).getView());
        AppRun.waitUntil(() -> manage.recyclerView.getChildCount() == 1);
        // The list's button opens LocationDetailsFragment with an empty form for a new location.
        manage.button.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof LocationDetailsFragment);
        Fragment details = AppRun.currentScreen(main, R.id.navHostFragment);
        LocationsBinding2 form = DataBindingUtil.getBinding(details.getView());
        form.thirdInput.setText("Station Road");
        form.secondInput.setText("station@kitchen.test");
        // titleText opens the dialling-code picker as a child fragment of the details screen.
        pickDialingCode(details, form.titleText, "United Kingdom");
        form.fourthInput.setText("2079460124");
        form.firstInput.performClick();
        chooseAddress("3 Station Road", "York", "YO1 1AA");
        AppRun.waitUntil(() -> form.firstInput.getText().toString().contains("3 Station Road"));
        AppRun.screenshot(main, "settings-location-add");
        form.saveButton.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsManageLocationsFragment);
        JsonArray locations = AppRun.call("GET", "/users", null).getAsJsonArray("user_locations");
        // The seeded location plus the new one; the new one is expected at index 1.
        assertEquals(2, locations.size());
        JsonObject added = locations.get(1).getAsJsonObject();
        assertEquals("Station Road", added.get("name").getAsString());
        assertEquals("2079460124", added.get("phone").getAsString());
        assertEquals("York", added.getAsJsonObject("address").get("city").getAsString());

        // The binding is fetched again from the screen shown now rather than reusing manage.
        ButtonListBaseBinding list = DataBindingUtil.getBinding(AppRun.currentScreen(main, R.id.navHostFragment).getView());
        AppRun.waitUntil(() -> list.recyclerView.getChildCount() == 2);
        list.recyclerView.getChildAt(1).performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof LocationDetailsFragment);
        LocationsBinding2 edit = DataBindingUtil.getBinding(AppRun.currentScreen(main, R.id.navHostFragment).getView());
        // Waiting on the saved name shows that the edit form has loaded the location before it is
        // changed.
        AppRun.waitUntil(() -> "Station Road".equals(edit.thirdInput.getText().toString()));
        edit.thirdInput.setText("Station Road East");
        edit.saveButton.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsManageLocationsFragment);
        assertEquals("Station Road East", AppRun.call("GET", "/users", null).getAsJsonArray("user_locations")
                .get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void manageStaffInvitesEditsAndRemovesAMember() {
        // Row 1 opens the staff list, which starts with one member.
        tapRow(openSettings("7700900131"), 1);
        RefreshListBinding staff = DataBindingUtil.getBinding(AppRun.currentScreen(main, R.id.navHostFragment).getView());
        AppRun.waitUntil(() -> staff.listView.getChildCount() == 1);
        // retryButton starts StaffDetailsActivity for a result; openStaffDetails takes that
        // request from main.
        staff.retryButton.performClick();
        StaffSettingsBinding form = openStaffDetails();
        form.phoneInput.setText("Alex");
        form.emailInput.setText("Chef");
        form.nameInput.setText("alex@kitchen.test");
        // The picker opens as a child of the staff fragment, so staffScreen (set by
        // openStaffDetails) is passed, not the activity.
        pickDialingCode(staffScreen, form.errorText, "United Kingdom");
        form.pinInput.setText("7400900132");
        // staffList has one row per location. Switching the single row on gives the member one
        // location, as the size check below expects.
        AppRun.waitUntil(() -> form.staffList.getChildCount() == 1);
        ((EditFormBinding) DataBindingUtil.getBinding(form.staffList.getChildAt(0))).toggleSwitch.performClick();
        AppRun.screenshot(staffActivity, "settings-staff-invite");
        form.saveButton.performClick();
        // Feeds the staff screen's result back to main; without it the staff list would not reach
        // two rows.
        finishStaffDetails();
        AppRun.waitUntil(() -> staff.listView.getChildCount() == 2);
        JsonObject alex = staffMember("Alex");
        assertEquals("alex@kitchen.test", alex.get("email").getAsString());
        // After the invite the member's type is 1; switching includedToolbar's toggle in the edit
        // form below turns it to 0.
        assertEquals(1, alex.get("type").getAsInt());
        assertEquals(1, alex.getAsJsonArray("user_locations").size());

        staff.listView.getChildAt(1).performClick();
        StaffSettingsBinding edit = openStaffDetails();
        AppRun.waitUntil(() -> "alex@kitchen.test".equals(edit.nameInput.getText().toString()));
        edit.includedToolbar.toggleSwitch.performClick();
        // Save becomes enabled only once the form sees a change, so the click waits for it.
        AppRun.waitUntil(() -> edit.saveButton.isEnabled());
        edit.saveButton.performClick();
        finishStaffDetails();
        assertEquals(0, staffMember("Alex").get("type").getAsInt());

        staff.listView.getChildAt(1).performClick();
        StaffSettingsBinding remove = openStaffDetails();
        // titleText opens the removal confirmation dialog; its positive button confirms.
        remove.titleText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishStaffDetails();
        AppRun.waitUntil(() -> staff.listView.getChildCount() == 1);
        // staffMember returns null when no member has this first name, so null means the removal
        // reached the backend.
        assertNull(staffMember("Alex"));
    }

    @Test
    public void invitedMemberSetsAPasswordAtFirstLogIn() {
        // The same invite as the staff test, for a member who then logs in.
        tapRow(openSettings("7700900151"), 1);
        RefreshListBinding staff = DataBindingUtil.getBinding(AppRun.currentScreen(main, R.id.navHostFragment).getView());
        AppRun.waitUntil(() -> staff.listView.getChildCount() == 1);
        staff.retryButton.performClick();
        StaffSettingsBinding form = openStaffDetails();
        form.phoneInput.setText("Kim");
        form.emailInput.setText("Lee");
        form.nameInput.setText("kim@kitchen.test");
        pickDialingCode(staffScreen, form.errorText, "United Kingdom");
        form.pinInput.setText("7400900152");
        AppRun.waitUntil(() -> form.staffList.getChildCount() == 1);
        ((EditFormBinding) DataBindingUtil.getBinding(form.staffList.getChildAt(0))).toggleSwitch.performClick();
        form.saveButton.performClick();
        finishStaffDetails();
        // The username is the dialling code 44 picked above, joined with the typed number as +44
        // followed by 7400900152.
        String temporary = AWSMobileClient.lastTemporaryPasswordFor("+447400900152");

        main.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof SettingsFragment);
        RecyclerView settings = main.findViewById(R.id.setting_list_view);
        // Row 7 is the logout row; tapping it finishes main and starts AuthenticationActivity.
        scrollTo(settings, 7);
        // Clears earlier starts, such as the staff screen, so the next started activity read below
        // is the authentication screen.
        shadowOf(main).clearNextStartedActivities();
        settings.findViewHolderForAdapterPosition(7).itemView.performClick();
        AppRun.waitUntil(() -> main.isFinishing());
        FragmentActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(auth, R.id.nav_host_fragment) instanceof IntroFragment);
        ((AbstractThreeButtonBinding) DataBindingUtil.getBinding(AppRun.currentScreen(auth, R.id.nav_host_fragment).getView())).firstButton.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(auth, R.id.nav_host_fragment) instanceof LogInFragment);
        Fragment logIn = AppRun.currentScreen(auth, R.id.nav_host_fragment);
        LoginFormBinding login = DataBindingUtil.getBinding(logIn.getView());
        pickDialingCode(logIn, login.messageText, "United Kingdom");
        // On this form passwordInput carries the phone number and usernameInput the password, here
        // the temporary one.
        login.passwordInput.setText("7400900152");
        login.usernameInput.setText(temporary);
        login.submitButton.performClick();
        // Logging in with the temporary password leads to SetPasswordFragment rather than straight
        // into the app.
        AppRun.waitUntil(() -> AppRun.currentScreen(auth, R.id.nav_host_fragment) instanceof SetPasswordFragment);
        SetPasswordBinding setPassword = DataBindingUtil.getBinding(AppRun.currentScreen(auth, R.id.nav_host_fragment).getView());
        setPassword.passwordInput.setText("Chosen123!");
        // The condition is already true, so this is only a settling step through AppRun.waitUntil
        // before the screenshot.
        AppRun.waitUntil(() -> true);
        AppRun.screenshot(auth, "onboarding-set-password");
        setPassword.continueButton.performClick();
        AppRun.waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with the signed-in user as the arg_user parcelable extra.
        assertEquals("Kim", ((User) next.getParcelableExtra("arg_user")).getFirstName());
        // The chosen password now signs in. The temporary one gives no result, so signInState
        // returns null for it.
        assertEquals(SignInState.DONE, signInState("+447400900152", "Chosen123!"));
        assertNull(signInState("+447400900152", temporary));
    }

    /**
     * Reads the state as soon as signIn returns, so it only reports a result whose callback ran
     * before that. onError stores nothing, so a failed sign-in, like no callback at all, yields
     * null.
     */
    private static SignInState signInState(String username, String password) {
        AtomicReference<SignInState> state = new AtomicReference<>();
        AWSMobileClient.getInstance().signIn(username, password, null, new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult result) {
                state.set(result.getSignInState());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        return state.get();
    }

    @Test
    public void logoutSignsOutAndReturnsToIntro() {
        // Logs in, scrolls to the logout row, and checks the sign-out, the next screen and the
        // absence of any dialog.
        RecyclerView list = openSettings("7700900141");
        scrollTo(list, 7);
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        AppRun.waitUntil(() -> main.isFinishing());
        AtomicReference<UserState> state = new AtomicReference<>();
        // As in signInState, the state is read right after the call, so it counts only if the
        // callback has run by then.
        AWSMobileClient.getInstance().currentUserState(new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails details) {
                state.set(details.getUserState());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        assertEquals(UserState.SIGNED_OUT, state.get());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(auth, R.id.nav_host_fragment) instanceof IntroFragment);
        // getLatestDialog is null only if no dialog was shown during the test.
        assertNull("no error dialog while logging out", ShadowDialog.getLatestDialog());
    }

    /**
     * Set together by openStaffDetails and read by finishStaffDetails; each open overwrites them,
     * so a finish always applies to the latest staff screen.
     */
    private Intent staffIntent;
    private StaffDetailsActivity staffActivity;
    private Fragment staffScreen;

    private StaffSettingsBinding openStaffDetails() {
        // Takes main's pending started-for-result request, so each call must follow exactly one
        // tap that opened the staff screen.
        staffIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        staffActivity = Robolectric.buildActivity(StaffDetailsActivity.class, staffIntent).setup().get();
        // The staff form lives in the fragment hosted in content_fragment, whose view carries the
        // binding.
        staffScreen = staffActivity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        return DataBindingUtil.getBinding(staffScreen.getView());
    }

    /**
     * Waits for the staff screen to finish, then hands its result code and intent to main as
     * Android would on return.
     */
    private void finishStaffDetails() {
        AppRun.waitUntil(() -> staffActivity.isFinishing());
        shadowOf(main).receiveResult(staffIntent, shadowOf(staffActivity).getResultCode(), shadowOf(staffActivity).getResultIntent());
        // The condition is already true; this is a settling step so that main can handle the
        // delivered result before the caller goes on.
        AppRun.waitUntil(() -> true);
    }

    /**
     * Looks up the signed-in user's company_id and scans that company's staff results for the
     * first member with the given first name. Returns null when none matches.
     */
    private JsonObject staffMember(String firstName) {
        String company = AppRun.call("GET", "/users", null).get("company_id").getAsString();
        for (JsonElement member : AppRun.call("GET", "/companies/" + company + "/staff", null).getAsJsonArray("results")) {
            if (firstName.equals(member.getAsJsonObject().get("first_name").getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Builds the address chooser from main's pending started-for-result request and fills the
     * street, city and postcode, with GB as the country. Its create button sets the result, which
     * is passed straight back to main; callers wait for the address text to show up.
     */
    private void chooseAddress(String line1, String city, String postcode) {
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class, pick).setup().get();
        AddressFormBinding address = DataBindingUtil.getBinding(chooser.getSupportFragmentManager()
                .findFragmentById(R.id.content_fragment).getView());
        address.textInputAddress1.getEditText().setText(line1);
        address.textInputCity.getEditText().setText(city);
        address.textInputPostcode.getEditText().setText(postcode);
        address.textInputCountry.getEditText().setText("GB");
        address.buttonCreateAddress.performClick();
        shadowOf(main).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Taps codeView to open the picker as a child fragment, then walks the list one position at a
     * time. Each position is scrolled into view, and its country name is compared with the given
     * text. The match is tapped, and the method returns once the child fragment has gone.
     */
    private void pickDialingCode(Fragment screen, View codeView, String country) {
        codeView.performClick();
        AppRun.waitUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView codes = ((RecyclerBaseBinding) DataBindingUtil.getBinding(screen.getChildFragmentManager().getFragments().get(0).getView())).recyclerView;
        AppRun.waitUntil(() -> codes.getAdapter().getItemCount() > 0);
        // The loop has no bound: it ends only when a row with the given country name is found and
        // tapped.
        for (int i = 0; ; i++) {
            codes.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
            RecyclerView.ViewHolder row = codes.findViewHolderForAdapterPosition(i);
            if (country.equals(((CountryBaseBinding) DataBindingUtil.getBinding(row.itemView)).countryName.getText().toString())) {
                row.itemView.performClick();
                AppRun.waitUntil(() -> screen.getChildFragmentManager().getFragments().isEmpty());
                return;
            }
        }
    }
}
