package com.squareup.activity;

import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.util.Strings;
import javax.inject.Inject;
import shadow.com.squareup.Card;

/**
 * Turns a card read at the history's search into the instrument search that finds the bills it
 * paid: how it was read, and the card's last digits.
 */
public class ActivitySearchInstrumentConverter {
  @Inject public ActivitySearchInstrumentConverter() {
  }

  /** The search for {@code card}'s bills, or null when there is no card or it shows no digits. */
  public GetBillsRequest.InstrumentSearch instrumentSearchForCard(Card card) {
    if (card == null || Strings.isBlank(card.getUnmaskedDigits())) return null;
    return new GetBillsRequest.InstrumentSearch.Builder()
        .entry_method(card.getInputType() == null ? null : card.getInputType().name())
        .payment_instrument(card.getUnmaskedDigits())
        .build();
  }
}
