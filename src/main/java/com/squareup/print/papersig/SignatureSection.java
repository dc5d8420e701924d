package com.squareup.print.papersig;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.ui.buyer.signature.AgreementBuilder;

/**
 * Where the cardholder signs a card receipt on paper: a signature line and, under it, the
 * cardholder agreement. Other tenders get none.
 */
public final class SignatureSection {
  public static final SignatureSection NONE = new SignatureSection(null, null);

  /** Null when the receipt has no signature line. */
  public final String signatureLine;
  public final String agreement;

  public SignatureSection(String signatureLine, String agreement) {
    this.signatureLine = signatureLine;
    this.agreement = agreement;
  }

  public static SignatureSection fromTenderHistory(TenderHistory tenderHistory,
      AgreementBuilder agreementBuilder) {
    if (tenderHistory.type != TenderHistory.Type.CARD) return NONE;
    CharSequence agreement = agreementBuilder.buildCardPaymentAgreement();
    return new SignatureSection(SIGNATURE_LINE, agreement == null ? null : agreement.toString());
  }

  /** For a receipt printed right after payment: tenders signed for on paper get the line. */
  public static SignatureSection fromTender(BaseTender tender, AgreementBuilder agreementBuilder) {
    if (tender == null || !tender.supportsPaperSigAndTip()) return NONE;
    CharSequence agreement = agreementBuilder.buildCardPaymentAgreement();
    return new SignatureSection(SIGNATURE_LINE, agreement == null ? null : agreement.toString());
  }

  static final String SIGNATURE_LINE = "X ______________________________";

  public boolean isEmpty() {
    return signatureLine == null;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (isEmpty()) return;
    builder.divider();
    builder.text(" ");
    builder.text(signatureLine);
    if (agreement != null && !agreement.isEmpty()) builder.text(agreement);
  }
}
