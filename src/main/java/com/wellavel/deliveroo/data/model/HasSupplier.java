package com.wellavel.deliveroo.data.model;

/**
 * Anything that carries a supplier: a Supplier itself or a supplier linked to a location.
 */
public interface HasSupplier {

  Supplier getSupplier();
}
