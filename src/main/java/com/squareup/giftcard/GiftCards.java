package com.squareup.giftcard;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;

import javax.inject.Inject;

import shadow.com.squareup.Card;

/**
 * The seller's gift card rules for payments: which cards read are the seller's gift cards, and
 * whether an amount is too small to pay with one.
 */
public class GiftCards {
  private final AccountStatusSettings settings;

  @Inject public GiftCards(AccountStatusSettings settings) {
    this.settings = settings;
  }

  public boolean isSquareGiftCard(Card card) {
    return card != null && card.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2;
  }

  /** Whether the amount is below the smallest one a gift card may pay (the account's setting). */
  public boolean isBelowGiftCardMinimum(Money amount) {
    Money minimum = settings.getGiftCardSettings().getGiftCardTransactionMinimum();
    return minimum != null && amount.amount < minimum.amount;
  }
}
