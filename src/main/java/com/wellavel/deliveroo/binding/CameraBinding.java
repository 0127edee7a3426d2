/*
 * Binds a camera input layout built from an array of root views, with one string variable that
 * ends up as the edit text's hint. The constructor resolves three view slots, passes the image
 * button and edit text to the base class and keeps the root linear layout itself. setText and
 * invalidateAll each set a bit in dirtyFlags under the instance lock and then request a rebind.
 * executeBindings later reads and clears those bits and copies the stored text into the hint.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class CameraBinding extends EditTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the camera button is looked up by id, into slot 2 of the three-slot array built in the
     * constructor; slots 0 and 1 have no id entry here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.button_camera, 2);
    }

    private final LinearLayout rootLayout;

    // Bit 0: text changed; bit 1: full rebind requested.
    private long dirtyFlags = -1;

    public CameraBinding(DataBindingComponent component, View[] roots) {
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, includes, viewIdMap));
    }

    private CameraBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
        super(component, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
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
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setText that arrives during this pass
            // sets a new bit and causes another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textCamera = text;
        // Mask 0x3 covers both bits, so the hint is applied after setText (flags 1) or after
        // invalidateAll (flags 2); with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                            this.editText.setHint(textCamera);
        }
    }
   
}
