package com.squareup.settings.server;

import com.squareup.loyalty.PointsTerms;
import com.squareup.server.account.protos.AccrualRules;
import com.squareup.server.account.protos.ExpirationPolicy;
import com.squareup.server.account.protos.RewardTier;

import java.util.List;

/**
 * Abstraction of the loyalty program settings of a merchant.
 *
 * {@link NoLoyaltySettings} is the implementation used when loyalty is disabled.
 */
public interface LoyaltySettings {
  /**
   * Points terms of the loyalty program.
   */
  PointsTerms pointsTerms();

  /**
   * Accrual rules of the loyalty program.
   */
  AccrualRules accrualRules();

  /**
   * The ladder of reward tiers.
   */
  List<RewardTier> rewardTiers();

  /**
   * Return the expiration policy.
   */
  ExpirationPolicy getExpirationPolicy();

  /**
   * Whether the merchant has a loyalty program.
   */
  boolean hasLoyaltyProgram();

  /**
   * Whether the loyalty program is currently active.
   */
  boolean isLoyaltyProgramActive();

  /**
   * Deprecated. The no-loyalty implementation returns null here, so callers must handle a null
   * description.
   */
  @Deprecated String qualifyingPurchaseDescription();
}
