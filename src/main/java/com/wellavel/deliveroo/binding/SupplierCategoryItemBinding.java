/*
 * Declares the views of a category row: an icon, title text, a plain divider view, and top and
 * bottom included divider bindings. It also declares five bindable variables, for divider
 * visibility, subtitle, selection and enabled state, which subclasses set through the abstract
 * setters.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SupplierCategoryItemBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * topSeparator and bottomSeparator are bindings of included layouts, distinct from the plain
     * divider View.
     */
    public final com.wellavel.deliveroo.binding.DividerBinding topSeparator;
    public final android.view.View divider;
    public final com.wellavel.deliveroo.binding.DividerBinding bottomSeparator;
    // variables
    protected Boolean mShowTopDivider;
    /**
     * The state variables are boxed Booleans, so each one can be null until a value is set.
     */
    protected Boolean mShowBottomDivider;
    protected String mSubtitle;
    protected Boolean mSelected;
    protected Boolean mEnabled;

    protected SupplierCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.wellavel.deliveroo.binding.DividerBinding topSeparator
        , android.view.View divider
        , com.wellavel.deliveroo.binding.DividerBinding bottomSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.topSeparator = topSeparator;
        this.divider = divider;
        this.bottomSeparator = bottomSeparator;
    }
    public abstract void setShowTopDivider(Boolean ShowTopDivider);
    public abstract void setShowBottomDivider(Boolean ShowBottomDivider);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setSelected(Boolean Selected);
    public abstract void setEnabled(Boolean Enabled);
}
