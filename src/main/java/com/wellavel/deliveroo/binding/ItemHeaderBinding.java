/*
 * Abstract binding for a header row with a title and a subtitle, plus the nested binding of an
 * included divider layout, all exposed as public final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * A binding of its own, so the included layout's views are reached through it, not through
     * this object.
     */
    public final DividerBinding includedHeader;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText, DividerBinding includedHeader) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedHeader = includedHeader;
    }
}
