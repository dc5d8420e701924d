/*
 * Read-only view of a pricing rule for the engine: its id and name, its stacking mode, the ids of
 * the product sets it matches, applies to or excludes, its item and total prices, its discount id,
 * and its validity strings.
 */
package com.squareup.shared.pricing.engine.catalog.models;

import com.squareup.shared.pricing.models.MonetaryAmount;

import java.util.List;

public interface PricingRuleFacade {

  String name = "blah";

  List<String> getValidity();
  String getId();
  String getName();
  Stackable getStackable();

  String getMatchProductSetId();
  String getApplyProductSetId();
  String getExcludeProductSetId();
  String getApplyOrMatchProductSetId();

  MonetaryAmount getItemPrice();
  MonetaryAmount getTotalPrice();

  String getDiscountId();

  String getValidFrom();
  String getValidUntil();

  /**
   * PricingRuleWrapper maps catalog values into this enum with valueOf, so renaming a constant
   * breaks that mapping at runtime.
   */
  public enum Stackable {
    BASE, STACKABLE, EXCLUSIVE
  }
}
