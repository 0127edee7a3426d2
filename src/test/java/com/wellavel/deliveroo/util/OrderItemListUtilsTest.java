/*
 * Checks that OrderItemListUtils.sortItems reorders a list in place by item name. An item with no
 * name is expected to end up last.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.util.order.OrderItemListUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderItemListUtilsTest {

    @Test
    public void sortsByNameIgnoringCaseWithUnnamedLast() {
        List<OrderItemWithSupplierItem> items = new ArrayList<>();
        for (String json : new String[] {"{\"item_name\":\"pear\"}", "{}",
                "{\"item_name\":\"Apple\"}", "{\"item_name\":\"banana\"}"}) {
            // Each item is built from JSON by Gson. The empty object gives an item whose
            // getItemName is expected to return null.
            items.add(new Gson().fromJson(json, OrderItemWithSupplierItem.class));
        }
        OrderItemListUtils.sortItems(items);
        List<String> names = new ArrayList<>();
        for (OrderItemWithSupplierItem item : items) {
            names.add(item.getItemName());
        }
        // The nameless item is expected last, after the three named ones, rather than first or
        // causing an exception.
        assertEquals(Arrays.asList("Apple", "banana", "pear", null), names);
    }
}
