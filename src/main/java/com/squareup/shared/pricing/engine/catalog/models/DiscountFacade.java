package com.squareup.shared.pricing.engine.catalog.models;

/** A discount of the catalog, as the pricing engine sees it; found by id through CatalogFacade.Local. */
public interface DiscountFacade {
}
