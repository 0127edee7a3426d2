package com.wellavel.deliveroo.util.filters;

/**
 * Test applied to each element by SupplierUtils.filterList; matching elements are kept.
 */
public interface Predicate<T> {
    boolean matches(T element);
}
