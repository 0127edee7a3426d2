/*
 * Abstract base for a dialog binding that takes two buttons, an image and two text views in a
 * fixed order, with the negative button first. The root and field count go on to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {


    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnNegative
        , com.google.android.material.button.MaterialButton btnPositive
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView subTitle
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
