package com.squareup.billhistory.model;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;
import java.util.Date;

/**
 * One tender of a bill in the sales history: how much it paid, tip included, and by what means.
 * {@link #fromTender} reads it from the bills service's {@link Tender}.
 */
public abstract class TenderHistory {
  /** The means of payment. */
  public enum Type {
    CASH,
    CARD,
    UNKNOWN
  }

  /** The tender's id, or null when the tender was read without one. */
  public final String id;
  /** The id of the bill the tender belongs to. */
  public final String billId;
  public final Type type;
  /** What the tender paid, tip included. */
  public final Money amount;
  private final Money tip;
  /** When the tender was taken; the epoch when it was read without a time. */
  public final Date timestamp;
  /** Whether the seller still has to add the tip (a paper-signature tender). */
  private final boolean awaitingMerchantTip;
  /** The employee who took the tender, or null. */
  public final String employeeToken;
  /** The receipt number printed for the tender, or null. */
  public final String receiptNumber;
  /** The tender's number in the seller's sequence, or null. */
  public final String sequentialTenderNumber;
  /** LOST when the payment failed after it was recorded (a card declined once forwarded); else null. */
  public final Tender.State state;

  protected TenderHistory(String id, String billId, Type type, Money amount, Money tip) {
    this(id, billId, type, amount, tip, null, false, null, null, null, null);
  }

  protected TenderHistory(String id, String billId, Type type, Money amount, Money tip,
      Date timestamp, boolean awaitingMerchantTip, String employeeToken, String receiptNumber,
      String sequentialTenderNumber, Tender.State state) {
    this.id = id;
    this.billId = billId;
    this.type = type;
    this.amount = amount;
    this.tip = tip;
    this.timestamp = timestamp != null ? timestamp : new Date(0);
    this.awaitingMerchantTip = awaitingMerchantTip;
    this.employeeToken = employeeToken;
    this.receiptNumber = receiptNumber;
    this.sequentialTenderNumber = sequentialTenderNumber;
    this.state = state;
  }

  public boolean isLost() {
    return state == Tender.State.LOST;
  }

  public boolean isAwaitingMerchantTip() {
    return awaitingMerchantTip;
  }

  /**
   * The history of {@code tender}, a tender of the bill {@code billId}: {@code total} is what it
   * paid, tip included; {@code tenderId} is its id, or null. Card tenders become a
   * {@link CreditCardTenderHistory}, cash a {@link CashTenderHistory}.
   */
  public static TenderHistory fromTender(Tender tender, String billId, Money tip, Money total,
      String tenderId) {
    Tender.Type tenderType = tender.type != null ? tender.type : Tender.DEFAULT_TYPE;
    switch (tenderType) {
      case CASH:
        return new CashTenderHistory(tenderId, billId, total, tip, total, null);
      case CARD: {
        CardTender cardTender = tender.method != null && tender.method.card_tender != null
            ? tender.method.card_tender : tender.card_tender;
        return CreditCardTenderHistory.fromCardTender(tenderId, billId, total, tip, cardTender);
      }
      default:
        return new OtherTenderHistory(tenderId, billId, total, tip);
    }
  }

  /** The tip, or null when the tender has none. */
  public Money tip() {
    return tip;
  }

  /** What the tender paid for the sale itself: its amount less its tip. */
  public Money amountExcludingTip() {
    return MoneyMath.subtractNullSafe(amount, tip);
  }

  /** The tender's kind as a receipt names it: "Cash", the card's brand, "Other". */
  public abstract String getReceiptTenderName(Res res);

  /** A short line naming the tender, such as the card's brand and last digits. */
  public abstract CharSequence getDescription(Res res);

  /** The glyph shown beside the tender. */
  public abstract Glyph getBrandedTenderGlyphGlyph();

  /** A tender of a type this history does not tell apart. */
  static final class OtherTenderHistory extends TenderHistory {
    OtherTenderHistory(String id, String billId, Money amount, Money tip) {
      super(id, billId, Type.UNKNOWN, amount, tip);
    }

    @Override public String getReceiptTenderName(Res res) {
      return res.getString(com.squareup.sdk.reader.api.R.string.tender_other);
    }

    @Override public CharSequence getDescription(Res res) {
      return res.getString(com.squareup.sdk.reader.api.R.string.tender_other);
    }

    @Override public Glyph getBrandedTenderGlyphGlyph() {
      return Glyph.CIRCLE_STACK;
    }
  }
}
