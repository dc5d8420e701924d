/*
 * Models the outcome of a tender for loyalty purposes: either a plain NonLoyaltyEvent with
 * optional tender and bill ids, or a LoyaltyEvent with points, enrollment and reward-tier details.
 * The companion factory builds a LoyaltyEvent from a server LoyaltyStatus. It derives the phone
 * token, works out starting and ending points from the event context, counts the reward tiers
 * reachable at each, and picks an event type. Both subclasses share tender-id matching through the
 * base class.
 */
package com.squareup.loyalty

import com.squareup.loyalty.ui.toRewardTier
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.util.Strings

/**
 * The private constructor limits subclasses to the classes nested here, so callers only ever see
 * NonLoyaltyEvent or LoyaltyEvent.
 */
abstract class MaybeLoyaltyEvent private constructor(
  open val tenderIdPair: IdPair?,
  open val billIdPair: IdPair?
) {
    fun matchesOtherTenderIdPair(other: IdPair?): Boolean {
        // Matches on client_id only, and only when this event's own client_id is non-null, so two
        // events that both lack a tender client id never match.
        return tenderIdPair?.client_id != null && tenderIdPair?.client_id == other?.client_id
    }

    /**
     * With the default null ids, matchesOtherTenderIdPair on this event always returns false.
     */
    data class NonLoyaltyEvent(
      override val tenderIdPair: IdPair? = null,
      override val billIdPair: IdPair? = null
    ) : MaybeLoyaltyEvent(tenderIdPair, billIdPair)

    data class LoyaltyEvent(
      override val tenderIdPair: IdPair,
      override val billIdPair: IdPair,
      val tenderType: Tender.Type,
      val cart: Cart,
      val type: Type,
      val isEnrolledWithPhone: Boolean,
      val isNewlyEnrolled: Boolean,
      val pointsEarnedInTransaction: Int,
      val pointsEarnedTotal: Int,
      val unitToken: String,
      val didLinkNewCardToExistingLoyalty: Boolean,
      val obfuscatedPhoneNumber: String?,
      val phoneToken: String?,
      val newEligibleRewardTiers: Int,
      val totalEligibleRewardTiers: Int
    ) : MaybeLoyaltyEvent(tenderIdPair, billIdPair) {

        /**
         * Tells the factory whether current_points already includes the points earned in this
         * transaction.
         */
        enum class EventContext {
            ADD_TENDERS_RESPONSE,
            ACCUMULATE_LOYALTY_STATUS_RESPONSE
        }

        enum class Type {
            // Points earned in transaction
            EARN_POINTS,
            // No points earned, and no phone token for the buyer
            ENROLL_WITHOUT_EARNING_POINTS,
            // No points earned, buyer is enrolled with a phone token
            SHOW_STATUS_WITHOUT_EARNING_POINTS;
        }
    }

    companion object {
        /**
         * {@param punchStatus.current_points} depends on {@param eventContext}.
         * In {@param eventContext.ADD_TENDERS_RESPONSE}, it is the starting points
         * for the transaction, and in {@param eventContext.ACCUMULATE_LOYALTY_STATUS_RESPONSE},
         * it is the ending points (starting points + points earned in the transaction).
         */
        @JvmStatic
        fun createLoyaltyEventFromLoyaltyStatus(
          tenderIdPair: IdPair,
          billIdPair: IdPair,
          tenderType: Tender.Type,
          cart: Cart,
          isEnrolled: Boolean,
          punchStatus: LoyaltyStatus,
          eventContext: LoyaltyEvent.EventContext,
          unitToken: String,
          isNewlyEnrolled: Boolean,
          didLinkNewCardToExistingLoyalty: Boolean
        ): LoyaltyEvent {
            val phoneToken = if (isEnrolled) {
                punchStatus.phone_token?.let { Strings.nullIfBlank(it) }
            } else {
                null
            }
            val isEnrolledWithPhone = phoneToken != null

            val startingPoints: Long
            val endingPoints: Long
            when (eventContext) {
                LoyaltyEvent.EventContext.ACCUMULATE_LOYALTY_STATUS_RESPONSE -> {
                    // Example: current_points 11 and earned_points 3 give a start of 8 and an end
                    // of 11.
                    startingPoints = punchStatus.current_points - punchStatus.earned_points
                    endingPoints = punchStatus.current_points
                }
                LoyaltyEvent.EventContext.ADD_TENDERS_RESPONSE -> {
                    startingPoints = punchStatus.current_points
                    // Example: current_points 8 and earned_points 3 give the same start of 8 and
                    // end of 11 as the other context.
                    endingPoints = punchStatus.current_points + punchStatus.earned_points
                }
            }
            val eligibleRewardTiers = punchStatus.reward_tiers
                .map { rewardTier -> rewardTier.toRewardTier() }
            // New tiers are the count at ending points minus the count at starting points; if the
            // helper returns 2 at 11 points and 1 at 8, newEligibleRewardTiers is 1.
            val totalEligibleRewardTiers =
                LoyaltyServiceHelper.getAvailableRewards(endingPoints, eligibleRewardTiers)
            val newEligibleRewardTiers = totalEligibleRewardTiers -
                    LoyaltyServiceHelper.getAvailableRewards(startingPoints, eligibleRewardTiers)

            // Order matters: any earned points yield EARN_POINTS even for a phone-enrolled buyer,
            // and phone status decides the type only when nothing was earned.
            val loyaltyEventType: LoyaltyEvent.Type = when {
                punchStatus.earned_points > 0 -> LoyaltyEvent.Type.EARN_POINTS
                isEnrolledWithPhone -> LoyaltyEvent.Type.SHOW_STATUS_WITHOUT_EARNING_POINTS
                else -> LoyaltyEvent.Type.ENROLL_WITHOUT_EARNING_POINTS
            }

            // pointsEarnedTotal receives endingPoints, so it is the post-transaction balance
            // whichever context produced the status.
            return LoyaltyEvent(tenderIdPair,
              billIdPair,
              tenderType,
              cart,
              loyaltyEventType,
              isEnrolledWithPhone,
              isNewlyEnrolled,
              punchStatus.earned_points.toInt(),
              endingPoints.toInt(),
              unitToken,
              didLinkNewCardToExistingLoyalty,
              punchStatus.obfuscated_phone_number,
              phoneToken,
              newEligibleRewardTiers,
              totalEligibleRewardTiers)
        }
    }
}
