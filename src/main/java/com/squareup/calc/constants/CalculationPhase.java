package com.squareup.calc.constants;

/**
 * The step of the order's calculation at which an adjustment applies, in the order the steps run:
 * discounts (percentages, then fixed amounts), surcharges on the discounted subtotal, taxes on the
 * discounted amount, taxes on that amount plus the first taxes, and last surcharges on the total.
 */
public enum CalculationPhase {
  DISCOUNT_PERCENTAGE_PHASE,
  DISCOUNT_AMOUNT_PHASE,
  SURCHARGE_PHASE,
  FEE_SUBTOTAL_PHASE,
  FEE_TOTAL_PHASE,
  SURCHARGE_TOTAL_PHASE
}
