/*
 * Abstract data-binding holder for a layout with icons, a title and a description, exposing the
 * description text view and a nullable title value to subclasses.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * Java leaves this null until something assigns it.
     */
    @Nullable
    protected String title;

    @NonNull
    public final AppCompatTextView descriptionText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconStart, AppCompatImageView iconEnd, View separator,
        AppCompatTextView textViewDescription, AppCompatTextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = textViewDescription;
    }

}
