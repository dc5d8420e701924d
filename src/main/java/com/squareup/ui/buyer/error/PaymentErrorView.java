/*
 * Displays a payment error with the buyer action bar, a warning glyph and a title and message,
 * driven by PaymentErrorPresenter. The glyph is inflated unattached in the constructor.
 * onFinishInflate binds the children, adds the glyph, wires the action bar's X button to the same
 * presenter method as hardware back, and registers with the presenter last. The title must be
 * non-blank, while a blank message hides the message view.
 */
package com.squareup.ui.buyer.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.workflow.ui.HandlesBack;

@Deprecated
public class PaymentErrorView extends ScrollView implements HasSpot, HandlesBack {
  @Inject PaymentErrorPresenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private SquareGlyphView glyph;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;

  public PaymentErrorView(Context context, AttributeSet attr) {
    super(context, attr);
    // The screen's component supplies the presenter injected above.
    Components.component(context, PaymentErrorScreen.Component.class).inject(this);

    glyph = (SquareGlyphView) inflate(context, R.layout.auth_glyph_view, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // The X up button goes to the same handler as hardware back; its boolean result is dropped and
    // Unit returned because the callback is a Kotlin function type returning Unit.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X,
        () -> {
          presenter.onBackPressed();
          return Unit.INSTANCE;
        });
    // Last step, so the presenter's onLoad sees the bound views and the glyph already in its
    // container.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Released before the super call, mirroring takeView in onFinishInflate.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public Spot getSpot(android.content.Context context) {
    return BuyerSpots.BUYER_TWEEN_Y;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(CharSequence formattedAmount) {
    buyerActionBar.setTitle(new ViewString.TextString(formattedAmount));
  }

  /**
   * A null amount clears the subtitle by passing a null ViewString to the action bar.
   */
  public void setSubtitle(CharSequence formattedAmountDueAutoGratuityAndTip) {
    ViewString subtitle = null;
    if (formattedAmountDueAutoGratuityAndTip != null) {
      subtitle = new ViewString.TextString(formattedAmountDueAutoGratuityAndTip);
    }
    buyerActionBar.setSubtitle(subtitle);
  }

  /**
   * With no display name, the action bar gets a null ticket name.
   */
  public void setTicketName(String displayNameText) {
    ViewString ticketName = null;
    if (displayNameText != null) {
      ticketName = new ViewString.TextString(displayNameText);
    }
    buyerActionBar.setTicketName(ticketName);
  }

  /**
   * The presenter passes screen.title here unchanged, so the non-blank check applies to each error
   * screen's title.
   */
  public void setSpinnerTitleText(String title) {
    Preconditions.nonBlank(title, "title");
    spinnerTitle.setText(title);
  }

  /**
   * INVISIBLE rather than GONE keeps the message's space in the layout. When the message is blank,
   * the previous text is left in place but hidden.
   */
  public void setSpinnerMessageText(String message) {
    if (!Strings.isBlank(message)) {
      spinnerMessage.setVisibility(VISIBLE);
      spinnerMessage.setText(message);
    } else {
      spinnerMessage.setVisibility(INVISIBLE);
    }
  }

  public void setGlyph(GlyphTypeface.Glyph glyphTypeface) {
    glyph.setGlyph(glyphTypeface);
  }

  /**
   * Runs once; the glyph inflated in the constructor gets its parent here, and a second add would
   * fail since it would already have one.
   */
  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, R.id.glyph_title);
    spinnerMessage = Views.findById(this, R.id.glyph_message);
    ViewGroup container = Views.findById(this, R.id.glyph_container);
    container.addView(glyph);
  }
}
