package com.squareup.checkout;

/** What an order adjustment line stands for among the amounts between subtotal and total. */
public enum SubtotalType {
  DISCOUNT,
  TAX,
  /** The cash rounding of the total to the smallest coin in use. */
  SWEDISH_ROUNDING
}
