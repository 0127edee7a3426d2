/*
 * Abstract binding for the supplier invoices screen. Its toolbar, invoice list, loading view,
 * empty-state text and two buttons are exposed as public final fields, and the invoice view model
 * is held as a protected variable. Subclasses supply every view through the constructor in a fixed
 * order and implement setInvoicesState to store the model and update the views.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InvoicesBaseBinding extends ViewDataBinding {


    /**
     * This field starts null, and setInvoicesState is the declared way for a subclass to fill it.
     */
    protected com.wellavel.deliveroo.features.main.suppliers.invoices.SupplierInvoiceViewModel invoicesState;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final com.wellavel.deliveroo.view.recyclerviews.ScrollingRecyclerView invoicesList;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;


    /**
     * Subclasses must pass the views in exactly this order, because reordering the parameters
     * changes which view each field receives.
     */
    protected InvoicesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.wellavel.deliveroo.view.recyclerviews.ScrollingRecyclerView invoicesList
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.invoicesList = invoicesList;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * Each concrete subclass decides how the new view model is stored and when the bound views
     * refresh from it.
     */
    public abstract void setInvoicesState(
       com.wellavel.deliveroo.features.main.suppliers.invoices.SupplierInvoiceViewModel  invoicesState);
}
