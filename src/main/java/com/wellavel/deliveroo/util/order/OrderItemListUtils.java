package com.wellavel.deliveroo.util.order;

import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;

import java.util.Collections;
import java.util.List;

public final class OrderItemListUtils {
    private OrderItemListUtils() {
    }

    /**
     * Sorts in place by item name, ignoring case; items without a name go last.
     */
    public static void sortItems(List<OrderItemWithSupplierItem> items) {
        Collections.sort(items, (a, b) -> {
            String first = a.getItemName();
            String second = b.getItemName();
            if (first == null || second == null) {
                return first == null ? (second == null ? 0 : 1) : -1;
            }
            return first.compareToIgnoreCase(second);
        });
    }
}
