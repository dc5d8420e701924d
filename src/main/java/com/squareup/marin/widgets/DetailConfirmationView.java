/*
 * Builds a vertical confirmation screen in code: an ActionBarView on top, then a message, helper
 * text and a confirm button with margins. The setters only push text and the click listener into
 * those child views. The action bar's content comes from the MarinActionBar its presenter holds,
 * since this class sets none.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with helper text (which may hold links) and a confirm button under an action bar:
 * the screen that asks the user to confirm one step.
 */
public class DetailConfirmationView extends LinearLayout {
  private final ActionBarView actionBar;
  private final TextView message;
  private final TextView helperText;
  private final Button confirmButton;

  public DetailConfirmationView(Context context) {
    this(context, null);
  }

  public DetailConfirmationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // Converts 16dp to pixels, for example 32 px at density 2.0; it is used for the text paddings
    // and the button margins.
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    actionBar = new ActionBarView(context);
    addView(actionBar);
    message = new TextView(context);
    message.setPadding(pad, pad, pad, 0);
    addView(message);
    helperText = new TextView(context);
    helperText.setPadding(pad, pad, pad, 0);
    // Without a movement method, link spans in the helper text show but do not respond to taps.
    helperText.setMovementMethod(LinkMovementMethod.getInstance());
    addView(helperText);
    confirmButton = new Button(context);
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.setMargins(pad, pad, pad, pad);
    params.gravity = Gravity.BOTTOM;
    addView(confirmButton, params);
  }

  public void setMessage(CharSequence text) {
    message.setText(text);
  }

  public void setHelperText(CharSequence text) {
    helperText.setText(text);
  }

  public void setConfirmText(CharSequence text) {
    confirmButton.setText(text);
  }

  /**
   * Replaces any earlier listener, because the button holds only one.
   */
  public void setOnConfirmListener(View.OnClickListener listener) {
    confirmButton.setOnClickListener(listener);
  }
}
