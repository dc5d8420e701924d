/*
 * Shows a customer's loyalty account in a LoyaltySectionView, driven by streams from the
 * view-customer runner. onLoad subscribes to the loading state, which decides whether the section
 * is visible. It also subscribes to the loyalty status, which either fills the account rows and
 * points or resets the section to its null state. The same status feeds the reward tier list and
 * decides where a header click goes. Every subscription is tied to the view through
 * RxViews.unsubscribeOnDetach, so each new attach of a view sets them up afresh.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.loyalty.ui.RewardWrapper;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.LoyaltySettings;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.flow.CrmScopeTypeKt;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.RxViews;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

import shadow.mortar.ViewPresenter;

public class LoyaltySectionPresenter extends ViewPresenter<LoyaltySectionView> {
  /**
   * The most reward tiers listed inline; with more, the list is cut to this many and the See All
   * link is shown.
   */
  private static final int REWARD_TIERS_MAX = 3;
  private final PhoneNumberHelper phoneHelper;
  private final Res res;
  private final ViewCustomerCoordinator.Runner runner;
  private final LoyaltySettings loyaltySettings;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final RewardAdapterHelper rewardAdapterHelper;
  private final DateFormat dateFormat;
  private final Locale locale;
  private final Features features;

  @Inject public LoyaltySectionPresenter(Features features,
      PhoneNumberHelper phoneHelper,
      Res res,
      ViewCustomerCoordinator.Runner runner,
      LoyaltySettings loyaltySettings,
      PointsTermsFormatter pointsTermsFormatter,
      RewardAdapterHelper rewardAdapterHelper,
      DateFormat dateFormat,
      Locale locale) {
    this.features = features;
    this.phoneHelper = phoneHelper;
    this.res = res;
    this.runner = runner;
    this.loyaltySettings = loyaltySettings;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.rewardAdapterHelper = rewardAdapterHelper;
    this.dateFormat = dateFormat;
    this.locale = locale;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    LoyaltySectionView view = getView();

    // With no loyalty program, or on the invoice path, nothing is subscribed, so the section is
    // never filled and never driven by the loading state.
    if (!loyaltySettings.hasLoyaltyProgram() || CrmScopeTypeKt.isInvoicePath(runner.getPathType())) {
      return;
    }

    RxViews.unsubscribeOnDetach(view, () -> runner.loyaltyLoadingState()
        .subscribe(state -> {
          // Only a VALID load shows the section; loading, uninitialized and error states all keep
          // it gone.
          switch (state) {
            case LOADING:
            case UNINITIALIZED:
            case ERROR:
              view.setVisible(false);
              break;
            case VALID:
              view.setVisible(true);
              break;
          }
        }));

    RxViews.unsubscribeOnDetach(view, () -> runner.loyaltyStatus()
        .subscribe(response -> {
          if (LoyaltyServiceHelper.hasLoyaltyAccount(response)) {
            handleLoyaltyAccount(view, response);
          } else {
            handleNullState(view);
          }
        }));

    // withLatestFrom pairs each click with the most recent status, so a click that arrives before
    // any status has been emitted is dropped. With an account the drop down opens; otherwise the
    // phone editor is shown so one can be linked.
    RxViews.unsubscribeOnDetach(view, () -> view.onHeaderActionClicked()
        .withLatestFrom(runner.loyaltyStatus(), (ignored, response) -> response)
        .subscribe(response -> {
          if (LoyaltyServiceHelper.hasLoyaltyAccount(response)) {
            runner.showLoyaltySectionDropDown();
          } else {
            runner.showUpdateLoyaltyPhoneScreen();
          }
        }));

    RxViews.unsubscribeOnDetach(view, () -> view.onSeeAllRewardsClicked()
        .subscribe(ignored -> runner.seeAllRewardTiersClicked()));

    RxViews.unsubscribeOnDetach(view, () -> runner.loyaltyStatus()
        .flatMap(response -> {
          // Tiers are built from the current balance only for an account that has earned lifetime
          // points. Otherwise an empty list is emitted, which hides the tier list.
          if (LoyaltyServiceHelper.hasLoyaltyAccount(response)
              && !LoyaltyServiceHelper.lifetimePointsIsZero(response)) {
            Observable<Integer> pointsObservable =
                Observable.just(LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(response));
            return rewardAdapterHelper.createRewardWrapperList(pointsObservable,
                runner.getHoldsCoupons(),
                tier -> {
                  runner.rewardTierClicked(tier);
                  return Unit.INSTANCE;
                });
          } else {
            // Show an empty list
            return Observable.just(new ArrayList<RewardWrapper>());
          }
        })
        .subscribe(rewardTiers -> {
          // For example, 5 tiers give showSeeAll true and only the first 3 displayed, while
          // exactly 3 tiers are all shown with no See All link. subList returns a view over the
          // first three items.
          boolean showSeeAll = rewardTiers.size() > REWARD_TIERS_MAX;
          List<RewardWrapper> tiersToDisplay =
              showSeeAll ? rewardTiers.subList(0, REWARD_TIERS_MAX) : rewardTiers;

          view.setRewardTiersItems(tiersToDisplay);
          view.setSeeAllRewardsVisibility(showSeeAll);
        }));

  }

  private void bindRow(ProfileLineRow row, LoyaltyAccountMapping mapping) {
    // Only phone mappings are bound, as a tappable row with the formatted number that opens the
    // phone editor; other mapping types leave the row as the caller created it.
    switch (mapping.type) {
      case TYPE_PHONE:
        ProfileLineRow.ViewData data = new ProfileLineRow.ViewData(res.getString(R.string.crm_loyalty_program_phone),
            phoneHelper.format(mapping.raw_id), ProfileLineRow.ViewData.Type.TEXT_LINK);
        row.setInfo(data);
        RxViews.unsubscribeOnDetach(row, () -> RxViews.debouncedOnClicked(row)
            .subscribe(ignored -> runner.showUpdateLoyaltyPhoneScreen()));
        break;
      default:
        return; // unrecognized mappings are unsupported.
    }
  }

  private void bindPointsRow(LoyaltySectionView view, GetLoyaltyStatusForContactResponse response) {
    int currentPoints = LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(response);
    // The points line is hidden only when both lifetime and current points are zero. A member who
    // has earned points but now holds none still sees a formatted zero balance.
    if (LoyaltyServiceHelper.lifetimePointsIsZero(response) && currentPoints == 0) {
      view.setPoints(null);
    } else {
      String pointsText = pointsTermsFormatter.points(currentPoints, R.string.crm_points_earned_format);
      view.setPoints(pointsText);
    }
  }

  private void bindMembersSinceRow(ProfileLineRow row, DateTime enrollmentDateTime) {
    // The proto DateTime is converted using the locale, then formatted by the injected DateFormat.
    String fmtDate = dateFormat.format(ProtoTimes.asDate(enrollmentDateTime, locale));
    ProfileLineRow.ViewData data = new ProfileLineRow.ViewData(res.getString(R.string.crm_loyalty_member_since),
        fmtDate, ProfileLineRow.ViewData.Type.TEXT);
    row.setInfo(data);
  }

  private void bindLifetimePointsRow(ProfileLineRow row, Long lifetimePoints) {
    // The label is the plural points term fitted into the lifetime string; the value uses the same
    // earned format as the current points.
    String termPlural = pointsTermsFormatter.plural(R.string.crm_loyalty_lifetime_points);
    String lifetimePointsStr = pointsTermsFormatter.points(lifetimePoints.longValue(), R.string.crm_points_earned_format);
    ProfileLineRow.ViewData data = new ProfileLineRow.ViewData(termPlural, lifetimePointsStr,
        ProfileLineRow.ViewData.Type.TEXT);
    row.setInfo(data);
  }

  private void handleLoyaltyAccount(LoyaltySectionView view, GetLoyaltyStatusForContactResponse response) {
    // Rows are cleared first because the status stream can emit more than once; without this, each
    // emission would append a second set of rows.
    view.clearRows();
    view.enableHeaderAction();

    // Requires at least one status entry; only the first is read, for its lifetime points.
    LoyaltyStatusWithId loyaltyStatusWithId = response.loyalty_status.get(0);

    // Row order is one row per account mapping, then member-since, then lifetime points. The last
    // two are added only when their field is present. The points text goes to its own view, not
    // into rows.
    for (LoyaltyAccountMapping mapping : response.loyalty_account.mappings) {
      bindRow(view.addRow(), mapping);
    }

    bindPointsRow(view, response);

    if (response.loyalty_account.enrolled_at != null) {
      bindMembersSinceRow(view.addRow(), response.loyalty_account.enrolled_at);
    }

    if (loyaltyStatusWithId.status.lifetime_points != null) {
      bindLifetimePointsRow(view.addRow(), loyaltyStatusWithId.status.lifetime_points);
    }
  }

  /**
   * Resets every part that handleLoyaltyAccount or the tier stream may have filled, and switches
   * the header to the null-state action.
   */
  private void handleNullState(LoyaltySectionView view) {
    view.clearRows();
    view.enableNullStateHeader();
    view.setSeeAllRewardsVisibility(false);
    view.setRewardTiersItems(Collections.emptyList());
    view.setPoints(null);
  }

}
