/*
 * Padlock builds its keypad in code: the constructor adds four horizontal rows of Buttons from
 * ROWS. Each button's click goes through onKey, which turns the label into a listener call.
 */
package com.squareup.padlock;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A number keypad: rows 1-2-3, 4-5-6, 7-8-9 and clear-0-backspace. Presses go to the
 * {@link OnKeyPressListener}.
 */
public class Padlock extends LinearLayout {
  public interface OnKeyPressListener {
    void onDigitClicked(int digit);

    void onClearClicked();

    void onBackspaceClicked();
  }

  private static final String CLEAR = "C";
  private static final String BACKSPACE = "\u232b";
  private static final String[][] ROWS = {
      {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {CLEAR, "0", BACKSPACE}
  };

  private OnKeyPressListener listener;

  public Padlock(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    for (String[] keys : ROWS) {
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(HORIZONTAL);
      for (String key : keys) {
        Button button = new Button(context);
        button.setText(key);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> onKey(key));
        // Width 0 with weight 1 makes the three buttons share the row's width equally. The row's
        // height 0 and weight 1 below do the same for the four rows.
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
      }
      addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }
  }

  public void setOnKeyPressListener(OnKeyPressListener listener) {
    this.listener = listener;
  }

  /** The keys' typeface. */
  public void setTypeface(Typeface typeface) {
    // Assumes every child is a row from the constructor holding only Buttons; any other child view
    // would fail the casts.
    for (int r = 0; r < getChildCount(); r++) {
      LinearLayout row = (LinearLayout) getChildAt(r);
      for (int k = 0; k < row.getChildCount(); k++) {
        ((Button) row.getChildAt(k)).setTypeface(typeface);
      }
    }
  }

  private void onKey(String key) {
    // With no listener set, presses are ignored.
    if (listener == null) return;
    if (CLEAR.equals(key)) {
      listener.onClearClicked();
    } else if (BACKSPACE.equals(key)) {
      listener.onBackspaceClicked();
    } else {
      // Every other label is a single digit, so subtracting '0' gives its value: "7" gives 7.
      listener.onDigitClicked(key.charAt(0) - '0');
    }
  }
}
