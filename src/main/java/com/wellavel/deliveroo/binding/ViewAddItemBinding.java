/*
 * Data binding for a single text view. Each of the four setters stores a value, marks its dirty
 * bit and requests a rebind, and executeBindings later applies only what changed. Visibility, text
 * and the start drawable are each recomputed when their own bit or the full-rebind bit is set.
 * Flag reads and writes happen under the binding's lock, while the view updates run in
 * executeBindings.
 */
package com.wellavel.deliveroo.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for view_add_item, whose root is the text view. Dirty bits: 0x1 visible, 0x2 iconRes,
 * 0x4 text, 0x8 icon, 0x10 full rebind.
 */
public class ViewAddItemBinding extends HeaderTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor narrows this to the full-rebind bit through
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ViewAddItemBinding(DataBindingComponent bindingComponent, View root) {
        // One view is mapped, the root text view, which becomes bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewAddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        // The tag is cleared once the view has been mapped.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind; only the
        // setters do.
        return false;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setIconRes(Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter called during this pass marks
            // bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null visible leaves the visibility as the layout set it.
        if ((dirtyFlags & 0x11L) != 0 && mVisible != null) {
            this.textView.setVisibility(mVisible ? View.VISIBLE : View.GONE);
        }
        // 0x14 covers text or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mText);
        }
        // The icon wins; iconRes is used only when no icon is set and it names a resource.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a covers icon, iconRes or a full rebind. Example: after only setIconRes(r)
            // the dirty value is 0x2, so this block runs while the visibility and text blocks are
            // skipped.
            Drawable icon = mIcon;
            // safeUnbox turns a null iconRes into 0, which skips the resource lookup.
            int iconRes = safeUnbox(mIconRes);
            if (icon == null && iconRes != 0) {
                icon = AppCompatResources.getDrawable(getRoot().getContext(), iconRes);
            }
            TextViewBindingAdapter.setDrawableStart(this.textView, icon);
        }
    }
}
