package com.squareup.shared.pricing.engine.catalog;

/** Work the pricing engine runs against the local catalog; its value goes to the callback. */
public interface CatalogTaskFacade<T> {
  T perform(CatalogFacade.Local local);
}
