package com.squareup.calc.constants;

/**
 * Order of adjustments within one calculation phase: a higher priority applies first, and the
 * ones after it work on what it left (a comp, at HIGH, leaves nothing for other discounts).
 * Adjustments of equal priority apply side by side to the same amount.
 */
public enum CalculationPriority {
  NORMAL,
  HIGH
}
