/*
 * Holds the checkmark image and the country code and name text views of one country row, so row
 * code can update them without looking views up.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CountryBaseBinding extends ViewDataBinding {

    public final AppCompatImageView checkedImage;
    public final AppCompatTextView countryCode;
    public final AppCompatTextView countryName;

    /**
     * The two text views arrive as code then name. A subclass must pass them in that order or the
     * fields swap.
     */
    protected CountryBaseBinding(Object obj, View view, int i, AppCompatImageView
            appCompatImageView, AppCompatTextView appCompatTextView,
                                 AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.checkedImage = appCompatImageView;
        this.countryCode = appCompatTextView;
        this.countryName = appCompatTextView2;
    }
}
