/*
 * Binding base for a row of three buttons that keeps only the three MaterialButton views as final
 * fields. The LinearLayout container and both image views reach the constructor but are not
 * stored.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractThreeButtonBinding extends ViewDataBinding {
    // views
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    protected AbstractThreeButtonBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout buttonsLayout
            , MaterialButton firstButton
            , MaterialButton secondButton
            , MaterialButton thirdButton
            , androidx.appcompat.widget.AppCompatImageView firstImage
            , androidx.appcompat.widget.AppCompatImageView secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
