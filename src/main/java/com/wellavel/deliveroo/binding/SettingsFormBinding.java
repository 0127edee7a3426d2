/*
 * Abstract binding for the personal details settings form. It holds the toolbar, the loading view,
 * a RecyclerView, a title text and four input pairs for name, email, phone and note, each pairing
 * an edit text with its surrounding input layout. The MyDetailsViewModel is a protected variable
 * that subclasses set through setSettingsModel. The constructor takes eighteen views in a fixed
 * order and stores thirteen of them as public final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {


    /**
     * This field starts null until a subclass's setSettingsModel assigns it.
     */
    protected com.wellavel.deliveroo.features.main.settings.my.MyDetailsViewModel settingsModel;

    /**
     * This is the binding of a nested layout, not a view, so the toolbar controls it contains are
     * reached through its own fields.
     */
    public final com.wellavel.deliveroo.binding.EditFormBinding toolbarBinding;
    /**
     * Each edit text pairs with the TextInputLayout below it: the edit text holds the typed value,
     * and the layout is where the material library shows the floating hint and any error message.
     */
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.textfield.TextInputEditText noteInput;
    public final com.google.android.material.textfield.TextInputLayout noteLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;


    /**
     * Subclasses must pass all eighteen views in exactly this order, because a swapped argument of
     * the same type would compile and put the wrong view into a field.
     */
    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wellavel.deliveroo.binding.EditFormBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatTextView captionSettings
        , com.google.android.material.appbar.AppBarLayout container
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView settingsFooter
        , com.google.android.material.textfield.TextInputEditText noteInput
        , com.google.android.material.textfield.TextInputLayout noteLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations decide how the model's values reach the form fields and whether a rebind is
     * requested.
     */
    public abstract void setSettingsModel(
       com.wellavel.deliveroo.features.main.settings.my.MyDetailsViewModel  settingsModel);
}
