package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.models.ClientServerIds;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A node of a pricing rule's product-set tree that offers candidates: a single itemization
 * ({@link Source}) or a set of child providers ({@link JunctionSet}). The maps hold quantities per
 * itemization: already taken by this rule, the most that may be used, and held by other matches.
 */
public interface Provider {
  /** As many candidates as can be matched, up to maxQuantity when it is not null. */
  List<Candidate> exhaust(PricingRuleFacade pricingRule, Map<ClientServerIds, BigDecimal> taken,
      Map<ClientServerIds, BigDecimal> limits, Map<ClientServerIds, BigDecimal> others,
      BigDecimal maxQuantity);

  /** The candidates needed to satisfy the rule's minimum. */
  List<Candidate> satisfy(PricingRuleFacade pricingRule, Map<ClientServerIds, BigDecimal> taken,
      Map<ClientServerIds, BigDecimal> limits, Map<ClientServerIds, BigDecimal> others);
}
