package com.squareup.shared.pricing.engine.analytics;

/** Where the pricing engine reports each finished rule search. */
public interface PricingAnalytics {
  void logRuleSearch(RuleSearchMetrics metrics);
}
