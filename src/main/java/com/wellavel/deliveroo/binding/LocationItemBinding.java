/*
 * Shows a Location's name in a single text view. setLocation stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and writes the name
 * whenever either bit was set.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellavel.deliveroo.data.model.Location;

public class LocationItemBinding extends LocationBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Has no initializer here; the constructor sets it to -1 and then invalidateAll overwrites it
     * with 2.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }

    public LocationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void setLocation(@Nullable final Location location) {
        this.location = location;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Announces property id 33 to listeners before asking for a rebind; the text itself
        // changes only in the next binding pass.
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Location location = this.location;
        String name = null;
        // 0x3 covers a new location and a full invalidate. A null location leaves name null, so
        // the text view is set to null rather than keeping its previous value.
        if ((mDirtyFlags & 0x3L) != 0x0L && location != null) {
            name = location.getName();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
}
