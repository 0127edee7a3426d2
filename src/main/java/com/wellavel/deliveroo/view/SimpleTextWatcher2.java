/*
 * Implements TextWatcher's before and after callbacks as no-ops, so subclasses only supply the
 * four-argument onTextChanged.
 */
package com.wellavel.deliveroo.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that leaves only onTextChanged to implement.
 */
public abstract class SimpleTextWatcher2 implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
