package com.squareup.prices;

import com.squareup.payment.OrderEntryEvents;
import shadow.mortar.Scoped;

/**
 * Keeps the cart's automatic (pricing rule) discounts up to date while its scope lives: each cart
 * change is handed to the pricing engine.
 */
public interface PricingEngineController extends Scoped {
  void onCartChanged(OrderEntryEvents.CartChanged event);
}
