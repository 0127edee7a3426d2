/*
 * Chip group that mirrors a category selection held by a listener: setCategories draws one chip
 * per category, a close click reports the removal and redraws from the listener's current list,
 * and the disabled flag blocks closing on existing and later chips.
 */
package com.wellavel.deliveroo.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.util.ChipFactory;

import java.util.List;

/**
 * One closable chip per selected category. Closing a chip tells the listener, then the chips are
 * rebuilt from the listener's selection.
 */
public class SelectedCategoriesChips extends ChipGroup {

    public interface Listener {
        List<SupplierCategory> getSelectedCategories();

        void onCategoryRemoved(SupplierCategory category);
    }

    private Listener listener;

    /**
     * Read both when chips are built and when a close icon is clicked.
     */
    private boolean disabled;

    public SelectedCategoriesChips(Context context) {
        super(context);
    }

    public SelectedCategoriesChips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCategories(Context context, List<SupplierCategory> categories) {
        removeAllViews();
        for (SupplierCategory category : categories) {
            Chip chip = ChipFactory.createChip(context, category.getName());
            chip.setEnabled(!disabled);
            // The context is captured so the redraw after a removal can call setCategories again.
            chip.setOnCloseIconClickListener(v -> {
                if (listener != null && !disabled) {
                    listener.onCategoryRemoved(category);
                    // The listener must already have dropped the category here, otherwise the same
                    // chip comes back.
                    setCategories(context, listener.getSelectedCategories());
                }
            });
            addView(chip);
        }
    }

    /**
     * While disabled the chips cannot be closed.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(!disabled);
        }
    }
}
