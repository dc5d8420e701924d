/*
 * Builds its rows in code: a title plus a vertical container that SettleTipsSectionPresenter
 * empties and refills on each update. The view starts hidden and appears only when the presenter
 * calls setVisible(true). It joins the presenter when attached to a window and leaves it when
 * detached. Each tip button passes its row's tender and typed text back to the presenter.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

/**
 * The settle tips section of the bill history detail: a row per tender awaiting its tip (the
 * tender, a tip field and the button that adds the tip), and a line per tip already added.
 */
public class SettleTipsSectionView extends LinearLayout {
  @Inject SettleTipsSectionPresenter presenter;

  private final LinearLayout tenders;

  public SettleTipsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // The section stays hidden until the presenter finds a tender to list, so an empty section
    // takes no space.
    setVisibility(GONE);

    TextView title = new TextView(context);
    title.setText(R.string.activity_applet_settle_tips_title);
    addView(title);
    tenders = new LinearLayout(context);
    tenders.setOrientation(VERTICAL);
    addView(tenders);

    // Layout previews have no Dagger component, so injection is skipped there and presenter stays
    // null.
    if (!isInEditMode()) {
      Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView lets the presenter fill the rows right away, since its onLoad runs an update.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter drops the view on detach, so it no longer holds this view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setVisible(boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
  }

  void clearTenders() {
    tenders.removeAllViews();
  }

  void addTenderAwaitingTip(TenderHistory tender, CharSequence label) {
    Context context = getContext();
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    TextView labelView = new TextView(context);
    labelView.setText(label);
    // The label and tip field split the row's width equally (weight 1 each), while the button
    // keeps its own width.
    row.addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    EditText tip = new EditText(context);
    tip.setHint(R.string.tip);
    // This gives a numeric keypad that allows a decimal point; the presenter still parses the text
    // and ignores input that holds no amount.
    tip.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    row.addView(tip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button settle = new Button(context);
    settle.setText(R.string.activity_applet_settle_tip);
    // The tip text is read when the button is tapped, not when the row is built.
    settle.setOnClickListener(v -> presenter.settleTip(tender, tip.getText()));
    row.addView(settle);
    tenders.addView(row);
  }

  void addTippedTender(CharSequence text) {
    TextView line = new TextView(getContext());
    line.setText(text);
    tenders.addView(line);
  }
}
