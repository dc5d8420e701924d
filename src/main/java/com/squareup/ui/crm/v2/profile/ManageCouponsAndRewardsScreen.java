/*
 * Declares the card screen, in the CRM scope, for managing a customer's coupons and rewards, and
 * the contract its coordinator uses. The screen supplies the layout, and provideCoordinator takes
 * the coordinator from the Component reached through the view. The Runner interface holds the
 * calls that coordinator makes. ScreenData carries the coupon list, with each item's checked
 * state.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;

import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import java.util.List;

import rx.Observable;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

@CardScreen
@WithComponent(ManageCouponsAndRewardsScreen.Component.class)
public final class ManageCouponsAndRewardsScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  public ManageCouponsAndRewardsScreen(RegisterTreeKey pathKey) {
    super(pathKey);
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_manage_coupons_and_rewards_screen;
  }

  @Override public Coordinator provideCoordinator(View view) {
    ManageCouponsAndRewardsScreen.Component component = Components.component(view, ManageCouponsAndRewardsScreen.Component.class);
    return component.coordinator();
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    ManageCouponsAndRewardsCoordinator coordinator();
    Runner runner();
  }

  /**
   * ManageCouponsAndRewardsCoordinator calls couponClicked on row taps, showConfirmVoid from the
   * primary button, and cancelManageCouponsAndRewards from up and back. It renders whatever
   * manageCouponsAndRewardsScreenData emits.
   */
  public interface Runner {
    String getConfirmCopy();
    void couponClicked(CouponItem coupon);
    Observable<ScreenData> manageCouponsAndRewardsScreenData();
    void showConfirmVoid();
    void cancelManageCouponsAndRewards();
    void confirmVoid();
  }

  public static final class ScreenData {
    public final List<CouponItem> coupons;

    public ScreenData(List<CouponItem> coupons) {
      this.coupons = coupons;
    }
  }

  /**
   * Fields are public and mutable. The coordinator reads checked both to tick each row and to
   * enable its primary button.
   */
  public static class CouponItem {
    public Coupon coupon;
    public boolean checked;

    public CouponItem(Coupon coupon, boolean checked) {
      this.coupon = coupon;
      this.checked = checked;
    }
  }
}
