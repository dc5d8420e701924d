/*
 * Offers, after authorization, the coupon available on the current payment. The coupon is taken
 * from the Transaction once, in the constructor. That same object is formatted into the ribbon and
 * later passed to BuyerScopeRunner when the buyer claims it. onLoad fills the action bar with the
 * total, the subtitle and, when enabled, the display name. Declining and backing out are both
 * routed to the runner.
 */
package com.squareup.ui.buyer.coupon;

import android.os.Bundle;

import com.squareup.payment.Transaction;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

public class PostAuthCouponPresenter extends ViewPresenter<PostAuthCouponView> {
  private final Coupon coupon;
  private final CouponDiscountFormatter formatter;
  private final BuyerAmountTextProvider buyerAmountTextProvider;
  private final BuyerScopeRunner buyerScopeRunner;

  @Inject PostAuthCouponPresenter(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      CouponDiscountFormatter formatter,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.coupon = transaction.requirePayment().getAvailableCoupon();
    this.formatter = formatter;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    PostAuthCouponView view = getView();
    // Unlike the EMV approved screen, these amounts come from the non-buyer formatted getters.
    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());
    if (buyerScopeRunner.shouldShowDisplayNamePerScreen()) {
      view.setTicketName(buyerScopeRunner.getDisplayNameText());
    }

    // The ribbon shows the discount in the formatter's shortest form.
    view.setRibbonValue(formatter.formatShortestDescription(coupon.discount));
  }

  void claimCoupon() {
    buyerScopeRunner.claimCoupon(coupon);
  }

  void doNotClaimCoupon() {
    buyerScopeRunner.finishCouponScreen();
  }

  boolean onBackPressed() {
    // Back is consumed and turned into a request to confirm cancelling the payment.
    buyerScopeRunner.confirmCancelPayment(false);
    return true;
  }
}
