/*
 * Lays out the loyalty section of a customer profile and exposes setters and click streams that
 * LoyaltySectionPresenter drives. The view hands itself to the presenter when attached to a window
 * and is dropped when detached, so the presenter's subscriptions live only while the view is on
 * screen. Rows are created on demand by addRow and wiped by clearRows.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.loyalty.ui.RewardAdapter;
import com.squareup.loyalty.ui.RewardWrapper;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

/**
 * Loyalty section of a customer profile.
 *
 * There are a few pieces to this class:
 *   * the loyalty account data, shown as a list of {@link ProfileLineRow}s.
 *   * the points and the reward tiers.
 *   * the section header, whose action opens the loyalty drop down or the phone editor.
 */
public class LoyaltySectionView extends LinearLayout {
  private ProfileSectionHeader header;

  private MarketTextView pointsView;
  private RecyclerView rewardTiersList;
  private MarketTextView seeAllRewards;

  private LinearLayout rows;

  @Inject LoyaltySectionPresenter presenter;

  private final RewardAdapter rewardTiersAdapter = new RewardAdapter();

  public LoyaltySectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection fills presenter, which onAttachedToWindow relies on.
    Component component = Components.component(context, Component.class);
    component.inject(this);

    inflate(context, R.layout.crm_v2_loyalty_section_view, this);
    setOrientation(LinearLayout.VERTICAL);
    header = findViewById(R.id.loyalty_section_header);
    rows = findViewById(R.id.loyalty_section_rows);

    pointsView = findViewById(R.id.loyalty_section_points);
    rewardTiersList = findViewById(R.id.redeem_reward_tiers_list);
    seeAllRewards = findViewById(R.id.loyalty_section_see_all_rewards);
    rewardTiersList.setAdapter(rewardTiersAdapter);
    rewardTiersList.addItemDecoration(new NohoEdgeDecoration(getResources()));
    // Nested scrolling is off so the tier list scrolls with the surrounding profile instead of on
    // its own.
    rewardTiersList.setNestedScrollingEnabled(false);

    header.setTitle(getResources().getString(R.string.crm_loyalty_program_section_header_uppercase));
    // The header action starts disabled; the presenter later switches it to the drop down or to
    // the null-state button.
    header.setActionButton(null, ProfileSectionHeader.ActionButtonState.DISABLED);
    header.setDividerVisible(true);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, so the presenter stops while the view is
    // still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void enableHeaderAction() {
    header.setActionToDropDown();
  }

  public void enableNullStateHeader() {
    header.setActionButton(getResources().getString(R.string.crm_loyalty_program_null_state),
        ProfileSectionHeader.ActionButtonState.ENABLED);
    header.setDividerVisible(false);
  }

  public Observable<Unit> onHeaderActionClicked() {
    return header.onActionClicked();
  }

  /**
   * Shows or hides the whole section. The rows container is always set visible, so showing the
   * section also shows its rows.
   */
  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
    rows.setVisibility(VISIBLE);
  }

  void clearRows() {
    rows.removeAllViews();
  }

  ProfileLineRow addRow() {
    ProfileLineRow row = new ProfileLineRow(getContext());
    rows.addView(row);
    return row;
  }

  /**
   * A null text hides the points line rather than showing it empty.
   */
  void setPoints(String pointsText) {
    if (pointsText != null) {
      pointsView.setVisibility(VISIBLE);
      pointsView.setText(pointsText);
    } else {
      pointsView.setVisibility(GONE);
    }
  }

  void setRewardTiersItems(List<RewardWrapper> rewardTiers) {
    // An empty list hides the tier list, but the adapter still receives it, so earlier tiers are
    // dropped.
    Views.setVisibleOrGone(rewardTiersList, !rewardTiers.isEmpty());
    rewardTiersAdapter.setItems(rewardTiers);
  }

  void setSeeAllRewardsVisibility(boolean visible) {
    Views.setVisibleOrGone(seeAllRewards, visible);
  }

  public Observable<Unit> onSeeAllRewardsClicked() {
    return RxViews.debouncedOnClicked(seeAllRewards);
  }

  /**
   * Implemented by the enclosing component so the constructor can inject presenter.
   */
  public interface Component {
    void inject(LoyaltySectionView view);
  }
}
