/*
 * Passes a supplier list layout's views to its base class, CategoryListBinding, and keeps two
 * included child bindings in step with it. No view model or data value is bound. The one observed
 * id only sets a dirty bit, and executeBindings just clears the bits and executes the includes.
 * The emptyStateInclude field here hides the base class field of the same name.
 * super.emptyStateInclude and emptyStateInclude are two bindings, both handled by the constructor,
 * hasPendingBindings, invalidateAll and executeBindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SuppliersBinding extends CategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are 12 slots. Both includes sit under slot 1, the app bar, with the location
        // picker binding in slot 2 and the separator binding in slot 3.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[] { "view_location_picker", "view_list_separator"},
                new int[]{2, 3}, new int[]{ R.layout.view_location_picker, R.layout.view_list_separator });
        // Slots 4 to 11 are views found by id and passed straight to the base constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabs_supplier_types, 4);
        viewIdMap.put(R.id.selected_categories_chips, 5);
        viewIdMap.put(R.id.text_view_suppliers, 6);
        viewIdMap.put(R.id.button_create_new_supplier, 7);
        viewIdMap.put(R.id.srl_suppliers, 8);
        viewIdMap.put(R.id.recycler_view_all_suppliers, 9);
        viewIdMap.put(R.id.no_result_view, 10);
        viewIdMap.put(R.id.loading_view, 11);
    }
    // views
    private final DividerBinding emptyStateInclude;
    /**
     * Bit 0x1 marks a change on local id 0 and bit 0x2 a full invalidation. Neither gates any work
     * in executeBindings.
     */
    private long dirtyFlags = -1L;
    public SuppliersBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                includedLayouts, viewIdMap));
    }
    private SuppliersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // One local id, 0, is handled by onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[11]
                , (com.wellavel.deliveroo.binding.TextItemBinding) bindings[2]
                , (com.wellavel.deliveroo.view.nodataview.NoDataView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.wellavel.deliveroo.view.SelectedCategoriesChips) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (com.wellavel.deliveroo.view.LockableTabLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.appBar.setTag(null);
        // Links the base class's include binding first. The separator binding from slot 3 is then
        // stored in this class's own field and linked the same way.
        setContainedBinding(super.emptyStateInclude);
        this.emptyStateInclude = (DividerBinding) bindings[3];
        setContainedBinding(this.emptyStateInclude);
        this.contentLayout.setTag(null);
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
        // The base class's include is checked separately from this class's same-named field.
        if (super.emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 and invalidates both includes so their
                // content rebinds in the next pass.
                dirtyFlags = 0x2L;
        }
        super.emptyStateInclude.invalidateAll();
        emptyStateInclude.invalidateAll();
        requestRebind();
    }

    /**
     * On a whole-object change (fieldId 0) this sets 0x1 and returns true; the pass that follows
     * only runs the includes.
     */
    private boolean onChangeLocationPickerBinding(com.wellavel.deliveroo.binding.TextItemBinding LocationPickerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationPickerBinding((com.wellavel.deliveroo.binding.TextItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, since no view of this binding depends on them.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(super.emptyStateInclude);
        executeBindingsOn(emptyStateInclude);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): locationPickerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
