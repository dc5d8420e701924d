package com.squareup.giftcard;

import javax.inject.Inject;

import shadow.com.squareup.Card;

/**
 * Tells the seller's own gift cards from other cards read for a payment: they are paid from the
 * gift card's balance rather than authorized as a card payment.
 */
public class GiftCards {
  @Inject public GiftCards() {
  }

  public boolean isSquareGiftCard(Card card) {
    return card != null && card.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2;
  }
}
