package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;

/** The app's catalog of goods and services. */
public interface Cogs extends Catalog {
}
