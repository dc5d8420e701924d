package com.squareup.shared.pricing.engine.catalog.models;

/** A product set of the catalog (the items a pricing rule matches, applies to or excludes), as the pricing engine sees it. */
public interface ProductSetFacade {
}
