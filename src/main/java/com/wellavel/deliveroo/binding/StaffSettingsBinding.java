/*
 * Abstract binding for a staff edit form with name, phone, email and PIN inputs, an error text, a
 * save button, a staff list, a loading view and a toolbar. Two included layouts appear as nested
 * bindings, EditFormBinding and DividerBinding. Screen code reads the views from the fields and
 * supplies a loading flag and a StaffEditViewModel through abstract setters that a concrete
 * subclass implements.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.settings.staff.StaffEditViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class StaffSettingsBinding extends ViewDataBinding {
    /**
     * Nested bindings for included layouts; their views are reached through these objects, not
     * through this one.
     */
    public final EditFormBinding includedToolbar;
    public final MaterialButton saveButton;
    public final AppCompatTextView titleText;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText phoneInput;
    /**
     * Each input is exposed together with its layout, so code can read text from the input and
     * show an error on the layout.
     */
    public final TextInputLayout phoneLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final LoadingView loadingView;
    public final RecyclerView staffList;
    public final TextInputEditText pinInput;
    public final TextInputLayout pinLayout;
    public final AppCompatTextView errorText;
    public final Toolbar toolbar;
    public final DividerBinding includedHeader;
    /**
     * Both are protected for subclasses and are not set in this class.
     */
    protected boolean loading;
    protected StaffEditViewModel viewModel;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then keeps the
     * views that are exposed as fields.
     */
    protected StaffSettingsBinding(Object bindingComponent, View root, int localFieldCount, EditFormBinding includedToolbar, AppCompatTextView infoText, AppBarLayout appBarLayout, ConstraintLayout contentLayout, MaterialButton saveButton, AppCompatTextView titleText, AppCompatTextView headerText, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputEditText emailInput, TextInputLayout emailLayout, ConstraintLayout bodyLayout, LoadingView loadingView, RecyclerView staffList, AppCompatTextView footerText, TextInputEditText pinInput, TextInputLayout pinLayout, AppCompatTextView errorText, Toolbar toolbar, DividerBinding includedHeader) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.loadingView = loadingView;
        this.staffList = staffList;
        this.pinInput = pinInput;
        this.pinLayout = pinLayout;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.includedHeader = includedHeader;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(StaffEditViewModel viewModel);
}
