/*
 * Declares the abstract binding for the order placement screen and exposes its buttons, loading
 * view, list and toolbar to callers as public final fields. A concrete subclass maps the views,
 * passes them to this constructor and implements the two setters that feed the view model and the
 * order into the layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class OrderPlacementBinding extends ViewDataBinding {

    public final MaterialButton addItemButton ;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass the
     * buttons as add, confirm, then cancel.
     */
    protected OrderPlacementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarOrder
            , MaterialButton buttonAddItem
            , MaterialButton buttonConfirm
            , MaterialButton buttonCancel
            , LinearLayoutCompat linearLayout
            , LoadingView loadingView
            , RecyclerView recyclerView
            , Toolbar toolbar) {

        super(_bindingComponent, _root, _localFieldCount);
        this.addItemButton = buttonAddItem;
        this.confirmButton = buttonConfirm;
        this.cancelButton = buttonCancel;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses decide how the view model and the order reach the views; callers set both after
     * inflation.
     */
    public abstract void setViewModel(CompleteOrderViewModel viewModel);

    public abstract void setOrder(Order order);

}
