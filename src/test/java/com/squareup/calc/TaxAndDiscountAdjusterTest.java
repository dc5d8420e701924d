/*
 * Three tests each build items with their adjustments and hand them, with any surcharges, to a new
 * adjuster. Each test calls calculate once and then reads amounts back in cents. The three private
 * factories fix each adjustment's phase: percentages in the discount percentage phase, fixed
 * amounts in the discount amount phase, and taxes in the fee subtotal phase. The nested test types
 * hold plain values and return them unchanged, keyed by id in insertion-ordered maps.
 */
package com.squareup.calc;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.RoundingType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Surcharge;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The order arithmetic: discounts by phase and priority, taxes, surcharges and rounding. */
public class TaxAndDiscountAdjusterTest {

  @Test public void discountsThenTaxesOnTheDiscountedAmounts() {
    Adjustment tenPercent = percent("ten", "0.10", CalculationPriority.NORMAL);
    Adjustment threeOff = amount("three-off", 300, false);
    Adjustment tax = tax("tax", "0.085", InclusionType.ADDITIVE);
    // The same threeOff instance is put on both items, which is why its 300 is split between them
    // rather than taken off each one.
    TestItem a = new TestItem(1000, "1").discounts(tenPercent, threeOff).taxes(tax);
    // Quantity 2 at 500 gives b a base amount of 1000, so the subtotal is 1000 + 1000.
    TestItem b = new TestItem(500, "2").discounts(threeOff).taxes(tax);
    TaxAndDiscountAdjuster adjuster =
        new TaxAndDiscountAdjuster(Arrays.asList(a, b), null, RoundingType.BANKERS);
    adjuster.calculate();

    // a: 10% of 1000 first, then the 300 is shared 900 : 1000 -> 142 and 158.
    assertEquals(-100 - 142, adjuster.getAdjustedItemFor(a).getTotalCollectedForAllDiscounts());
    assertEquals(-158, adjuster.getAdjustedItemFor(b).getCollectedAmountFor("three-off"));
    // 8.5% of 758 = 64.43 and of 842 = 71.57.
    assertEquals(64, adjuster.getAdjustedItemFor(a).getTotalCollectedForAllTaxes());
    assertEquals(72, adjuster.getAdjustedItemFor(b).getTotalCollectedForAllTaxes());
    // Discounts come to 100 + 142 + 158 = 400 and taxes to 64 + 72 = 136, so the total is 1736.
    assertEquals(2000, adjuster.getSubtotal());
    assertEquals(-400, adjuster.getTotalCollectedForAllDiscounts());
    assertEquals(-300, adjuster.getTotalCollectedForDiscount(threeOff));
    // Per-discount amounts come back as BigDecimal keyed by id, so the expectation is a
    // BigDecimal; a long would never equal it.
    assertEquals(new BigDecimal(-100), adjuster.getCollectedAmountPerDiscount().get("ten"));
    assertEquals(136, adjuster.getTotalCollectedForTax(tax));
    assertEquals(2000 - 400 + 136, adjuster.getTotal());

    // An item the adjuster was not given (a voided one) collected nothing.
    assertEquals(700, adjuster.getAdjustedItemFor(new TestItem(700, "1")).getAdjustedTotal());
  }

  @Test public void priorityQuantityAndFloorOfDiscounts() {
    // A comp (100%, HIGH) goes first and leaves nothing for the 10% after it.
    Adjustment comp = percent("comp", "1", CalculationPriority.HIGH);
    Adjustment tenPercent = percent("ten", "0.10", CalculationPriority.NORMAL);
    // ten is put into the map before comp, yet comp runs first, so priority, not insertion order,
    // decides the sequence.
    TestItem comped = new TestItem(1000, "1").discounts(tenPercent, comp);
    // 100 off per unit of quantity; 2000 off a 500 item takes it only to zero.
    TestItem perUnit = new TestItem(500, "3").discounts(amount("per-unit", 100, true));
    TestItem floored = new TestItem(500, "1").discounts(amount("big", 2000, false));
    TaxAndDiscountAdjuster adjuster = new TaxAndDiscountAdjuster(
        Arrays.asList(comped, perUnit, floored), null, RoundingType.BANKERS);
    adjuster.calculate();

    assertEquals(-1000, adjuster.getAdjustedItemFor(comped).getCollectedAmountFor("comp"));
    assertEquals(0, adjuster.getAdjustedItemFor(comped).getCollectedAmountFor("ten"));
    // 3 units × 100 gives 300 off the 1500 base.
    assertEquals(-300, adjuster.getAdjustedItemFor(perUnit).getTotalCollectedForAllDiscounts());
    assertEquals(0, adjuster.getAdjustedItemFor(floored).getAdjustedTotal());
  }

  @Test public void inclusiveTaxesSurchargesAndRounding() {
    // 10% included in 1100 is 100; the total doesn't grow.
    Adjustment vat = tax("vat", "0.10", InclusionType.INCLUSIVE);
    TestItem included = new TestItem(1100, "1").taxes(vat);
    TaxAndDiscountAdjuster inclusive = new TaxAndDiscountAdjuster(
        Collections.singletonList(included), null, RoundingType.BANKERS);
    inclusive.calculate();
    // 1100 / 1.10 = 1000, which leaves 100 of tax inside the price; it counts as inclusive, not
    // additive.
    assertEquals(100, inclusive.getTotalCollectedForInclusiveTaxes());
    assertEquals(0, inclusive.getTotalCollectedForAdditiveTaxes());
    assertEquals(1100, inclusive.getTotal());

    // 7% of 250 is 17.5: half to even gives 18, truncation 17.
    Adjustment tax = tax("tax", "0.07", InclusionType.ADDITIVE);
    List<TestItem> items = Collections.singletonList(new TestItem(250, "1").taxes(tax));
    // Both adjusters share the same items list and calculate independently; only the rounding type
    // differs.
    TaxAndDiscountAdjuster bankers = new TaxAndDiscountAdjuster(items, null, RoundingType.BANKERS);
    TaxAndDiscountAdjuster truncate = new TaxAndDiscountAdjuster(items, null, RoundingType.TRUNCATE);
    bankers.calculate();
    truncate.calculate();
    assertEquals(18, bankers.getTotalCollectedForAllTaxes());
    assertEquals(17, truncate.getTotalCollectedForAllTaxes());

    // A taxed 20% service charge on the 1000 subtotal, then a 10% gratuity on the total so far.
    Adjustment serviceTax = tax("service-tax", "0.05", InclusionType.ADDITIVE);
    TestSurcharge service = new TestSurcharge("service", "0.20", CalculationPhase.SURCHARGE_PHASE, serviceTax);
    TestSurcharge gratuity = new TestSurcharge("gratuity", "0.10", CalculationPhase.SURCHARGE_TOTAL_PHASE);
    // The surcharges are passed gratuity first, but the phases put the service charge before the
    // gratuity, which needs the service charge in its base.
    TaxAndDiscountAdjuster charged = new TaxAndDiscountAdjuster(
        Collections.singletonList(new TestItem(1000, "1")), Arrays.asList(gratuity, service),
        RoundingType.BANKERS);
    charged.calculate();
    assertEquals(200, charged.getSurchargeAdjustedItemFor(service).getBaseAmount());
    assertEquals(10, charged.getSurchargeAdjustedItemFor(service).getTotalCollectedForAllTaxes());
    // The gratuity's base is 1000 + 200 + 10 = 1210, and 10% of that is 121.
    assertEquals(121, charged.getSurchargeAdjustedItemFor(gratuity).getBaseAmount());
    // 200 + 121: the service charge's own 10 of tax is not counted among the surcharges but still
    // reaches the total.
    assertEquals(321, charged.getTotalCollectedForAllSurcharges());
    assertEquals(1000 + 200 + 10 + 121, charged.getTotal());
  }

  private static Adjustment percent(String id, String rate, CalculationPriority priority) {
    return new TestAdjustment(id, new BigDecimal(rate), null, CalculationPhase.DISCOUNT_PERCENTAGE_PHASE,
        priority, InclusionType.ADDITIVE, false);
  }

  /**
   * A fixed discount in cents with no rate; perQuantity makes the amount apply once per unit of
   * quantity, as perUnit shows.
   */
  private static Adjustment amount(String id, long amount, boolean perQuantity) {
    return new TestAdjustment(id, null, amount, CalculationPhase.DISCOUNT_AMOUNT_PHASE,
        CalculationPriority.NORMAL, InclusionType.ADDITIVE, perQuantity);
  }

  /**
   * Every tax sits in the fee subtotal phase, after both discount phases, whether it adds to the
   * price or is included in it.
   */
  private static Adjustment tax(String id, String rate, InclusionType inclusionType) {
    return new TestAdjustment(id, new BigDecimal(rate), null, CalculationPhase.FEE_SUBTOTAL_PHASE,
        CalculationPriority.NORMAL, inclusionType, false);
  }

  /**
   * Each instance holds exactly one of rate and amount, with the other null, which is why amount
   * is a boxed Long.
   */
  private static final class TestAdjustment implements Adjustment {
    final String id;
    final BigDecimal rate;
    final Long amount;
    final CalculationPhase phase;
    final CalculationPriority priority;
    final InclusionType inclusionType;
    final boolean perQuantity;

    TestAdjustment(String id, BigDecimal rate, Long amount, CalculationPhase phase,
        CalculationPriority priority, InclusionType inclusionType, boolean perQuantity) {
      this.id = id;
      this.rate = rate;
      this.amount = amount;
      this.phase = phase;
      this.priority = priority;
      this.inclusionType = inclusionType;
      this.perQuantity = perQuantity;
    }

    @Override public String id() { return id; }
    @Override public BigDecimal percentage() { return rate; }
    @Override public Long amount() { return amount; }
    @Override public CalculationPhase phase() { return phase; }
    @Override public CalculationPriority priority() { return priority; }
    @Override public InclusionType inclusionType() { return inclusionType; }
    @Override public boolean amountAppliesPerItemQuantity() { return perQuantity; }
  }

  private static final class TestItem implements Item {
    final long unitPrice;
    final BigDecimal quantity;
    /**
     * Maps are keyed by adjustment id: putting the same id twice keeps only the last one, and
     * iteration follows the order of adding.
     */
    final Map<String, Adjustment> taxes = new LinkedHashMap<>();
    final Map<String, Adjustment> discounts = new LinkedHashMap<>();

    TestItem(long unitPrice, String quantity) {
      this.unitPrice = unitPrice;
      this.quantity = new BigDecimal(quantity);
    }

    TestItem taxes(Adjustment... adjustments) {
      for (Adjustment adjustment : adjustments) taxes.put(adjustment.id(), adjustment);
      return this;
    }

    TestItem discounts(Adjustment... adjustments) {
      for (Adjustment adjustment : adjustments) discounts.put(adjustment.id(), adjustment);
      return this;
    }

    /**
     * longValueExact throws ArithmeticException when quantity × price has a fraction or overflows
     * a long, e.g. quantity 0.5 at 3 cents.
     */
    @Override public long baseAmount() { return quantity.multiply(BigDecimal.valueOf(unitPrice)).longValueExact(); }
    @Override public BigDecimal quantity() { return quantity; }
    @Override public Map<String, Adjustment> appliedTaxes() { return taxes; }
    @Override public Map<String, Adjustment> appliedDiscounts() { return discounts; }
  }

  private static final class TestSurcharge implements Surcharge {
    final String id;
    final BigDecimal rate;
    final CalculationPhase phase;
    final Map<String, Adjustment> taxes = new LinkedHashMap<>();

    TestSurcharge(String id, String rate, CalculationPhase phase, Adjustment... taxes) {
      this.id = id;
      this.rate = new BigDecimal(rate);
      this.phase = phase;
      for (Adjustment tax : taxes) this.taxes.put(tax.id(), tax);
    }

    @Override public String id() { return id; }
    /**
     * Surcharges here are percentage only; the fixed amount is always 0.
     */
    @Override public long amount() { return 0; }
    @Override public BigDecimal percentage() { return rate; }
    @Override public CalculationPhase phase() { return phase; }
    @Override public Map<String, Adjustment> appliedTaxes() { return taxes; }
  }
}
