/*
 * Shows the EMV approved state: a spinner glyph that turns into a check, a title, an optional
 * message, and the buyer action bar with total, subtitle and ticket name. The constructor injects
 * the presenter from the screen's component. onFinishInflate binds the children and then hands the
 * view to the presenter, and the presenter is released on detach. Back presses are delegated to
 * the presenter.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.MarinSpinnerGlyph;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

import shadow.com.squareup.workflow.ui.HandlesBack;

public class EmvApprovedView extends LinearLayout implements HandlesBack {
  @Inject EmvApprovedScreen.Presenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private MessageView messageView;
  private TextView titleView;

  private MarinSpinnerGlyph spinnerGlyph;

  public EmvApprovedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here so the presenter is already set when onFinishInflate calls takeView.
    Components.component(context, EmvApprovedScreen.Component.class).inject(this);

    // Inflated here; added to the glyph container in bindViews().
    spinnerGlyph = (MarinSpinnerGlyph) inflate(context, R.layout.auth_spinner_glyph, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come before takeView, because the presenter's onLoad at once calls
    // transitionToCheck, setText and setTotal, which use these fields.
    bindViews();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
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

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setText(String titleText, String messageText) {
    // The title must be non-blank. A null or blank message makes the message view INVISIBLE,
    // which, unlike GONE, keeps its space in the layout.
    Preconditions.nonBlank(titleText, "title");
    titleView.setText(titleText);
    if (!Strings.isBlank(messageText)) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(messageText);
    } else {
      messageView.setVisibility(View.INVISIBLE);
    }
  }

  void transitionToCheck() {
    spinnerGlyph.transitionToSuccess();
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
    titleView = Views.findById(this, R.id.glyph_title);
    messageView = Views.findById(this, R.id.glyph_message);
    ViewGroup glyphContainer = Views.findById(this, R.id.glyph_container);
    // The glyph inflated in the constructor gets its parent here, so it is laid out inside the
    // glyph container.
    glyphContainer.addView(spinnerGlyph);
  }
}
