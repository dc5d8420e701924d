/*
 * Builds orders of variable-price cart items and checks two things the Order computes. The first
 * is the top-level fee line items, which report for each tax how much was taken and on what base.
 * The second is where a coupon discount limited to certain variations lands. Taxes are attached to
 * items by id through the taxes() map. item() gives an item a selected variation only when one is
 * named, and that variation is what the coupon's eligible variation ids are matched against.
 */
package com.squareup.payment;

import com.squareup.api.items.ItemVariation;
import com.squareup.calc.constants.RoundingType;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An order's tax lines (what each tax was taken on) and its one-item coupons. */
public class OrderTaxLinesAndCouponsTest {
  private static final CurrencyCode USD = CurrencyCode.USD;

  @Test public void taxLinesTellWhatEachTaxWasTakenOn() {
    Tax city = tax("city", "10");
    Tax state = tax("state", "5");
    // 1000 with both taxes: 100 + 50 = 1150; 500 with the city tax only: 550.
    CartItem both = item("both", 1000, null).buildUpon().appliedTaxes(taxes(city, state)).build();
    CartItem cityOnly = item("city-only", 500, null).buildUpon().appliedTaxes(taxes(city)).build();
    Order order = Order.Builder.forPayment("user", USD, RoundingType.BANKERS)
        .availableTaxes(taxes(city, state))
        .items(both, cityOnly)
        .build();

    Map<String, FeeLineItem.Amounts> lines = new LinkedHashMap<>();
    for (FeeLineItem line : order.buildTopLevelFeeLineItems()) {
      // Keyed by each line's cogs object id, which the asserts below look up by the ids given in
      // tax().
      lines.put(line.read_only_display_details.cogs_object_id, line.amounts);
    }
    // 10% of 1000 is 100 and 10% of 500 is 50.
    assertEquals(150L, (long) lines.get("city").applied_money.amount);
    // Taken on the items' amounts before both taxes: 1000 + 500.
    assertEquals(1500L, (long) lines.get("city").applied_to_money.amount);
    // After it applied, before the other tax of its phase: 1100 + 550.
    assertEquals(1650L, (long) lines.get("city").after_application_total_money.amount);
    // The state tax is on the first item only.
    assertEquals(1000L, (long) lines.get("state").applied_to_money.amount);
    // 1000 plus its 50 of state tax; as on the city line, the other tax of the phase is left out.
    assertEquals(1050L, (long) lines.get("state").after_application_total_money.amount);
  }

  @Test public void oneItemCouponGoesToTheDearestEligibleLineAndMovesWhenItGoes() {
    CartItem smallLatte = item("small", 450, "latte");
    CartItem largeLatte = item("large", 500, "latte");
    CartItem muffin = item("muffin", 700, "muffin");
    Order order = Order.Builder.forPayment("user", USD, RoundingType.BANKERS)
        .items(smallLatte, largeLatte, muffin)
        .build();
    Discount freeLatte = new Discount.Builder()
        .id("free-latte")
        .name("Free latte")
        .percentage(Percentage.fromString("100"))
        .couponToken("coupon-1")
        .eligibleItemVariationIds(Collections.singletonList("latte"))
        .build();

    // Offered to every item, but the coupon ends up on a single eligible line.
    order.addDiscountToAllItems(freeLatte);
    List<CartItem> items = order.getItems();
    assertFalse(items.get(0).appliedDiscounts.containsKey("free-latte"));
    // The large latte is the dearer of the two latte lines, 500 against 450.
    assertTrue(items.get(1).appliedDiscounts.containsKey("free-latte"));
    // The muffin costs more but is not a latte.
    assertFalse(items.get(2).appliedDiscounts.containsKey("free-latte"));

    // Taking the large latte off moves the coupon to the small one.
    order.removeItem(1);
    items = order.getItems();
    // With the large latte gone, the muffin moves up to index 1 and the small latte at index 0 now
    // holds the coupon.
    assertTrue(items.get(0).appliedDiscounts.containsKey("free-latte"));
    assertFalse(items.get(1).appliedDiscounts.containsKey("free-latte"));
  }

  private static Tax tax(String id, String percent) {
    return new Tax.Builder().id(id).name(id).percentage(Percentage.fromString(percent)).build();
  }

  private static Map<String, Tax> taxes(Tax... taxes) {
    Map<String, Tax> map = new LinkedHashMap<>();
    for (Tax tax : taxes) map.put(tax.id, tax);
    return map;
  }

  /**
   * Only named variations are attached, and the variation's id is set to variationId, so a
   * discount's eligible variation ids can match it.
   */
  private static CartItem item(String name, long cents, String variationId) {
    CartItem.Builder builder = new CartItem.Builder()
        .itemName(name)
        .variablePrice(new Money(cents, USD));
    if (variationId != null) {
      builder.itemId(name).selectedVariation(new OrderVariation(
          new ItemVariation.Builder().id(variationId).build(), variationId, null, 0, null));
    }
    return builder.build();
  }
}
