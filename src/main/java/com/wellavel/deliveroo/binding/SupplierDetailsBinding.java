/*
 * Binds the supplier details screen: an app bar, a pull-to-refresh scroll area, a search field, an
 * item list, empty and loading views, and an included supplier details header with a separator.
 * mapBindings fills a 14-slot array, which is split between AbstractSupplierListBinding and the
 * root and container fields. The view model's supplier, addressText and hasPhone LiveData feed the
 * included header binding. Each change sets a dirty bit through onFieldChange, and executeBindings
 * masks those bits to choose which header setters to call before it runs both included bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.features.main.suppliers.detail.SupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

/**
 * Binding for the supplier details layout. Bits: 1 supplier, 2 searchBinding child, 4 address
 * text, 8 hasPhone, 16 separator child, 32 a new view model, and 64 full invalidation.
 */
public class SupplierDetailsBinding extends AbstractSupplierListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The supplier details and separator layouts are included inside slot 1, the container,
        // and bound in slots 2 and 3; plain views found by id fill slots 4 to 13.
        sIncludes.setIncludes(1, new String[]{"view_supplier_details", "view_list_separator"}, new int[]{2, 3}, new int[]{R.layout.view_supplier_details, R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_to_refresh, 6);
        sViewsWithIds.put(R.id.nested_scroll, 7);
        sViewsWithIds.put(R.id.rl_search, 8);
        sViewsWithIds.put(R.id.search_view, 9);
        sViewsWithIds.put(R.id.search_view_mask, 10);
        sViewsWithIds.put(R.id.rv_supplier_items, 11);
        sViewsWithIds.put(R.id.no_result_view, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }

    // views
    private final ConstraintLayout rootView;
    private final ConstraintLayout supplierContainer;

    private long mDirtyFlags = -1L;

    public SupplierDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SupplierDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4, one for each case in onFieldChange.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[4], (LoadingView) bindings[13], (NestedScrollView) bindings[7], (NoDataView) bindings[12], (RelativeLayout) bindings[8], (RecyclerView) bindings[11], (SearchView) bindings[9], (View) bindings[10], (SwipeRefreshLayout) bindings[6], (Toolbar) bindings[5], (DividerBinding) bindings[3], (SupplierBaseBinding2) bindings[2]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.supplierContainer = (ConstraintLayout) bindings[1];
        this.supplierContainer.setTag(null);
        setContainedBinding(this.separatorBinding);
        setContainedBinding(this.searchBinding);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with bit 64, which lies in every mask in
        // executeBindings, so the first pass reads all three LiveData and sets the fixed texts.
        invalidateAll();
    }

    /**
     * Field 2 is the addressText LiveData; bit 4 feeds mask 100 (64+32+4), which re-reads it and
     * sets the header title.
     */
    private boolean onChangeViewModelSupplierName(LiveData<String> addressText, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is the supplier LiveData; bit 1 feeds mask 97 (64+32+1), which passes the new
     * supplier to the header.
     */
    private boolean onChangeViewModelSupplier(androidx.lifecycle.MutableLiveData<Supplier> supplier, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is the hasPhone LiveData; bit 8 feeds mask 104 (64+32+8), which recomputes the value
     * given to setRating.
     */
    private boolean onChangeViewModelSearchVisibility(LiveData<Boolean> hasPhone, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fields 4 and 1 are the included separator and header bindings. Their bits 16 and 2 are in
     * none of the masks, so they only lead to both included bindings being executed again.
     */
    private boolean onChangeSupplierDetails(DividerBinding separator, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeparator(SupplierBaseBinding2 searchBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupplier((androidx.lifecycle.MutableLiveData<Supplier>) object, i);
            case 1 :
                return onChangeSeparator((SupplierBaseBinding2) object, i);
            case 2 :
                return onChangeViewModelSupplierName((LiveData<String>) object, i);
            case 3 :
                return onChangeViewModelSearchVisibility((LiveData<Boolean>) object, i);
            case 4 :
                return onChangeSupplierDetails((DividerBinding) object, i);
        }
        return false;
    }

    /**
     * Bit 32 is in masks 97, 100 and 104, so a new model re-reads and re-registers all three
     * LiveData without resetting the fixed texts under bit 64.
     */
    public void setViewModel(SupplierViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during the pass sets bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupplierViewModel viewModel = this.viewModel;
        // field variables
        Supplier supplier = null;
        String addressText = null;
        int hasPhoneValue = 0;

        LiveData<String> viewModelSupplierName = null;
        LiveData<Boolean> viewModelHasPhone = null;

        // Mask 109 is 64+32+8+4+1, the union of the three read masks, so the LiveData block is
        // skipped when only the child-binding bits 2 or 16 are set.
        if ((dirtyFlags & 109L) != 0) {

            if ((dirtyFlags & 97L) != 0) {
                LiveData<Supplier> viewModelSupplier = null;
                if (viewModel != null) {
                    viewModelSupplier = viewModel.supplier;
                }
                // Registering field 0 sends later supplier changes to onChangeViewModelSupplier; a
                // null model registers null, which drops the old observer.
                updateLiveDataRegistration(0, viewModelSupplier);

                if (viewModelSupplier != null) {
                    supplier = viewModelSupplier.getValue();
                }
            }
            if ((dirtyFlags & 100L) != 0) {
                if (viewModel != null) {
                    viewModelSupplierName = viewModel.addressText;
                }
                updateLiveDataRegistration(2, viewModelSupplierName);
                if (viewModelSupplierName != null) {
                    addressText = viewModelSupplierName.getValue();
                }
            }
            if ((dirtyFlags & 104L) != 0) {
                if (viewModel != null) {
                    viewModelHasPhone = viewModel.hasPhone;
                }
                updateLiveDataRegistration(3, viewModelHasPhone);

                // safeUnbox turns a missing model, LiveData or value into false. For example, if
                // hasPhone is false, hasPhoneValue is View.GONE and setRating receives GONE.
                boolean hasPhone = ViewDataBinding.safeUnbox(viewModelHasPhone != null ? viewModelHasPhone.getValue() : null);

                if ((dirtyFlags & 104L) != 0) {
                    if (hasPhone) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                hasPhoneValue = (hasPhone) ? View.VISIBLE : View.GONE;
            }
        }
        // The orders button's label and the description are fixed, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 64) != 0) {
            searchBinding.setName(getRoot().getResources().getString(R.string.title_orders));
            searchBinding.setDescription(getRoot().getResources().getString(R.string.text_connect_with_supplier));
        }
        // Each setter is gated by the same mask that read its value, so values still at their null
        // or 0 defaults are never pushed to the header.
        if ((dirtyFlags & 97) != 0) {
            searchBinding.setSupplier(supplier);
        }
        if ((dirtyFlags & 100) != 0) {
            searchBinding.setTitle(addressText);
        }

        if ((dirtyFlags & 104) != 0) {
            searchBinding.setRating(hasPhoneValue);
        }
        // The included bindings run last, so the header applies the values just set within this
        // pass.
        executeBindingsOn(searchBinding);
        executeBindingsOn(separatorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }

        if (separatorBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigning 64 discards the other bits, and 64 is in every read mask, so nothing they would
     * trigger is lost; both included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        searchBinding.invalidateAll();
        separatorBinding.invalidateAll();
        requestRebind();
    }

}
