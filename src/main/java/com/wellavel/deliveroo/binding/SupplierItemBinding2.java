/*
 * Base type for a supplier item screen binding. It keeps typed references to three buttons, two
 * text inputs with their layouts, an options layout, a loading view, a status text, a toolbar and
 * an included EditFormBinding, and it holds the SupplierItem variable. A concrete subclass maps
 * the views, passes them to this constructor and implements setSupplierItem.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class SupplierItemBinding2 extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final LinearLayoutCompat optionsLayout;
    public final LoadingView loadingView;
    public final EditFormBinding accountNumberSection;
    public final TextInputLayout titleLayout;
    public final TextInputLayout descriptionLayout;
    public final AppCompatTextView statusText;
    public final Toolbar toolbar;
    /**
     * The bound variable; it is protected, so a subclass setter can assign it and that subclass's
     * binding pass can read it.
     */
    protected SupplierItem supplierItem;

    /**
     * Passes the binding component, the root view and the count of observed fields to
     * ViewDataBinding, then stores each view reference once in a final field.
     */
    protected SupplierItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout contentLayout, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, TextInputEditText titleInput, TextInputEditText descriptionInput, LinearLayoutCompat optionsLayout, LoadingView loadingView, EditFormBinding accountNumberSection, TextInputLayout titleLayout, TextInputLayout descriptionLayout, AppCompatTextView statusText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.optionsLayout = optionsLayout;
        this.loadingView = loadingView;
        this.accountNumberSection = accountNumberSection;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    /**
     * Setters of this shape elsewhere in this package, such as setOrder, store the value, set a
     * dirty bit, notify a property id and request a rebind.
     */
    public abstract void setSupplierItem(@Nullable SupplierItem supplierItem);
}
