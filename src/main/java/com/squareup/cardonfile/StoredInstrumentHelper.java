package com.squareup.cardonfile;

import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.rolodex.Contact;
import java.util.List;
import shadow.com.squareup.Card;

import static com.squareup.card.CardBrands.toCardBrand;

/** The cards a customer keeps on file, as a sale shows and keeps them. */
public final class StoredInstrumentHelper {
  private StoredInstrumentHelper() {
  }

  /**
   * The card's brand and last four digits, e.g. "Visa 1234". A card of no known brand reads
   * "Card"; without its last four only the brand shows.
   */
  public static String formatNameAndNumber(InstrumentDetails.DisplayDetails displayDetails) {
    CardTender.Card.Brand brand = displayDetails.brand;
    // Several card brands share UNKNOWN_BRAND in the brand mapping, so it is not looked up.
    String name = brand == null || brand == CardTender.Card.Brand.UNKNOWN_BRAND
        ? Card.Brand.UNKNOWN.getHumanName()
        : toCardBrand(brand).getHumanName();
    String lastFour = displayDetails.last_four;
    return lastFour == null || lastFour.isEmpty() ? name : name + " " + lastFour;
  }

  /**
   * The cards on file that a sale keeps for its customer: none when there is no customer (the
   * customer was taken off), else the given cards. The contact proto of this tree carries no card
   * list of its own, so the cards come from the caller (null when none were looked up).
   */
  public static List<InstrumentDetails> getInstrumentFromContactUnlessNull(Contact contact,
      List<InstrumentDetails> instrumentToUse) {
    if (contact == null) return null;
    return instrumentToUse;
  }
}
