package com.squareup.loyalty

import com.squareup.analytics.Analytics
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import javax.inject.Inject

/** Logs how a loyalty enrollment submitted at the end of a sale turned out. */
open class LoyaltyAnalytics @Inject constructor(private val analytics: Analytics) {

  /** The server answered with the buyer's loyalty status. */
  open fun logActionEnrollSubmitSuccess(loyaltyEvent: LoyaltyEvent) {
    log("Loyalty: Enroll Submit Success", loyaltyEvent)
  }

  /** No status came back in time (or the call failed), so the buyer saw the all-done screen. */
  open fun logActionEnrollSubmitTimeout(loyaltyEvent: LoyaltyEvent) {
    log("Loyalty: Enroll Submit Timeout", loyaltyEvent)
  }

  private fun log(name: String, loyaltyEvent: LoyaltyEvent) {
    analytics.log(
        name,
        "type", loyaltyEvent.type.name,
        "newly_enrolled", loyaltyEvent.isNewlyEnrolled.toString(),
        "points_earned", loyaltyEvent.pointsEarnedInTransaction.toString(),
        "unit_token", loyaltyEvent.unitToken
    )
  }
}
