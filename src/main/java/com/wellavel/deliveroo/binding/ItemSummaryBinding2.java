/*
 * Abstract binding that keeps references to an icon, a LinearLayoutCompat container and five text
 * views for label, value, amount, status and date. The constructor stores those seven from the
 * positional arguments a subclass passes in, and the fields never change afterwards.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding2 extends ViewDataBinding {

    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final AppCompatTextView labelText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView valueText;

    /**
     * A subclass must pass each view in exactly this order; several parameters share the
     * AppCompatTextView type, so a swap would still compile and put text in the wrong view.
     */
    protected ItemSummaryBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout
            , AppCompatImageView icon, LinearLayoutCompat container, View separatorView, AppCompatTextView extraTextView
            , AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView amountText
            , AppCompatTextView statusText, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
