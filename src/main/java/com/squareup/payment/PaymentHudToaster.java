package com.squareup.payment;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.HudToaster;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Toasts why a card can't pay the amount due: it is below the card minimum or above the card
 * maximum.
 */
public class PaymentHudToaster {
  private final HudToaster hudToaster;
  private final Res res;
  private final Formatter<Money> moneyFormatter;

  @Inject public PaymentHudToaster(HudToaster hudToaster, Res res,
      Formatter<Money> moneyFormatter) {
    this.hudToaster = hudToaster;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
  }

  /** Toasts the limit the transaction's amount due breaks; false when it breaks none. */
  public boolean toastPaymentOutOfRange(Transaction transaction) {
    CurrencyCode currency = transaction.getTenderAmountDue().currency_code;
    if (transaction.paymentIsBelowMinimum()) {
      return toast(R.string.payment_type_below_minimum_card,
          MoneyBuilder.of(transaction.getTransactionMinimum(), currency));
    }
    if (transaction.paymentIsAboveMaximum()) {
      return toast(R.string.payment_type_above_maximum_card,
          MoneyBuilder.of(transaction.getTransactionMaximum(), currency));
    }
    return false;
  }

  /** A gift card can't pay less than the gift card minimum. */
  public boolean toastOutOfRangeGiftCard(Money minimumBalance) {
    return toast(R.string.payment_type_below_minimum_card, minimumBalance);
  }

  private boolean toast(int titleId, Money amount) {
    CharSequence title = res.phrase(titleId)
        .put("amount", moneyFormatter.format(amount))
        .format();
    return hudToaster.toastShortHud(Glyph.CIRCLE_WARNING, title, null);
  }
}
