/*
 * Binds the create-order screen to a CreateOrderViewModel handler. It reads and observes three
 * LiveData fields of the handler (supplierHasContact, supplierName and supplier) plus the LiveData
 * returned by getOrderEnabled, and pushes their values into root views and the included supplier
 * binding. Each change source sets its own bit in mDirtyFlags: setHandler, invalidateAll, or the
 * onChange methods reached through onFieldChange. executeBindings then takes and clears those bits
 * under the lock and recomputes only the values whose mask matches. Six included child bindings
 * are invalidated, given the lifecycle owner, checked for pending work and executed together with
 * this one.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.LockableTabLayout;
import com.wellavel.deliveroo.view.helperbox.HelperActionBoxView;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class CreateOrderFragmentBinding extends CreateOrderBaseBinding {

    /**
     * Describes three views that host included layouts: the view in slot 1 receives the layouts
     * bound to slots 8, 11 and 12, the view in slot 2 receives slots 9 and 10, and the view in
     * slot 6 receives slot 13. Its size of 27 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps plain view ids to slots 14 through 26, so views found by id rather than by a binding
     * tag land in those slots of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * These three included bindings are held only by this class and are filled from slots 12, 9
     * and 13. They join the base class's header, separator and supplier bindings in every
     * invalidate, lifecycle, pending-check and execute fan-out below.
     */
    @Nullable
    private final DividerBinding separatorTopBinding;

    @Nullable
    private final LabeledValueBinding itemListHeaderBinding;

    @Nullable
    private final DividerBinding separatorBottomBinding;

    /**
     * Bit map of pending work: 0x1, 0x8, 0x10 and 0x20 are the four observed LiveData fields; 0x2,
     * 0x4 and 0x40 are changes reported for local field ids 1, 2 and 6; 0x80 is a new handler;
     * 0x100 is a full invalidate. The -1 initial value is replaced by 256 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
                1
                , new String[]{"view_supplier_details", "view_add_item", "view_list_separator"}
                , new int[]{8, 11, 12}
                , new int[]{com.deliveroo.sourcedapp.R.layout.view_supplier_details, com.deliveroo.sourcedapp.R.layout.view_add_item, com.deliveroo.sourcedapp.R.layout.view_list_separator});
        sIncludes.setIncludes(
                2
                , new String[]{"item_list_header", "view_list_separator"}
                , new int[]{9, 10}
                , new int[]{com.deliveroo.sourcedapp.R.layout.item_list_header, com.deliveroo.sourcedapp.R.layout.view_list_separator});
        sIncludes.setIncludes(
                6
                , new String[]{"view_list_separator"}
                , new int[]{13}
                , new int[]{com.deliveroo.sourcedapp.R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.constraint_layout_create_order, 14);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.toolbar_layout, 15);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.toolbar, 16);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.swipe_to_refresh, 17);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.nested_scroll, 18);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.invoice_pending_helper, 19);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.search_view, 20);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.tabs_supplier_types, 21);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.no_result_view, 22);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.bottom_action_view, 23);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.text_view_total_price, 24);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.text_view_supplier_item_count, 25);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.text_indicative_price, 26);
    }

    public CreateOrderFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total number of view and include slots; the layout descriptions above must
        // stay in step with it and with the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private CreateOrderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (FrameLayout) bindings[23]
                , (HeaderTextBinding) bindings[11]
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[14]
                , (HelperActionBoxView) bindings[19]
                , (RecyclerView) bindings[4]
                , (LinearLayoutCompat) bindings[6]
                , (LinearLayoutCompat) bindings[2]
                , (LoadingView) bindings[5]
                , (NestedScrollView) bindings[18]
                , (NoDataView) bindings[22]
                , (ConstraintLayout) bindings[3]
                , (SearchView) bindings[20]
                , (SwipeRefreshLayout) bindings[17]
                , (LockableTabLayout) bindings[21]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[24]
                , (Toolbar) bindings[16]
                , (AppBarLayout) bindings[15]
                , (DividerBinding) bindings[10]
                , (SupplierBaseBinding2) bindings[8]
        );
        // Registering each included binding as contained links it to this parent, so a rebind
        // requested by the child is routed through this binding.
        this.setContainedBinding(this.header);
        // Binding tags on the mapped views are cleared once they sit in their slots; footerBar
        // alone is given the tag "sticky" instead of having its tag cleared.
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.buttonBar.setTag(null);
        this.footerBar.setTag("sticky");
        this.loadingView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.separatorTopBinding = (DividerBinding) bindings[12];
        this.setContainedBinding(this.separatorTopBinding);
        this.itemListHeaderBinding = (LabeledValueBinding) bindings[9];
        this.setContainedBinding(this.itemListHeaderBinding);
        this.separatorBottomBinding = (DividerBinding) bindings[13];
        this.setContainedBinding(this.separatorBottomBinding);
        this.bottomLayout.setTag(null);
        this.setContainedBinding(this.separator);
        this.setContainedBinding(this.supplier);
        // The root tag and the full invalidate come last, after every field is assigned, because
        // invalidateAll dereferences all six child bindings.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns true if this binding's own bits are set or if any child reports pending work.
     * Children are checked in order and the check stops at the first hit; only the own-flag check
     * runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.supplier.hasPendingBindings()) {
            return true;
        }
        if (this.itemListHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.separatorTopBinding.hasPendingBindings()) {
            return true;
        }
        return this.separatorBottomBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x100 bit is set, but every mask tested in executeBindings includes it. A
            // full invalidate therefore recomputes every value and rebinds the static strings, and
            // the children are invalidated too before a single rebind request.
            this.mDirtyFlags = 256L;
        }
        this.supplier.invalidateAll();
        this.itemListHeaderBinding.invalidateAll();
        this.separator.invalidateAll();
        this.header.invalidateAll();
        this.separatorTopBinding.invalidateAll();
        this.separatorBottomBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot an observable was registered under: executeBindings registers
        // the four LiveData fields as 0, 3, 4 and 5, and each case turns a change into its own
        // dirty bit. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeProgressVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeSupplierDetails((HeaderTextBinding) object, fieldId);
            case 2:
                return this.onChangeAddItem((SupplierDetailsBinding) object, fieldId);
            case 3:
                return this.onChangeTitle((LiveData<String>) object, fieldId);
            case 4:
                return this.onChangeSubmitting((LiveData<Boolean>) object, fieldId);
            case 5:
                return this.onChangeSupplier((LiveData<Supplier>) object, fieldId);
            case 6:
                return this.onChangeSeparator((DividerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every onChange method below follows one rule: only fieldId 0, the whole-object notification,
     * sets the bit and returns true so a rebind is scheduled. A specific property id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeSupplierDetails(final HeaderTextBinding object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubmitting(final LiveData<Boolean> object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(final LiveData<java.lang.String> object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSupplier(final LiveData<Supplier> object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgressVisible(final LiveData<Boolean> object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeparator(final DividerBinding object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddItem(final SupplierDetailsBinding object, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to each child, so their own LiveData observers follow
        // the same lifecycle as this binding's.
        this.supplier.setLifecycleOwner(lifecycleOwner);
        this.itemListHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.separator.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.separatorTopBinding.setLifecycleOwner(lifecycleOwner);
        this.separatorBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHandler(@Nullable final CreateOrderViewModel handler) {
        // The handler is stored before the 0x80 bit is set, so the next pass reads the new
        // handler; property id 13 is then announced to listeners and a rebind is requested.
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        int visibilityLoading = 0;
        boolean buttonEnabled = false;
        Boolean orderEnabledData = null;
        String title = null;
        Supplier supplier = null;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change arriving while this
            // pass runs sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<Boolean> progressVisibleData = null;
        LiveData<String> titleData = null;
        LiveData<Boolean> orderEnabled_1 = null;
        LiveData<Supplier> supplierData = null;
        final CreateOrderViewModel handler = this.handler;
        // 0x1b9 is the union of the four LiveData masks below; when only bits 0x2, 0x4 or 0x40 are
        // set, no handler data is read at all.
        if ((mDirtyFlags & 0x1b9L) != 0L) {
            // 0x181 means a full invalidate, a new handler, or a supplierHasContact change. For
            // example, a handler change (0x80) re-reads all four values because 0x80 is in every
            // mask, while a title change (0x8) matches only 0x188.
            if ((mDirtyFlags & 0x181L) != 0L) {
                if (handler != null) {
                    progressVisibleData = handler.supplierHasContact;
                }
                // Registration runs even when the handler or its LiveData is null, so slot 0
                // follows whatever LiveData the current handler exposes, or none.
                this.updateLiveDataRegistration(0, (LiveData<?>) progressVisibleData);
                // safeUnbox turns a null handler, null LiveData or null value into false, so
                // missing data gives GONE.
                final boolean safeUnbox = ViewDataBinding.safeUnbox(progressVisibleData != null ? progressVisibleData.getValue() : null);
                if ((mDirtyFlags & 0x181L) != 0x0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x400L;
                    }
                    else {
                        mDirtyFlags |= 0x200L;
                    }
                }
                visibilityLoading = (safeUnbox ? View.VISIBLE : View.GONE);
            }
            if ((mDirtyFlags & 0x188L) != 0x0L) {
                if (handler != null) {
                    titleData = handler.supplierName;
                }
                this.updateLiveDataRegistration(3, (LiveData<?>) titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                if (handler != null) {
                    orderEnabled_1 = handler.getOrderEnabled();
                }
                this.updateLiveDataRegistration(4, (LiveData<?>) orderEnabled_1);
                if (orderEnabled_1 != null) {
                    orderEnabledData = orderEnabled_1.getValue();
                }
                // The enabled state is the inverse of the orderEnabled value: true gives false,
                // while false or a null value gives true.
                buttonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(orderEnabledData));
            }
            if ((mDirtyFlags & 0x1a0L) != 0x0L) {
                if (handler != null) {
                    supplierData = handler.supplier;
                }
                this.updateLiveDataRegistration(5, (LiveData<?>) supplierData);
                if (supplierData != null) {
                    supplier = supplierData.getValue();
                }
            }
        }
        // Static texts, bound only after invalidateAll()
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            this.header.setText(this.getRoot().getResources().getString(com.deliveroo.sourcedapp.R.string.button_add_a_product));
            this.itemListHeaderBinding.setLabel(this.getRoot().getResources().getString(com.deliveroo.sourcedapp.R.string.text_products));
            this.itemListHeaderBinding.setIndex(8);
            this.supplier.setName(this.getRoot().getResources().getString(com.deliveroo.sourcedapp.R.string.button_add_product));
            this.supplier.setDescription(this.getRoot().getResources().getString(com.deliveroo.sourcedapp.R.string.btn_upload_invoice));
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            // Uses the same mask as the orderEnabled read, so buttonEnabled and orderEnabledData
            // are used only in a pass that computed them.
            this.button.setEnabled(buttonEnabled);
            this.recyclerView.setEnabled(buttonEnabled);
            // The loading view takes the raw orderEnabledData, which may be null, while the other
            // three views take the inverted value.
            ViewUtils.setVisible(this.loadingView, orderEnabledData);
            this.bottomLayout.setEnabled(buttonEnabled);
        }
        // Each value computed above is pushed to the included supplier binding under the same mask
        // that computed it; supplierHasContact reaches it as the visibility constant passed to
        // setRating.
        if ((mDirtyFlags & 0x1a0L) != 0x0L) {
            this.supplier.setSupplier(supplier);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            this.supplier.setTitle(title);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            this.supplier.setRating(visibilityLoading);
        }
        // Children are executed after their inputs are set, so each included layout applies the
        // new values within this same pass.
        ViewDataBinding.executeBindingsOn(this.supplier);
        ViewDataBinding.executeBindingsOn(this.itemListHeaderBinding);
        ViewDataBinding.executeBindingsOn(this.separator);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.separatorTopBinding);
        ViewDataBinding.executeBindingsOn(this.separatorBottomBinding);
    }
}
