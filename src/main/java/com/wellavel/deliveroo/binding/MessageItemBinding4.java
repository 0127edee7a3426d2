/*
 * Binds a message row to a single Message value. setMessage stores the message and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings copies the subject, body and formatted creation
 * time into the title, detail and quantity texts whenever either bit is set. There are no observed
 * fields, so pending state is just the flag word and onFieldChange never asks for a rebind.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Message;

public class MessageItemBinding4 extends com.wellavel.deliveroo.binding.IssueItemBinding2 {

 @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the issue icon is found by id, at slot 4. Slots 1 to 3 are the tagged text views and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.icon_issue, 4);
  }

  public MessageItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  private MessageItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    // The 0 means there are no observed local fields.
    super(bindingComponent, view, 0
      , (ConstraintLayout) bindings[0]
      , (AppCompatImageView) bindings[4]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[1]
      );
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.detailText.setTag(null);
    this.quantityText.setTag(null);
    setRootTag(view);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation rewrites all
      // three texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change can mark this binding dirty.
    return false;
  }
  @Override
  public void setMessage(@Nullable Message Message) {
    // Changes are picked up only through this setter. Mutating the same Message afterwards does
    // not refresh the texts until setMessage or invalidateAll is called again.
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageSubject = null;
    java.lang.String messageBody = null;
    java.lang.String messageCreatedTime = null;
    Message message = this.mMessage;

    // The values are read only when the message or a full invalidation is pending.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves all three strings null, and each text view then receives
                // null instead of keeping the previous row's text.
                if (message != null) {
                    // read message.subject
                    messageSubject = message.getSubject();
                    // read message.body
                    messageBody = message.getBody();
                    // read message.formatCreatedTime()
                    messageCreatedTime = message.formatCreatedTime();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, messageSubject);
        TextViewBindingAdapter.setText(this.detailText, messageBody);
        TextViewBindingAdapter.setText(this.quantityText, messageCreatedTime);
    }
  }

  /* Dirty bits marking which bindings must be re-evaluated */
  private  long mDirtyFlags = -1L;

}
