package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

/**
 * Binds one issue message with no includes; slots 4 to 9 are found by id, while slots 0 to 3 have
 * no id entry.
 */
public class IssueItemBindingImpl extends MessageBaseBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_issue_header, 4);
        sViewsWithIds.put(R.id.tv_qty, 5);
        sViewsWithIds.put(R.id.tv_item_unit, 6);
        sViewsWithIds.put(R.id.text_view_item_issue, 7);
        sViewsWithIds.put(R.id.tv_issue, 8);
        sViewsWithIds.put(R.id.iv_order, 9);
    }

    public IssueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IssueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-refresh bit 0x2; since executeBindings() tests mask 0x3, all three texts are written even
     * before any message is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The field is assigned before bit 0x1 is raised, so a pass that sees the bit reads this
     * message or a later one.
     */
    @Override
    public void setMessage(com.wellavel.deliveroo.data.model.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String messageActionActionText = null;
        java.lang.String messageTimeText = null;
        java.lang.String messageTitleText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all three texts in one pass come from the same Message.
        com.wellavel.deliveroo.data.model.Message message = this.mMessage;

        // Mask 0x3 covers a new message (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null message all three values stay null, and null is still passed for
                // each of the three views.
                if (message != null) {
                    // read message.getBody()
                    messageActionActionText = message.getBody();
                    // read message.formatCreatedTime()
                    messageTimeText = message.formatCreatedTime();
                    // read message.getSubject()
                    messageTitleText = message.getSubject();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, messageActionActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageTitleText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
