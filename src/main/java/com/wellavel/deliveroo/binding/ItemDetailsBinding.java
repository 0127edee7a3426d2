/*
 * Binds an item details form to a ManageSupplierItemViewModel. Four text fields show the model's
 * itemName, categoryName, supplierCode and unitsText, and two of those fields also write user
 * edits back. Construction maps the view tree into 21 slots, links five separator includes and
 * calls invalidateAll. setModel and LiveData changes set dirty bits; executeBindings snapshots
 * them, re-reads and re-registers only the affected LiveData and pushes each value into its field.
 * The text watchers are attached only on a full invalidate, and the lifecycle owner, invalidation
 * and pending checks are forwarded to the five separators.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

/**
 * Binds ManageSupplierItemViewModel to the item details layout. Dirty bits: 0x1 is model.itemName,
 * 0x2 model.categoryName, 0x4 model.supplierCode and 0x8 model.unitsText (local ids 0–3). 0x10
 * marks a new model and 0x20 a full invalidate.
 */
public class ItemDetailsBinding extends SupplierItemDetailsBinding {

    /**
     * Describes the five separator layouts included under slot 1, placed in slots 6 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixed slots 11 to 20 for views that have an id but no expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout bottomActionLayout;
    /**
     * These separator includes are held to forward lifecycle, invalidation and execution to them.
     */
    private final DividerBinding mboundView6;
    private final DividerBinding mboundView7;
    private final DividerBinding mboundView8;
    private final DividerBinding mboundView9;
    private final DividerBinding mboundView10;
    /**
     * Inverse side of priceEditText: writes its text into model.supplierCode. Nothing happens
     * without a model or when that LiveData is null.
     */
    private InverseBindingListener editTextprodNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(priceEditText);
            ManageSupplierItemViewModel model = ItemDetailsBinding.this.mModel;

            if ((model != null ? 1 : 0) != 0) {
                MutableLiveData<String> supplierCode = model.supplierCode;

                if ((supplierCode == null ? 0 : 1) != 0) {
                    supplierCode.setValue(text);
                }
            }

        }
    };
    /**
     * Inverse side of quantityEditText: writes its text into model.itemName and skips when there
     * is no model or that LiveData is null. The write returns as a change on local id 0, and
     * setText then finds the same contents and leaves the field alone.
     */
    private InverseBindingListener editTextitemNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(quantityEditText);
            ManageSupplierItemViewModel model = ItemDetailsBinding.this.mModel;

            if ((model != null ? 1 : 0) != 0) {
                MutableLiveData<String> itemName = model.itemName;

                if ((itemName == null ? 0 : 1) != 0) {
                    itemName.setValue(text);
                }
            }

        }
    };
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);

        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        ItemDetailsBinding.sViewsWithIds.put(R.id.appBarLayout, 11);
        ItemDetailsBinding.sViewsWithIds.put(R.id.toolbar, 12);
        ItemDetailsBinding.sViewsWithIds.put(R.id.scrollview, 13);
        ItemDetailsBinding.sViewsWithIds.put(R.id.category_input_layout, 14);
        ItemDetailsBinding.sViewsWithIds.put(R.id.item_name_specification_input_layout, 15);
        ItemDetailsBinding.sViewsWithIds.put(R.id.unit_input_layout, 16);
        ItemDetailsBinding.sViewsWithIds.put(R.id.item_code_input_layout, 17);
        ItemDetailsBinding.sViewsWithIds.put(R.id.bottom_action_view, 18);
        ItemDetailsBinding.sViewsWithIds.put(R.id.btn_done, 19);
        ItemDetailsBinding.sViewsWithIds.put(R.id.loading_view, 20);
    }

    public ItemDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 21 slots: the root ConstraintLayout at 0, a ConstraintLayout at 1, the
        // four edit texts at 2 to 5, separators at 6 to 10 and the id-mapped views after them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, ItemDetailsBinding.sIncludes, ItemDetailsBinding.sViewsWithIds));
    }

    private ItemDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the local field count, one for each observed LiveData.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[11], (ConstraintLayout) bindings[18], (MaterialButton) bindings[19], (TextInputEditText) bindings[2], (TextInputLayout) bindings[14], (TextInputEditText) bindings[5], (TextInputLayout) bindings[17], (TextInputEditText) bindings[3], (TextInputLayout) bindings[15], (LoadingView) bindings[20], (ScrollView) bindings[13], (Toolbar) bindings[12], (TextInputEditText) bindings[4], (TextInputLayout) bindings[16]);
        this.nameEditText.setTag((Object) null);
        this.priceEditText.setTag((Object) null);
        this.quantityEditText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.bottomActionLayout = (ConstraintLayout) bindings[1];
        this.bottomActionLayout.setTag((Object) null);
        this.mboundView6 = (DividerBinding) bindings[6];
        this.setContainedBinding(this.mboundView6);
        this.mboundView7 = (DividerBinding) bindings[7];
        this.setContainedBinding(this.mboundView7);
        this.mboundView8 = (DividerBinding) bindings[8];
        this.setContainedBinding(this.mboundView8);
        this.mboundView9 = (DividerBinding) bindings[9];
        this.setContainedBinding(this.mboundView9);
        this.mboundView10 = (DividerBinding) bindings[10];
        this.setContainedBinding(this.mboundView10);
        // Cleared like the other edit texts, since the parent now holds it.
        this.notesEditText.setTag((Object) null);
        this.setRootTag(view);
        // Sets the flags to 0x20, so the first pass reads all four LiveData and attaches the
        // watchers.
        this.invalidateAll();
    }

    /**
     * Local id 1, registered to model.categoryName, marks bit 0x2 for property id 0.
     */
    private boolean onChangeName(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            return true;
        }
    }

    /**
     * Local id 2 is model.supplierCode, shown in priceEditText.
     */
    private boolean onChangeSpecification(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }

            return true;
        }
    }

    /**
     * Local id 0, registered to model.itemName, marks bit 0x1. For example, typing in
     * quantityEditText writes itemName and sets 0x1; the next pass then reads only itemName (0x31
     * matches, while 0x32, 0x34 and 0x38 don't).
     */
    private boolean onChangeItemCode(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }

            return true;
        }
    }

    /**
     * Local id 3, registered to model.unitsText, marks bit 0x8.
     */
    private boolean onChangeUnit(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }

            return true;
        }
    }

    /**
     * Dispatches by local id i with property id j; ids outside 0 to 3 return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object object, int j) {
        switch (i) {
            case 0:
                return this.onChangeItemCode((MutableLiveData) object, j);
            case 1:
                return this.onChangeName((MutableLiveData) object, j);
            case 2:
                return this.onChangeSpecification((MutableLiveData) object, j);
            case 3:
                return this.onChangeUnit((MutableLiveData) object, j);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to the five separators, so anything they observe follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(ManageSupplierItemViewModel viewModel) {
        // Stored before the flag is raised, so the scheduled pass sees the new model.
        this.mModel = viewModel;
        synchronized (this) {
            // 0x10 lies in the 0x31, 0x32, 0x34 and 0x38 masks, so every field is refreshed from
            // the new model. The watchers stay as they were, since 0x20 isn't set.
            this.mDirtyFlags |= 0x10L;
        }

        // Notifies property observers by the binding's property id, then schedules
        // executeBindings.
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ManageSupplierItemViewModel model = this.mModel;
        // Each value stays null when the model or its LiveData is missing, which blanks the field.
        String unitsTextValue = null;
        String itemNameValue = null;
        String categoryNameValue = null;
        String supplierCodeValue = null;

        // 0x3f covers all six bits, so any dirty state enters the read phase. Each inner test then
        // picks one LiveData by its own bit plus the model and invalidate bits.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> itemName = null;

                if (model != null) {
                    itemName = model.itemName;
                }

                // Re-points local id 0 at the current LiveData, dropping any observer on a
                // previous model's one; a null drops it without adding one.
                this.updateLiveDataRegistration(0, itemName);
                if (itemName != null) {
                    itemNameValue = (String) itemName.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> categoryName = null;

                if (model != null) {
                    categoryName = model.categoryName;
                }

                // categoryName is observed under local id 1.
                this.updateLiveDataRegistration(1, categoryName);
                if (categoryName != null) {
                    categoryNameValue = (String) categoryName.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<String> supplierCode = null;

                if (model != null) {
                    supplierCode = model.supplierCode;
                }

                // supplierCode is observed under local id 2.
                this.updateLiveDataRegistration(2, supplierCode);
                if (supplierCode != null) {
                    supplierCodeValue = (String) supplierCode.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<String> unitsText = null;

                if (model != null) {
                    unitsText = model.unitsText;
                }

                // unitsText is observed under local id 3.
                this.updateLiveDataRegistration(3, unitsText);
                if (unitsText != null) {
                    unitsTextValue = (String) unitsText.getValue();
                }
            }
        }

        // categoryName is shown in nameEditText, which has no watcher, so edits there are not
        // written back.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, categoryNameValue);
        }

        // supplierCode goes into priceEditText, whose watcher writes edits back to the same
        // LiveData.
        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceEditText, supplierCodeValue);
        }

        // Attached on the full-invalidate pass only, so setModel alone never adds a second
        // watcher.
        if ((0x20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, this.editTextprodNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantityEditText, null, null, null, this.editTextitemNameandroidTextAttrChanged);
        }

        // itemName goes into quantityEditText, which writes back through its watcher.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityEditText, itemNameValue);
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            // unitsText goes into notesEditText one way only; that field has no watcher.
            TextViewBindingAdapter.setText(this.notesEditText, unitsTextValue);
        }

        // The separators run on every pass, whatever this binding's flags are.
        ViewDataBinding.executeBindingsOn(this.mboundView6);
        ViewDataBinding.executeBindingsOn(this.mboundView7);
        ViewDataBinding.executeBindingsOn(this.mboundView8);
        ViewDataBinding.executeBindingsOn(this.mboundView9);
        ViewDataBinding.executeBindingsOn(this.mboundView10);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, then each separator in turn.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView6.hasPendingBindings()) {
            return true;
        } else if (this.mboundView7.hasPendingBindings()) {
            return true;
        } else if (this.mboundView8.hasPendingBindings()) {
            return true;
        } else if (this.mboundView9.hasPendingBindings()) {
            return true;
        } else {
            return this.mboundView10.hasPendingBindings() ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 outright, replacing earlier bits, because a full pass covers every
            // field.
            this.mDirtyFlags = 32L;
        }

        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        this.mboundView10.invalidateAll();
        this.requestRebind();
    }
}
