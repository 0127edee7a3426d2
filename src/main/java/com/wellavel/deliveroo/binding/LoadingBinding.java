/*
 * Abstract data-binding holder for a layout whose root is a LoadingView; it declares no view
 * fields of its own.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class LoadingBinding extends ViewDataBinding {

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
