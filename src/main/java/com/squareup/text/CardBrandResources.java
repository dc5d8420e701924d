/*
 * Maps a card brand to a pair of Android string resource ids: one for the brand's short name and
 * one for the phrase used when telling the buyer of it. forBrand builds a new instance on every
 * call, and callers read the two public final ids to look up the strings.
 */
package com.squareup.text;

import com.squareup.sdk.reader.api.R;
import shadow.com.squareup.Card;

/** The strings that name a card brand: short ("Visa") and as the buyer is told of it. */
public final class CardBrandResources {
  /**
   * A string resource id, not text; resolve it through the app's resources.
   */
  public final int shortBrandNameId;
  /**
   * Also a string resource id, for the buyer-facing phrase.
   */
  public final int buyerCardPhrase;

  /**
   * Private, so forBrand is the only way to get an instance.
   */
  private CardBrandResources(int shortBrandNameId, int buyerCardPhrase) {
    this.shortBrandNameId = shortBrandNameId;
    this.buyerCardPhrase = buyerCardPhrase;
  }

  /** The strings of {@code brand}; a brand without its own get the plain card ones. */
  public static CardBrandResources forBrand(Card.Brand brand) {
    // A null brand throws NullPointerException, as a Java switch on a null enum does.
    switch (brand) {
      // In each case below, both ids belong to the same brand.
      case VISA:
        return new CardBrandResources(R.string.card_brand_visa_short, R.string.card_brand_visa_buyer_phrase);
      case MASTER_CARD:
        return new CardBrandResources(R.string.card_brand_mastercard_short, R.string.card_brand_mastercard_buyer_phrase);
      case AMERICAN_EXPRESS:
        return new CardBrandResources(R.string.card_brand_amex_short, R.string.card_brand_amex_buyer_phrase);
      case DISCOVER:
        return new CardBrandResources(R.string.card_brand_discover_short, R.string.card_brand_discover_buyer_phrase);
      // Diners gets its own strings, separate from the plain DISCOVER case.
      case DISCOVER_DINERS:
        return new CardBrandResources(R.string.card_brand_diners_short, R.string.card_brand_diners_buyer_phrase);
      case JCB:
        return new CardBrandResources(R.string.card_brand_jcb_short, R.string.card_brand_jcb_buyer_phrase);
      case UNION_PAY:
        return new CardBrandResources(R.string.card_brand_unionpay_short, R.string.card_brand_unionpay_buyer_phrase);
      case INTERAC:
        return new CardBrandResources(R.string.card_brand_interac_short, R.string.card_brand_interac_buyer_phrase);
      case EFTPOS:
        return new CardBrandResources(R.string.card_brand_eftpos_short, R.string.card_brand_eftpos_buyer_phrase);
      case FELICA:
        return new CardBrandResources(R.string.card_brand_felica_short, R.string.card_brand_felica_buyer_phrase);
      case ALIPAY:
        return new CardBrandResources(R.string.card_brand_alipay_short, R.string.card_brand_alipay_buyer_phrase);
      case CASH_APP:
        return new CardBrandResources(R.string.card_brand_cash_app_short, R.string.card_brand_cash_app_buyer_phrase);
      // Gift cards and capital cards also get their own strings rather than the generic card ones.
      case SQUARE_GIFT_CARD_V2:
        return new CardBrandResources(R.string.card_brand_gift_card_short, R.string.card_brand_gift_card_buyer_phrase);
      case SQUARE_CAPITAL_CARD:
        return new CardBrandResources(R.string.card_brand_capital_card_short, R.string.card_brand_capital_card_buyer_phrase);
      // Any other Card.Brand value gets the unknown card strings instead of an error.
      default:
        return new CardBrandResources(R.string.card_brand_unknown_short,
            R.string.card_brand_unknown_buyer_phrase);
    }
  }
}
