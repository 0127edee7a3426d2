/*
 * Shows or hides the loading view of the invoice upload screen from a SupplierInvoiceViewModel's
 * isLoading LiveData. setInvoicesState marks 0x2, invalidateAll marks 0x4, and a change on the
 * observed LiveData marks 0x1. Any of the three makes executeBindings re-fetch the LiveData,
 * re-register it in slot 0 and pass its value to ViewUtils.setVisible. The remaining views are
 * only looked up by id and handed to the base class.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.features.main.suppliers.invoices.SupplierInvoiceViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.recyclerviews.ScrollingRecyclerView;

public class UploadInvoiceBinding extends InvoicesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Created at its declaration so the static block below, which runs after this initializer in
     * textual order, can fill it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        // Ids map to indices 2–9; index 0 is the root and index 1 the loading view, which is found
        // by its binding tag.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.upload_invoice_header, 4);
        sViewsWithIds.put(R.id.upload_invoice_text, 5);
        sViewsWithIds.put(R.id.btn_upload, 6);
        sViewsWithIds.put(R.id.invoice_rv, 7);
        sViewsWithIds.put(R.id.bottom_action_view, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public UploadInvoiceBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private UploadInvoiceBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The 1 is a single observable slot, used for the loading LiveData.
        super(dataBindingComponent, view, 1, (AppBarLayout) objects[2], (ConstraintLayout) objects[8], (MaterialButton) objects[9], (MaterialButton) objects[6], (ScrollingRecyclerView) objects[7], (LoadingView) objects[1], (Toolbar) objects[3], (AppCompatTextView) objects[4], (AppCompatTextView) objects[5]);
        this.dirtyFlags = -1L;
        this.loadingView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeUploadingState(LiveData<Boolean> data, int fieldId) {
        // Only field id 0, which LiveData observers report, marks the flag; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUploadingState((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setInvoicesState(SupplierInvoiceViewModel invoicesState) {
        this.invoicesState = invoicesState;
        synchronized (this) {
            // 0x2 lies inside the mask of 7 in executeBindings, so a new model re-registers slot 0
            // on its own LiveData.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SupplierInvoiceViewModel vm = this.invoicesState;
        Boolean uploading = null;
        // The mask of 7 covers all three bits, so every pass that has any flag re-reads the value.
        // Example: after setInvoicesState(null), bit 0x2 leads to a registration with null, which
        // drops the old observer, and uploading stays null.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<Boolean> uploadingData = null;
            if ((vm) != null) {
                uploadingData = vm.isLoading();
            }
            this.updateLiveDataRegistration(0, uploadingData);

            if (uploadingData != null) {
                uploading = uploadingData.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            ViewUtils.setVisible(this.loadingView, uploading);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is within the mask of 7, so the first pass after construction also reads the
            // loading state.
            this.dirtyFlags = 0x04L;
        }

        this.requestRebind();
    }
}
