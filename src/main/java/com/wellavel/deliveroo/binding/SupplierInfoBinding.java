/*
 * Binds a supplier panel's six views to seven variables. Each setter stores its value in a
 * base-class field, sets one bit in mDirtyFlags, notifies observers under a property id and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock and
 * updates only the views whose bits are set. Bit 128 forces every view to update; invalidateAll
 * sets it, and the constructor calls invalidateAll once. There is no static id table: the mapping
 * pass fills six slots from the layout, with the root in slot 0.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.data.model.Supplier;

public class SupplierInfoBinding extends SupplierBaseBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public SupplierInfoBinding(DataBindingComponent bindingComponent, View view) {
        // The null id table means the six slots are not looked up by view id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SupplierInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1;
        // Each view's tag is cleared so setRootTag can link the root to this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.primaryCount.setTag(null);
        this.primaryLabel.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-rebind bit. Every view-update mask in executeBindings includes it,
            // so the next pass touches all six views.
            mDirtyFlags = 128;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setName(String name) {
        // The name is kept in secondaryLabel, and executeBindings writes it into primaryButton's
        // text under mask 144, which is 128 or 16.
        this.secondaryLabel = name;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        // Observers are notified before the rebind request, and the value is already stored when
        // they read it.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        // The count drives primaryButton's visibility, not any text. For example, setCount(8) sets
        // bit 2, and the 130 mask then passes 8, which is View.GONE, to setVisibility.
        this.secondaryCount = count;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // The description is shown as secondaryButton's text under mask 129.
        this.tertiaryLabel = description;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSupplier(Supplier supplier) {
        // Bit 4 refreshes both primaryLabel and descriptionText from this supplier. A null
        // supplier leaves both texts null.
        this.supplier = supplier;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // The title is shown in primaryCount's text under mask 136.
        this.supplierName = title;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setRating(Integer rating) {
        // The rating sets bit 64 and drives primaryLabel's visibility under mask 192.
        this.quaternaryCount = rating;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String overview = null;
        // Visibilities default to 0, which is View.VISIBLE. A bit that is clear leaves its local
        // at 0, but the matching setVisibility call is then skipped as well.
        int quaternaryCountVisibility = 0;
        int tertiaryCountVisibility = 0;
        String companyName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen together under the lock. A setter that runs during the
            // rest of this pass sets its bit again, so a later pass picks up the change.
            this.mDirtyFlags = 0;
        }
        String tertiaryLabel = this.tertiaryLabel;
        Integer secondaryCount = this.secondaryCount;
        Supplier supplier = this.supplier;
        String supplierName = this.supplierName;
        String secondaryLabel = this.secondaryLabel;
        // tertiaryCount has no setter here, but bit 32 and the full-rebind bit still drive
        // secondaryButton's visibility from it.
        Integer tertiaryCount = this.tertiaryCount;
        Integer quaternaryCount = this.quaternaryCount;
        int countVisibility = 0;
        // Each bit marks one changed variable; bit 128 marks a full rebind.
        if ((dirtyFlags & 130) != 0) {
            // safeUnbox turns a null count into 0, so a missing count leaves the button visible.
            countVisibility = safeUnbox(secondaryCount);
        }
        // The null check means a supplier-only change with no supplier still clears the two texts,
        // because the locals stay null.
        if ((dirtyFlags & 132) != 0 && supplier != null) {
            overview = supplier.getOverview();
            companyName = supplier.getCompanyName();
        }
        if ((dirtyFlags & 160) != 0) {
            tertiaryCountVisibility = safeUnbox(tertiaryCount);
        }
        if ((dirtyFlags & 192) != 0) {
            quaternaryCountVisibility = safeUnbox(quaternaryCount);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, secondaryLabel);
        }
        if ((dirtyFlags & 130) != 0) {
            this.primaryButton.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, tertiaryLabel);
        }
        if ((dirtyFlags & 160) != 0) {
            this.secondaryButton.setVisibility(tertiaryCountVisibility);
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.primaryCount, supplierName);
        }
        if ((dirtyFlags & 132) != 0) {
            // Overview goes to primaryLabel and company name goes to descriptionText, whatever
            // their field names suggest.
            TextViewBindingAdapter.setText(this.primaryLabel, overview);
            TextViewBindingAdapter.setText(this.descriptionText, companyName);
        }
        if ((dirtyFlags & 192) != 0) {
            this.primaryLabel.setVisibility(quaternaryCountVisibility);
        }
    }
}
