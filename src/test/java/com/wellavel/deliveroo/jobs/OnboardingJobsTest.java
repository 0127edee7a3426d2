/*
 * Walks through onboarding as a user would, on the authentication activity the app launches after
 * signing out. Every step finds the current fragment in the navigation host, takes its data
 * binding, types or taps, and then lets pending work run before the next step. Screens opened for
 * a result, such as the address and category pickers, are built from the intent the current screen
 * started. They are acted on, and completeForResult hands their result back. Each test ends by
 * checking where navigation lands and, for sign-up and password reset, what the backend or
 * AWSMobileClient then holds.
 */
package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.binding.AbstractThreeButtonBinding;
import com.wellavel.deliveroo.binding.AddressFormBinding;
import com.wellavel.deliveroo.binding.CategoriesBinding;
import com.wellavel.deliveroo.binding.OnboardingSignupBinding;
import com.wellavel.deliveroo.binding.SignUpBinding;
import com.wellavel.deliveroo.binding.SignUpBinding3;
import com.wellavel.deliveroo.binding.SignupBinding;
import com.wellavel.deliveroo.binding.ForgotPasswordBinding;
import com.wellavel.deliveroo.binding.LoginFormBinding;
import com.wellavel.deliveroo.binding.RecyclerBaseBinding;
import com.wellavel.deliveroo.binding.ResetPasswordBinding;
import com.wellavel.deliveroo.binding.ScrollTextBinding;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.onboarding.forgotpassword.ForgotPasswordFragment;
import com.wellavel.deliveroo.features.onboarding.intro.IntroFragment;
import com.wellavel.deliveroo.features.onboarding.login.LogInFragment;
import com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordFragment;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.features.main.settings.web.WebViewActivity;
import com.wellavel.deliveroo.features.main.suppliers.address.ChooseAddressActivity;
import com.wellavel.deliveroo.features.onboarding.signup.ConfirmCodeFragment;
import com.wellavel.deliveroo.features.onboarding.signup.CreateCompanyFragment;
import com.wellavel.deliveroo.features.onboarding.signup.FirstSupplierFragment;
import com.wellavel.deliveroo.features.onboarding.signup.SignUpFragment;
import com.wellavel.deliveroo.features.onboarding.whatissourced.WhatIsSourcedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingJobsTest {

    /**
     * The activity AppRun.launch returned. Screen lookups, started-intent checks and results all
     * go through it, so startAtIntro must run first.
     */
    private FragmentActivity auth;

    private Fragment screen() {
        return AppRun.currentScreen(auth, R.id.nav_host_fragment);
    }

    private void await(Class<?> screenClass) {
        AppRun.waitUntil(() -> screenClass.isInstance(screen()));
    }

    /**
     * The binding type comes from the caller's assignment or cast; a wrong type fails with a
     * ClassCastException at that point.
     */
    private <T extends ViewDataBinding> T binding() {
        return DataBindingUtil.getBinding(screen().getView());
    }

    private void startAtIntro() {
        // Signs out first so the launch ends at the intro screen, which the following wait
        // requires.
        AWSMobileClient.getInstance().signOut();
        auth = (FragmentActivity) AppRun.launch();
        await(IntroFragment.class);
    }

    private void type(TextView field, String text) {
        field.setText(text);
        // A wait whose condition already holds; this class uses it as the settle step after every
        // input.
        AppRun.waitUntil(() -> true);
    }

    private void tap(View view) {
        view.performClick();
        AppRun.waitUntil(() -> true);
    }

    /** Opens the dialing-code picker from the given view and picks the United Kingdom. */
    private void pickUk(View opener) {
        // The picker is a child fragment of the screen shown before the tap, so that screen is
        // captured first. findFirst().get() throws if no picker opened.
        Fragment host = screen();
        tap(opener);
        DialingCodeListDialogFragment picker = (DialingCodeListDialogFragment) host.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DialingCodeListDialogFragment).findFirst().get();
        RecyclerView list = ((RecyclerBaseBinding) DataBindingUtil.getBinding(picker.getView())).recyclerView;
        // Waits for more than 100 rows, so the search does not run over a list that has not loaded
        // yet.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 100);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view first, since an off-screen position has no view
            // holder to read.
            list.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (textOf(row).contains("United Kingdom")) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("No United Kingdom row");
    }

    /**
     * Collects a view's text depth first, appending a space after each child. A row with texts
     * "United Kingdom" and "+44" gives "United Kingdom +44 ". Views that are neither text views
     * nor groups add nothing.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    private String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returning an empty string when no dialog is showing lets callers poll contains checks
        // without a null check.
        return dialog != null && dialog.isShowing() ? textOf(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Consumes the next started intent and requires it to be MainActivity. Any intent started
     * earlier must already have been taken off the queue.
     */
    private Intent awaitMain() {
        AppRun.waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns true only if onResult ran before signIn returned, since the flag is read right after
     * the call. An error, or a callback that comes later, leaves it false.
     */
    private static boolean signsIn(String username, String password) {
        boolean[] ok = {false};
        AWSMobileClient.getInstance().signIn(username, password, Collections.emptyMap(), new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult result) {
                ok[0] = true;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        return ok[0];
    }

    /** Fills the address screen opened from the current step (London, GB) and returns with it. */
    private void enterAddress(String line1, String postcode) {
        completeForResult(ChooseAddressActivity.class, sub -> {
            AddressFormBinding address = subBinding(sub);
            type(address.textInputAddress1.getEditText(), line1);
            type(address.textInputCity.getEditText(), "London");
            type(address.textInputPostcode.getEditText(), postcode);
            type(address.textInputCountry.getEditText(), "GB");
            tap(address.buttonCreateAddress);
        });
    }

    /** Runs the activity the screen started for a result, lets the user act on it, and hands its result back. */
    private void completeForResult(Class<? extends Activity> expected, java.util.function.Consumer<Activity> act) {
        ShadowActivity.IntentForResult started = shadowOf(auth).getNextStartedActivityForResult();
        // The same intent is also taken off the plain started-activity queue, so a later awaitMain
        // sees only what is started afterwards.
        assertEquals(started.intent, shadowOf(auth).getNextStartedActivity());
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        Activity sub = Robolectric.buildActivity(expected, started.intent).setup().get();
        AppRun.waitUntil(() -> true);
        act.accept(sub);
        // The sub-activity must finish before its result code and data intent are read. They are
        // then delivered to auth together with the original request intent.
        AppRun.waitUntil(sub::isFinishing);
        shadowOf(auth).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        AppRun.waitUntil(() -> true);
    }

    /**
     * Searches depth first. It returns the view itself when it has a click listener, otherwise the
     * first such descendant in child order, or null when none has one.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The sub-activity hosts its form as a fragment in the content_fragment container, and that
     * fragment's view carries the binding.
     */
    private static <T extends ViewDataBinding> T subBinding(Activity activity) {
        return DataBindingUtil.getBinding(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.content_fragment).getView());
    }

    /** Scrolls the create-company form to its company details and takes a screenshot. */
    private void screenshotCompanyDetails(SignUpBinding company, String name) {
        View label = company.getRoot().findViewById(R.id.company_details_label);
        ((View) label.getParent().getParent()).scrollTo(0, label.getTop());
        AppRun.screenshot(auth, name);
    }

    @Test
    public void signUpCreatesUserCompanyLocationAndSupplier() {
        startAtIntro();
        // On the intro screen, secondButton leads to sign-up, firstButton to log-in and
        // thirdButton to the information page.
        tap(((AbstractThreeButtonBinding) binding()).secondButton);
        await(SignUpFragment.class);
        SignupBinding signUp = binding();
        Spanned terms = (Spanned) signUp.titleText.getText();
        // Clicking the first link span in the title opens WebViewActivity. Taking that intent off
        // the queue keeps it from being read later as the main activity.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(signUp.titleText);
        assertEquals(WebViewActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        pickUk(signUp.footerText);
        // editText and secondEditText take the names, fourthEditText takes the phone number and
        // thirdEditText takes the password.
        type(signUp.editText, "Ana");
        type(signUp.secondEditText, "Baker");
        type(signUp.fourthEditText, "7911123403");
        type(signUp.thirdEditText, "Secret123!");
        AppRun.screenshot(auth, "onboarding-signup");
        tap(signUp.confirmButton);
        await(ConfirmCodeFragment.class);
        SignUpBinding3 confirm = binding();
        // buttonNext shows a dialog naming the full number. The code is then read from
        // AWSMobileClient.lastCodeFor, keyed by the dialing code and number joined without a
        // space.
        tap(confirm.buttonNext);
        AppRun.waitUntil(() -> latestDialogText().contains("A verification code was sent to +44 7911123403."));
        ShadowDialog.getLatestDialog().dismiss();
        type(confirm.inputEditText, AWSMobileClient.lastCodeFor("+447911123403"));
        AppRun.screenshot(auth, "onboarding-code");
        // buttonBack submits the code, which leads to the create-company step.
        tap(confirm.buttonBack);
        await(CreateCompanyFragment.class);
        SignUpBinding company = binding();
        ArrayList<View> backArrow = new ArrayList<>();
        // The toolbar's up arrow is found by its content description and tapped to go back to
        // sign-up.
        company.toolbar.findViewsWithText(backArrow, company.toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(backArrow.get(0));
        await(SignUpFragment.class);
        auth.getOnBackPressedDispatcher().onBackPressed();
        await(IntroFragment.class);
        tap(((AbstractThreeButtonBinding) binding()).firstButton);
        await(LogInFragment.class);
        LoginFormBinding logIn = binding();
        pickUk(logIn.messageText);
        type(logIn.passwordInput, "7911123403");
        type(logIn.usernameInput, "Secret123!");
        // Logging in with the new account lands on create-company again rather than starting the
        // main activity.
        tap(logIn.submitButton);
        await(CreateCompanyFragment.class);
        company = binding();
        // Before any edit, the marketing switch is on and the company card and company name card
        // are hidden.
        assertTrue(company.marketingSwitch.isChecked());
        assertEquals(View.GONE, company.cardContainer.getVisibility());
        assertEquals(View.GONE, company.getRoot().findViewById(R.id.company_name_card).getVisibility());
        screenshotCompanyDetails(company, "onboarding-company-same");
        // These first fields describe the location: postcodeInput takes its name, dobInput its
        // email, and phoneLayout opens its address screen. The backend later reports the name and
        // address line under user_locations.
        type(company.postcodeInput, "Ana's Deli");
        type(company.dobInput, "ana@deli.test");
        tap(company.phoneLayout);
        enterAddress("2 Market Row", "E1 6AA");
        // With the switch turned off, passwordInput and emailInput take the company name and
        // email, and nameLayout opens the company's own address. All three are read back under
        // company.
        tap(company.marketingSwitch);
        type(company.passwordInput, "Ana Foods Ltd");
        type(company.emailInput, "accounts@anafoods.test");
        tap(company.nameLayout);
        enterAddress("9 Mill Lane", "N1 7AA");
        screenshotCompanyDetails(company, "onboarding-company");
        tap(company.submitButton);
        await(FirstSupplierFragment.class);
        OnboardingSignupBinding supplier = binding();
        type(supplier.secondInput, "Greens Ltd");
        type(supplier.thirdInput, "orders@greens.test");
        type(supplier.firstInput, "ACC-77");
        // The category picker opens for a result. The first clickable view in its first row
        // selects a category before done returns it.
        tap(supplier.headerLayout.inputContainer);
        completeForResult(ChooseCategoriesActivity.class, sub -> {
            CategoriesBinding categories = subBinding(sub);
            AppRun.waitUntil(() -> categories.categoriesRecycler.getChildCount() > 0);
            tap(firstClickable(categories.categoriesRecycler.getChildAt(0)));
            tap(categories.doneButton);
        });
        tap(supplier.nextButton);
        Intent main = awaitMain();
        // The main intent carries a flag marking that it follows onboarding.
        assertTrue(main.getBooleanExtra("ARG_ONBOARDING_TYPE", false));
        // GET /users/ returns the signed-in user with company and user_locations nested, which is
        // how each form value is checked.
        JsonObject user = AppRun.call("GET", "/users/", null);
        assertEquals("Ana", user.get("first_name").getAsString());
        assertTrue(user.get("profile_complete").getAsBoolean());
        JsonObject savedCompany = user.getAsJsonObject("company");
        assertEquals("Ana Foods Ltd", savedCompany.get("name").getAsString());
        assertEquals("accounts@anafoods.test", savedCompany.get("email").getAsString());
        assertEquals("9 Mill Lane", savedCompany.getAsJsonObject("address").get("address_line_1").getAsString());
        JsonArray locations = user.getAsJsonArray("user_locations");
        assertEquals("Ana's Deli", locations.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("2 Market Row", locations.get(0).getAsJsonObject().getAsJsonObject("address").get("address_line_1").getAsString());
        String locationId = locations.get(0).getAsJsonObject().get("id").getAsString();
        // Suppliers are listed per location. The name sits under supplier.company_name and the
        // account number on the link itself.
        JsonObject suppliers = AppRun.call("GET", "/locations/" + locationId + "/suppliers", null);
        assertEquals("Greens Ltd", suppliers.getAsJsonArray("results").get(0).getAsJsonObject()
                .getAsJsonObject("supplier").get("company_name").getAsString());
        assertEquals("ACC-77", suppliers.getAsJsonArray("results").get(0).getAsJsonObject().get("account_number").getAsString());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Opening the main activity after onboarding shows a dialog, which the test only waits
        // for.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void introAndItsInfoPageLeadToSignUpAndLogIn() {
        startAtIntro();
        tap(((AbstractThreeButtonBinding) binding()).thirdButton);
        await(WhatIsSourcedFragment.class);
        tap(((ScrollTextBinding) binding()).actionButton);
        await(SignUpFragment.class);
        // Back presses retrace the stack, from sign-up to the information page and then to intro.
        auth.getOnBackPressedDispatcher().onBackPressed();
        await(WhatIsSourcedFragment.class);
        auth.getOnBackPressedDispatcher().onBackPressed();
        await(IntroFragment.class);
        tap(((AbstractThreeButtonBinding) binding()).secondButton);
        await(SignUpFragment.class);
        auth.getOnBackPressedDispatcher().onBackPressed();
        await(IntroFragment.class);
        tap(((AbstractThreeButtonBinding) binding()).firstButton);
        await(LogInFragment.class);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // Seeds the account and keeps its user id, to compare with the user handed to the main
        // activity.
        String userId = AppRun.signedInUserWithSupplier("7911123401", "Secret123!").getAsJsonObject("user").get("id").getAsString();
        startAtIntro();
        tap(((AbstractThreeButtonBinding) binding()).firstButton);
        await(LogInFragment.class);
        LoginFormBinding form = binding();
        pickUk(form.messageText);
        assertEquals("+44", form.messageText.getText().toString());
        // An empty submit sets errors on both fields: passwordLayout holds the phone-number error
        // and usernameLayout the password error.
        tap(form.submitButton);
        assertEquals("Phone number is required", String.valueOf(form.passwordLayout.getError()));
        assertEquals("Password is required", String.valueOf(form.usernameLayout.getError()));
        type(form.passwordInput, "7911123401");
        type(form.usernameInput, "Wrong123!");
        tap(form.submitButton);
        // A wrong password surfaces as a dialog, which must be dismissed before retrying.
        AppRun.waitUntil(() -> latestDialogText().contains("The phone number or password is not correct."));
        ShadowDialog.getLatestDialog().dismiss();
        type(form.usernameInput, "Secret123!");
        tap(form.submitButton);
        // The main intent carries the logged-in user as a parcelable under arg_user.
        User user = awaitMain().getParcelableExtra("arg_user");
        assertEquals(userId, user.getId());
    }

    @Test
    public void forgotPasswordResetsItAndLogsIn() {
        AppRun.signedInUserWithSupplier("7911123402", "Secret123!");
        startAtIntro();
        tap(((AbstractThreeButtonBinding) binding()).firstButton);
        await(LogInFragment.class);
        // headerText on the log-in screen opens the forgot-password screen. There, titleText opens
        // the dialing-code picker and emailInput takes the phone number.
        tap(((LoginFormBinding) binding()).headerText);
        await(ForgotPasswordFragment.class);
        ForgotPasswordBinding forgot = binding();
        pickUk(forgot.titleText);
        type(forgot.emailInput, "7911123402");
        tap(forgot.submitButton);
        await(ResetPasswordFragment.class);
        ResetPasswordBinding reset = binding();
        // On the reset screen, passwordInput takes the code from AWSMobileClient.lastCodeFor and
        // emailInput takes the new password. secondaryButton submits and leads to the main
        // activity.
        type(reset.passwordInput, AWSMobileClient.lastCodeFor("+447911123402"));
        type(reset.emailInput, "Fresh456!");
        tap(reset.secondaryButton);
        awaitMain();
        // The new password signs in and the old one no longer does.
        assertTrue(signsIn("+447911123402", "Fresh456!"));
        assertFalse(signsIn("+447911123402", "Secret123!"));
    }
}
