package com.squareup.loyalty

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent

/** What the buyer sees after a loyalty accumulation: their reward progress, or just "all done". */
sealed class AccumulateLoyaltyStatusResult(open val loyaltyEvent: LoyaltyEvent) {
  data class ShowRewardProgress(override val loyaltyEvent: LoyaltyEvent) :
      AccumulateLoyaltyStatusResult(loyaltyEvent)

  data class ShowAllDone(override val loyaltyEvent: LoyaltyEvent) :
      AccumulateLoyaltyStatusResult(loyaltyEvent)
}
