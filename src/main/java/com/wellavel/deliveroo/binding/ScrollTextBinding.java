/*
 * Abstract data-binding holder for a scrollable text screen with a background image, a toolbar,
 * nine text views and an action button. The action button and the toolbar are exposed as public
 * fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ScrollTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Argument order is action button, background image, scroll container, toolbar, then the nine
     * text views in numbered order.
     */
    protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, AppCompatImageView backgroundImage,
        ScrollView scrollViewContainer, Toolbar toolbar, AppCompatTextView textView1,
        AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
        AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
        AppCompatTextView textView8, AppCompatTextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

}
