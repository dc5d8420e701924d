package com.squareup.ui.buyer;

/**
 * Marks a screen (or a scope a screen is nested in) as part of the buyer flow, so the main
 * container treats it as a payment screen that needs a payment in flight.
 */
public interface InBuyerFlow {
}
