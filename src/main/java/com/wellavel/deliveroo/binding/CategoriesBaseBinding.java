/*
 * Holds the done button, category list and toolbar of a categories screen as public final fields,
 * so screen code can reach those views directly once a concrete subclass has mapped the layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class CategoriesBaseBinding extends ViewDataBinding {

    public final MaterialButton doneButton;
    public final RecyclerView categoriesList;
    public final Toolbar toolbar;

    /**
     * Called once from a subclass constructor with views already cast from its mapped array. The
     * three fields are fixed from then on.
     */
    protected CategoriesBaseBinding(Object obj, View view, int i, FrameLayout
            frameLayout, MaterialButton materialButton, RecyclerView
            recyclerView, Toolbar toolbar, AppBarLayout appBarLayout) {
        super(obj, view, i);
        this.doneButton = materialButton;
        this.categoriesList = recyclerView;
        this.toolbar = toolbar;
    }
}
