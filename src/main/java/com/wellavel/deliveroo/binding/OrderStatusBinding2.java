/*
 * Binds a LinearLayout holding an included list header and an OrderStatus view, and passes both to
 * AbstractOrderStatusBinding. mapBindings fills a three-slot array, and the header binding is
 * registered as contained. invalidateAll in the constructor sets bit 2, so the first pass writes
 * the header label. Later passes that lack bit 2 only rerun the header's own bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public class OrderStatusBinding2 extends AbstractOrderStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // item_list_header is included under the root and bound in slot 1; order_status is found
        // by id and takes slot 2.
        sIncludes.setIncludes(0, new String[]{"item_list_header"}, new int[]{1}, new int[]{R.layout.item_list_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status, 2);
    }

    // views
    private final LinearLayoutCompat rootView;

    // variables
    private long mDirtyFlags = -1L;

    public OrderStatusBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1, (LabeledValueBinding) bindings[1], (OrderStatus) bindings[2]);

        setContainedBinding(listHeaderBinding);
        this.rootView = (LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field 0 is the header binding. Its change sets bit 1, which executeBindings does not test,
     * so the label is not reset and only the header's own bindings rerun.
     */
    private boolean onChangeItemListHeader(LabeledValueBinding addressSeparator, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListHeader((LabeledValueBinding) object, i);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 2 comes only from invalidateAll, so the label is read from resources once per full
        // refresh. For example, flags of 1 from a header change give 1&2 = 0, so the label is
        // skipped.
        if ((dirtyFlags & 2) != 0) {

            listHeaderBinding.setLabel(getRoot().getResources().getString(R.string.text_review_reported_products));
        }
        executeBindingsOn(listHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 2 replaces the initial -1 and any pending bit 1; the header is invalidated
        // separately.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        listHeaderBinding.invalidateAll();
        requestRebind();
    }

}
