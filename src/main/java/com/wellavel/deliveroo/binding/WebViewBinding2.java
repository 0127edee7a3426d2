/*
 * Binds a web view screen whose layout has no data expressions, so it only locates the app bar,
 * toolbar and web view and passes them to WebViewBinding. The constructor calls invalidateAll(),
 * which sets a flag and requests a rebind. executeBindings() only clears that flag, so
 * hasPendingBindings() reports true just between those two calls.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class WebViewBinding2 extends WebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots. Slot 0 is the root ConstraintLayout, and slots 1 to 3 come from the ids in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each slot index must match its cast, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Toolbar) bindings[2], (WebView) bindings[3]);
        // The -1 is replaced by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
               // There is nothing to write to any view, so the pass only marks the binding as up
               // to date.
               dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
               if (dirtyFlags != 0) {
                 return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
        synchronized (this) {
               dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The app bar, toolbar and web view are registered by view id in slots 1 to 3, the order
        // the constructor's casts expect.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.web_layout, 3);
    }

}
