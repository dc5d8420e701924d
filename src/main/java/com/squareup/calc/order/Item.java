package com.squareup.calc.order;

import java.math.BigDecimal;
import java.util.Map;

/** A line of the order as the calculation sees it. */
public interface Item {
  /** The line's amount before adjustments (unit price with modifiers, times quantity). */
  long baseAmount();

  BigDecimal quantity();

  /** Taxes on this line, by id. */
  Map<String, ? extends Adjustment> appliedTaxes();

  /** Discounts on this line, by id. */
  Map<String, ? extends Adjustment> appliedDiscounts();
}
