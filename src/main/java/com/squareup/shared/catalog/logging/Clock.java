package com.squareup.shared.catalog.logging;

/** The time source the catalog and pricing engine time their work with. */
public interface Clock {
  long getElapsedRealtime();

  long getUptimeMillis();
}
