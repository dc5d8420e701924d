/*
 * Stands in for loyalty settings when no program exists: both program checks return false, and the
 * other getters return null except pointsTerms.
 */
package com.squareup.settings.server;

import com.squareup.loyalty.PointsTerms;
import com.squareup.server.account.protos.AccrualRules;
import com.squareup.server.account.protos.ExpirationPolicy;
import com.squareup.server.account.protos.RewardTier;

import java.util.List;

import javax.inject.Inject;

/**
 * Loyalty settings with the loyalty program disabled.
 */
public class NoLoyaltySettings implements LoyaltySettings {
  @Inject public NoLoyaltySettings() { }

  @Override public PointsTerms pointsTerms() {
    // Callers must check hasLoyaltyProgram first, since this getter throws rather than returning
    // null like the others.
    throw new RuntimeException("NoLoyaltySettings.class shouldn't be used");
  }

  @Override public AccrualRules accrualRules() {
    return null;
  }

  @Override public ExpirationPolicy getExpirationPolicy() {
    return null;
  }

  @Override public boolean hasLoyaltyProgram() {
    return false;
  }

  @Override public boolean isLoyaltyProgramActive() {
    return false;
  }

  @Override public String qualifyingPurchaseDescription() {
    return null;
  }

  @Override public List<RewardTier> rewardTiers() {
    return null;
  }
}
