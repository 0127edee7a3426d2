/*
 * Holds one order row's views, meaning a root layout, an image, a title, a price and two plain
 * views used as lines. It also holds the bound Order, which a subclass sets through the abstract
 * setOrder.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.Order;

public abstract class OrderItemBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final View divider;
    public final AppCompatTextView titleView;
    public final AppCompatTextView priceView;
    public final View separator;
    /**
     * Stays null until a subclass stores an order through its setter.
     */
    protected Order order;

    /**
     * Two image views arrive; the second one becomes imageView.
     */
    protected OrderItemBinding2(Object obj, View view, int i, AppCompatImageView
            appCompatImageView, FrameLayout frameLayout,
                                ConstraintLayout constraintLayout, AppCompatImageView
                                        appCompatImageView2,
                                View view2, AppCompatTextView appCompatTextView, AppCompatTextView
                                        appCompatTextView2,
                                AppCompatTextView appCompatTextView3, View view3) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView2;
        this.divider = view2;
        this.titleView = appCompatTextView;
        this.priceView = appCompatTextView2;
        this.separator = view3;
    }

    /**
     * A subclass decides how the order's data reaches the row's views.
     */
    public abstract void setOrder(Order order);
}
