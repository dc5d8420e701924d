package com.squareup.payment;

import shadow.com.squareup.Card;

/** A payment by card whose buyer signs the card agreement; the card tells how it was entered. */
public interface RequiresCardAgreement {
  Card getCard();
}
