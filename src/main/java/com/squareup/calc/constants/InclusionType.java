package com.squareup.calc.constants;

/** Whether an adjustment's amount is added on top of the price or already included in it. */
public enum InclusionType {
  ADDITIVE,
  INCLUSIVE
}
