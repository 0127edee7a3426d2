/*
 * Abstract base for a search toolbar binding. Its constructor accepts the layout, the search view
 * and the toolbar, but passes only the component, root and field id to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    protected SearchToolbarBinding(Object component
            , View root, int fieldId, FrameLayout layout, SearchView searchView, Toolbar toolbar) {
        super(component, root, fieldId);
    }

}
