package com.squareup.ui.crm.cards.reward

import com.jakewharton.rxrelay.PublishRelay
import com.squareup.checkout.Discount
import com.squareup.checkout.HoldsCoupons
import com.squareup.payment.OrderEntryEvents
import com.squareup.payment.Transaction
import com.squareup.protos.client.coupons.Coupon
import javax.inject.Inject
import rx.Observable

/**
 * Adapts the cart's Transaction to HoldsCoupons. The relays only report changes made through this
 * adapter.
 */
internal class TransactionAdapter @Inject constructor(
  private val transaction: Transaction
) : HoldsCoupons {

  private val discountApplied: PublishRelay<Discount> = PublishRelay.create<Discount>()
  private val discountRemoved: PublishRelay<Discount> = PublishRelay.create<Discount>()

  override fun apply(coupon: Coupon) {
    // We remove any discount ahead of applying another to make it seem like we're swapping
    // in favor of the newer discount.
    remove(coupon)

    val discount = Discount.Builder(coupon).build()
    // At most one single-item coupon stays in the cart. Earlier ones are removed, and reported,
    // before the new coupon is added.
    if (discount.canBeAppliedToOnlyOneItem()) {
      // Newer coupons supersede previous coupons that can only be applied to one item
      for (d in transaction.addedCartScopeDiscounts.values) {
        if (d.canBeAppliedToOnlyOneItem()) {
          remove(d)
        }
      }
    }

    transaction.addCouponToAllItems(coupon)
    discountApplied.call(Discount.Builder(coupon).build())
  }

  override fun remove(coupon: Coupon) {
    // Does nothing when the coupon's discount id is not in the cart, so nothing is emitted.
    transaction.addedCartScopeDiscounts[coupon.discount.id]?.let { remove(it) }
  }

  override fun hasQualifyingItem(coupon: Coupon): Boolean {
    val discount = Discount.Builder(coupon).build()
    return transaction.items.any { discount.isItemEligible(it) }
  }

  override fun discountApplied(): Observable<Discount> {
    // start with a list of the discounts already applied to this cart
    return discountApplied.startWith(transaction.addedCartScopeDiscounts.values)
  }

  override fun discountRemoved(): Observable<Discount> = discountRemoved

  /**
   * All removals go through here so that discountRemoved fires for each one, including superseded
   * coupons.
   */
  private fun remove(discount: Discount) {
    transaction.removeDiscountsFromAllItems(listOf(discount.id), OrderEntryEvents.ChangeSource.MANUAL)
    discountRemoved.call(discount)
  }
}
