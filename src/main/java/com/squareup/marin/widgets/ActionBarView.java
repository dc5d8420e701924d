/*
 * Builds a horizontal action bar in code and renders a MarinActionBar's Config onto it. When the
 * view attaches to a window it hands itself to the presenter with takeView, which calls show with
 * the current Config; detaching drops it again. Button taps read their command from the
 * presenter's current Config at tap time, so a new Config takes effect without rebinding
 * listeners. findIn walks a view tree to reach the presenter of the first bar it holds.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.glyph.SquareGlyphView;
import javax.inject.Inject;

/**
 * A screen's action bar: the up button (glyph and title) at the start, then the custom view, the
 * secondary and the primary button. It shows what its {@link MarinActionBar} holds, and runs the
 * commands of the buttons tapped.
 */
public class ActionBarView extends LinearLayout implements MarinActionBarView {
  /**
   * Filled by injection through MarinActionBarView.Component; when nothing injects it,
   * getPresenter creates one of its own on first use.
   */
  @Inject MarinActionBar presenter;

  private final LinearLayout upButton;
  private final SquareGlyphView upGlyph;
  private final TextView upText;
  private final FrameLayout customViewHolder;
  private final Button secondaryButton;
  private final Button primaryButton;
  /**
   * The factory whose view customViewHolder now holds; show compares against it by identity and
   * rebuilds the custom view only when the factory changes.
   */
  private MarinActionBar.CustomViewFactory shownFactory;

  public ActionBarView(Context context) {
    this(context, null);
  }

  public ActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // Converts 8dp to pixels; at density 2.0, pad is 16 px and the minimum height is 112 px, which
    // is 56dp.
    int pad = (int) (8 * getResources().getDisplayMetrics().density);
    setMinimumHeight(pad * 7);

    upButton = new LinearLayout(context);
    upButton.setGravity(Gravity.CENTER_VERTICAL);
    upButton.setPadding(pad, 0, pad, 0);
    upGlyph = new SquareGlyphView(context);
    upText = new TextView(context);
    upText.setSingleLine();
    upText.setEllipsize(TextUtils.TruncateAt.END);
    upText.setPadding(pad, 0, 0, 0);
    upButton.addView(upGlyph);
    upButton.addView(upText);
    // Width 0 with weight 1, so the up button takes whatever width the custom view and the two
    // buttons leave.
    addView(upButton, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

    customViewHolder = new FrameLayout(context);
    addView(customViewHolder,
        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    secondaryButton = new Button(context);
    addView(secondaryButton);
    primaryButton = new Button(context);
    addView(primaryButton);

    // Each listener looks up its command when tapped, and a null command makes the tap do nothing.
    upButton.setOnClickListener(v -> run(getPresenter().getConfig().upCommand));
    secondaryButton.setOnClickListener(v -> run(getPresenter().getConfig().secondaryCommand));
    primaryButton.setOnClickListener(v -> run(getPresenter().getConfig().primaryCommand));
    customViewHolder.setOnClickListener(
        v -> run(getPresenter().getConfig().customViewCommand));
  }

  private static void run(Runnable command) {
    if (command != null) command.run();
  }

  /** The action bar of the first {@link ActionBarView} in {@code root}'s tree. */
  public static MarinActionBar findIn(View root) {
    ActionBarView view = find(root);
    // Throws when the tree holds no ActionBarView, rather than returning null.
    if (view == null) throw new IllegalArgumentException("No ActionBarView in " + root);
    return view.getPresenter();
  }

  /**
   * Searches depth-first, pre-order: the view itself first, then each child's subtree in child
   * order. Returns null when none matches.
   */
  private static ActionBarView find(View view) {
    if (view instanceof ActionBarView) return (ActionBarView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ActionBarView found = find(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Override public MarinActionBar getPresenter() {
    if (presenter == null) presenter = new MarinActionBar();
    return presenter;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getPresenter().takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    getPresenter().dropView(this);
    super.onDetachedFromWindow();
  }

  void show(MarinActionBar.Config config) {
    // INVISIBLE rather than GONE when there is neither a glyph nor text, so the button keeps its
    // weighted space and the other items stay at the end.
    upButton.setVisibility(config.upGlyph != null || config.upText != null ? VISIBLE : INVISIBLE);
    // An up button without a command is neither enabled nor clickable, even when upEnabled is
    // true.
    upButton.setEnabled(config.upEnabled && config.isUpButtonVisible());
    upButton.setClickable(config.isUpButtonVisible());
    upGlyph.setGlyph(config.isUpButtonVisible() ? config.upGlyph : null);
    upGlyph.setVisibility(config.isUpButtonVisible() && config.upGlyph != null ? VISIBLE : GONE);
    upText.setText(config.upText);
    upText.setGravity(config.upTextCentered ? Gravity.CENTER : Gravity.START);

    primaryButton.setText(config.primaryText);
    primaryButton.setEnabled(config.primaryEnabled);
    primaryButton.setVisibility(config.isPrimaryButtonVisible() ? VISIBLE : GONE);
    secondaryButton.setText(config.secondaryText);
    secondaryButton.setEnabled(config.secondaryEnabled);
    secondaryButton.setVisibility(config.isSecondaryButtonVisible() ? VISIBLE : GONE);

    // This is an identity check. Setting the same factory again keeps the existing custom view and
    // its state, while a null factory only clears the holder.
    if (config.customViewFactory != shownFactory) {
      customViewHolder.removeAllViews();
      shownFactory = config.customViewFactory;
      if (shownFactory != null) customViewHolder.addView(shownFactory.create(getContext()));
    }
    customViewHolder.setContentDescription(config.customViewDescription);
    customViewHolder.setVisibility(config.isCustomViewVisible() ? VISIBLE : GONE);

    // 0 means no background; the background set last stays, because 0 does not reset it.
    if (config.backgroundResId != 0) setBackgroundResource(config.backgroundResId);
  }
}
