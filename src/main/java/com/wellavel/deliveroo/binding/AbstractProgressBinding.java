/*
 * Progress layout binding base that only passes the binding component, root and field count on to
 * ViewDataBinding. It keeps no view fields of its own.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    protected AbstractProgressBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , AppCompatTextView progressText) {
        super(bindingComponent, root, localFieldCount);
    }
}
