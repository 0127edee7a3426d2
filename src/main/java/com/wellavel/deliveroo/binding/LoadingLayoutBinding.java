/*
 * Abstract base for a layout containing a LoadingView; the constructor only forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    protected LoadingLayoutBinding(Object bindingComponent, View root, int localFieldCount, LoadingView loadingView) {
        super(bindingComponent, root, localFieldCount);
    }
}
