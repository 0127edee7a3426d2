/*
 * Checks the item and category helpers in CollectionUtils, building items from JSON through Gson
 * so that fields use the model's serialized names.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.util.collection.CollectionUtils;

import org.junit.Test;

import java.util.Arrays;

public class CollectionUtilsTest {

    private static SupplierItem item(String json) {
        return new Gson().fromJson(json, SupplierItem.class);
    }

    @Test
    public void comparesAndMergesTheEditedFields() {
        SupplierItem original = item("{\"id\":\"7\",\"name\":\"Milk\",\"supplier_code\":\"M1\"}");
        // The second item has no id and still compares equal, so the comparison must disregard id;
        // a different supplier_code is enough to make the items unequal.
        assertTrue(CollectionUtils.areEqual(original, item("{\"name\":\"Milk\",\"supplier_code\":\"M1\"}")));
        assertFalse(CollectionUtils.areEqual(original, item("{\"name\":\"Milk\",\"supplier_code\":\"M2\"}")));

        // Only name is set in the edit, and the merge writes into original and returns it; id and
        // supplier_code keep their old values because the edit leaves them unset.
        SupplierItem merged = CollectionUtils.mergeSupplierItems(original, item("{\"name\":\"Oat milk\"}"));
        assertSame(original, merged);
        assertEquals("7", merged.getId());
        assertEquals("Oat milk", merged.getLabel());
        assertEquals("M1", merged.getSupplierCode());
    }

    @Test
    public void takesAtMostTheGivenNumberOfNames() {
        SupplierCategory fish = new SupplierCategory();
        fish.setName("Fish");
        SupplierCategory dairy = new SupplierCategory();
        dairy.setName("Dairy");
        SupplierCategory bakery = new SupplierCategory();
        bakery.setName("Bakery");
        // With a limit of 2 and three categories, the first two names are kept in their input
        // order.
        assertEquals(Arrays.asList("Fish", "Dairy"),
                CollectionUtils.takeNames(Arrays.asList(fish, dairy, bakery), 2));
        // A limit larger than the list returns every name.
        assertEquals(Arrays.asList("Fish"), CollectionUtils.toCategoryNames(Arrays.asList(fish), 2));
    }
}
