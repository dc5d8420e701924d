package com.squareup.checkout;

import com.squareup.api.items.Fee;
import com.squareup.checkout.util.ISO8601Dates;
import com.squareup.payment.OrderTaxRule;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.util.Numbers;
import com.squareup.util.Preconditions;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A tax (a catalog fee) on cart items: a percentage, added to the price or included in it. */
public class Tax extends Adjustment {
  private static final String COGS_TYPE_NAME = "fee";

  public static class Builder extends Adjustment.Builder<Builder> {
    private Fee feeProto;
    private boolean appliesToCustomAmounts = true;

    /** A tax line of a bill or cart: the backing catalog fee, then what the line displays. */
    public static Builder from(FeeLineItem fee) {
      Builder builder = new Builder();
      if (fee.write_only_backing_details != null && fee.write_only_backing_details.fee != null) {
        builder.fromFeeProto(fee.write_only_backing_details.fee);
      }
      builder.idPair(fee.fee_line_item_id_pair);
      builder.tryParseCreateAt(fee.created_at);
      FeeLineItem.DisplayDetails display = fee.read_only_display_details;
      if (display != null) {
        if (builder.id == null) builder.id(display.cogs_object_id);
        if (display.name != null) builder.name(display.name);
        if (display.percentage != null) builder.percentage(Numbers.parsePercentage(display.percentage, null));
        if (display.calculation_phase != null) builder.phase(display.calculation_phase);
        if (display.inclusion_type != null) builder.inclusionType(display.inclusion_type);
      }
      return builder;
    }

    public static Builder from(CatalogTax tax) {
      return new Builder().fromFeeProto(tax.object());
    }

    private Builder fromFeeProto(Fee fee) {
      feeProto = fee;
      id(fee.id);
      name(fee.name);
      percentage(Numbers.parsePercentage(fee.percentage, null));
      phase(fee.calculation_phase);
      inclusionType(fee.inclusion_type == null ? Fee.InclusionType.ADDITIVE : fee.inclusion_type);
      enabled(fee.enabled);
      appliesToCustomAmounts(fee.applies_to_custom_amounts == null || fee.applies_to_custom_amounts);
      return this;
    }

    public Builder feeProto(Fee feeProto) {
      this.feeProto = feeProto;
      return this;
    }

    public Builder appliesToCustomAmounts(boolean appliesToCustomAmounts) {
      this.appliesToCustomAmounts = appliesToCustomAmounts;
      return this;
    }

    public Tax build() {
      Preconditions.nonNull(id, "id");
      return new Tax(this);
    }
  }

  /** The catalog fees as taxes, by id, in the order given. */
  public static Map<String, Tax> mapCatalogTaxes(Collection<CatalogTax> taxes) {
    Map<String, Tax> map = new LinkedHashMap<>();
    for (CatalogTax tax : taxes) {
      Tax built = Builder.from(tax).build();
      map.put(built.id, built);
    }
    return map;
  }

  private final Fee feeProto;
  /** Whether the catalog applies this tax to custom-amount items. */
  public final boolean appliesToCustomAmounts;

  private Tax(Builder builder) {
    super(builder);
    this.feeProto = builder.feeProto;
    this.appliesToCustomAmounts = builder.appliesToCustomAmounts;
  }

  /** A tax without a known phase is taken on the discounted subtotal. */
  @Override protected com.squareup.calc.constants.CalculationPhase defaultPhase() {
    return com.squareup.calc.constants.CalculationPhase.FEE_SUBTOTAL_PHASE;
  }

  /**
   * Whether a tax rule for the dining option takes this tax off custom-amount items (which have
   * no catalog item id).
   */
  public boolean isDisabledForCustomItem(List<OrderTaxRule> taxRules, DiningOption diningOption) {
    for (OrderTaxRule rule : taxRules) {
      if (rule.doesTaxRuleApply(null, true, this, diningOption)) return true;
    }
    return false;
  }

  public Fee asProto() {
    return feeProto;
  }

  /**
   * The bill's line for this tax: the amount it collected, the amount it was taken on, and the
   * items' total after it.
   */
  public FeeLineItem buildFeeLineItem(Money appliedMoney, Money appliedToMoney,
      Money afterApplicationTotalMoney) {
    return new FeeLineItem.Builder()
        .fee_line_item_id_pair(idPair)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .write_only_backing_details(new FeeLineItem.BackingDetails.Builder().fee(feeProto).build())
        .read_only_display_details(new FeeLineItem.DisplayDetails.Builder()
            .cogs_object_id(id)
            .name(name)
            .percentage(percentage == null ? null : percentage.toString())
            .calculation_phase(phase)
            .inclusion_type(inclusionType)
            .build())
        .amounts(new FeeLineItem.Amounts.Builder()
            .applied_money(appliedMoney)
            .applied_to_money(appliedToMoney)
            .after_application_total_money(afterApplicationTotalMoney)
            .build())
        .build();
  }

  /**
   * The tax with its inclusion type and the per-item amounts. A null phase is sent as 0, and a
   * null collected amount throws.
   */
  @Override
  public com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money collected,
      List<ItemizedAdjustment> itemizedAdjustments) {
    return new com.squareup.server.payment.value.Adjustment(
        id, COGS_TYPE_NAME, null, Preconditions.nonNull(collected, "collected"),
        phase == null ? 0 : phase.getValue(), inclusionType == null ? null : inclusionType.name(),
        name, percentage, amount, itemizedAdjustments, null);
  }

  @Override public String toString() {
    return "OrderTax{id='" + id + "', name='" + name + "', percentage=" + percentage
        + ", phase=" + phase + ", inclusionType=" + inclusionType + ", enabled=" + enabled + "}";
  }
}
