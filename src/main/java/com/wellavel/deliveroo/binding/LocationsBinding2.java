/*
 * Declares the views of a form with four text inputs, each inside its TextInputLayout, plus a save
 * button, a loading view, title text and a toolbar, and two included bindings for a header text
 * and a divider. Subclasses pass every view in through the constructor and implement setViewModel
 * for the LocationDetailsViewModel variable held in mViewModel.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LocationsBinding2 extends ViewDataBinding {
    // views
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    /**
     * An included layout is held as its own binding, so its views are reached through this field
     * rather than directly.
     */
    public final com.wellavel.deliveroo.binding.DividerBinding viewListSeparator;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    /**
     * headerText is a HeaderTextBinding, so its visibility, text and icon are set through that
     * binding's setters.
     */
    public final com.wellavel.deliveroo.binding.HeaderTextBinding headerText;
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    public final com.google.android.material.textfield.TextInputLayout fourthLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsViewModel mViewModel;

    /**
     * Arguments follow a fixed order with many views of the same type, so swapping two inputs or
     * two layouts would still compile but would bind the wrong view.
     */
    protected LocationsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputLayout firstLayout
        , com.wellavel.deliveroo.binding.DividerBinding viewListSeparator
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , com.google.android.material.button.MaterialButton saveButton
        , com.google.android.material.textfield.TextInputEditText secondInput
        , com.google.android.material.textfield.TextInputLayout secondLayout
        , androidx.constraintlayout.widget.ConstraintLayout smallLayout
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.google.android.material.textfield.TextInputEditText thirdInput
        , com.google.android.material.textfield.TextInputLayout thirdLayout
        , com.wellavel.deliveroo.binding.HeaderTextBinding headerText
        , com.google.android.material.textfield.TextInputEditText fourthInput
        , com.google.android.material.textfield.TextInputLayout fourthLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Only the local field count and root go to the superclass; each view reference is stored
        // once in a final field and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.viewListSeparator = viewListSeparator;
        this.saveButton = saveButton;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.loadingView = loadingView;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.headerText = headerText;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the concrete binding decides how the view model reaches the views.
     */
    public abstract void setViewModel(com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsViewModel ViewModel);
}
