/*
 * Binds the order messages screen with no variables. The root ConstraintLayout holds a content
 * LinearLayoutCompat containing one included message input, plus a toolbar, order status, message
 * list, footer, send button, empty view and loading view found by id. The constructor makes
 * headerLayout a contained binding, clears the root and content tags and schedules a first pass.
 * That pass puts a resource string into headerLayout as its text and then runs headerLayout, which
 * also receives every invalidation and pending check.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public class OrderMessagesBinding extends OrderStatusListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final LinearLayoutCompat mContentLayout;
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots: 0 is the root, 1 the content layout, 2 the binding of the view_message_et
        // include inside slot 1, and 3 to 10 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes
                .setIncludes(
                        1,
                        new String[] {"view_message_et"},
                        new int[] {2},
                        new int[] {R.layout.view_message_et});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.order_status, 5);
        sViewsWithIds.put(R.id.recycler_view_order_messages, 6);
        sViewsWithIds.put(R.id.message_footer, 7);
        sViewsWithIds.put(R.id.message_send, 8);
        sViewsWithIds.put(R.id.no_result_view, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    public OrderMessagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderMessagesBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 declares a single local field id, 0, which matches the only case in onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (AppBarLayout) bindings[3],
                (EditTextBaseBinding) bindings[2],
                (LoadingView) bindings[10],
                (FrameLayout) bindings[7],
                (MaterialButton) bindings[8],
                (NoDataView) bindings[9],
                (OrderStatus) bindings[5],
                (RecyclerView) bindings[6],
                (Toolbar) bindings[4]);
        // Registering headerLayout as contained routes its rebind requests through this binding
        // and lets this binding's pass execute it.
        setContainedBinding(this.headerLayout);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayoutCompat) bindings[1];
        this.mContentLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the root later.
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
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit; bit 1 is set only by onChangeMessageInput.
            mDirtyFlags = 2;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageInput((EditTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageInput(EditTextBaseBinding MessageInput, int fieldId) {
        // Only a whole-object change, field id 0, marks bit 1 and returns true so a pass is
        // scheduled. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets a
        // new bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 sets the hint, so it is loaded at creation and after each invalidateAll. A
        // pass caused only by bit 1 skips it and just runs the include.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headerLayout.setText(getRoot().getResources().getString(R.string.hint_start_a_message));
        }
        // Runs the include after its text was set, so the new text reaches its views in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }
}
