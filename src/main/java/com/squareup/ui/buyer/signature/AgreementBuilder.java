package com.squareup.ui.buyer.signature;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

/**
 * Builds the cardholder agreement that goes with a card payment's signature (on screen or under
 * the signature line of a paper receipt), in the language of the {@link Res} it is given.
 */
public class AgreementBuilder {
  private final Res res;

  public AgreementBuilder(Res res) {
    this.res = res;
  }

  /** "I agree to pay the above total amount according to my card issuer agreement." */
  public CharSequence buildCardPaymentAgreement() {
    return res.getText(R.string.buyer_signature_card_agreement);
  }
}
