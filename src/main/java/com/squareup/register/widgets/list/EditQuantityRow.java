/*
 * A horizontal row of a minus button, a numeric text field and a plus button, keeping an int
 * quantity in value. Button taps and leaving the text field all go through changeTo, which clamps
 * to the minimum, redraws and tells the listener only when the value really changed. setValue and
 * setAllowZero update the display without telling it.
 */
package com.squareup.register.widgets.list;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A quantity with minus and plus buttons either side. The quantity never goes below one (zero
 * when {@link #setAllowZero}); each change is reported to the listener.
 */
public class EditQuantityRow extends LinearLayout {
  public interface OnQuantityChangedListener {
    void onQuantityChanged(int quantity);
  }

  private final Button minus;
  private final EditText quantityText;
  private final Button plus;
  private boolean allowZero;
  private int value = 1;
  private OnQuantityChangedListener listener;

  public EditQuantityRow(Context context) {
    this(context, null);
  }

  public EditQuantityRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    minus = new Button(context);
    minus.setText("\u2212");
    addView(minus);
    quantityText = new EditText(context);
    quantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
    quantityText.setGravity(Gravity.CENTER);
    // Zero width with weight 1 lets the text field take all the space the buttons leave.
    addView(quantityText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    plus = new Button(context);
    plus.setText("+");
    addView(plus);
    minus.setOnClickListener(v -> changeTo(value - 1));
    plus.setOnClickListener(v -> changeTo(value + 1));
    quantityText.setOnFocusChangeListener((v, hasFocus) -> {
      // Typed text is applied only when the field loses focus. Text that does not parse as an int
      // keeps the current value.
      if (!hasFocus) changeTo(parse(quantityText.getText().toString()));
    });
    show();
  }

  private int parse(String text) {
    try {
      return Integer.parseInt(text.trim());
    } catch (NumberFormatException e) {
      return value;
    }
  }

  private int min() {
    return allowZero ? 0 : 1;
  }

  private void changeTo(int newValue) {
    // With zero not allowed and value 1, a minus tap asks for 0 and is clamped back to 1. Since
    // nothing changed, the listener is not called.
    int clamped = Math.max(min(), newValue);
    boolean changed = clamped != value;
    value = clamped;
    show();
    if (changed && listener != null) listener.onQuantityChanged(value);
  }

  private void show() {
    quantityText.setText(String.valueOf(value));
    minus.setEnabled(value > min());
  }

  public void setAllowZero(boolean allowZero) {
    this.allowZero = allowZero;
    // Turning zero off while the value is 0 raises it to 1 without telling the listener.
    if (value < min()) value = min();
    show();
  }

  public void setOnQuantityChangedListener(OnQuantityChangedListener listener) {
    this.listener = listener;
  }

  /** Shows {@code value}, without telling the listener. */
  public void setValue(int value) {
    this.value = Math.max(min(), value);
    show();
  }

  public int getValue() {
    return value;
  }
}
