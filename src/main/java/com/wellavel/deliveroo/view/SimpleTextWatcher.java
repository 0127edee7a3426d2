package com.wellavel.deliveroo.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks; override onTextChanged with or without its arguments.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged();
    }

    public void onTextChanged() {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
