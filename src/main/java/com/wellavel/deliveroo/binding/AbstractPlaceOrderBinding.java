/*
 * Base binding for the place order screen. It keeps the three action buttons and their container,
 * the loading and order status views, the items list, two include bindings, the title texts and
 * the toolbar as final fields, and it leaves a view model slot for subclasses. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding before assigning
 * the fields, so they are set once and never change.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public abstract class AbstractPlaceOrderBinding extends ViewDataBinding {
    // variables
    protected PlaceOrderViewModel viewModel;
    // views
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LinearLayoutCompat buttonsLayout;
    public final LoadingView loadingView;
    public final OrderStatus orderStatus;
    public final RecyclerView itemsRecycler;
    public final DividerBinding separatorBinding;
    public final HeaderTextBinding summaryBinding;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final Toolbar toolbar;

    /**
     * The shadowView and appToolbar arguments are received without being stored. Every other view
     * is assigned to the field of the same name.
     */
    protected AbstractPlaceOrderBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton firstButton
            , MaterialButton secondButton
            , MaterialButton thirdButton
            , LinearLayoutCompat buttonsLayout
            , LoadingView loadingView
            , OrderStatus orderStatus
            , RecyclerView itemsRecycler
            , View shadowView
            , DividerBinding separatorBinding
            , HeaderTextBinding summaryBinding
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , Toolbar toolbar
            , com.google.android.material.appbar.AppBarLayout appToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonsLayout = buttonsLayout;
        this.loadingView = loadingView;
        this.orderStatus = orderStatus;
        this.itemsRecycler = itemsRecycler;
        this.separatorBinding = separatorBinding;
        this.summaryBinding = summaryBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
    /**
     * No code here assigns viewModel, so a subclass's implementation of this method is the way one
     * is supplied. The parameter accepts null.
     */
    public abstract void setViewModel(@Nullable PlaceOrderViewModel ViewModel);
}
