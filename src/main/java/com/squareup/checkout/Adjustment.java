package com.squareup.checkout;

import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.checkout.util.ISO8601Dates;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.util.Percentage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tax or discount of the cart: a percentage and/or a fixed amount, applied at a calculation
 * phase. Immutable; it is what the calculation ({@link com.squareup.calc.order.Adjustment}) reads.
 */
public abstract class Adjustment implements com.squareup.calc.order.Adjustment {

  @SuppressWarnings("unchecked")
  public abstract static class Builder<B extends Builder<B>> {
    protected String id;
    protected IdPair idPair;
    protected String name;
    protected Percentage percentage;
    protected Money amount;
    protected CalculationPhase phase;
    protected CalculationPriority priority = CalculationPriority.NORMAL;
    protected boolean enabled = true;
    protected Date createdAt;
    protected Fee.InclusionType inclusionType = Fee.InclusionType.ADDITIVE;

    public B id(String id) {
      this.id = id;
      return (B) this;
    }

    public B idPair(IdPair idPair) {
      this.idPair = idPair;
      return (B) this;
    }

    public B name(String name) {
      this.name = name;
      return (B) this;
    }

    public B percentage(Percentage percentage) {
      this.percentage = percentage;
      return (B) this;
    }

    public B amount(Money amount) {
      this.amount = amount;
      return (B) this;
    }

    public B phase(CalculationPhase phase) {
      this.phase = phase;
      return (B) this;
    }

    public B priority(CalculationPriority priority) {
      this.priority = priority;
      return (B) this;
    }

    /** A null flag counts as enabled. */
    public B enabled(Boolean enabled) {
      this.enabled = enabled == null || enabled;
      return (B) this;
    }

    public B createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return (B) this;
    }

    /** Leaves createdAt unset when the proto is missing or its text does not parse. */
    public B tryParseCreateAt(ISO8601Date createdAt) {
      this.createdAt = ISO8601Dates.tryParseISO8601Date(createdAt);
      return (B) this;
    }

    public B inclusionType(Fee.InclusionType inclusionType) {
      this.inclusionType = inclusionType;
      return (B) this;
    }
  }

  /** The catalog id; adjustments with one id are one adjustment across items. */
  public final String id;
  public final IdPair idPair;
  public final String name;
  /** Null for a fixed amount. */
  public final Percentage percentage;
  /** The percentage as a rate (8.5% is 0.085); null with the percentage. */
  public final BigDecimal rate;
  /** Null for a pure percentage. */
  public final Money amount;
  public final CalculationPhase phase;
  public final CalculationPriority priority;
  public final boolean enabled;
  public final Date createdAt;
  public final Fee.InclusionType inclusionType;

  protected Adjustment(Builder<?> builder) {
    this.id = builder.id;
    this.idPair = builder.idPair;
    this.name = builder.name;
    this.percentage = builder.percentage;
    this.rate = builder.percentage == null ? null : builder.percentage.bigDecimalRate();
    this.amount = builder.amount;
    this.phase = builder.phase;
    this.priority = builder.priority;
    this.enabled = builder.enabled;
    this.createdAt = builder.createdAt;
    this.inclusionType = builder.inclusionType;
  }

  /**
   * The adjustments in the order they were created (those without a time last), then by name;
   * keyed by id as given.
   */
  public static <T extends Adjustment> Map<String, T> sortToDisplayOrder(Map<String, T> adjustments) {
    List<Map.Entry<String, T>> entries = new ArrayList<>(adjustments.entrySet());
    entries.sort(Comparator.comparing((Map.Entry<String, T> e) -> e.getValue().createdAt,
            Comparator.nullsLast(Comparator.<Date>naturalOrder()))
        .thenComparing(e -> e.getValue().name, Comparator.nullsLast(Comparator.<String>naturalOrder())));
    Map<String, T> sorted = new LinkedHashMap<>();
    for (Map.Entry<String, T> entry : entries) {
      sorted.put(entry.getKey(), entry.getValue());
    }
    return sorted;
  }

  /** Whether a fixed amount is taken per unit of an item's quantity; see subclasses. */
  @Override public boolean amountAppliesPerItemQuantity() {
    return false;
  }

  /** The adjustment as a payment request line, with the amount it collected. */
  public abstract com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money collected,
      List<ItemizedAdjustment> itemizedAdjustments);

  @Override public String id() {
    return id;
  }

  @Override public BigDecimal percentage() {
    return rate;
  }

  @Override public Long amount() {
    return amount == null ? null : amount.amount;
  }

  /**
   * The calculation phase of the same name; a tax phase the calculation doesn't know is the
   * subtotal phase, and a discount without one goes by whether it has a percentage.
   */
  @Override public com.squareup.calc.constants.CalculationPhase phase() {
    if (phase != null) {
      for (com.squareup.calc.constants.CalculationPhase calcPhase
          : com.squareup.calc.constants.CalculationPhase.values()) {
        if (calcPhase.name().equals(phase.name())) return calcPhase;
      }
    }
    return defaultPhase();
  }

  protected com.squareup.calc.constants.CalculationPhase defaultPhase() {
    return percentage != null
        ? com.squareup.calc.constants.CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
        : com.squareup.calc.constants.CalculationPhase.DISCOUNT_AMOUNT_PHASE;
  }

  @Override public CalculationPriority priority() {
    return priority;
  }

  @Override public InclusionType inclusionType() {
    return inclusionType == Fee.InclusionType.INCLUSIVE ? InclusionType.INCLUSIVE : InclusionType.ADDITIVE;
  }
}
