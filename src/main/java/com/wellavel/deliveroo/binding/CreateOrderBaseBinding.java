/*
 * Abstract binding base for the create-order screen. The constructor receives every view a
 * subclass locates in the inflated layout and forwards the usual ViewDataBinding arguments. It
 * keeps the views callers need as public final fields, including the header and separator included
 * bindings and the supplier binding. The screen's CreateOrderViewModel reaches the binding through
 * the abstract setHandler, and the protected handler field holds it for a subclass's bindings to
 * read.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class CreateOrderBaseBinding extends ViewDataBinding {
    // views
    public final com.wellavel.deliveroo.binding.HeaderTextBinding header;
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.wellavel.deliveroo.view.helperbox.HelperActionBoxView helperBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonBar;
    public final androidx.appcompat.widget.LinearLayoutCompat footerBar;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.wellavel.deliveroo.view.nodataview.NoDataView noDataView;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final SearchView searchView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final com.wellavel.deliveroo.view.LockableTabLayout tabLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.wellavel.deliveroo.binding.DividerBinding separator;
    public final com.wellavel.deliveroo.binding.SupplierBaseBinding2 supplier;
    /**
     * Holds the view model passed to setHandler; it stays null until setHandler is called.
     */
    protected com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderViewModel handler;

    /**
     * Some parameters are renamed when stored: listRequest becomes recyclerView and parentLayout
     * becomes bottomLayout. defaultSupplier, textView, textView5 and topLayout are accepted here
     * but not kept as fields.
     */
    protected CreateOrderBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout defaultSupplier
        , com.wellavel.deliveroo.binding.HeaderTextBinding header
        , com.google.android.material.button.MaterialButton button
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.wellavel.deliveroo.view.helperbox.HelperActionBoxView helperBox
        , androidx.recyclerview.widget.RecyclerView listRequest
        , androidx.appcompat.widget.LinearLayoutCompat buttonBar
        , androidx.appcompat.widget.LinearLayoutCompat footerBar
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , androidx.core.widget.NestedScrollView scrollView
        , com.wellavel.deliveroo.view.nodataview.NoDataView noDataView
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , androidx.appcompat.widget.SearchView searchView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.wellavel.deliveroo.view.LockableTabLayout tabLayout
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView textView5
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.AppBarLayout topLayout
        , com.wellavel.deliveroo.binding.DividerBinding separator
        , com.wellavel.deliveroo.binding.SupplierBaseBinding2 supplier
        ) {
        // The super call must come first in Java, so the view fields are assigned only after
        // ViewDataBinding has been set up.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.button = button;
        this.contentLayout = contentLayout;
        this.helperBox = helperBox;
        this.recyclerView = listRequest;
        this.buttonBar = buttonBar;
        this.footerBar = footerBar;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.noDataView = noDataView;
        this.bottomLayout = parentLayout;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.separator = separator;
        this.supplier = supplier;
    }
    /**
     * A concrete subclass stores the handler and schedules a rebind so its expressions can use the
     * view model.
     */
    public abstract void setHandler(com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderViewModel handler);
}
