package com.squareup.queue.crm;

import com.squareup.checkout.Discount;
import com.squareup.protos.client.loyalty.ReturnRewardRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.loyalty.LoyaltyService;
import javax.inject.Inject;

/**
 * Gives a loyalty reward back to the buyer when the coupon that redeemed it is taken off the sale:
 * asks the server to return the reward of the coupon's token. Only the token is queued.
 */
public class ReturnCouponTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final String couponToken;

  @Inject transient LoyaltyService loyaltyService;

  public ReturnCouponTask(Discount discount) {
    this.couponToken = discount.getCouponToken();
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    ReturnRewardRequest request = new ReturnRewardRequest.Builder()
        .coupon_token(couponToken)
        .build();
    loyaltyService.returnReward(request)
        .successOrFailure()
        .subscribe(result -> callback.accept(
            result.map(response -> new SimpleResponse(true, null, null))));
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "ReturnCouponTask{couponToken='" + couponToken + "'}";
  }
}
