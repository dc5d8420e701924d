package com.squareup.shared.pricing.engine;

import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.models.ClientServerIds;
import java.util.List;
import java.util.Map;

/**
 * What a pricing search found: the rule applications, and per itemization the blocks of quantity
 * that take each set of discounts.
 */
public final class PricingEngineResult {
  private final List<RuleApplication> applications;
  private final Map<ClientServerIds, List<ApplicationBlock>> blocks;

  public PricingEngineResult(List<RuleApplication> applications,
      Map<ClientServerIds, List<ApplicationBlock>> blocks) {
    this.applications = applications;
    this.blocks = blocks;
  }

  public List<RuleApplication> getApplications() {
    return applications;
  }

  public Map<ClientServerIds, List<ApplicationBlock>> getBlocks() {
    return blocks;
  }
}
