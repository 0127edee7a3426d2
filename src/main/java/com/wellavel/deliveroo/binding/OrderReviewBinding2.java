/*
 * Binds the order review screen: a toolbar, a status view, address and delivery instruction texts,
 * an item list, three action buttons and several included header and separator layouts.
 * mapBindings fills a 19-slot array, and the private constructor splits it between
 * AbstractPlaceOrderBinding and this class's own included bindings, registering each of them as
 * contained. The view model's deliveryVisibility and placeVisibility LiveData drive which views
 * are shown. Their changes arrive through onFieldChange and set dirty bits, and executeBindings
 * masks those bits to choose the views it updates before it runs every included binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public class OrderReviewBinding2 extends AbstractPlaceOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Five layouts are included inside slot 4, the linear layout, and their bindings fill
        // slots 5 to 9 in the order listed.
        sIncludes.setIncludes(4, new String[]{"item_list_header", "view_list_separator", "view_list_separator", "view_add_item", "view_list_separator"}, new int[]{5, 6, 7, 8,9}, new int[]{R.layout.item_list_header, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_add_item, R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 10 to 18; slots 1 to 3 hold the three buttons, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.linear_layout_order, 12);
        sViewsWithIds.put(R.id.order_status, 13);
        sViewsWithIds.put(R.id.text_view_address, 14);
        sViewsWithIds.put(R.id.separator_deliver_instructions, 15);
        sViewsWithIds.put(R.id.text_view_delivery_instruction, 16);
        sViewsWithIds.put(R.id.recycler_view_order_items, 17);
        sViewsWithIds.put(R.id.loading_view, 18);
    }

    // views
    private final RelativeLayout rootView;
    private final LinearLayoutCompat linearLayoutOrder;
    private final LabeledValueBinding itemListHeader;
    private final DividerBinding addressSeparator;
    private final DividerBinding deliveryInstructionView;

    private long mDirtyFlags = -1L;

    public OrderReviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OrderReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (LinearLayoutCompat) bindings[12]
                , (LoadingView) bindings[18]
                , (OrderStatus) bindings[13]
                , (RecyclerView) bindings[17]
                , (View) bindings[15]
                , (DividerBinding) bindings[9]
                , (HeaderTextBinding) bindings[8]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (Toolbar) bindings[11]
                , (AppBarLayout) bindings[10]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.linearLayoutOrder = (LinearLayoutCompat) bindings[4];
        this.linearLayoutOrder.setTag(null);
        this.itemListHeader = (LabeledValueBinding) bindings[5];
        // Every included binding registered here is also executed, checked and invalidated by the
        // methods below.
        setContainedBinding(this.itemListHeader);
        this.addressSeparator = (DividerBinding) bindings[6];
        setContainedBinding(this.addressSeparator);
        this.deliveryInstructionView= (DividerBinding) bindings[7];
        setContainedBinding(this.deliveryInstructionView);
        setContainedBinding(this.separatorBinding);
        setContainedBinding(this.summaryBinding);
        setRootTag(root);
        // invalidateAll replaces the initial -1 flags with bit 32 and invalidates each included
        // binding, so the first pass sets the fixed labels and reads both LiveData values.
        invalidateAll();
    }

    /**
     * Field 0 is the deliveryVisibility LiveData; a change sets bit 1, which executeBindings tests
     * through mask 49 (32+16+1).
     */
    private boolean onChangeViewModelDeliverCount(LiveData<Integer> deliveryVisibility, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Field 2 is the placeVisibility LiveData; its bit 4 is tested through mask 52 (32+16+4), so a
     * change touches only the first button.
     */
    private boolean onChangeViewModelAddItemCount(LiveData<Integer> placeVisibility, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field 1 sets bit 2 and field 3 sets bit 8; no mask in executeBindings includes either bit,
     * so such a change only leads to the included bindings being executed again.
     */
    private boolean onChangeAddressSeparator(DividerBinding addressSeparator, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderStatus(HeaderTextBinding orderStatus, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returning true tells the library that a rebind is needed; an unknown field id, or any inner
     * id other than 0, returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeliverCount((LiveData<Integer>) object, i);
            case 1 :
                return onChangeAddressSeparator((DividerBinding) object, i);
            case 2 :
                return onChangeViewModelAddItemCount((LiveData<Integer>) object, i);
            case 3 :
                return onChangeOrderStatus((HeaderTextBinding) object, i);
        }
        return false;
    }

    /**
     * Each included binding gets the same owner, so LiveData inside those layouts is observed too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemListHeader.setLifecycleOwner(lifecycleOwner);
        this.addressSeparator.setLifecycleOwner(lifecycleOwner);
        this.deliveryInstructionView.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
        this.separatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Storing the model and setting bit 16 makes the next pass re-read and re-register both
     * LiveData, because 16 is in masks 49 and 52, while the fixed labels under bit 32 are left
     * alone.
     */
    @Override
    public void setViewModel(PlaceOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both visibilities default to 0, which is View.VISIBLE, and safeUnbox also yields 0 when
        // the model or its value is null.
        int placeVisibility = 0;
        int deliveryVisibility = 0;
        PlaceOrderViewModel viewModel = this.viewModel;
        Integer deliveryVisibilityGet = null;
        Integer placeVisibilityGet = null;
        LiveData<Integer> placeVisibilityLiveData = null;
        LiveData<Integer> deliveryVisibilityLive = null;

        // Mask 53 is 32+16+4+1, the union of the bits that need a LiveData read. For example, if
        // only placeVisibility changed, the flags are 4: 4&49 is 0, so the delivery views stay
        // untouched, while 4&52 re-reads placeVisibility.
        if ((dirtyFlags & 53) != 0) {

            if ((dirtyFlags & 49) != 0) {

                if (viewModel != null) {
                    deliveryVisibilityLive = viewModel.deliveryVisibility;
                }
                // Registering under field 0 routes this LiveData's changes to
                // onChangeViewModelDeliverCount; passing null drops any earlier registration.
                updateLiveDataRegistration(0, deliveryVisibilityLive);

                if (deliveryVisibilityLive != null) {
                    deliveryVisibilityGet = deliveryVisibilityLive.getValue();
                }
                deliveryVisibility= ViewDataBinding.safeUnbox(deliveryVisibilityGet);
            }
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    placeVisibilityLiveData = viewModel.placeVisibility;
                }
                updateLiveDataRegistration(2, placeVisibilityLiveData);

                if (placeVisibilityLiveData != null) {
                    placeVisibilityGet = placeVisibilityLiveData.getValue();
                }
                placeVisibility= ViewDataBinding.safeUnbox(placeVisibilityGet);
            }
        }
        // The setters are gated by the same masks as the reads, so a view keeps its visibility
        // unless its LiveData, a new model or a full invalidation marked it.
        if ((dirtyFlags & 52) != 0) {
            this.firstButton.setVisibility(placeVisibility);
        }

        // A single deliveryVisibility value shows or hides the delivery instruction separator, the
        // summary layout and the second and third buttons together.
        if ((dirtyFlags & 49) != 0) {
            this.deliveryInstructionView.getRoot().setVisibility(deliveryVisibility);
            this.summaryBinding.getRoot().setVisibility(deliveryVisibility);
            this.secondButton.setVisibility(deliveryVisibility);
            this.thirdButton.setVisibility(deliveryVisibility);
        }
        // Only invalidateAll sets bit 32, so the header label and the summary text are loaded from
        // resources on a full refresh and at no other time.
        if ((dirtyFlags & 32) != 0) {
            itemListHeader.setLabel(getRoot().getResources().getString(R.string.text_deliver_to));
            summaryBinding.setText(getRoot().getResources().getString(R.string.text_add_another_item));
        }
        // The included bindings run after the labels are set, so they apply those values in this
        // same pass.
        executeBindingsOn(itemListHeader);
        executeBindingsOn(addressSeparator);
        executeBindingsOn(deliveryInstructionView);
        executeBindingsOn(summaryBinding);
        executeBindingsOn(separatorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemListHeader.hasPendingBindings()) {
            return true;
        }
        if (addressSeparator.hasPendingBindings()) {
            return true;
        }

        if (deliveryInstructionView.hasPendingBindings()) {
            return true;
        }

        if (summaryBinding.hasPendingBindings()) {
            return true;
        }

        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 32 instead of OR-ing discards the other bits, and 32 lies in every read mask,
        // so nothing they would trigger is skipped.
        synchronized (this) {
            mDirtyFlags = 32;
        }
        itemListHeader.invalidateAll();
        addressSeparator.invalidateAll();
        deliveryInstructionView.invalidateAll();
        summaryBinding.invalidateAll();
        separatorBinding.invalidateAll();
        requestRebind();
    }

}
