package com.squareup.log;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An item added to the cart, with how its price was set. */
public class CheckoutActionEvent extends EventStreamEvent {
  public final boolean unit_priced;
  public final boolean variable_priced;

  public CheckoutActionEvent(boolean unitPriced, boolean variablePriced) {
    super(EventStream.Name.ACTION, "Checkout: Add Item to Cart");
    this.unit_priced = unitPriced;
    this.variable_priced = variablePriced;
  }
}
