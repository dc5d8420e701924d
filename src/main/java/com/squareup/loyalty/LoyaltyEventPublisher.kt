package com.squareup.loyalty

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import io.reactivex.Observable

/** Publishes the loyalty outcome of each sale to the buyer flow. */
interface LoyaltyEventPublisher {
  fun getLoyaltyEvent(): Observable<LoyaltyEvent>

  fun getMaybeLoyaltyEvent(): Observable<MaybeLoyaltyEvent>

  /** Why a sale earned no loyalty points, when it earned none. */
  fun getMissedLoyaltyReason(): Observable<ReasonForNoStars>
}
