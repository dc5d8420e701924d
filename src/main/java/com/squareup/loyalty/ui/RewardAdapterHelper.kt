package com.squareup.loyalty.ui

import com.squareup.checkout.HoldsCoupons
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.settings.server.LoyaltySettings
import rx.Observable
import javax.inject.Inject
import com.squareup.protos.client.loyalty.RewardTier as LoyaltyRewardTier

/**
 * Builds the reward tier rows of a buyer's loyalty status: one row per tier of the seller's
 * program, cheapest first, showing the tier's name and its cost in points. A tier is clickable
 * when the buyer has enough points for it and there is a sale ([HoldsCoupons]) to apply the
 * reward to.
 */
class RewardAdapterHelper @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter
) {
  fun createRewardWrapperList(
    points: Observable<Int>,
    holdsCoupons: HoldsCoupons?,
    onRewardTierClicked: (LoyaltyRewardTier) -> Unit
  ): Observable<List<@JvmSuppressWildcards RewardWrapper>> =
    points.map { current ->
      loyaltySettings.rewardTiers().orEmpty()
          .sortedBy { it.points ?: 0L }
          .map { tier ->
            val cost = tier.points ?: 0L
            val value = "${pointsTermsFormatter.points(cost)} ${pointsTermsFormatter.getTerm(cost.toInt())}"
            val type = if (holdsCoupons != null && current >= cost) {
              val clicked = LoyaltyRewardTier.Builder()
                  .coupon_definition_token(tier.coupon_definition_token)
                  .points(cost)
                  .build()
              RewardWrapper.Type.Clickable { onRewardTierClicked(clicked) }
            } else {
              RewardWrapper.Type.NotClickable
            }
            RewardWrapper(tier.name.orEmpty(), value, type)
          }
    }
}
