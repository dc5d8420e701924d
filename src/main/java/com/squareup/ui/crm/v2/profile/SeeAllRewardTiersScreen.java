/*
 * Declares the card screen listing all reward tiers within the CRM scope. It supplies its layout,
 * takes its coordinator from its Dagger subcomponent looked up on the view, and defines the Runner
 * the coordinator calls for cancel, tier clicks, the coupon holder and loyalty status.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import rx.Observable;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

@CardScreen
@WithComponent(SeeAllRewardTiersScreen.Component.class)
public final class SeeAllRewardTiersScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  public SeeAllRewardTiersScreen(RegisterTreeKey path) {
    super(path);
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_see_all_reward_tiers;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    SeeAllRewardTiersCoordinator coordinator();
    Runner runner();
  }

  /**
   * The coordinator calls cancel from both the X button and back, and rewardTierClicked with the
   * tier of a clicked row. It combines getHoldsCoupons and loyaltyStatus to build the list.
   */
  public interface Runner {
    void cancelSeeAllRewardTiersScreen();
    void rewardTierClicked(RewardTier rewardTier);
    HoldsCoupons getHoldsCoupons();
    Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();
  }
}
