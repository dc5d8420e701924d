/*
 * Drives the screen where coupons and rewards on a customer's profile are checked for voiding.
 * attach finds the views, sets up the action bar and back handling, then subscribes twice to the
 * runner's screen data. The first subscription refills the check list, and the second enables the
 * primary button only while some coupon is checked. Tapping a row calls runner.couponClicked with
 * that item, and the list and button change only when the runner emits new screen data. Both the
 * up button and back cancel through the runner.
 */
package com.squareup.ui.crm.v2.profile;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoCheckRow;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.workflow.ui.HandlesBack;

public class ManageCouponsAndRewardsCoordinator extends Coordinator {
  private MarinActionBar actionBar;
  private RecyclerView recyclerView;
  private final PublishRelay<Unit> onSaveClicked = PublishRelay.create();
  private ManageCouponsAndRewardsAdapter adapter;
  private final ManageCouponsAndRewardsScreen.Runner runner;
  private final Res res;
  private final CouponDiscountFormatter formatter;
  private final Locale locale;

  @Inject public ManageCouponsAndRewardsCoordinator(
      ManageCouponsAndRewardsScreen.Runner runner,
      Res res,
      CouponDiscountFormatter formatter,
      Locale locale) {
    this.runner = runner;
    this.res = res;
    this.formatter = formatter;
    this.locale = locale;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // bindViews must run first, since every step below uses the action bar and list it finds.
    bindViews(view);
    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setPrimaryButtonText(res.getString(R.string.crm_coupons_and_rewards_void_action))
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_coupons_and_rewards_manage_title))
        .showPrimaryButton(() -> onSaveClicked.call(Unit.INSTANCE))
        .showPrimaryButton(runner::showConfirmVoid)
        .showUpButton(runner::cancelManageCouponsAndRewards)
        .build());
    // Back does the same as the up button.
    HandlesBack.Helper.setBackHandler(view, runner::cancelManageCouponsAndRewards);

    // Starts with an empty list so the RecyclerView has an adapter before the first screen data
    // arrives.
    adapter = new ManageCouponsAndRewardsAdapter(Collections.emptyList());
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new NohoEdgeDecoration(view.getResources()));

    RxViews.unsubscribeOnDetach(view, () -> runner
        .manageCouponsAndRewardsScreenData()
        .map(data -> data.coupons)
        .subscribe(adapter::updateItems)
    );

    RxViews.unsubscribeOnDetach(view, () -> runner
        .manageCouponsAndRewardsScreenData()
        .subscribe(data -> {
          // Enables the button at the first checked coupon and stops. For example, items
          // [unchecked, checked] enable it on the second, while an empty or all-unchecked list
          // disables it.
          for (ManageCouponsAndRewardsScreen.CouponItem c : data.coupons) {
            if (c.checked) {
              actionBar.setPrimaryButtonEnabled(true);
              return;
            }
          }
          actionBar.setPrimaryButtonEnabled(false);
        }));
  }

  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    recyclerView = Views.findById(view, R.id.manage_coupons_and_rewards_list);
  }

  class ManageCouponsAndRewardsAdapter
      extends RecyclerView.Adapter<ManageCouponsAndRewardsAdapter.ViewHolder> {

    /**
     * Replaced as a whole by updateItems and never changed in place here.
     */
    private List<ManageCouponsAndRewardsScreen.CouponItem> items;

    ManageCouponsAndRewardsAdapter(List<ManageCouponsAndRewardsScreen.CouponItem> items) {
      this.items = items;
    }

    /**
     * Takes the list as given and redraws every row, since no per-item difference is computed.
     */
    void updateItems(List<ManageCouponsAndRewardsScreen.CouponItem> newItems) {
      items = newItems;
      notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(parent);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      ManageCouponsAndRewardsScreen.CouponItem item = items.get(position);
      // Rows are reused, so checked state, title and click target are set on every bind. The
      // message is cleared when details are null.
      NohoCheckRow row = Views.findById(holder.itemView, R.id.crm_coupon_check_row);
      row.setChecked(item.checked);
      row.setTitle(formatter.formatName(item.coupon));

      String details = DateTimeFormatHelper.formatCouponDetails(res, item.coupon, locale);
      if (details != null) {
        row.setMessage(details);
      } else {
        row.setMessage("");
      }

      // A new listener is set on each bind so a reused row reports the item now bound to it, not
      // the one it showed before.
      holder.itemView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.couponClicked(item);
        }
      });
    }

    @Override public int getItemCount() {
      return items.size();
    }

    /**
     * Implements ShowsEdges so the list's NohoEdgeDecoration draws edges for each row; padding
     * uses the interface's default implementation.
     */
    class ViewHolder extends RecyclerView.ViewHolder
        implements NohoEdgeDecoration.ShowsEdges {
      ViewHolder(ViewGroup parent) {
        super(Views.inflate(R.layout.crm_v2_manage_coupons_and_rewards_row, parent));
      }

      @Override public void getPadding(Rect rect) {
        NohoEdgeDecoration.ShowsEdges.DefaultImpls.getPadding(this, rect);
      }

      @Override public int getEdges() {
        return 10;
      }
    }
  }
}
