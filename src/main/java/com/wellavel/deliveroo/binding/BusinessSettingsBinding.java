/*
 * Base binding for a business settings form. The form has name, account, sort code and VAT text
 * inputs, each paired with its layout, plus a help text, a save button, a toolbar, an included
 * divider and an optional included header. A subclass constructor hands over the views it found,
 * and this class keeps the ones outside code needs in public final fields. The subclass also
 * implements setViewModel, and mViewModel is the protected slot for that view model.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BusinessSettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText accountInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout accountLayout;
    /**
     * This field is the binding of an included divider layout, not a plain view, so the divider
     * view itself is reached through that child binding's own field.
     */
    @NonNull
    public final DividerBinding dividerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText sortCodeInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout sortCodeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText vatInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout vatLayout;
    /**
     * This is the only field marked nullable, so code using the header must check it for null
     * first.
     */
    @Nullable
    public final HeaderTextBinding headerInclude;
    /**
     * Protected so the subclass can read and write it; it starts as null.
     */
    protected com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel mViewModel;

    /**
     * The parameters come in an order different from the field declarations. Several neighbouring
     * parameters share a type, such as the TextInputEditText and TextInputLayout pairs, so a
     * swapped argument would still compile. Of the sixteen arguments, appBarLayout,
     * cardBusinessSettings and contentLayout are accepted but not stored, which leaves thirteen
     * fields.
     */
    protected BusinessSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText accountInput
        , com.google.android.material.textfield.TextInputLayout accountLayout
        , DividerBinding dividerView
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , ConstraintLayout cardBusinessSettings
        , MaterialButton saveButton
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputEditText sortCodeInput
        , com.google.android.material.textfield.TextInputLayout sortCodeLayout
        , ConstraintLayout contentLayout
        , HeaderTextBinding headerInclude
        , com.google.android.material.textfield.TextInputEditText vatInput
        , com.google.android.material.textfield.TextInputLayout vatLayout
        , androidx.appcompat.widget.AppCompatTextView helpText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.accountLayout = accountLayout;
        this.dividerView = dividerView;
        this.helpText = helpText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.sortCodeInput = sortCodeInput;
        this.sortCodeLayout = sortCodeLayout;
        this.toolbar = toolbar;
        this.vatInput = vatInput;
        this.vatLayout = vatLayout;
        this.headerInclude = headerInclude;
    }

    /**
     * The subclass implements this method, and null is accepted as the argument.
     */
    public abstract void setViewModel(@Nullable com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel);

}
