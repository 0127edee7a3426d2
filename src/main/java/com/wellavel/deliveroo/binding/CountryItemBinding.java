/*
 * Binds one country row. A static table maps three view ids to slots 1 to 3, the mapping call
 * fills four slots with the root in slot 0, and the private constructor casts them into the base
 * fields. No variables are bound, so rebinding only clears the one-bit dirty flag.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class CountryItemBinding extends CountryBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot numbers follow this table: the name is slot 2 and the code is slot 3.
        sViewsWithIds.put(R.id.image_view_checked, 1);
        sViewsWithIds.put(R.id.text_view_country_name, 2);
        sViewsWithIds.put(R.id.text_view_country_code, 3);
    }

    public CountryItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 3 before slot 2 because the base takes the code first. With this table,
        // countryCode gets R.id.text_view_country_code and countryName gets
        // R.id.text_view_country_name.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can link this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Requests the initial rebind; hasPendingBindings stays true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
