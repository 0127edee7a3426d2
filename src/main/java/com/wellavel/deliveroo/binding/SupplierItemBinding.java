/*
 * Binds a supplier row whose one bound text view, ratingText, shows the supplier's company name.
 * setSupplier stores the supplier and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock and rewrites the text when either bit
 * was present. The views found by id are only handed to the base class.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Supplier;

public class SupplierItemBinding extends SupplierBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 2 to 12 are views found by id, while slot 1 (the text view with a binding tag) and
        // slot 0 (the root) are filled by tag, giving the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_supplier_background, 2);
        sViewsWithIds.put(R.id.tvBtnDelete, 3);
        sViewsWithIds.put(R.id.item_supplier_foreground, 4);
        sViewsWithIds.put(R.id.item_supplier_card, 5);
        sViewsWithIds.put(R.id.view_new_supplier_indicator, 6);
        sViewsWithIds.put(R.id.constraint_layout_categories, 7);
        sViewsWithIds.put(R.id.text_view_supplier_categories, 8);
        sViewsWithIds.put(R.id.text_view_more_categories, 9);
        sViewsWithIds.put(R.id.text_view_products_required_msg, 10);
        sViewsWithIds.put(R.id.text_view_new_indicator, 11);
        sViewsWithIds.put(R.id.image_view_arrow_right, 12);
    }

    public SupplierItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SupplierItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root, 0, (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[12],
                (FrameLayout) bindings[2],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (View) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only ratingText and the root carry binding tags, so only those are cleared.
        this.ratingText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit and replaces the -1 from the field initializer. Because
            // the constructor calls this, the first pass after construction writes the text.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setSupplier(@Nullable final Supplier supplier) {
        this.supplier = supplier;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 53 is announced to listeners, then a rebind is requested so the text follows
        // in the next pass.
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        String rating = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Supplier supplier = this.supplier;
        // Example: after a setSupplier call the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // company name goes to ratingText; a null supplier writes null instead.
        if ((mDirtyFlags & 0x3L) != 0x0L && supplier != null) {
            rating = supplier.getCompanyName();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.ratingText, rating);
        }
    }
}
