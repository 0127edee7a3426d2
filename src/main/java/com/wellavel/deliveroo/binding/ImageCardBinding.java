/*
 * Abstract data-binding holder for a card layout with an icon and text lines. It gives callers
 * direct references to the icon image, the content container and three text views, so they can
 * read or set them without looking views up by id. Any instance comes from a concrete subclass,
 * which passes in the views it found in the inflated layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * The base ViewDataBinding keeps the root view and the binding component, and _localFieldCount
     * sets how many observed fields it tracks.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, FrameLayout iconContainer, ConstraintLayout contentLayout,
        AppCompatTextView primaryText, AppCompatTextView secondaryText,
        AppCompatTextView tertiaryText, AppCompatTextView secondaryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
