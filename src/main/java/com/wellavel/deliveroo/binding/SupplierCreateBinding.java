/*
 * Abstract binding for a screen that creates a supplier. It holds input fields, three lists,
 * buttons, a loading view, two included bindings and the CreateLocationSupplierViewModel it binds.
 * The subclass constructor hands in every mapped view, and this constructor keeps fourteen of them
 * as public final fields. The model is supplied through setModel, which subclasses implement, and
 * mModel is protected so subclass bind code can read it.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.create.CreateLocationSupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class SupplierCreateBinding extends ViewDataBinding {
    /**
     * An included binding, so its own views are reached through it rather than found here.
     */
    public final EditFormBinding loadingInclude;

    public final AppCompatImageButton backButton;

    public final MaterialButton saveButton;

    public final TextInputEditText nameEditText;

    public final TextInputEditText descriptionEditText;

    public final TextInputLayout nameInputLayout;

    public final TextInputEditText priceEditText;

    public final LoadingView loadingView;

    public final RecyclerView itemsList;

    public final RecyclerView categoriesList;

    public final RecyclerView optionsList;

    public final SearchInputBinding detailsInclude;

    public final TextInputLayout descriptionInputLayout;

    public final Toolbar toolbar;

    /**
     * Not set by the constructor, so it stays null until assigned, for example by a setModel
     * implementation.
     */
    protected CreateLocationSupplierViewModel mModel;

    /**
     * All arguments are positional, and several share a type, so a subclass that swaps two of them
     * still compiles but fills the wrong field.
     */
    protected SupplierCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout nameInputLayout, AppCompatTextView headerText,
        EditFormBinding loadingInclude, AppBarLayout footerView, FrameLayout detailsContainer,
        AppCompatImageButton backButton, MaterialButton saveButton,
        TextInputEditText nameEditText, TextInputLayout secondaryInputLayout,
        TextInputEditText descriptionEditText, TextInputLayout descriptionInputLayout,
        TextInputEditText priceEditText, LoadingView loadingView, RecyclerView itemsList,
        RecyclerView categoriesList, RecyclerView optionsList, SearchInputBinding detailsInclude,
        Toolbar toolbar, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInputLayout = nameInputLayout;
        this.loadingInclude = loadingInclude;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.nameEditText = nameEditText;
        this.descriptionEditText = descriptionEditText;
        this.descriptionInputLayout = descriptionInputLayout;
        this.priceEditText = priceEditText;
        this.loadingView = loadingView;
        this.itemsList = itemsList;
        this.categoriesList = categoriesList;
        this.optionsList = optionsList;
        this.detailsInclude = detailsInclude;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setModel(CreateLocationSupplierViewModel model);
}
