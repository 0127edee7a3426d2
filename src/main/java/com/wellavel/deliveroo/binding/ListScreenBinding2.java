/*
 * Collects the views of a list screen: two buttons, a content layout, a bottom bar, a loading
 * view, an item list, a toolbar and three nested bindings. Screen code reads these public final
 * fields after a concrete subclass maps the layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat bottomBar;
    public final LoadingView loadingView;
    public final RecyclerView itemsList;
    /**
     * Nested bindings, not plain views, so each section keeps its own rebind cycle.
     */
    public final DividerBinding headerSection;
    /**
     * Typed as a header-text binding even though the field is named for a button row.
     */
    public final HeaderTextBinding buttonRow;
    public final Toolbar toolbar;
    public final DividerBinding footerSection;

    /**
     * Subclasses must pass the arguments in this exact order. The two MaterialButton arguments and
     * the two DividerBinding arguments share a type, so swapping them still compiles but crosses
     * the fields.
     */
    protected ListScreenBinding2(Object obj, View view, int i, MaterialButton
            materialButton, MaterialButton materialButton2, ConstraintLayout
                                         constraintLayout, LinearLayoutCompat linearLayoutCompat,
                                 LoadingView loadingView, RecyclerView recyclerView,
                                 DividerBinding dividerBinding, HeaderTextBinding
                                         headerTextBinding, Toolbar toolbar, AppBarLayout appBarLayout,
                                 DividerBinding dividerBinding2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.contentLayout = constraintLayout;
        // A LinearLayoutCompat holder that sits apart from the content layout.
        this.bottomBar = linearLayoutCompat;
        this.loadingView = loadingView;
        this.itemsList = recyclerView;
        this.headerSection = dividerBinding;
        this.buttonRow = headerTextBinding;
        this.toolbar = toolbar;
        this.footerSection = dividerBinding2;
    }
}
