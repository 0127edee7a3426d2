/*
 * Holds final references to the views of a screen layout with an app bar and toolbar, a done
 * button, a loading indicator, a list recycler, a prompt text and an included separator. A
 * subclass finds these views in the inflated layout and passes them to the constructor, which
 * stores each one once. The separator is itself a nested binding rather than a plain view.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class CategoriesBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final MaterialButton doneButton;
    public final LoadingView loadingView;
    public final RecyclerView categoriesRecycler;
    public final DividerBinding listSeparator;
    public final AppCompatTextView selectCategoriesText;
    public final Toolbar toolbar;

    /**
     * Arguments arrive in a fixed positional order that CategoriesBindingImpl matches with its
     * lookup array, so reordering parameters here means reordering the casts there.
     */
    protected CategoriesBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout
            , MaterialButton doneButton, FrameLayout btnHolderCategories, LoadingView loadingView, RecyclerView categoriesRecycler
            , FrameLayout textLayout, AppCompatTextView selectCategoriesText, Toolbar toolbar, DividerBinding listSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.doneButton = doneButton;
        this.loadingView = loadingView;
        this.categoriesRecycler = categoriesRecycler;
        this.selectCategoriesText = selectCategoriesText;
        this.toolbar = toolbar;
        DividerBinding listSeparator1 = listSeparator;
        this.listSeparator = listSeparator1;
    }
}
