package com.squareup.settings;

/**
 * Whether the tooltip that walks a new seller through the first payment is still to be shown:
 * kept as a local setting once the seller has taken (or dismissed) it.
 */
public enum FirstPaymentTooltipStatus {
  ENABLED,
  DISMISSED
}
