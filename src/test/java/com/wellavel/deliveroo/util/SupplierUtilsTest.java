/*
 * Checks that SupplierUtils.filterList returns the items that pass the predicate, in their input
 * order, with the input list left at four items.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SupplierUtilsTest {

    @Test
    public void filterListKeepsMatchesInOrderAndLeavesTheInput() {
        List<String> input = Arrays.asList("fish", "milk", "flour", "eggs");
        List<String> result = SupplierUtils.filterList(input, name -> name.startsWith("f"));
        assertEquals(Arrays.asList("fish", "flour"), result);
        assertEquals(4, input.size());
    }
}
