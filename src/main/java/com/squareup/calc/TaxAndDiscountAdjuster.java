package com.squareup.calc;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.RoundingType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Surcharge;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Prices the items and surcharges handed in, phase by phase (see {@link CalculationPhase}):
 * <ol>
 *   <li>Discounts, percentages before fixed amounts; within a phase by {@link CalculationPriority},
 *   highest first, each priority working on what the one before left. A percentage is taken of
 *   the item's amount; a fixed amount per unit of quantity, or once shared among the items that
 *   carry it in proportion to their amounts (the last one takes the rounding remainder). No
 *   discount takes an item below zero.</li>
 *   <li>Surcharges of SURCHARGE_PHASE, a rate of the discounted subtotal.</li>
 *   <li>Taxes of the subtotal phase on each item's discounted amount, then those of the total
 *   phase on that amount plus the item's additive taxes so far. An inclusive tax is the part of the
 *   amount it is already in (amount * rate / (1 + the item's inclusive rates)); additive taxes
 *   are taken on the amount less those inclusive parts.</li>
 *   <li>Surcharges of SURCHARGE_TOTAL_PHASE, a rate of the total so far.</li>
 * </ol>
 * Each surcharge carries its own taxes, taken on its amount. Every computed amount is rounded to
 * whole minor units: half to even for BANKERS (and when no rounding type is given), dropping the
 * fraction for TRUNCATE.
 */
public class TaxAndDiscountAdjuster implements Adjuster {
  private final List<? extends Item> items;
  private final List<? extends Surcharge> surcharges;
  private final RoundingMode roundingMode;

  private final Map<Item, AdjustedItem> adjustedItems = new IdentityHashMap<>();
  private final Map<Surcharge, AdjustedItem> adjustedSurcharges = new IdentityHashMap<>();
  private final Map<String, Adjustment> appliedTaxes = new LinkedHashMap<>();
  private final Map<String, Adjustment> appliedDiscounts = new LinkedHashMap<>();
  private final Map<String, Long> collectedPerTax = new LinkedHashMap<>();
  private final Map<String, Long> collectedPerDiscount = new LinkedHashMap<>();
  private boolean calculated;

  public TaxAndDiscountAdjuster(List<? extends Item> items, List<? extends Surcharge> surcharges,
      RoundingType roundingType) {
    this.items = items;
    this.surcharges = surcharges == null ? Collections.<Surcharge>emptyList() : surcharges;
    this.roundingMode = roundingType == RoundingType.TRUNCATE ? RoundingMode.DOWN : RoundingMode.HALF_EVEN;
  }

  @Override public void calculate() {
    adjustedItems.clear();
    adjustedSurcharges.clear();
    appliedTaxes.clear();
    appliedDiscounts.clear();
    collectedPerTax.clear();
    collectedPerDiscount.clear();

    for (Item item : items) {
      adjustedItems.put(item, new AdjustedItem(item.baseAmount()));
      for (Adjustment discount : item.appliedDiscounts().values()) {
        appliedDiscounts.putIfAbsent(discount.id(), discount);
      }
      for (Adjustment tax : item.appliedTaxes().values()) {
        appliedTaxes.putIfAbsent(tax.id(), tax);
      }
    }

    applyDiscounts(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
    applyDiscounts(CalculationPhase.DISCOUNT_AMOUNT_PHASE);

    long discountedSubtotal = 0;
    for (AdjustedItem adjusted : adjustedItems.values()) {
      discountedSubtotal += adjusted.getAmountAfterDiscounts();
    }
    applySurcharges(CalculationPhase.SURCHARGE_PHASE, discountedSubtotal);

    applyItemTaxes(CalculationPhase.FEE_SUBTOTAL_PHASE);
    applyItemTaxes(CalculationPhase.FEE_TOTAL_PHASE);

    applySurcharges(CalculationPhase.SURCHARGE_TOTAL_PHASE, sumOfAdjustedTotals());

    calculated = true;
  }

  private void applyDiscounts(CalculationPhase phase) {
    List<CalculationPriority> priorities = new ArrayList<>();
    for (Adjustment discount : appliedDiscounts.values()) {
      CalculationPriority priority = priorityOf(discount);
      if (discountPhaseOf(discount) == phase && !priorities.contains(priority)) {
        priorities.add(priority);
      }
    }
    Collections.sort(priorities, Collections.reverseOrder());

    for (CalculationPriority priority : priorities) {
      // Discounts of one priority all work on the amounts the group starts from.
      Map<Item, Long> startAmounts = new IdentityHashMap<>();
      for (Item item : items) {
        startAmounts.put(item, adjustedItems.get(item).getAmountAfterDiscounts());
      }
      for (Adjustment discount : appliedDiscounts.values()) {
        if (discountPhaseOf(discount) != phase || priorityOf(discount) != priority) continue;
        List<Item> carriers = new ArrayList<>();
        for (Item item : items) {
          if (item.appliedDiscounts().containsKey(discount.id())) carriers.add(item);
        }
        applyDiscount(discount, carriers, startAmounts);
      }
    }
  }

  private void applyDiscount(Adjustment discount, List<Item> carriers, Map<Item, Long> startAmounts) {
    BigDecimal rate = discount.percentage();
    if (rate != null) {
      for (Item item : carriers) {
        takeDiscount(item, discount, round(BigDecimal.valueOf(startAmounts.get(item)).multiply(rate)));
      }
      return;
    }
    Long amount = discount.amount();
    if (amount == null) return;
    if (discount.amountAppliesPerItemQuantity()) {
      for (Item item : carriers) {
        takeDiscount(item, discount, round(BigDecimal.valueOf(amount).multiply(item.quantity())));
      }
      return;
    }
    // One amount for all carriers, shared in proportion to their amounts.
    long totalWeight = 0;
    for (Item item : carriers) {
      totalWeight += Math.max(0, startAmounts.get(item));
    }
    if (totalWeight <= 0) return;
    long toShare = Math.min(amount, totalWeight);
    long shared = 0;
    for (int i = 0; i < carriers.size(); i++) {
      Item item = carriers.get(i);
      long weight = Math.max(0, startAmounts.get(item));
      long part;
      if (i == carriers.size() - 1) {
        part = toShare - shared;
      } else {
        part = round(BigDecimal.valueOf(toShare).multiply(BigDecimal.valueOf(weight))
            .divide(BigDecimal.valueOf(totalWeight), MathContext.DECIMAL128));
      }
      shared += part;
      takeDiscount(item, discount, part);
    }
  }

  /** Takes up to {@code amount} off the item, never below zero; collected as a negative amount. */
  private void takeDiscount(Item item, Adjustment discount, long amount) {
    AdjustedItem adjusted = adjustedItems.get(item);
    long taken = Math.max(0, Math.min(amount, adjusted.getAmountAfterDiscounts()));
    adjusted.collectDiscount(discount, -taken);
    collectedPerDiscount.merge(discount.id(), -taken, Long::sum);
  }

  private void applyItemTaxes(CalculationPhase phase) {
    for (Item item : items) {
      AdjustedItem adjusted = adjustedItems.get(item);
      List<Adjustment> taxes = new ArrayList<>();
      for (Adjustment tax : item.appliedTaxes().values()) {
        if (taxPhaseOf(tax) == phase) taxes.add(tax);
      }
      long taxable = adjusted.getAmountAfterDiscounts();
      if (phase == CalculationPhase.FEE_TOTAL_PHASE) {
        taxable += adjusted.getTotalCollectedForAdditiveTaxes();
      }
      applyTaxes(adjusted, taxes, taxable);
    }
  }

  private void applyTaxes(AdjustedItem adjusted, Iterable<? extends Adjustment> taxes, long taxable) {
    BigDecimal inclusiveRates = BigDecimal.ZERO;
    for (Adjustment tax : taxes) {
      if (tax.inclusionType() == InclusionType.INCLUSIVE && tax.percentage() != null) {
        inclusiveRates = inclusiveRates.add(tax.percentage());
      }
    }
    long net = taxable;
    BigDecimal divisor = BigDecimal.ONE.add(inclusiveRates);
    for (Adjustment tax : taxes) {
      if (tax.inclusionType() != InclusionType.INCLUSIVE) continue;
      long amount = tax.percentage() != null
          ? round(BigDecimal.valueOf(taxable).multiply(tax.percentage()).divide(divisor, MathContext.DECIMAL128))
          : fixedAmount(tax);
      collectTax(adjusted, tax, amount);
      net -= amount;
    }
    for (Adjustment tax : taxes) {
      if (tax.inclusionType() == InclusionType.INCLUSIVE) continue;
      long amount = tax.percentage() != null
          ? round(BigDecimal.valueOf(net).multiply(tax.percentage()))
          : fixedAmount(tax);
      collectTax(adjusted, tax, amount);
    }
  }

  private void collectTax(AdjustedItem adjusted, Adjustment tax, long amount) {
    adjusted.collectTax(tax, amount);
    collectedPerTax.merge(tax.id(), amount, Long::sum);
  }

  private void applySurcharges(CalculationPhase phase, long base) {
    for (Surcharge surcharge : surcharges) {
      if (surcharge.phase() != phase) continue;
      BigDecimal rate = surcharge.percentage();
      long amount = rate != null ? round(BigDecimal.valueOf(base).multiply(rate)) : surcharge.amount();
      AdjustedItem adjusted = new AdjustedItem(amount);
      adjustedSurcharges.put(surcharge, adjusted);
      Map<String, Adjustment> taxes = surcharge.appliedTaxes();
      for (Adjustment tax : taxes.values()) {
        appliedTaxes.putIfAbsent(tax.id(), tax);
      }
      applyTaxes(adjusted, taxes.values(), amount);
    }
  }

  private long round(BigDecimal amount) {
    return amount.setScale(0, roundingMode).longValueExact();
  }

  private static long fixedAmount(Adjustment adjustment) {
    Long amount = adjustment.amount();
    return amount == null ? 0 : amount;
  }

  private static CalculationPriority priorityOf(Adjustment adjustment) {
    CalculationPriority priority = adjustment.priority();
    return priority == null ? CalculationPriority.NORMAL : priority;
  }

  /** A discount without a discount phase goes by whether it has a rate. */
  private static CalculationPhase discountPhaseOf(Adjustment discount) {
    CalculationPhase phase = discount.phase();
    if (phase == CalculationPhase.DISCOUNT_PERCENTAGE_PHASE || phase == CalculationPhase.DISCOUNT_AMOUNT_PHASE) {
      return phase;
    }
    return discount.percentage() != null
        ? CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
        : CalculationPhase.DISCOUNT_AMOUNT_PHASE;
  }

  /** Taxes are of the subtotal phase unless they say the total phase. */
  private static CalculationPhase taxPhaseOf(Adjustment tax) {
    return tax.phase() == CalculationPhase.FEE_TOTAL_PHASE
        ? CalculationPhase.FEE_TOTAL_PHASE
        : CalculationPhase.FEE_SUBTOTAL_PHASE;
  }

  private void ensureCalculated() {
    if (!calculated) calculate();
  }

  @Override public long getSubtotal() {
    ensureCalculated();
    long subtotal = 0;
    for (AdjustedItem adjusted : adjustedItems.values()) {
      subtotal += adjusted.getBaseAmount();
    }
    return subtotal;
  }

  @Override public long getTotal() {
    ensureCalculated();
    return sumOfAdjustedTotals();
  }

  /** The adjusted totals of the items and surcharges, as calculated so far. */
  private long sumOfAdjustedTotals() {
    long total = 0;
    for (AdjustedItem adjusted : adjustedItems.values()) {
      total += adjusted.getAdjustedTotal();
    }
    for (AdjustedItem adjusted : adjustedSurcharges.values()) {
      total += adjusted.getAdjustedTotal();
    }
    return total;
  }

  @Override public long getTotalCollectedForAllDiscounts() {
    ensureCalculated();
    long sum = 0;
    for (long amount : collectedPerDiscount.values()) {
      sum += amount;
    }
    return sum;
  }

  @Override public long getTotalCollectedForAllTaxes() {
    return getTotalCollectedForAdditiveTaxes() + getTotalCollectedForInclusiveTaxes();
  }

  @Override public long getTotalCollectedForAdditiveTaxes() {
    ensureCalculated();
    long sum = 0;
    for (AdjustedItem adjusted : allAdjusted()) {
      sum += adjusted.getTotalCollectedForAdditiveTaxes();
    }
    return sum;
  }

  @Override public long getTotalCollectedForInclusiveTaxes() {
    ensureCalculated();
    long sum = 0;
    for (AdjustedItem adjusted : allAdjusted()) {
      sum += adjusted.getTotalCollectedForInclusiveTaxes();
    }
    return sum;
  }

  @Override public long getTotalCollectedForAllSurcharges() {
    ensureCalculated();
    long sum = 0;
    for (AdjustedItem adjusted : adjustedSurcharges.values()) {
      sum += adjusted.getBaseAmount();
    }
    return sum;
  }

  @Override public long getTotalCollectedForTax(Adjustment tax) {
    ensureCalculated();
    Long amount = collectedPerTax.get(tax.id());
    return amount == null ? 0 : amount;
  }

  @Override public long getTotalCollectedForDiscount(Adjustment discount) {
    ensureCalculated();
    Long amount = collectedPerDiscount.get(discount.id());
    return amount == null ? 0 : amount;
  }

  @Override public Map<String, BigDecimal> getCollectedAmountPerDiscount() {
    ensureCalculated();
    Map<String, BigDecimal> result = new LinkedHashMap<>();
    for (Map.Entry<String, Long> entry : collectedPerDiscount.entrySet()) {
      result.put(entry.getKey(), BigDecimal.valueOf(entry.getValue()));
    }
    return result;
  }

  @Override public Map<String, Adjustment> getAppliedTaxes() {
    ensureCalculated();
    return Collections.unmodifiableMap(appliedTaxes);
  }

  @Override public Map<String, Adjustment> getAppliedDiscounts() {
    ensureCalculated();
    return Collections.unmodifiableMap(appliedDiscounts);
  }

  @Override public AdjustedItem getAdjustedItemFor(Item item) {
    ensureCalculated();
    AdjustedItem adjusted = adjustedItems.get(item);
    return adjusted != null ? adjusted : new AdjustedItem(item.baseAmount());
  }

  @Override public AdjustedItem getSurchargeAdjustedItemFor(Surcharge surcharge) {
    ensureCalculated();
    AdjustedItem adjusted = adjustedSurcharges.get(surcharge);
    return adjusted != null ? adjusted : new AdjustedItem(0);
  }

  private List<AdjustedItem> allAdjusted() {
    List<AdjustedItem> all = new ArrayList<>(adjustedItems.values());
    all.addAll(adjustedSurcharges.values());
    return all;
  }
}
