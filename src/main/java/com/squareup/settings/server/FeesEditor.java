package com.squareup.settings.server;

/**
 * Edits the catalog's fees (taxes and discounts) from the settings screens; the logged-in scope
 * binds it to {@link RealFeesEditor}.
 */
public interface FeesEditor {
}
