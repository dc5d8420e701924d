package com.squareup.ui.buyer;

/** The component of the buyer flow's scope, {@link BuyerScope}. */
public interface BuyerScopeComponent {
  /** What the main activity's component gives the buyer flow. */
  interface ParentComponent {
  }
}
