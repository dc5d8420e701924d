package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import java.math.BigDecimal;

/** A tax or discount as the calculation sees it. */
public interface Adjustment {
  /** Adjustments with the same id are the same adjustment, on whichever items they stand. */
  String id();

  /** The rate (0.085 for 8.5%), or null for a fixed amount. A rate wins over an amount. */
  BigDecimal percentage();

  /** The fixed amount in the currency's minor units, or null for a rate. */
  Long amount();

  CalculationPhase phase();

  CalculationPriority priority();

  InclusionType inclusionType();

  /**
   * True: a fixed amount is taken once per unit of each item's quantity. False: the amount is
   * taken once, shared among the items that carry the adjustment.
   */
  boolean amountAppliesPerItemQuantity();
}
