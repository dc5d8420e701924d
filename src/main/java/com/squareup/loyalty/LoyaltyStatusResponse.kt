/*
 * Models the result of a loyalty status request as NoStatus, HasLoyalty with points and a phone
 * token, or NoLoyalty carrying only coupons. toPointsResponse turns a receiver result into one of
 * these, and emptyLoyaltyStatusResponse gives a coupon-free NoLoyalty.
 */
package com.squareup.loyalty

import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.receiving.StandardReceiver

sealed class LoyaltyStatusResponse private constructor() {
  object NoStatus : LoyaltyStatusResponse()
  /**
   * Both subclasses expose coupons here, so callers can read them without first checking whether
   * loyalty was found.
   */
  sealed class GotStatus private constructor(open val coupons: List<Coupon>) : LoyaltyStatusResponse() {
    data class HasLoyalty(
      override val coupons: List<Coupon>,
      val currentPoints: Long,
      val phoneToken: String,
      val response: GetLoyaltyStatusForContactResponse
    ) : GotStatus(coupons)

    data class NoLoyalty(override val coupons: List<Coupon>) : GotStatus(coupons)
  }
}

fun StandardReceiver.SuccessOrFailure<GetLoyaltyStatusForContactResponse>.toPointsResponse():
  LoyaltyStatusResponse {
  // Every result other than HandleSuccess becomes NoStatus, and any coupons are dropped.
  if (this !is StandardReceiver.SuccessOrFailure.HandleSuccess) return LoyaltyStatusResponse.NoStatus

  // in case there is more than one loyalty status return only the first with points
  val pointsStatus = response.loyalty_status?.firstOrNull { it?.customer_identifier?.phone_token != null && it.status?.current_points != null }

  // A null loyalty_status list, or one with no entry having both a phone token and points, still
  // keeps the coupons as NoLoyalty.
  return if (pointsStatus != null) {
    LoyaltyStatusResponse.GotStatus.HasLoyalty(
      coupons = response.coupon,
      currentPoints = pointsStatus.status.current_points,
      phoneToken = pointsStatus.customer_identifier.phone_token,
      response = response
    )
  } else {
    LoyaltyStatusResponse.GotStatus.NoLoyalty(response.coupon)
  }
}

fun emptyLoyaltyStatusResponse(): LoyaltyStatusResponse.GotStatus.NoLoyalty {
  return LoyaltyStatusResponse.GotStatus.NoLoyalty(coupons = emptyList())
}
