/*
 * Adapts a catalog CatalogPricingRule to the engine's PricingRuleFacade by delegation. Id, name,
 * product-set, discount and validity getters pass straight through, while money fields are
 * converted to MonetaryAmount and the stacking mode is mapped by enum name.
 */
package com.squareup.shared.pricing.engine.catalog.client;

import com.squareup.protos.common.dinero.Money;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.models.MonetaryAmount;

import java.util.Currency;
import java.util.List;

public class PricingRuleWrapper implements PricingRuleFacade {
  /**
   * The single wrapped rule that every getter reads from on each call, so later changes to that
   * rule show through.
   */
  private CatalogPricingRule rule;

  public PricingRuleWrapper(CatalogPricingRule rule) {
    this.rule = rule;
  }

  @Override public String getApplyOrMatchProductSetId() {
    return rule.getApplyOrMatchProductSetId();
  }

  @Override public String getApplyProductSetId() {
    return rule.getApplyProductSetId();
  }

  @Override public String getDiscountId() {
    return rule.getDiscountId();
  }

  @Override public String getExcludeProductSetId() {
    return rule.getExcludeProductSetId();
  }

  @Override public String getId() {
    return rule.getId();
  }

  @Override public MonetaryAmount getItemPrice() {
    return toMonetaryAmount(rule.getItemPrice());
  }

  @Override public String getMatchProductSetId() {
    return rule.getMatchProductSetId();
  }

  @Override public String getName() {
    return rule.getName();
  }

  @Override public Stackable getStackable() {
    // Maps by constant name, so the catalog's stackable constants must be named exactly BASE,
    // STACKABLE or EXCLUSIVE. Any other name makes valueOf throw IllegalArgumentException.
    return Stackable.valueOf(rule.getStackable().name());
  }

  @Override public MonetaryAmount getTotalPrice() {
    return toMonetaryAmount(rule.getTotalPrice());
  }

  @Override public String getValidFrom() {
    return rule.getValidFrom();
  }

  @Override public List<String> getValidity() {
    return rule.getValidity();
  }

  @Override public String getValidUntil() {
    return rule.getValidUntil();
  }

  /**
   * Null money gives null, and a null currency code gives an amount with a null currency; cents
   * are carried over as they are. The currency code's enum name must be a valid ISO 4217 code, or
   * Currency.getInstance throws IllegalArgumentException.
   */
  private MonetaryAmount toMonetaryAmount(Money money) {
    if (money == null) return null;
    return new MonetaryAmount(money.cents, money.currency_code == null ? null
        : Currency.getInstance(money.currency_code.name()));
  }
}
