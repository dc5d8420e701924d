package com.squareup.ui.buyer;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

/** The total the buyer pays (tender amount plus tip), formatted for the seller or the buyer. */
public interface FormattedTotalProvider {
  /** With the seller's money formatter. */
  String getFormattedTotalAmount();

  /** With the money formatter of the buyer's chosen language. */
  String getBuyerFormattedTotalAmount();

  String getFormattedTotalAmount(Formatter<Money> moneyFormatter);
}
