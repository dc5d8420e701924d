/*
 * Abstract base for a layout with an amount text field and a Padlock keypad, both found by id once
 * inflation finishes. The keypad gets a light-weight typeface from MarketTypeface. The setters and
 * getKeypad reach those child views, so they only work after onFinishInflate has run. getSpot
 * always returns BELOW.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.padlock.Padlock;
import com.squareup.sdk.reader.api.R;

import shadow.com.squareup.workflow.ui.HandlesBack;

import static com.squareup.container.spot.Spots.BELOW;
import static com.squareup.util.Views.findById;

public abstract class KeypadEntryView extends LinearLayout implements HandlesBack, HasSpot {
  protected TextView amount;
  protected Padlock keypad;

  public KeypadEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Both child views stay null until this runs, so the layout must contain amount_field and
    // keypad ids.
    amount = findById(this, R.id.amount_field);
    keypad = findById(this, R.id.keypad);
    keypad.setTypeface(MarketTypeface.getTypeface(getContext(), MarketFont.Weight.LIGHT, false,
        false));
  }

  public void setAmountText(CharSequence text) {
    amount.setText(text);
  }

  public void setAmountColor(int color) {
    amount.setTextColor(color);
  }

  public void setListener(Padlock.OnKeyPressListener listener) {
    keypad.setOnKeyPressListener(listener);
  }

  public Padlock getKeypad() {
    return keypad;
  }

  @Override public Spot getSpot(Context context) {
    return BELOW;
  }
}
