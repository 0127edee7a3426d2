/*
 * Holds the done button, loading view, units list and toolbar of a units screen, so screen code
 * can toggle loading and fill the list directly.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class UnitsBaseBinding extends ViewDataBinding {

    public final MaterialButton doneButton;
    public final LoadingView loadingView;
    public final RecyclerView unitsList;
    public final Toolbar toolbar;

    /**
     * The app bar and frame layout arguments come between the kept views. A subclass must follow
     * this exact order.
     */
    protected UnitsBaseBinding(Object obj, View view, int i, AppBarLayout
            appBarLayout, MaterialButton materialButton, FrameLayout frameLayout,
                               LoadingView loadingView, RecyclerView recyclerView, Toolbar
                                       toolbar) {
        super(obj, view, i);
        // Each field is fixed here and never reassigned.
        this.doneButton = materialButton;
        this.loadingView = loadingView;
        this.unitsList = recyclerView;
        this.toolbar = toolbar;
    }
}
