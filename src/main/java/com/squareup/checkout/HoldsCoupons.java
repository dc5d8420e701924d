package com.squareup.checkout;

import com.squareup.protos.client.coupons.Coupon;
import rx.Observable;

/** Something coupons can be applied to, such as the cart; it reports the discounts they become. */
public interface HoldsCoupons {
  void apply(Coupon coupon);

  void remove(Coupon coupon);

  /** Whether an item of it is eligible for the coupon's discount. */
  boolean hasQualifyingItem(Coupon coupon);

  /** The discounts applied, starting with those already applied. */
  Observable<Discount> discountApplied();

  Observable<Discount> discountRemoved();
}
