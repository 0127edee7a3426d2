/*
 * Builds the log-in form's binding by hand and checks it in both directions against a
 * LogInViewModel made by the factory the app injects. Values set on the model appear in the views
 * once the main looper runs. Text typed into the views can be read from the model at once. A
 * loading flag disables submit and shows the loading view. The fragment is never attached to the
 * activity; it only receives the injection.
 */
package com.wellavel.deliveroo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.features.onboarding.login.LogInFragment;
import com.wellavel.deliveroo.features.onboarding.login.LogInViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log-in form's binding, inflated from its layout, against the view model the app injects. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void logInFormShowsViewModelValuesAndWritesEditsBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An anonymous subclass lets the test call the fragment's injected viewModelFactory;
        // model() works only after the inject call below has filled that factory.
        var fragment = new LogInFragment() {
            LogInViewModel model() {
                return viewModelFactory.create(LogInViewModel.class);
            }
        };
        ((Deliveroo) RuntimeEnvironment.getApplication()).getAppInjector().inject(fragment);
        LogInViewModel viewModel = fragment.model();
        LoginFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_log_in, null, false);
        binding.setLifecycleOwner(activity);
        binding.setLoginFormState(viewModel);
        // LiveData changes reach the bound views through the main looper, so the looper is drained
        // after binding and again after each batch of model changes.
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.setDialingCodeText("(+44)");
        viewModel.password.setValue("Secret123!");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("(+44)", binding.messageText.getText().toString());
        assertEquals("Secret123!", binding.usernameInput.getText().toString());
        assertTrue(binding.submitButton.isEnabled());

        // The reverse direction needs no idle. The field named passwordInput feeds the phone
        // number and usernameInput feeds the password, and the model reports both straight away.
        binding.passwordInput.setText("7700900123");
        binding.usernameInput.setText("Other456!");
        assertEquals("7700900123", viewModel.getPhoneNumber());
        assertEquals("Other456!", viewModel.getPassword());

        viewModel.setLoading(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!binding.submitButton.isEnabled() && binding.loadingView.getVisibility() == android.view.View.VISIBLE);
    }
}
