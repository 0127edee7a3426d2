/*
 * Base binding for an item detail row with a label, a value, an action text and a divider. The
 * subclass implements the setters for count, title and subtitle, and the protected fields give it
 * a place to store those values.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final View detailDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemDetailAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemDetailLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemDetailValue;
    protected Integer mCount;
    protected String mTitle;
    protected String mSubtitle;

    /**
     * The two decoration image views are accepted but not stored. The parameters named with a
     * detail prefix are kept in fields named with an itemDetail prefix, and detailDivider keeps
     * its name.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View detailDivider
        , androidx.appcompat.widget.AppCompatTextView detailAction
        , androidx.appcompat.widget.AppCompatTextView detailLabel
        , AppCompatImageView itemDetailDecoration1
        , AppCompatImageView itemDetailDecoration11
        , androidx.appcompat.widget.AppCompatTextView detailValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailDivider = detailDivider;
        this.itemDetailAction = detailAction;
        this.itemDetailLabel = detailLabel;
        this.itemDetailValue = detailValue;
    }

    /**
     * The count is a nullable Integer rather than an int, so a row without a count can be set by
     * passing null.
     */
    public abstract void setCount(@Nullable Integer Count);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);

}
