/*
 * Abstract binding for a supplier item details form. It exposes four text inputs (name, price,
 * quantity and notes), each with its input layout, plus a confirm button, a loading view and a
 * toolbar, all as public final fields. It also holds the ManageSupplierItemViewModel in mModel,
 * which subclasses fill through setModel.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class SupplierItemDetailsBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;

    public final TextInputEditText nameEditText;

    public final TextInputLayout nameInputLayout;

    public final TextInputEditText priceEditText;

    public final TextInputLayout priceInputLayout;

    public final TextInputEditText quantityEditText;

    public final TextInputLayout quantityInputLayout;

    public final LoadingView loadingView;

    public final Toolbar toolbar;

    public final TextInputEditText notesEditText;

    public final TextInputLayout notesInputLayout;

    /**
     * The constructor never sets this, so it is null until a setModel implementation assigns it.
     */
    protected ManageSupplierItemViewModel mModel;

    /**
     * All arguments are positional, and the four edit texts and four input layouts share types, so
     * a swapped argument compiles but lands in the wrong field.
     */
    protected SupplierItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ConstraintLayout detailsContainer, MaterialButton confirmButton,
        TextInputEditText nameEditText, TextInputLayout nameInputLayout,
        TextInputEditText priceEditText, TextInputLayout priceInputLayout,
        TextInputEditText quantityEditText, TextInputLayout quantityInputLayout,
        LoadingView loadingView, ScrollView scrollView, Toolbar toolbar,
        TextInputEditText notesEditText, TextInputLayout notesInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.priceEditText = priceEditText;
        this.priceInputLayout = priceInputLayout;
        this.quantityEditText = quantityEditText;
        this.quantityInputLayout = quantityInputLayout;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.notesEditText = notesEditText;
        this.notesInputLayout = notesInputLayout;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setModel(ManageSupplierItemViewModel model);
}
