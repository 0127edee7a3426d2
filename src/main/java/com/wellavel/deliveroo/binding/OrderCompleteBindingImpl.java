package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

/**
 * Binds the order complete screen: a root LinearLayoutCompat, includes in slots 1 and 2, and three
 * views found by id in slots 3 to 5.
 */
public class OrderCompleteBindingImpl extends CheckBoxHelperBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 6 matches the size given to mapBindings, since slots run from 0 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] { "item_list_header", "view_list_separator" },
            new int[] { 1, 2 },
            new int[] { R.layout.item_list_header, R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_address, 3);
        sViewsWithIds.put(R.id.hcbv_complete_order, 4);
        sViewsWithIds.put(R.id.button_email_order, 5);
    }
    // views
    private final LinearLayoutCompat mboundView0;
    private final com.wellavel.deliveroo.binding.DividerBinding viewListSeparator;

    public OrderCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange; slot 2, the separator include, is not
        // passed up and is held in viewListSeparator.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.wellavel.deliveroo.view.helperbox.HelperCheckBoxView) bindings[4]
            , (com.wellavel.deliveroo.binding.LabeledValueBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        setContainedBinding(checkBoxBinding);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.viewListSeparator = (com.wellavel.deliveroo.binding.DividerBinding) bindings[2];
        setContainedBinding(this.viewListSeparator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings() tests before it writes the header label.
                mDirtyFlags = 0x2L;
        }
        checkBoxBinding.invalidateAll();
        viewListSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkBoxBinding.hasPendingBindings()) {
            return true;
        }
        if (viewListSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListHeader((com.wellavel.deliveroo.binding.LabeledValueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change on field 0 of the header include raises bit 0x1, which executeBindings() never tests, so the
     * label is not rewritten for it.
     */
    private boolean onChangeItemListHeader(com.wellavel.deliveroo.binding.LabeledValueBinding ItemListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a flag raised during the rest of this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String _s_itemListHeaderLabelAndroidStringTextOrderDetails = null;
        // The string is fetched only on a full refresh (bit 0x2); otherwise setLabel is skipped
        // and the label keeps its last value.
        if ((dirtyFlags & 0x2L) != 0) {
            _s_itemListHeaderLabelAndroidStringTextOrderDetails = getRoot().getResources().getString(R.string.text_order_details);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // set the header label
            this.checkBoxBinding.setLabel((_s_itemListHeaderLabelAndroidStringTextOrderDetails));
        }
        // executeBindingsOn() runs for both includes whatever the flags hold.
        executeBindingsOn(checkBoxBinding);
        executeBindingsOn(viewListSeparator);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemListHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
