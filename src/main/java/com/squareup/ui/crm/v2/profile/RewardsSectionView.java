/*
 * Lays out the coupons section: a header with a title and a manage action, above a container of
 * coupon rows. The view injects its presenter, hands itself over on attach and drops itself on
 * detach. The presenter then drives the rows and visibility through the package-private methods.
 * setContact forwards to the presenter, and manageClicked exposes the header's action clicks.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

public class RewardsSectionView extends LinearLayout {

  @Inject RewardsSectionPresenter presenter;

  private final ProfileSectionHeader header;
  private final LinearLayout coupons;
  private final int shortAnimTimeMs;

  public RewardsSectionView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs first so the presenter is set before onAttachedToWindow. The context must be
    // able to supply a Component.
    Components.component(context, Component.class).inject(this);

    shortAnimTimeMs = getResources().getInteger(R.integer.shortAnimTime);

    inflate(context, R.layout.crm_v2_rewards_section_view, this);

    setOrientation(VERTICAL);

    header = Views.findById(this, R.id.rewards_section_header);
    coupons = Views.findById(this, R.id.rewards_section_coupon_rows);

    header.setTitle(getResources().getString(R.string.crm_coupons_uppercase));
    header.setActionButton(
        getResources().getString(R.string.crm_coupons_and_rewards_manage_action),
        ProfileSectionHeader.ActionButtonState.ENABLED);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving view state is not supported.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void setContact(Contact contact) {
    presenter.setContact(contact);
  }

  public Observable<Unit> manageClicked() {
    return header.onActionClicked();
  }

  /**
   * Only showing can animate. Visible with animate fades in over shortAnimTime, and visible
   * without animate shows at once. Hiding always sets GONE immediately and ignores animate.
   */
  void setVisible(boolean visible, boolean animate) {
    if (visible) {
      if (animate) {
        Views.fadeIn(this, shortAnimTimeMs);
      } else {
        setVisibility(VISIBLE);
      }
    } else {
      setVisibility(GONE);
    }
  }

  void clearCouponRows() {
    coupons.removeAllViews();
  }

  SmartLineRow addCouponRow() {
    // The row is inflated against the coupon container and then appended, so rows appear in the
    // order this method is called.
    SmartLineRow row = Views.inflate(R.layout.crm_v2_smartlinerow_list_row, coupons);
    coupons.addView(row);
    return row;
  }

  public interface Component {
    void inject(RewardsSectionView view);
  }
}
