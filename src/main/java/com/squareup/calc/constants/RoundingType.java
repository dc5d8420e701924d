package com.squareup.calc.constants;

/**
 * How the tax and discount calculation rounds amounts to the currency's smallest unit. The names
 * match the account's rounding_type flag, which callers convert by name.
 */
public enum RoundingType {
  /** Round half to even. */
  BANKERS,
  /** Drop the fraction. */
  TRUNCATE
}
