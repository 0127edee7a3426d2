/*
 * Abstract base binding for a layout with a frame layout, which subclasses pass to ViewDataBinding
 * along with the root and field count.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {


    protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout widget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
