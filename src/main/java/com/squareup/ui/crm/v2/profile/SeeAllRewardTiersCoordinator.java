/*
 * Binds the full-screen list of loyalty reward tiers. On attach it sets up the action bar's X
 * button and back handling, both of which cancel the screen through the runner. It then puts the
 * reward adapter on the recycler view and subscribes to loyalty status until the view detaches.
 * Each status is reduced to a points balance, which, together with the runner's coupon holder,
 * builds the reward rows whose clicks report the tier to the runner.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.ui.RewardAdapter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.Views;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.workflow.ui.HandlesBack;

public class SeeAllRewardTiersCoordinator extends Coordinator {

  /**
   * A single adapter per coordinator. Each new list replaces its items through setItems.
   */
  private final RewardAdapter rewardTiersAdapter = new RewardAdapter();
  private final SeeAllRewardTiersScreen.Runner runner;
  private final Res res;
  private final RewardAdapterHelper rewardAdapterHelper;

  @Inject
  public SeeAllRewardTiersCoordinator(
      SeeAllRewardTiersScreen.Runner runner,
      Res res,
      RewardAdapterHelper rewardAdapterHelper
  ) {
    this.runner = runner;
    this.res = res;
    this.rewardAdapterHelper = rewardAdapterHelper;
  }

  private MarinActionBar actionBar;
  private RecyclerView recyclerView;

  @Override public void attach(View view) {
    super.attach(view);

    bindViews(view);

    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.X,
            res.getString(R.string.crm_loyalty_program_section_all_loyalty_rewards)
        )
        .showUpButton(runner::cancelSeeAllRewardTiersScreen)
        .build());

    // Back presses and the X button both call the same cancel method.
    HandlesBack.Helper.setBackHandler(view, runner::cancelSeeAllRewardTiersScreen);
    recyclerView.setAdapter(rewardTiersAdapter);
    recyclerView.addItemDecoration(new NohoEdgeDecoration(view.getResources()));

    RxViews.unsubscribeOnDetach(view, () -> runner.loyaltyStatus()
        .map(LoyaltyServiceHelper::getPointsFromGetLoyaltyStatus)
        .switchMap(points -> rewardAdapterHelper.createRewardWrapperList(
            Observable.just(points),
            runner.getHoldsCoupons(),
            tier -> {
              runner.rewardTierClicked(tier);
              // Returns Unit so the lambda fits the helper's Kotlin function type.
              return Unit.INSTANCE;
            }
        ))
        .subscribe(rewardTiersAdapter::setItems));
  }

  @Override public void detach(View view) {
    super.detach(view);
  }

  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    recyclerView = Views.findById(view, R.id.crm_see_all_loyalty_tiers_list);
  }
}
