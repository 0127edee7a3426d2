/*
 * Maps a nine-slot list screen onto the ListScreenBinding fields and passes rebinds on to one
 * included separator binding. The public constructor has mapBindings fill an array using the id
 * map and the include table. The private constructor casts those slots into the superclass, clears
 * layout tags and registers the included binding. This binding binds no expressions of its own, so
 * its dirty flags only record a separator change or an invalidateAll. executeBindings just clears
 * the flags and runs the separator's bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.button.MaterialButton;

public class DeliveryDateBindingImpl extends ListScreenBinding  {

    /**
     * Slot 1, the constraint layout, includes view_list_separator once, and that include's binding
     * is placed in slot 2; the table covers all 9 slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = new ViewDataBinding.IncludedLayouts(9);
            includedLayouts.setIncludes(1, new String[] {"view_list_separator"}, new int[] {2}, new int[] {R.layout.view_list_separator});
        }
    /**
     * Maps view ids to binding-array slots 3 to 8, so mapBindings finds these views by id rather
     * than by binding tag.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.tv_delivery_warning, 5);
        viewIdMap.put(R.id.recycler_delivery_date_items, 6);
        viewIdMap.put(R.id.linear_layout_button, 7);
        viewIdMap.put(R.id.button_confirm_date, 8);
    }
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout constraintLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first
     * executeBindings; bit 0 marks a separator change and bit 1 marks invalidateAll.
     */
    private long dirtyFlags = -1;
    public DeliveryDateBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 9, includedLayouts, viewIdMap));
    }

    private DeliveryDateBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Passing 1 means one observed local field; index 0 of that set is the included separator,
        // which is the index onFieldChange switches on.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[8]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (DividerBinding) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (Toolbar) bindings[3]
                , (AppCompatTextView) bindings[5]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; only the root gets a
        // tag again, from setRootTag below.
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Links the separator binding to this one, so rebind requests from the separator are
        // routed through this binding.
        this.setContainedBinding(this.listDivider);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, which also binds the
        // separator.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read after the lock is released, so this binding's monitor is not held while the child
        // is queried.
        if (listDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed, because bit 1 on its own already means that
                // everything must be rebound.
                dirtyFlags = 2;
        }
        // Resets the separator too, so both bindings start the next pass fully dirty.
        listDivider.invalidateAll();
        requestRebind();
    }

    private boolean onSeparatorChanged(DividerBinding Separator, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                dirtyFlags |= 0b1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeparatorChanged((DividerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no value on this layout depends on
            // them; the only work is running the separator's bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(listDivider);
    }
}
