/*
 * Abstract binding for the item_add_invoice layout that keeps a reference to the
 * InvoiceViewHolderLayout only. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and return the result cast to this type.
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
import com.wellavel.deliveroo.view.InvoiceViewHolderLayout;

public abstract class ItemAddInvoiceBinding extends ViewDataBinding {

    public final InvoiceViewHolderLayout invoiceView;

    protected ItemAddInvoiceBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView endIcon, InvoiceViewHolderLayout invoiceView, AppCompatTextView startIcon) {
        super(bindingComponent, root, localFieldCount);
        InvoiceViewHolderLayout invoiceView1 = invoiceView;
        this.invoiceView = invoiceView1;
    }

    /**
     * Uses the default component registered with DataBindingUtil; attachToRoot follows the usual
     * LayoutInflater meaning.
     */
    public static ItemAddInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes component straight through, so a caller can supply a specific DataBindingComponent;
     * the cast assumes the layout resolves to a subclass of this binding.
     */
    @Deprecated
    public static ItemAddInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemAddInvoiceBinding) ViewDataBinding.<ItemAddInvoiceBinding>inflateInternal(inflater, R.layout.item_add_invoice, root, attachToRoot, component);
    }
}
