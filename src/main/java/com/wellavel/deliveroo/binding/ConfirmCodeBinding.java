/*
 * Binds a confirmation-code screen to a PhoneEntryViewModel. The code LiveData is shown in
 * inputEditText, and edits flow back through mCodeListener, while two boolean LiveData control the
 * back and next buttons and the loading view. Callbacks, setViewModel and invalidateAll only set
 * bits in mDirtyFlags. executeBindings clears them under the lock and touches only the views those
 * bits select. A separator include and a header include are invalidated, given the lifecycle owner
 * and executed with this binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.PhoneEntryViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.helperbox.HelperActionBoxView;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class ConfirmCodeBinding extends SignUpBinding3 {

    /**
     * There are 15 slots in all; the layout in slot 0 includes the separator at slot 5 and the
     * list header at slot 6.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Places views without binding expressions in slots 7 to 14 so the base class can receive
     * them.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Attached to inputEditText only on a pass with bit 0x40. It re-reads mViewModel on each edit,
     * so text typed with no view model, or with a null code LiveData, is not stored.
     */
    private InverseBindingListener mCodeListener;
    /**
     * Pending work as bits. 0x1 is the getLoading() result, 0x2 the separator include, 0x4 code,
     * 0x8 the header include, 0x10 notLoading, 0x20 a new view model and 0x40 full invalidation.
     * It is read and written only under this object's monitor.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"view_list_separator", "item_list_header"},
                new int[]{5, 6},
                new int[]{R.layout.view_list_separator, R.layout.item_list_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.segmented_progressbar_layout, 9);
        sViewsWithIds.put(R.id.segmented_progressbar, 10);
        sViewsWithIds.put(R.id.code_helper, 11);
        sViewsWithIds.put(R.id.input_card, 12);
        sViewsWithIds.put(R.id.confirm_code_input_layout, 13);
        sViewsWithIds.put(R.id.bottom_action_view, 14);
    }

    public ConfirmCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ConfirmCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[7]
            , (FrameLayout) bindings[14]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (HelperActionBoxView) bindings[11]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[13]
            , (CardView) bindings[12]
            , (LoadingView) bindings[4]
            , (SegmentedProgressBar) bindings[10]
            , (FrameLayout) bindings[9]
            , (LabeledValueBinding) bindings[6]
            , (Toolbar) bindings[8]
            , (DividerBinding) bindings[5]
            );
        this.mCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's code
                String inputEditTextText = TextViewBindingAdapter.getTextString(inputEditText);
                PhoneEntryViewModel viewModel = ConfirmCodeBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelCode = viewModel.code;
                    if (viewModelCode != null) {
                        viewModelCode.setValue(inputEditTextText);
                    }
                }
            }
        };
        // The -1 is overwritten by invalidateAll at the end of the constructor, which sets exactly
        // 0x40 and so runs every part of the first pass.
        this.mDirtyFlags = -1L;
        this.buttonBack.setTag(null);
        this.buttonNext.setTag(null);
        this.inputEditText.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.itemListHeader);
        setContainedBinding(this.viewListSeparator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewListSeparator.hasPendingBindings()) {
            return true;
        }
        if (itemListHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits with 0x40. Nothing is lost, because every mask in
            // executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        viewListSeparator.invalidateAll();
        itemListHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateLiveDataRegistration; unknown slots
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSeparator((DividerBinding) object, fieldId);
            case 2:
                return onChangeCode((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeHeaderItem((LabeledValueBinding) object, fieldId);
            case 4:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the LiveData from viewModel.getLoading(), not the notLoading field; its bit 0x1
     * drives the loading view. Only fieldId 0, the whole-object change, sets the bit.
     */
    private boolean onChangeButtonEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparator(DividerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.code; bit 0x4 refreshes inputEditText.
     */
    private boolean onChangeCode(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItem(LabeledValueBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.notLoading; bit 0x10 re-applies the button states.
     */
    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewListSeparator.setLifecycleOwner(lifecycleOwner);
        itemListHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PhoneEntryViewModel ViewModel) {
        // 0x20 is in every per-field mask (0x61, 0x64 and 0x70), so the next pass re-reads and
        // re-registers all three LiveData from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing together means changes made during the pass set new bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhoneEntryViewModel viewModel = this.mViewModel;
        Boolean viewModelGetLoadingValue;
        String viewModelCodeValue;
        boolean viewModelNotLoadingValue;

        // 0x75 is 0x40, 0x20, 0x10, 0x4 and 0x1 combined. If only the include bits 0x2 or 0x8 are
        // pending, all reads are skipped and only the include executions at the end run.
        if ((dirtyFlags & 0x75L) != 0) {
            // 0x61 re-reads the getLoading() result on its own change, on a new view model or on
            // full invalidation. For example, with only 0x4 pending, 0x4 & 0x61 is 0, so the
            // loading view is left alone while the code is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelGetLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(0, viewModelGetLoading);
                viewModelGetLoadingValue = viewModelGetLoading != null ? viewModelGetLoading.getValue() : null;
            } else {
                viewModelGetLoadingValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<String> viewModelCode = viewModel != null ? viewModel.code : null;
                updateLiveDataRegistration(2, viewModelCode);
                viewModelCodeValue = viewModelCode != null ? viewModelCode.getValue() : null;
            } else {
                viewModelCodeValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> viewModelNotLoading = viewModel != null ? viewModel.notLoading : null;
                updateLiveDataRegistration(4, viewModelNotLoading);
                // A null or unset notLoading unboxes to false, which disables back and stops next
                // from taking clicks.
                viewModelNotLoadingValue = ViewDataBinding.safeUnbox(viewModelNotLoading != null ? viewModelNotLoading.getValue() : null);
            } else {
                viewModelNotLoadingValue = false;
            }
        } else {
            viewModelGetLoadingValue = null;
            viewModelCodeValue = null;
            viewModelNotLoadingValue = false;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // Back is enabled or disabled here, but next is not; it only gains or loses
            // clickability and focusability.
            this.buttonBack.setEnabled(viewModelNotLoadingValue);
            this.buttonNext.setClickable(viewModelNotLoadingValue);
            this.buttonNext.setFocusable(viewModelNotLoadingValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // setText skips writing when the text already matches, so the listener's write-back
            // into code does not loop.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelCodeValue);
        }
        // This runs once per full invalidation: it attaches the listener and sets the header's
        // label and its fixed index 8.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, mCodeListener);
            this.itemListHeader.setLabel(getRoot().getResources().getString(R.string.title_confirm));
            this.itemListHeader.setIndex(8);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The raw Boolean is passed on, so a getLoading() LiveData with no value hands null to
            // ViewUtils.setVisible.
            ViewUtils.setVisible(this.loadingView, viewModelGetLoadingValue);
        }
        // Both includes execute after this binding's own views on every pass, whichever bits were
        // set.
        ViewDataBinding.executeBindingsOn(viewListSeparator);
        ViewDataBinding.executeBindingsOn(itemListHeader);
    }
}
