package com.squareup.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.RegisterIntents;

import javax.inject.Inject;

/**
 * The view of {@link BillHistoryDetailScreen}: an action bar titled with the bill, a status line
 * (an error, a decline, a payment still pending or forwarded, which may link to a help page), and
 * the bill itself ({@link BillHistoryView}) with its settle tips section; or, with no bill to show,
 * a message and the support center button.
 */
public class BillHistoryDetailView extends LinearLayout {
  @Inject BillHistoryDetailPresenter presenter;

  private final ActionBarView actionBar;
  private final LinearLayout status;
  private final TextView statusTitle;
  private final TextView statusMessage;
  private final ScrollView content;
  private final BillHistoryView billHistoryView;
  private final LinearLayout message;
  private final TextView messageTitle;
  private final TextView messageText;
  private final Button supportCenterButton;
  private final int defaultStatusColor;

  public BillHistoryDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    actionBar = new ActionBarView(context);
    addView(actionBar);

    status = new LinearLayout(context);
    status.setOrientation(VERTICAL);
    status.setVisibility(GONE);
    statusTitle = new TextView(context);
    status.addView(statusTitle);
    statusMessage = new TextView(context);
    status.addView(statusMessage);
    addView(status);
    defaultStatusColor = statusTitle.getCurrentTextColor();

    content = new ScrollView(context);
    LinearLayout contentColumn = new LinearLayout(context);
    contentColumn.setOrientation(VERTICAL);
    billHistoryView = new BillHistoryView(context);
    contentColumn.addView(billHistoryView);
    contentColumn.addView(new SettleTipsSectionView(context, null));
    content.addView(contentColumn);
    addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

    message = new LinearLayout(context);
    message.setOrientation(VERTICAL);
    message.setVisibility(GONE);
    messageTitle = new TextView(context);
    message.addView(messageTitle);
    messageText = new TextView(context);
    message.addView(messageText);
    supportCenterButton = new Button(context);
    supportCenterButton.setText(R.string.support_center);
    supportCenterButton.setVisibility(GONE);
    supportCenterButton.setOnClickListener(v -> presenter.onSupportCenterClicked(getContext()));
    message.addView(supportCenterButton);
    addView(message);

    if (!isInEditMode()) {
      Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  BillHistoryView billHistoryView() {
    return billHistoryView;
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /** Shows the bill; the message and its support center button go. */
  void showContent() {
    message.setVisibility(GONE);
    supportCenterButton.setVisibility(GONE);
    content.setVisibility(VISIBLE);
  }

  /** Shows a message in place of the bill (and of its status). */
  void showMessage(CharSequence title, CharSequence text) {
    content.setVisibility(GONE);
    status.setVisibility(GONE);
    supportCenterButton.setVisibility(GONE);
    messageTitle.setText(title);
    messageText.setText(text);
    message.setVisibility(VISIBLE);
  }

  /** Adds the support center button under the message shown. */
  void setSupportCenterButton() {
    supportCenterButton.setVisibility(VISIBLE);
  }

  void showStatus(CharSequence title, CharSequence text, boolean isError) {
    statusTitle.setText(title);
    statusMessage.setText(text);
    int color = isError ? Color.RED : defaultStatusColor;
    statusTitle.setTextColor(color);
    statusMessage.setTextColor(color);
    status.setVisibility(VISIBLE);
  }

  void showStatus(int titleId, int textId, boolean isError) {
    showStatus(getResources().getText(titleId), getResources().getText(textId), isError);
  }

  /** A tap on the status opens the page at the URL string {@code urlId}. */
  void linkStatusToSupportUrl(int urlId) {
    String url = getResources().getString(urlId);
    status.setOnClickListener(v -> RegisterIntents.launchBrowser(getContext(), url));
  }

  void clearStatusLink() {
    status.setOnClickListener(null);
    status.setClickable(false);
  }

  void hideStatus() {
    status.setVisibility(GONE);
  }
}
