/*
 * Declares the views of an input screen: a segmented progress bar, one text input in its layout,
 * back and next buttons, a helper action box, a loading view, a content frame and a toolbar, plus
 * included header and divider bindings. Subclasses store a PhoneEntryViewModel variable through
 * setViewModel.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpBinding3 extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton buttonBack;
    public final com.google.android.material.button.MaterialButton buttonNext;
    public final com.wellavel.deliveroo.view.helperbox.HelperActionBoxView actionBox;
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar progressBar;
    public final android.widget.FrameLayout contentFrame;
    /**
     * itemListHeader and viewListSeparator are bindings of included layouts, so their own setters
     * and invalidateAll control the views inside them.
     */
    public final com.wellavel.deliveroo.binding.LabeledValueBinding itemListHeader;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.wellavel.deliveroo.binding.DividerBinding viewListSeparator;
    // variables
    protected com.wellavel.deliveroo.features.onboarding.signup.viewmodel.PhoneEntryViewModel mViewModel;

    /**
     * Subclasses pass the views in this fixed order; two FrameLayouts and several text-input types
     * appear, so a misplaced argument can compile yet bind the wrong view.
     */
    protected SignUpBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.FrameLayout appBarSpacer
        , com.google.android.material.button.MaterialButton buttonBack
        , com.google.android.material.button.MaterialButton buttonNext
        , com.wellavel.deliveroo.view.helperbox.HelperActionBoxView actionBox
        , com.google.android.material.textfield.TextInputEditText inputEditText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , androidx.cardview.widget.CardView inputLayoutContainer
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar progressBar
        , android.widget.FrameLayout contentFrame
        , com.wellavel.deliveroo.binding.LabeledValueBinding itemListHeader
        , androidx.appcompat.widget.Toolbar toolbar
        , com.wellavel.deliveroo.binding.DividerBinding viewListSeparator
    ) {
        // Only the binding component, root and local field count go to the superclass; the other
        // views are kept in final fields and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.actionBox = actionBox;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.itemListHeader = itemListHeader;
        this.toolbar = toolbar;
        this.viewListSeparator = viewListSeparator;
    }
    public abstract void setViewModel(com.wellavel.deliveroo.features.onboarding.signup.viewmodel.PhoneEntryViewModel ViewModel);
}
