package com.wellavel.deliveroo.util.collection;

import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Compares the fields a user edits: name, supplier code, category and units.
     */
    public static boolean areEqual(SupplierItem first, SupplierItem second) {
        if (first == null || second == null) {
            return first == second;
        }
        return Objects.equals(first.getLabel(), second.getLabel())
                && Objects.equals(first.getSupplierCode(), second.getSupplierCode())
                && Objects.equals(first.getCategory(), second.getCategory())
                && Objects.equals(first.getUnits(), second.getUnits());
    }

    /**
     * Copies the edited fields that are set onto the original and returns it; id and the my-item
     * flag stay the original's.
     */
    public static SupplierItem mergeSupplierItems(SupplierItem original, SupplierItem edits) {
        if (edits.getLabel() != null) {
            original.setName(edits.getLabel());
        }
        if (edits.getSupplierCode() != null) {
            original.setSupplierCode(edits.getSupplierCode());
        }
        if (edits.getCategory() != null) {
            original.setCategory(edits.getCategory());
        }
        if (edits.getUnits() != null) {
            original.setUnits(edits.getUnits());
        }
        return original;
    }

    /**
     * Names of the first max categories, in order.
     */
    public static List<String> takeNames(List<SupplierCategory> categories, int max) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.size() && i < max; i++) {
            names.add(categories.get(i).getName());
        }
        return names;
    }

    public static List<String> toCategoryNames(List<SupplierCategory> categories, int max) {
        return takeNames(categories, max);
    }
}
