package com.squareup.billhistory.model;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import java.util.Date;

/** A cash tender: what the buyer handed over, and the change given back. */
public final class CashTenderHistory extends TenderHistory {
  public final Money tenderedAmount;
  public final Money changeAmount;

  /**
   * A null {@code changeAmount} is worked out as {@code tenderedAmount} less {@code amount}; the
   * bills service's Tender message carries no cash details, so a tender read from it was handed
   * over exactly and gave no change.
   */
  public CashTenderHistory(String id, String billId, Money amount, Money tip,
      Money tenderedAmount, Money changeAmount) {
    this(id, billId, amount, tip, tenderedAmount, changeAmount, null, null, null, null, null);
  }

  public CashTenderHistory(String id, String billId, Money amount, Money tip,
      Money tenderedAmount, Money changeAmount, Date timestamp, String employeeToken,
      String receiptNumber, String sequentialTenderNumber, Tender.State state) {
    super(id, billId, Type.CASH, amount, tip, timestamp, false, employeeToken, receiptNumber,
        sequentialTenderNumber, state);
    this.tenderedAmount = tenderedAmount;
    this.changeAmount = changeAmount != null ? changeAmount
        : MoneyMath.subtractNullSafe(tenderedAmount, amount);
  }

  @Override public String getReceiptTenderName(Res res) {
    return res.getString(R.string.tender_cash);
  }

  @Override public CharSequence getDescription(Res res) {
    return res.getString(R.string.tender_cash);
  }

  @Override public Glyph getBrandedTenderGlyphGlyph() {
    return Glyph.CIRCLE_STACK;
  }
}
