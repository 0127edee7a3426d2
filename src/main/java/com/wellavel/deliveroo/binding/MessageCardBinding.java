/*
 * Binds a message card that shows a message's sender, time and subject. setMessage stores the
 * message, sets dirty bit 0x1, notifies property observers and schedules a rebind. invalidateAll
 * sets bit 0x2. executeBindings copies and clears the bits under the lock, reads the message
 * outside it and writes the three texts whenever either bit was set.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageCardBinding extends MessageReceivedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means mapBindings finds every view by its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public MessageCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root, 1 the sender text, 2 the time text and 3 the
        // message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Each bound view has its binding tag cleared once the view has been found.
        this.rootLayout.setTag(null);
        this.senderText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from the message bit 0x1, but executeBindings tests both
                // bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setMessage(com.wellavel.deliveroo.data.model.Message message) {
        // The field is assigned before the dirty bit is set, so a rebind that sees the bit also
        // reads the new message.
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the message variable
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // pending change bits; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // The bits are copied and reset inside the lock. A setMessage call made during the binding
        // sets a fresh bit and leads to another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageSender = null;
        java.lang.String messageSubject = null;
        java.lang.String messageSentOnDisplay = null;
        com.wellavel.deliveroo.data.model.Message message = this.mMessage;

        // The mask 0x3 covers both bits. For example, after setMessage only, the flags are 0x1 and
        // 0x1 & 0x3 = 0x1, which is not zero, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageSubject = message.getSubject();
                // String.valueOf turns whatever getSender returns into the text shown in the
                // sender view.
                messageSender = String.valueOf(message.getSender());
                messageSentOnDisplay = message.formatCreatedTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the message is null the three locals stay null, and all three text views are
            // given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderText, messageSender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageSentOnDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageSubject);
        }
    }
}
