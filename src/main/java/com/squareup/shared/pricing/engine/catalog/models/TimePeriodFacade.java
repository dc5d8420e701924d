package com.squareup.shared.pricing.engine.catalog.models;

/** A time period of the catalog (when a pricing rule is valid), as the pricing engine sees it. */
public interface TimePeriodFacade {
}
