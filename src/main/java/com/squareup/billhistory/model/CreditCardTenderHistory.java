package com.squareup.billhistory.model;

import com.squareup.card.CardBrands;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import java.util.Date;
import shadow.com.squareup.Card;

/** A card tender: the card's brand and last digits, how it was read, and its authorization. */
public final class CreditCardTenderHistory extends TenderHistory {
  public final Card.Brand brand;
  /** The card number's last digits. */
  public final String cardSuffix;
  public final CardTender.Card.EntryMethod entryMethod;
  public final String authorizationCode;
  /** The chip application's id and preferred name, for chip and contactless reads. */
  public final String applicationId;
  public final String applicationPreferredName;
  /** How the cardholder was verified (signature, PIN...), as the chip reported it; or null. */
  public final String cardholderVerificationMethod;
  /** The account (checking, savings...) the buyer chose on the reader, or null. */
  public final String buyerSelectedAccountName;
  /** A gift card's balance left after the payment, tip not yet taken off; or null. */
  private final Money remainingBalance;

  public CreditCardTenderHistory(String id, String billId, Money amount, Money tip,
      Card.Brand brand, String cardSuffix, CardTender.Card.EntryMethod entryMethod,
      String authorizationCode, String applicationId, String applicationPreferredName) {
    this(id, billId, amount, tip, brand, cardSuffix, entryMethod, authorizationCode, applicationId,
        applicationPreferredName, null, false, null, null, null, null, null, null, null);
  }

  public CreditCardTenderHistory(String id, String billId, Money amount, Money tip,
      Card.Brand brand, String cardSuffix, CardTender.Card.EntryMethod entryMethod,
      String authorizationCode, String applicationId, String applicationPreferredName,
      Date timestamp, boolean awaitingMerchantTip, String employeeToken, String receiptNumber,
      String sequentialTenderNumber, Tender.State state, String cardholderVerificationMethod,
      String buyerSelectedAccountName, Money remainingBalance) {
    super(id, billId, Type.CARD, amount, tip, timestamp, awaitingMerchantTip, employeeToken,
        receiptNumber, sequentialTenderNumber, state);
    this.cardholderVerificationMethod = cardholderVerificationMethod;
    this.buyerSelectedAccountName = buyerSelectedAccountName;
    this.remainingBalance = remainingBalance;
    this.brand = brand != null ? brand : Card.Brand.UNKNOWN;
    this.cardSuffix = cardSuffix != null ? cardSuffix : "";
    this.entryMethod = entryMethod != null ? entryMethod
        : CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;
    this.authorizationCode = authorizationCode;
    this.applicationId = applicationId;
    this.applicationPreferredName = applicationPreferredName;
  }

  /** Reads the card's details from {@code cardTender}; a null one leaves them unknown. */
  static CreditCardTenderHistory fromCardTender(String id, String billId, Money amount, Money tip,
      CardTender cardTender) {
    CardTender.Card card = cardTender != null ? cardTender.card : null;
    CardTender.Emv emv = cardTender != null ? cardTender.emv : null;
    CardTender.Card.EntryMethod entryMethod = card != null && card.entry_method != null
        ? card.entry_method : cardTender != null ? cardTender.entry_method : null;
    return new CreditCardTenderHistory(id, billId, amount, tip,
        card != null && card.brand != null ? CardBrands.toCardBrand(card.brand) : null,
        card != null ? card.pan_suffix : null,
        entryMethod,
        cardTender != null && cardTender.read_only_authorization != null
            ? cardTender.read_only_authorization.authorization_code : null,
        emv != null ? emv.read_only_chip_card_application_id : null,
        emv != null ? emv.read_only_application_preferred_name : null);
  }

  /**
   * Whether a refund to this card needs the card presented again: Interac debit cards are refunded
   * through the card itself.
   */
  public boolean isRefundCardPresenceRequired() {
    return brand == Card.Brand.INTERAC;
  }

  /** The gift card's balance left once the tip is paid from it too; null when not known. */
  public Money getRemainingBalanceMinusTip() {
    if (remainingBalance == null) return null;
    return MoneyMath.subtractNullSafe(remainingBalance, tip());
  }

  @Override public String getReceiptTenderName(Res res) {
    return brand == Card.Brand.UNKNOWN ? res.getString(R.string.card) : brand.getHumanName();
  }

  @Override public CharSequence getDescription(Res res) {
    return res.phrase(R.string.keypad_card_details)
        .put("brand", brand.getHumanName())
        .put("last_four", cardSuffix)
        .format();
  }

  @Override public Glyph getBrandedTenderGlyphGlyph() {
    return brand == Card.Brand.SQUARE_GIFT_CARD_V2 ? Glyph.CIRCLE_GIFT_CARD : Glyph.SAVE_CARD;
  }
}
