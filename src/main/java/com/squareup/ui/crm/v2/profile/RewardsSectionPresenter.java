/*
 * Fills the profile's coupons section from the runner's loyalty status and loading state. On load
 * it combines the two streams, and on each emission it clears the coupon rows and then either adds
 * one row per coupon or hides the section. Each row shows the coupon's formatted name and details.
 * When the runner supplies a coupon holder, each row also watches whether its coupon is in the
 * cart, which sets the title colour and makes a click add or remove the coupon. Subscriptions end
 * when the section view or the row detaches.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.checkout.HoldsCouponsHelper;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import com.squareup.util.RxViews;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;

import shadow.mortar.ViewPresenter;

public class RewardsSectionPresenter extends ViewPresenter<RewardsSectionView> {

  /**
   * Re-read from the runner on every onLoad. When it is null, rows get no applied-state tracking
   * and no click handler.
   */
  HoldsCoupons holdsCoupons;

  private final CouponDiscountFormatter formatter;
  private final Res res;
  private final Locale locale;
  private final ViewCustomerCoordinator.Runner runner;

  private final BehaviorRelay<Contact> contact = BehaviorRelay.create();

  @Inject RewardsSectionPresenter(
      CouponDiscountFormatter formatter,
      Res res,
      Locale locale,
      ViewCustomerCoordinator.Runner runner) {
    this.formatter = formatter;
    this.res = res;
    this.locale = locale;
    this.runner = runner;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    holdsCoupons = runner.getHoldsCoupons();

    final RewardsSectionView view = getView();

    RxViews.unsubscribeOnDetach(view, () -> Observable.combineLatest(
        runner.loyaltyStatus().startWith(new GetLoyaltyStatusForContactResponse.Builder().build()), // avoid getting stuck if this never emits
        runner.loyaltyLoadingState(),
        Pair::new
    ).subscribe(pair -> {
      GetLoyaltyStatusForContactResponse response = pair.getFirst();
      // Rows are cleared before the switch, so LOADING, ERROR and UNINITIALIZED also leave no
      // stale rows behind.
      view.clearCouponRows();
      switch (pair.getSecond()) {
        case VALID:
          if (response.coupon == null || response.coupon.size() == 0) {
            // Passes animate as true, but RewardsSectionView hides with GONE at once whatever the
            // flag.
            view.setVisible(false, true);
          } else {
            for (final Coupon coupon : response.coupon) {
              bindRow(view.addCouponRow(), coupon);
            }
            view.setVisible(true, true);
          }
          break;
        case LOADING:
        case ERROR:
        case UNINITIALIZED:
          // we don't know whether there will be content or not so hide this section until we know
          view.setVisible(false, false);
          break;
      }
    }));
  }

  void setContact(final Contact contact) {
    this.contact.call(contact);
  }

  private void bindRow(final SmartLineRow row, final Coupon coupon) {
    row.setTitleText(formatter.formatName(coupon));

    // The subtitle is set only when the helper returns details. Otherwise the row's subtitle is
    // left as inflated.
    String details = DateTimeFormatHelper.formatCouponDetails(res, coupon, locale);
    if (details != null) {
      row.setSubtitleText(details);
      row.setSubtitleVisible(true);
    }

    row.getStartGlyphView()
        .setImageDrawable(ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_payment_giftcard, null));
    row.setGlyphVisibility(View.VISIBLE);

    row.getEndGlyph().setImageDrawable(ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_action_arrow, null));

    // check if the coupon is already applied to the cart
    if (holdsCoupons != null) {
      // Each row has its own subscription, ended when that row detaches. clearCouponRows removes
      // the rows, which drops the old subscriptions on each rebuild.
      RxViews.unsubscribeOnDetach(row, () -> HoldsCouponsHelper
          .hasCouponApplied(
              holdsCoupons,
              coupon.coupon_id
          ).subscribe(applied -> {
            // Each emission replaces the click listener, so the action follows the latest state.
            // An applied coupon shows gray and a click removes it; an unapplied one shows black
            // and a click adds it.
            if (applied) {
              row.setTitleColor(R.color.marin_medium_gray);
              row.setOnClickListener(new DebouncedOnClickListener() {
                @Override public void doClick(View view) {
                  runner.removeCouponClicked(coupon);
                }
              });
            } else {
              row.setTitleColor(R.color.marin_black);
              row.setOnClickListener(new DebouncedOnClickListener() {
                @Override public void doClick(View view) {
                  runner.addCouponClicked(coupon);
                }
              });
            }
          })
      );
    }
  }
}
