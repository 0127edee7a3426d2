/*
 * Screen for editing one free-text string. The caller starts it with createIntent, and the text
 * arrives and leaves under the same extra key, arg_additional_information. The edited text is
 * returned with RESULT_OK only when the save button is tapped. Leaving through back or the
 * toolbar's up arrow sets no result, so the caller sees RESULT_CANCELED.
 */
package com.wellavel.deliveroo.features.main.orders.reportissues.addinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.DeliveryInstructionBinding;
import com.wellavel.deliveroo.util.KeyboardUtils;

public class AddAdditionalInfoActivity extends AppCompatActivity {

    private DeliveryInstructionBinding binding;
    private String additionalInformation;

    public static Intent createIntent(Context context, String deliveryInstruction) {
        Intent intent = new Intent(context, AddAdditionalInfoActivity.class);
        intent.putExtra("arg_additional_information", deliveryInstruction);
        return intent;
    }

    private void setupButtonClick() {
        binding.buttonAddAdditionalInformation.setOnClickListener(this::onSaveClick);
    }

    private void setInstructionText() {
        binding.editTextDeliveryInstruction.setText(additionalInformation);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
    }

    private void onSaveClick(View view) {
        // getText can be null, and then the tap does nothing. An empty field still returns an
        // empty string with RESULT_OK.
        if (binding.editTextDeliveryInstruction.getText() != null) {
            Intent intent = new Intent();
            intent.putExtra("arg_additional_information", binding.editTextDeliveryInstruction.getText().toString());
            setResult(RESULT_OK, intent);
            // The keyboard is hidden here and again in onBackPressed; the second call only repeats
            // the first.
            KeyboardUtils.hideKeyboardFromActivity(this);
            onBackPressed();
        }
    }

    private void onNavigateUpClick(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back and the toolbar's up arrow pass through here, so the keyboard is
        // hidden on every way out.
        KeyboardUtils.hideKeyboardFromActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // additionalInformation stays null when the extra is absent, and setText(null) then leaves
        // the field empty.
        if(getIntent().getStringExtra("arg_additional_information") != null) {
            this.additionalInformation = getIntent().getStringExtra("arg_additional_information");
        }
        // Binding is created before the three helpers below, because each of them reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_additional_information);
        setInstructionText();
        setupToolbar();
        setupButtonClick();
    }
}
