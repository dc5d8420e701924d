package com.squareup.ui.crm.v2.flow;

import android.os.Bundle;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason;
import com.squareup.protos.client.loyalty.AdjustPunchesResponse;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import io.reactivex.Single;
import javax.inject.Inject;
import rx.Observable;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * Adjusts the points of a customer's loyalty account by hand. {@link #showFirstScreen} starts it
 * with the customer's loyalty status, which {@link #loyaltyStatus} hands the adjust card;
 * {@link #adjustPoints} sends the new balance (as the difference from the current one) with its
 * reason, and a successful adjustment is reported on {@link #onResult}.
 */
public class AdjustPointsWorkflow implements Bundler {
  private final LoyaltyServiceHelper loyalty;
  private final BehaviorRelay<GetLoyaltyStatusForContactResponse> loyaltyStatus =
      BehaviorRelay.create();
  private final PublishRelay<AdjustPunchesResponse> results = PublishRelay.create();

  @Inject public AdjustPointsWorkflow(LoyaltyServiceHelper loyalty) {
    this.loyalty = loyalty;
  }

  public void showFirstScreen(GetLoyaltyStatusForContactResponse status) {
    loyaltyStatus.call(status);
  }

  /** The loyalty status the adjustment starts from. */
  public Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus() {
    return loyaltyStatus;
  }

  /**
   * Sets the account's current points to adjustedPoints. Requires the status of a customer with a
   * loyalty account.
   */
  public Single<SuccessOrFailure<AdjustPunchesResponse>> adjustPoints(int adjustedPoints,
      AdjustPointsReason reason) {
    LoyaltyStatusWithId status = loyaltyStatus.getValue().loyalty_status.get(0);
    Long current = status.status.current_points;
    return loyalty.adjustPunches(status.customer_identifier,
        current == null ? 0 : current.intValue(), adjustedPoints, reason)
        .doOnSuccess(outcome -> {
          if (outcome instanceof SuccessOrFailure.HandleSuccess) {
            results.call(((SuccessOrFailure.HandleSuccess<AdjustPunchesResponse>) outcome)
                .getResponse());
          }
        });
  }

  public Observable<AdjustPunchesResponse> onResult() {
    return results;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onLoad(Bundle bundle) {
  }

  @Override public void onSave(Bundle bundle) {
  }

  @Override public void onExitScope() {
  }
}
