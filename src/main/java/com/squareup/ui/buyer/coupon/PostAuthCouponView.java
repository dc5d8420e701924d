/*
 * Shows a coupon offer in the buyer flow, with a ribbon, a title, and claim and decline buttons.
 * The constructor reads the minimum button height and injects the presenter. onFinishInflate binds
 * the children, routes the action bar's X glyph to the same path as the back key, and forwards
 * clicks on the two buttons to the presenter. It also registers a measure callback that enlarges
 * the ribbon when the claim button comes out too short. Only then does it call takeView, so the
 * presenter's onLoad finds every field bound.
 */
package com.squareup.ui.buyer.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketButton;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.CouponRibbonView;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.widgets.ScalingTextView;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.workflow.ui.HandlesBack;

public class PostAuthCouponView extends LinearLayout implements HasSpot, HandlesBack {

  @Inject PostAuthCouponPresenter presenter;

  private BuyerNohoActionBar buyerActionBar;

  private ScalingTextView claimButton;
  private MarketButton cancelButton;
  private TextView title;
  private CouponRibbonView ribbon;
  private LinearLayout content;

  private final int minButtonHeight;

  public PostAuthCouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Kept in pixels so it can be compared directly with the claim button's measured height.
    minButtonHeight = context.getResources().getDimensionPixelOffset(R.dimen.marin_min_height);
    Components.component(context, PostAuthCouponScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    bindViews();

    // The Kotlin callback must return Unit, hence Unit.INSTANCE; the X glyph triggers the same
    // cancel confirmation as the back key.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });

    // Claim forwards to the presenter, which passes the stored coupon to BuyerScopeRunner; decline
    // only finishes the coupon screen.
    claimButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.claimCoupon();
      }
    });

    cancelButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.doNotClaimCoupon();
      }
    });

    // If the claim button is measured shorter than the minimum height, grow the ribbon
    // by the ratio of the content height left after padding, the minimum button height
    // and one title line.
    Views.waitForMeasure(this, (view, width, height) -> {
      if (claimButton.getMeasuredHeight() < minButtonHeight) {
        int minHeight = content.getPaddingBottom() + content.getPaddingTop();
        minHeight += (minButtonHeight + Views.getVerticalMargins(claimButton));
        minHeight += (title.getLineHeight() + Views.getVerticalMargins(title));

        // Example: content 1,000 px high with 40 px of padding, a 96 px minimum button with 24 px
        // of margins, and a 40 px title line with 16 px of margins give minHeight 216 and
        // availableHeight 784; for a 400 px ribbon the scale is 1.96.
        final int availableHeight = content.getMeasuredHeight() - minHeight;
        // The float cast avoids integer division, which would turn 784/400 into 1.
        final float scale = availableHeight / (float) ribbon.getMeasuredHeight();

        ribbon.growBy(scale);
      }
    });

    // takeView comes last so that onLoad's setTotal, setSubtitle and setRibbonValue calls find the
    // bound views.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return BuyerSpots.BUYER_RIGHT;
  }

  /**
   * Always returns true through the presenter, so the back key never falls through to the
   * container.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(CharSequence totalText) {
    buyerActionBar.setTitle(new ViewString.TextString(totalText));
  }

  public void setSubtitle(CharSequence subtitleText) {
    ViewString.TextString maybeSubtitle =
        subtitleText == null ? null : new ViewString.TextString(subtitleText);
    buyerActionBar.setSubtitle(maybeSubtitle);
  }

  public void setTicketName(String ticketName) {
    ViewString.TextString maybeTicketName = ticketName == null ? null : new ViewString.TextString(ticketName);
    buyerActionBar.setTicketName(maybeTicketName);
  }

  void setRibbonValue(CharSequence text) {
    ribbon.setText(text);
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);

    claimButton = Views.findById(this, R.id.coupon_redeem_claim_button);
    cancelButton = Views.findById(this, R.id.coupon_redeem_cancel);
    title = Views.findById(this, R.id.coupon_redeem_title);
    ribbon = Views.findById(this, R.id.coupon_ribbon);
    content = Views.findById(this, R.id.coupon_content);
  }
}
