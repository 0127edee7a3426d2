/*
 * Abstract binding for a search screen: a toolbar with a search view, a results list, and an icon,
 * title and message for when nothing matches. Subclasses such as NoResultBinding build it from
 * their mapped views, and screen code uses the public final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final AppCompatImageView noResultIcon;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final AppCompatTextView noResultMessage;
    public final AppCompatTextView noResultTitle;

    /**
     * Subclasses cast their mapped slots to this parameter order, so reordering the parameters
     * means changing every subclass call.
     */
    protected SearchResultsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, AppCompatImageView noResultIcon, RecyclerView resultsList, SearchView searchView, Toolbar toolbar, AppCompatTextView noResultMessage, AppCompatTextView noResultTitle) {
        super(bindingComponent, root, localFieldCount);
        this.noResultIcon = noResultIcon;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.noResultMessage = noResultMessage;
        this.noResultTitle = noResultTitle;
    }
}
