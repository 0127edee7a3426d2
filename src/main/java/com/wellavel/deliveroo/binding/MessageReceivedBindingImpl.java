/*
 * Shows a Message in a received-message row. setMessage stores the model, sets dirty bit 0 and
 * requests a rebind; executeBindings later copies the message's body and formatted creation time
 * into two text views. The public constructor maps four slots, finding the sender view by id and
 * the others by binding tag. No fields are observed, so only setMessage and invalidateAll can make
 * the row dirty.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Message;

/**
 * Binds a Message to two text views: the body goes to messageTextBody and the formatted creation time
 * to messageTextDate.
 */
public class MessageReceivedBindingImpl extends MessageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = null;
        }
    /**
     * Only the sender view is found by id; slots 0 to 2 are found by binding tags, which the
     * constructor clears afterwards.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_order_message_received_sender, 3);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0 tracks the message and bit 1 a full invalidation; the initial -1 forces a first bind.
     */
    private long dirtyFlags = -1;
    public MessageReceivedBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, includedLayouts, viewIdMap));
    }

    private MessageReceivedBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // Zero observed fields: changes inside a Message are not watched, so the views refresh
        // only after another setMessage or invalidateAll.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views carry bound values, so they were tagged for lookup; their tags are
        // cleared once they are captured.
        this.messageTextBody.setTag(null);
        this.messageTextDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setMessage that arrives during the
        // bind sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message message = this.mMessage;
        java.lang.String orderMessageModelBody = null;
        java.lang.String messageFormatCreatedTime = null;

        // 0x3 covers bit 0 (setMessage) and bit 1 (invalidateAll). For example, after only
        // setMessage the flags are 0x1, 0x1 & 0x3 is nonzero, and both texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message both strings stay null, so both views are given null text.
                if (message != null) {
                    orderMessageModelBody = message.getBody();
                    messageFormatCreatedTime = message.formatCreatedTime();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextBody, orderMessageModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextDate, messageFormatCreatedTime);
        }
    }
    @Override
    public void setMessage(Message message) {
        // The model is stored before the flag is set, so the rebind requested here reads the new
        // value.
        this.mMessage = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
