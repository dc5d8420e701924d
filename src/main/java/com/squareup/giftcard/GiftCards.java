package com.squareup.giftcard;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;

import javax.inject.Inject;

/** The seller's gift card rules for payments: whether an amount is too small to pay with one. */
public class GiftCards {
  private final AccountStatusSettings settings;

  @Inject public GiftCards(AccountStatusSettings settings) {
    this.settings = settings;
  }

  /** Whether the amount is below the smallest one a gift card may pay (the account's setting). */
  public boolean isBelowGiftCardMinimum(Money amount) {
    Money minimum = settings.getGiftCardSettings().getGiftCardTransactionMinimum();
    return minimum != null && amount.amount < minimum.amount;
  }
}
