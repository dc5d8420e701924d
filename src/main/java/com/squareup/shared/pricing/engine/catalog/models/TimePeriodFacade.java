package com.squareup.shared.pricing.engine.catalog.models;

import java.util.Date;
import java.util.TimeZone;

/** A time period of the catalog (when a pricing rule is valid), as the pricing engine sees it. */
public interface TimePeriodFacade {
  String getId();

  /** Whether the period repeats. */
  boolean isRecurring();

  /** Whether {@code when}, read in {@code timeZone}, falls in the period. */
  boolean isActiveAt(Date when, TimeZone timeZone);
}
