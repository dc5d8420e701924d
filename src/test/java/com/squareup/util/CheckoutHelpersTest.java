/*
 * Exercises three sets of checkout helpers with fixed inputs. The first is the tax update made
 * when a cart item's dining option changes. The second covers card expiry checks and stored-card
 * names, measured against a fixed clock. The third is the decimal scrubber for typed quantities,
 * under two locales and scales. A small clock class pins every time reading to one instant in UTC.
 */
package com.squareup.util;

import com.squareup.card.ExpirationHelper;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.quantity.BigDecimalFormatter;
import com.squareup.text.DecimalScrubber;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules a sale's checkout rests on: dining-option tax rules, card expiry, typed quantities. */
public class CheckoutHelpersTest {
  @Test public void diningOptionRuleTakesItsTaxOffUnlessTheSellerSetItByHand() {
    Tax vat = new Tax.Builder().id("vat").name("VAT").enabled(true).build();
    Tax city = new Tax.Builder().id("city").name("City").enabled(true).build();
    Map<String, Tax> both = new LinkedHashMap<>();
    both.put("vat", vat);
    both.put("city", city);
    // The rule links the to-go option, the vat tax and the soup item; when the soup is to go it
    // loses VAT.
    OrderTaxRule toGoIsVatFree = new OrderTaxRule("rule", Collections.singleton("to-go"),
        Collections.singleton("vat"), Collections.singleton("soup"), false);
    DiningOption toGo = new DiningOption("to-go", "To go", ApplicationScope.CART_LEVEL);
    DiningOption forHere = new DiningOption("here", "For here", ApplicationScope.CART_LEVEL);
    // Soup starts with both taxes as its default, rule-based and applied taxes.
    CartItem soup = new CartItem.Builder().itemId("soup").itemName("Soup")
        .defaultTaxes(both).ruleBasedTaxes(both).appliedTaxes(both).build();

    CartItem toGoSoup =
        ConditionalTaxesHelper.updateTaxesUpon(soup, Arrays.asList(toGoIsVatFree), toGo).build();
    // To go, VAT drops from the applied taxes, and the item still uses exactly its rule-based
    // taxes.
    assertEquals(Collections.singleton("city"), toGoSoup.appliedTaxes.keySet());
    assertTrue(toGoSoup.usingExactlyRuleBasedTaxes());
    // Back to eating in: the rule no longer holds and VAT comes back.
    CartItem backHere = ConditionalTaxesHelper.updateTaxesUpon(toGoSoup,
        Arrays.asList(toGoIsVatFree), forHere).build();
    assertEquals(both.keySet(), backHere.appliedTaxes.keySet());

    // VAT kept on by hand stays on; a city tax taken off by hand stays off.
    CartItem edited = soup.buildUpon().appliedTaxes(Collections.singletonMap("vat", vat))
        .userEditedTaxIds(new HashSet<>(Arrays.asList("vat", "city"))).build();
    CartItem editedToGo = ConditionalTaxesHelper.updateTaxesUpon(edited,
        Arrays.asList(toGoIsVatFree), toGo).build();
    // Applied taxes keep the hand edits, while the rule-based set still loses VAT and so holds
    // only city.
    assertEquals(Collections.singleton("vat"), editedToGo.appliedTaxes.keySet());
    assertEquals(Collections.singleton("city"), editedToGo.ruleBasedTaxes.keySet());
  }

  @Test public void cardOnFileIsGoodThroughItsExpiryMonth() {
    long june15th2024 = 1718445600000L; // 2024-06-15T10:00:00Z
    // A fixed clock makes every expiry comparison repeatable.
    ExpirationHelper helper = new ExpirationHelper(new FixedClock(june15th2024));
    CardTender.Card.Brand visa = CardTender.Card.Brand.VISA;
    // A card is good through its expiry month: the current month passes and the month before
    // fails. Two-digit years and a one-digit month are read as well.
    assertFalse(helper.isExpired(visa, new CardData.KeyedCard.Expiry("06", "2024")));
    assertFalse(helper.isExpired(visa, new CardData.KeyedCard.Expiry("1", "25")));
    assertTrue(helper.isExpired(visa, new CardData.KeyedCard.Expiry("05", "24")));
    assertTrue(helper.isExpired(visa, new CardData.KeyedCard.Expiry("12", "2023")));
    // Gift cards and unreadable dates are never shown as expired.
    assertFalse(helper.isExpired(CardTender.Card.Brand.SQUARE_GIFT_CARD_V2,
        new CardData.KeyedCard.Expiry("01", "2020")));
    assertFalse(helper.isExpired(visa, new CardData.KeyedCard.Expiry("", "2020")));

    // The name is the brand plus the last digits; with neither, a generic label is used.
    assertEquals("Visa 4242", StoredInstrumentHelper.formatNameAndNumber(
        new InstrumentDetails.DisplayDetails(visa, "4242", null)));
    assertEquals("Card", StoredInstrumentHelper.formatNameAndNumber(
        new InstrumentDetails.DisplayDetails(null, null, null)));
  }

  @Test public void typedQuantityKeepsOneSeparatorAndThePrecision() {
    // Comma separator with at most two decimals.
    DecimalScrubber kilos =
        new DecimalScrubber(new BigDecimalFormatter(() -> Locale.GERMANY,
            BigDecimalFormatter.Format.ROUNDING_SCALE, 2));
    // Extra decimals are cut, not rounded, so 1,257 keeps 1,25. Letters and a second separator are
    // dropped.
    assertEquals("1,25", kilos.scrub("1,257"));
    assertEquals("12,5", kilos.scrub("1a2,5,"));
    assertEquals("", kilos.scrub("kg"));
    DecimalScrubber units = new DecimalScrubber(new BigDecimalFormatter(() -> Locale.US,
        BigDecimalFormatter.Format.ROUNDING_SCALE, 0));
    // Scale 0 allows no fraction, so the separator and every digit after it are dropped.
    assertEquals("3", units.scrub("3.5"));
  }

  /**
   * Every reading returns the same instant and the zone is UTC, so month boundaries do not depend
   * on the host's zone.
   */
  private static final class FixedClock implements Clock {
    private final long now;

    FixedClock(long now) {
      this.now = now;
    }

    @Override public long getCurrentTimeMillis() {
      return now;
    }

    @Override public long getElapsedRealtime() {
      return now;
    }

    @Override public long getUptimeMillis() {
      return now;
    }

    @Override public TimeZone getTimeZone() {
      return TimeZone.getTimeZone("UTC");
    }
  }
}
