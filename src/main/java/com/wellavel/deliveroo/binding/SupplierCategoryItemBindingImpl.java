/*
 * Fills a row's name text from a SupplierCategory. setCategory stores the category and raises bit
 * 0x1, invalidateAll raises bit 0x2, and each requests a rebind. executeBindings then swaps the
 * flags out under the lock and, if either bit is set, writes the category's name into nameText, or
 * null when there is no category.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SupplierCategoryItemBindingImpl extends SupplierCategoryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-bearing views exist, so the two slots hold only the root in slot 0
        // and the TextView in slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SupplierCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SupplierCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 alone; executeBindings() tests 0x3, so the name is written once even before a category is
     * set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(com.wellavel.deliveroo.data.model.SupplierCategory Category) {
        // As with invalidateAll, the write happens on the next rebind; a null category leaves
        // nameText set to null.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String supplierCategoryName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The category is read once into a local, so the null check and getName act on the same
        // object.
        com.wellavel.deliveroo.data.model.SupplierCategory category = this.mCategory;

        // After construction the flags are 0x2, so 0x2 & 0x3 is non-zero and the name is written;
        // a later setCategory gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    // read supplierCategory.name
                    supplierCategoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, supplierCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
