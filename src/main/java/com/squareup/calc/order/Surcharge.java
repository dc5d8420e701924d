package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;
import java.math.BigDecimal;
import java.util.Map;

/** A charge on the whole order (service charge, auto gratuity). */
public interface Surcharge {
  String id();

  /** The amount applied when the order was last priced, in minor units. */
  long amount();

  /** The rate of the charge (0.18 for 18%). */
  BigDecimal percentage();

  /** SURCHARGE_PHASE (on the discounted subtotal) or SURCHARGE_TOTAL_PHASE (on the total). */
  CalculationPhase phase();

  /** Taxes on the charge itself, by id. */
  Map<String, Adjustment> appliedTaxes();
}
