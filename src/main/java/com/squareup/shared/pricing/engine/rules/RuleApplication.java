package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;

/** One pricing rule the search applied to the cart. */
public final class RuleApplication {
  private final PricingRuleFacade rule;

  public RuleApplication(PricingRuleFacade rule) {
    this.rule = rule;
  }

  public PricingRuleFacade getRule() {
    return rule;
  }
}
