/*
 * Drives the screen where a customer's coupons are picked and voided. showFirstScreen turns the
 * coupons of a loyalty status into unticked items, publishes them on the screenData relay and
 * pushes the screen under the customer flow's key, which onEnterScope must have stored first. The
 * screen reads the items from manageCouponsAndRewardsScreenData, and each couponClicked flips one
 * item and republishes the list. confirmVoid collects the ticked coupons' ids, sends them to the
 * loyalty service, and on success leaves the screen and emits on onResult. The void request in
 * flight is held in voiding and is cancelled when the screen is cancelled, a new void starts, or
 * the scope exits.
 */
package com.squareup.ui.crm.v2.flow;

import android.os.Bundle;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import kotlin.Unit;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

import static hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single;

/**
 * Voids coupons and rewards of a customer: lists the coupons of the customer's loyalty status,
 * lets the seller tick the ones to void, voids them and reports it on {@link #onResult} (the
 * profile then reloads the loyalty status).
 */
public class ManageCouponsAndRewardsWorkflow
    implements ManageCouponsAndRewardsScreen.Runner, Bundler {
  private final Flow flow;
  private final LoyaltyServiceHelper loyalty;
  private final Res res;
  /**
   * A behaviour relay, so a screen that subscribes late still gets the latest list; checkedCoupons
   * also reads its current value.
   */
  private final BehaviorRelay<ManageCouponsAndRewardsScreen.ScreenData> screenData =
      BehaviorRelay.create();
  private final PublishRelay<Unit> results = PublishRelay.create();
  private RegisterTreeKey crmPath;
  /**
   * Starts as an empty subscription, so unsubscribing before any void has been sent does nothing.
   */
  private Subscription voiding = Subscriptions.empty();

  @Inject public ManageCouponsAndRewardsWorkflow(Flow flow, LoyaltyServiceHelper loyalty,
      Res res) {
    this.flow = flow;
    this.loyalty = loyalty;
    this.res = res;
  }

  public void showFirstScreen(GetLoyaltyStatusForContactResponse loyaltyStatus) {
    List<ManageCouponsAndRewardsScreen.CouponItem> items = new ArrayList<>();
    for (Coupon coupon : loyaltyStatus.coupon) {
      items.add(new ManageCouponsAndRewardsScreen.CouponItem(coupon, false));
    }
    screenData.call(new ManageCouponsAndRewardsScreen.ScreenData(items));
    // crmPath is set in onEnterScope, so this must run after the scope is entered or the screen
    // gets a null parent key.
    flow.set(new ManageCouponsAndRewardsScreen(crmPath));
  }

  public Observable<Unit> onResult() {
    return results;
  }

  @Override public String getConfirmCopy() {
    return res.phrase(R.string.crm_coupons_and_rewards_void_confirm)
        .put("count", String.valueOf(checkedCoupons().size()))
        .format()
        .toString();
  }

  @Override public void couponClicked(ManageCouponsAndRewardsScreen.CouponItem coupon) {
    // The item is flipped in place, and the same list is wrapped in a new ScreenData so the relay
    // emits again and the screen redraws.
    coupon.checked = !coupon.checked;
    screenData.call(new ManageCouponsAndRewardsScreen.ScreenData(screenData.getValue().coupons));
  }

  @Override
  public Observable<ManageCouponsAndRewardsScreen.ScreenData> manageCouponsAndRewardsScreenData() {
    return screenData;
  }

  /** This build has no separate confirmation card: the coupons ticked are voided at once. */
  @Override public void showConfirmVoid() {
    confirmVoid();
  }

  @Override public void cancelManageCouponsAndRewards() {
    voiding.unsubscribe();
    Flows.goBackFrom(flow, ManageCouponsAndRewardsScreen.class);
  }

  @Override public void confirmVoid() {
    List<String> tokens = new ArrayList<>();
    for (Coupon coupon : checkedCoupons()) {
      tokens.add(coupon.coupon_id);
    }
    // With nothing ticked no request is sent and the screen stays open.
    if (tokens.isEmpty()) return;
    // Drops an earlier void still in flight, so only the latest request can close the screen and
    // emit a result.
    voiding.unsubscribe();
    voiding = toV1Single(loyalty.voidCoupons(tokens))
        .subscribe(outcome -> {
          // Only a success leaves the screen and emits on onResult; any other outcome leaves the
          // screen as it is.
          if (outcome instanceof SuccessOrFailure.HandleSuccess) {
            Flows.goBackFrom(flow, ManageCouponsAndRewardsScreen.class);
            results.call(Unit.INSTANCE);
          }
        });
  }

  private List<Coupon> checkedCoupons() {
    List<Coupon> checked = new ArrayList<>();
    ManageCouponsAndRewardsScreen.ScreenData data = screenData.getValue();
    // Before showFirstScreen the relay holds no value, so the list is empty and getConfirmCopy
    // shows a count of 0.
    if (data == null) return checked;
    for (ManageCouponsAndRewardsScreen.CouponItem item : data.coupons) {
      if (item.checked) checked.add(item.coupon);
    }
    return checked;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
    crmPath = RegisterTreeKey.get(scope);
  }

  @Override public void onLoad(Bundle bundle) {
  }

  @Override public void onSave(Bundle bundle) {
  }

  @Override public void onExitScope() {
    voiding.unsubscribe();
  }
}
