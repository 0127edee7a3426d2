/*
 * Binds one supplier discussion row with an image and title and subtitle text views. The static
 * inflate methods build the row from the item_supplier_discussion layout. inflate supplies the
 * default binding component and hands off to inflateInternal, which casts the binding that the
 * library returns.
 */
package com.wellavel.deliveroo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public abstract class SupplierDiscussionItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    /**
     * The first image view argument is named as a placeholder; the second becomes imageView.
     */
    protected SupplierDiscussionItemBinding(Object obj, View view, int i,
                                            AppCompatImageView placeholderView, AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Deprecated
    public static SupplierDiscussionItemBinding inflateInternal(LayoutInflater
                                                                        layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only while item_supplier_discussion inflates to this binding type.
        return (SupplierDiscussionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_supplier_discussion, viewGroup, z, obj);
    }

    /**
     * The boolean tells the library whether to attach the new row to viewGroup right away.
     */
    public static SupplierDiscussionItemBinding inflate(LayoutInflater
                                                                layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default component, so callers need not supply one.
        return inflateInternal(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
