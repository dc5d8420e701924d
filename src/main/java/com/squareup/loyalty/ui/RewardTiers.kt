package com.squareup.loyalty.ui

import com.squareup.server.account.protos.RewardTier
import com.squareup.protos.client.loyalty.RewardTier as LoyaltyRewardTier

/** A tier of a buyer's loyalty status as the account's reward tier: what it costs in points. */
fun LoyaltyRewardTier.toRewardTier(): RewardTier =
  RewardTier.Builder()
      .points(points)
      .build()
