package com.squareup.calc.constants;

/**
 * The step of the order's calculation at which an adjustment applies: a surcharge on the
 * subtotal, before taxes, or on the total, after them.
 */
public enum CalculationPhase {
  SURCHARGE_PHASE,
  SURCHARGE_TOTAL_PHASE
}
