/*
 * Binds one Message to three text views in a list-item layout. setMessage stores the message and
 * marks bit 0x1, and invalidateAll marks 0x2; each then requests a rebind. executeBindings later
 * clears the flags under the lock. If either bit was set, it reads the subject, body and formatted
 * creation time and pushes them into the views. No observable slots are registered, so changes
 * inside a Message are not seen until setMessage or invalidateAll is called again.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellavel.deliveroo.data.model.Message;

public class MessageItemBinding3 extends MessageBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags;

    public MessageItemBinding3(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the four tagged views of the layout into an array with the root at
        // index 0; the private constructor then casts each entry.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objects[0], (AppCompatTextView) objects[3], (AppCompatTextView) objects[1], (AppCompatTextView) objects[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites this
        // with 0x2, so the first pass reads whatever message is present.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set while a pass is
        // running is kept for the next pass rather than lost.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(36);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step; a setMessage arriving after this
            // point marks bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Message msgObj = this.message;
        String title = null;
        String subtitle = null;
        String action = null;

        if ((dirtyFlags & 3L) != 0) {
            // With a null message all three strings stay null, so the views are cleared rather
            // than keeping text from a previous message.
            if ((msgObj) != null) {
                title = msgObj.getSubject();
                subtitle = msgObj.getBody();
                action = msgObj.formatCreatedTime();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, action);
            TextViewBindingAdapter.setText(this.actionText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x02L;
        }

        this.requestRebind();
    }
}
