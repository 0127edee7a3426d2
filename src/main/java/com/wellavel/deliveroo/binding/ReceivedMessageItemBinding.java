/*
 * Shows a received message as a title and a time line. setMessage stores the message and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes the title from the body or, when the
 * body is missing or empty, from the subject, and uses formatCreatedTime as the subtitle. Slot 3
 * is found by id; slots 0 to 2 are the root and the two bound text views, whose binding tags the
 * constructor clears.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Message;

public class ReceivedMessageItemBinding extends MessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_order_message_received_sender, 3);
    }

    public ReceivedMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReceivedMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setMessage(@Nullable final Message message) {
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 36 is announced to listeners before the rebind request.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int bodyLength = 0;
        long mDirtyFlags = 0;
        String titleData = null;
        String subtitleData = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Message message = this.message;
        // Body and created time are read only when a new message or a full invalidate is pending;
        // a null message leaves both null and the body length 0.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            if (message != null) {
                final String body = message.getBody();
                titleData = body;
                subtitleData = message.formatCreatedTime();
            }
            bodyLength = ((titleData != null) ? titleData.length() : 0);
            // Bits 0x8 and 0x4 exist only in the local copy and record whether the body was
            // non-empty, and 0x4 alone lets the subject be fetched. Example: body "Hello" gives
            // length 5 and sets 0x8, so the subject is never read.
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (bodyLength > 0) {
                    mDirtyFlags |= 0x8L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                }
            }
        }
        String subject = null;
        // A null message with bit 0x4 leaves subject null, so the title becomes null.
        if ((mDirtyFlags & 0x4L) != 0x0L && message != null) {
            subject = message.getSubject();
        }
        // An empty body falls back to the subject
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            String s = subject;
            if (bodyLength > 0) {
                s = titleData;
            }
            titleData = s;
        }
        // Both text views are written together, so the subtitle also becomes null whenever the
        // message is null.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, titleData);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleData);
        }
    }
}
