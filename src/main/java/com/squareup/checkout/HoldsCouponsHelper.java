/*
 * Merges a HoldsCoupons' discount-applied and discount-removed streams into boolean streams that
 * report whether a given coupon token or discount id is currently applied.
 */
package com.squareup.checkout;

import com.squareup.util.Objects;

import kotlin.Pair;

import rx.Observable;

public class HoldsCouponsHelper {
  /**
   * Events for other coupons are filtered out. The stream starts with false and suppresses
   * repeats, so subscribers see only changes.
   */
  public static Observable<Boolean> hasCouponApplied(
      final HoldsCoupons holdsCoupons, final String couponToken) {
    return discountAppliedOrRemoved(holdsCoupons)
        .filter(discountInfo -> Objects.equal(couponToken, discountInfo.getFirst().getCouponToken()))
        .map(pair -> pair.getSecond())
        .startWith(false)
        .distinctUntilChanged();
  }

  public static Observable<Boolean> hasCouponWithDiscountIdApplied(
      final HoldsCoupons holdsCoupons, final String id) {
    return discountAppliedOrRemoved(holdsCoupons)
        .filter(discountInfo -> Objects.equal(id, discountInfo.getFirst().id))
        .map(pair -> pair.getSecond())
        .startWith(false)
        .distinctUntilChanged();
  }

  /**
   * Tags each applied discount true and each removed one false, interleaving the two streams in
   * arrival order.
   */
  private static Observable<Pair<Discount, Boolean>> discountAppliedOrRemoved(HoldsCoupons holdsCoupons) {
    return Observable.merge(
        holdsCoupons.discountApplied().map(discount -> new Pair<>(discount, true)),
        holdsCoupons.discountRemoved().map(discount -> new Pair<>(discount, false)));
  }

  private HoldsCouponsHelper() {
  }
}
