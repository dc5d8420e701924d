/*
 * Shows a spinner screen during an EMV payment, with the buyer action bar carrying the total, an
 * optional subtitle and a ticket name, plus a title and message under the spinner. Injection
 * happens in the constructor, where the spinner glyph is also inflated without a parent.
 * onFinishInflate then binds the child views, adds the glyph to its container and only afterwards
 * hands the view to the presenter, so the presenter's calls find the fields bound. Text under the
 * spinner is resolved through the buyer locale override's Res, and the presenter is released when
 * the view leaves the window.
 */
package com.squareup.ui.buyer.emv.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.MarinSpinnerGlyph;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.Res;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

import shadow.com.squareup.workflow.ui.HandlesBack;

public class EmvProgressView extends LinearLayout implements HasSpot, HandlesBack {
  @Inject AbstractEmvProgressPresenter presenter;
  @Inject BuyerLocaleOverride buyerLocaleOverride;

  private BuyerNohoActionBar buyerActionBar;
  private MarinSpinnerGlyph spinnerGlyph;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;

  public EmvProgressView(Context context, AttributeSet attr) {
    super(context, attr);
    Components.component(context, Component.class).inject(this);

    // Inflated with a null root, so the glyph comes back unattached; bindViews adds it to the
    // glyph container once the layout's children exist.
    spinnerGlyph = (MarinSpinnerGlyph) inflate(context, R.layout.auth_spinner_glyph, null);

  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // Must follow bindViews: the presenter may call the setters right away, and those dereference
    // the fields bound above.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before the super call, so the presenter stops driving this view before detachment
    // finishes.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public Spot getSpot(Context context) {
    return Spots.HERE;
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
   * Same null handling as setSubtitle: with no display name, the action bar gets a null ticket
   * name.
   */
  public void setTicketName(String displayNameText) {
    ViewString ticketName = null;
    if (displayNameText != null) {
      ticketName = new ViewString.TextString(displayNameText);
    }
    buyerActionBar.setTicketName(ticketName);
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * show only toggles visibility, and the text is set on every call, so the title is filled even
   * while hidden; for example show=false, doNotRemove=true loads the do-not-remove text but keeps
   * it invisible. INVISIBLE keeps the title's space in the layout.
   */
  public void showCardRemovalPrompt(boolean show, boolean doNotRemove) {
    Res buyerRes = buyerLocaleOverride.getBuyerRes();
    spinnerTitle.setText(buyerRes.getString(doNotRemove ? R.string.emv_do_not_remove_card
        : R.string.please_remove_card_title));
    spinnerTitle.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  /**
   * resource is a string resource id, resolved through the buyer-locale Res before it reaches the
   * message view.
   */
  public void setSpinnerMessageText(int resource) {
    final Res buyerRes = buyerLocaleOverride.getBuyerRes();
    spinnerMessage.setTextAndVisibility(buyerRes.getString(resource));
  }

  /**
   * Runs once, from onFinishInflate; adding spinnerGlyph a second time would fail because Android
   * rejects a child that already has a parent.
   */
  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, R.id.glyph_title);
    spinnerMessage = Views.findById(this, R.id.glyph_message);
    ViewGroup container = Views.findById(this, R.id.glyph_container);
    container.addView(spinnerGlyph);
  }

  public interface Component {
    void inject(EmvProgressView view);
  }
}
