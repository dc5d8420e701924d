/*
 * Builds one vertical stack (up arrow, padded body, down arrow) and hosts it in a popup window.
 * The body holds the close glyph, the content text, the step text and a button that stays hidden
 * until it is wanted. Callers set the colours, text and button through the TutorialView methods.
 * show() then opens the popup at the root view's top-left and, after layout, has the controller
 * place it against the anchor. hide() dismisses the popup and unbinds the arrows, and the next
 * show() binds them again.
 */
package com.squareup.tutorialv2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.tutorialv2.api.TutorialState;

/**
 * A tutorial step shown as a tooltip: a popup window pointing at its anchor view, with an arrow
 * above or below the text (whichever side the popup went), a close glyph and an optional button.
 */
public class TutorialTooltipView extends LinearLayout implements TutorialView {
  private final PopupWindow popup;
  private final TutorialTooltipController controller;
  private final View upArrow;
  private final View downArrow;
  private final LinearLayout body;
  private final TextView contentText;
  private final TextView stepsText;
  private final Button button;
  private final SquareGlyphView closeButton;

  public static TutorialTooltipView create(Context context) {
    return new TutorialTooltipView(context);
  }

  private TutorialTooltipView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    // Padding and arrow size are dp turned into pixels by the screen density, with fractions
    // truncated by the cast. For example, at density 2.0, pad is 24px and arrow is 20px.
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    int arrow = (int) (10 * getResources().getDisplayMetrics().density);

    upArrow = new View(context);
    // Each arrow view is twice as wide as it is tall, so 40x20px at density 2.0; the same shape is
    // used again for the down arrow.
    addView(upArrow, new LayoutParams(arrow * 2, arrow));
    body = new LinearLayout(context);
    body.setOrientation(VERTICAL);
    body.setPadding(pad, pad, pad, pad);
    closeButton = new SquareGlyphView(context);
    closeButton.setGlyph(GlyphTypeface.Glyph.X);
    // The close glyph is a square three arrow-heights on a side (60px at density 2.0), pushed to
    // the end edge of the body.
    LayoutParams closeParams = new LayoutParams(arrow * 3, arrow * 3);
    closeParams.gravity = Gravity.END;
    body.addView(closeButton, closeParams);
    contentText = new TextView(context);
    body.addView(contentText);
    stepsText = new TextView(context);
    body.addView(stepsText);
    button = new Button(context);
    // Hidden by default, so a step without a button shows none until setButton is called.
    button.setVisibility(GONE);
    body.addView(button);
    addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    downArrow = new View(context);
    addView(downArrow, new LayoutParams(arrow * 2, arrow));

    // The last argument makes the popup non-focusable, so opening it does not take focus from the
    // window beneath it.
    popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);
    // The popup's own background is transparent, so the only colour seen is that of the body and
    // the arrows.
    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The controller is built over the popup created just above, so it must come after it.
    controller = new TutorialTooltipController(popup, getResources());
    controller.setVerticalOverflow(arrow);
  }

  @Override public void setOnInteractionListener(final OnInteractionListener listener) {
    // Each call replaces both click listeners; with a null listener, taps on the glyph or body do
    // nothing.
    closeButton.setOnClickListener(v -> {
      if (listener != null) listener.onDismissed();
    });
    body.setOnClickListener(v -> {
      if (listener != null) listener.onTapped();
    });
  }

  @Override public void setViewBackgroundColor(int colorRes) {
    // colorRes is a colour resource id, resolved here. The same colour fills the body and both
    // arrows so they read as one shape, and it becomes the button's text colour.
    int color = ContextCompat.getColor(getContext(), colorRes);
    body.setBackgroundColor(color);
    upArrow.setBackgroundColor(color);
    downArrow.setBackgroundColor(color);
    button.setTextColor(color);
  }

  @Override public void setCloseButtonColor(int colorRes) {
    closeButton.setGlyphColor(ContextCompat.getColor(getContext(), colorRes));
  }

  @Override public void setContentText(CharSequence text) {
    contentText.setText(text);
  }

  @Override public void setContentText(int textRes) {
    contentText.setText(textRes);
  }

  @Override public void setStepsText(CharSequence text) {
    stepsText.setText(text);
    // Null or empty text sets the step line to GONE, so a step without a count takes no space.
    stepsText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  @Override public void show(View anchor, TutorialState.TooltipPosition position) {
    // Binding on every show is needed because hide() unbinds the arrows.
    controller.bindArrowViews(upArrow, downArrow);
    // Only the first show() opens the popup; a later call while it is showing just realigns it to
    // the new anchor and position.
    if (!popup.isShowing()) {
      popup.showAtLocation(anchor.getRootView(), Gravity.START | Gravity.TOP, 0, 0);
    }
    // Aligned once the popup is laid out, so that its measured size is known.
    post(() -> controller.alignToAnchor(anchor, position));
  }

  @Override public void hide() {
    // The isShowing guard makes a second hide() harmless; the arrows are unbound either way.
    if (popup.isShowing()) popup.dismiss();
    controller.unbindArrowViews();
  }

  /**
   * text is a string resource id; the button becomes visible and reports its clicks to
   * onClickListener.
   */
  @Override public void setButton(int text, View.OnClickListener onClickListener) {
    button.setText(text);
    button.setOnClickListener(onClickListener);
    button.setVisibility(VISIBLE);
  }

  @Override public void hideButton() {
    // GONE rather than INVISIBLE, so the hidden button leaves no gap in the body.
    button.setVisibility(GONE);
  }
}
