/*
 * Edits a free-text delivery instruction and returns it to the caller. onCreate takes the current
 * text from the launching intent, fills the field with the cursor at its end, then wires the
 * toolbar and save button. Save puts the field's text under the same extra key with RESULT_OK and
 * closes. Back or the toolbar arrow close without setting a result.
 */
package com.wellavel.deliveroo.features.main.orders.deliveryinstructions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.EditFieldBinding;
import com.wellavel.deliveroo.util.KeyboardUtils;

public class AddDeliveryInstructionActivity extends AppCompatActivity {
    private EditFieldBinding binding;

    /**
     * Starts as an empty string so populateInstruction can call length on it when the intent
     * carries no instruction.
     */
    private String instruction = "";

    public static Intent newIntent(Context context, String instruction) {
        Intent intent = new Intent(context, AddDeliveryInstructionActivity.class);
        intent.putExtra("arg_request_delivery_instruction", instruction);
        return intent;
    }

    private void setupSaveButton() {
        binding.actionButton.setOnClickListener(view -> onSaveClicked(view));
    }

    private void populateInstruction() {
        binding.editText.setText(instruction);
        // Puts the cursor after the last character, so typing continues the existing text.
        binding.editText.setSelection(instruction.length());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    private void onSaveClicked(View view) {
        // Save does nothing if the field returns no text object. An empty string still counts and
        // is returned as the instruction.
        if (binding.editText.getText() != null) {
            Intent intent = new Intent();
            intent.putExtra("arg_request_delivery_instruction", binding.editText.getText().toString());
            setResult(RESULT_OK, intent);
            KeyboardUtils.hideKeyboardFromActivity(this);
            onBackPressed();
        }
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboardFromActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("arg_request_delivery_instruction") != null) {
            instruction = getIntent().getStringExtra("arg_request_delivery_instruction");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_delivery_instruction);
        populateInstruction();
        setupToolbar();
        setupSaveButton();
    }
}
