/*
 * Binds a dialog card that holds an image, a title, a subtitle and positive and negative buttons,
 * and it has no bound variables. The constructor maps six views into slots, passes five of them to
 * the base class in that class's parameter order and keeps the card root itself. It then schedules
 * a first rebind. The dirty flag only marks that rebind as pending, and executeBindings sets no
 * view values.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.card.MaterialCardView;

public class DialogBinding extends DialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        // Slots 1 to 5 come from these ids and slot 0 is the card root. The constructor's casts
        // rely on this numbering, so a slot changed here must also change at the matching index
        // there.
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.sub_title, 3);
        viewIdMap.put(R.id.btn_positive, 4);
        viewIdMap.put(R.id.btn_negative, 5);
    }

    private final MaterialCardView cardView;

    private long dirtyFlags = -1;

    public DialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdMap));
    }

    private DialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 5 (negative)
        // comes first, then 4, 1, 3 and 2.
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
   
}
