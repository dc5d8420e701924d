/*
 * Lays out the contactless tap prompt and hands itself to the injected presenter while it is
 * attached to a window. It exposes setters that the presenter calls to fill the action bar and the
 * glyph spinner text. The glyph view is inflated in the constructor and added to the glyph
 * container once the child views are bound.
 */
package com.squareup.ui.buyer.emv.contactless;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

import kotlin.Unit;

public class PayContactlessView extends LinearLayout implements HasSpot {
  @Inject PayContactlessScreen.Presenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;
  private SquareGlyphView glyph;

  public PayContactlessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PayContactlessScreen.Component.class).inject(this);
    // Inflated without a parent so it can be added to glyph_container in bindViews; setGlyph only
    // touches this object, so it works even before the glyph is added.
    glyph = (SquareGlyphView) inflate(context, R.layout.auth_glyph_view, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // The X glyph goes through the presenter's back handling, so tapping it does the same as a
    // system back press.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X,
        () -> {
          presenter.onBackPressed();
          return Unit.INSTANCE;
        });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view lets the presenter unsubscribe from locale updates before the view leaves
    // the window.
    this.presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  public void setTotal(CharSequence totalText) {
    buyerActionBar.setTitle(new ViewString.TextString(totalText));
  }

  public void setSubtitle(CharSequence subtitle) {
    // A null subtitle stays null, which clears the subtitle in the action bar.
    ViewString.TextString subTitle = subtitle == null ? null : new ViewString.TextString(subtitle);
    buyerActionBar.setSubtitle(subTitle);
  }

  public void setTicketName(String ticketName) {
    ViewString.TextString ticket = ticketName == null
        ? null
        : new ViewString.TextString(ticketName);
    buyerActionBar.setTicketName(ticket);
  }

  public void setSpinnerTitleText(String titleText) {
    spinnerTitle.setText(titleText);
  }

  public void setSpinnerMessageText(String messageText) {
    // Made visible whenever text is set, so setting any message reveals the view.
    spinnerMessage.setVisibility(VISIBLE);
    spinnerMessage.setText(messageText);
  }

  public void setGlyph(GlyphTypeface.Glyph glyphChar) {
    glyph.setGlyph(glyphChar);
  }

  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, R.id.glyph_title);
    spinnerMessage = Views.findById(this, R.id.glyph_message);

    // Adds the glyph inflated in the constructor; this runs from onFinishInflate, once per
    // inflation.
    ViewGroup glyphContainer = Views.findById(this, R.id.glyph_container);
    glyphContainer.addView(glyph);
  }
}
