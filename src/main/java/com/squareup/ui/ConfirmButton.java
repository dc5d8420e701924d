package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

/**
 * A button for destructive actions: the first tap changes its text to ask for confirmation, the
 * second tap confirms. Losing focus, or a tap elsewhere, goes back to the initial text.
 */
public class ConfirmButton extends AppCompatButton implements ConfirmableButton {
  private CharSequence initialText;
  private CharSequence confirmText;
  private boolean confirming;
  private OnConfirmListener listener;

  public ConfirmButton(Context context) {
    this(context, null);
  }

  public ConfirmButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialText = getText();
    setOnClickListener(v -> onTapped());
  }

  public void setInitialText(CharSequence text) {
    initialText = text;
    if (!confirming) setText(text);
  }

  public void setConfirmText(CharSequence text) {
    confirmText = text;
    if (confirming) setText(text);
  }

  @Override public void setOnConfirmListener(OnConfirmListener listener) {
    this.listener = listener;
  }

  public boolean isConfirming() {
    return confirming;
  }

  private void onTapped() {
    if (!confirming && confirmText != null) {
      confirming = true;
      setText(confirmText);
      return;
    }
    reset();
    if (listener != null) listener.onConfirm();
  }

  /** Back to the initial text, unconfirmed. */
  public void reset() {
    confirming = false;
    setText(initialText);
  }

  @Override protected void onFocusChanged(boolean focused, int direction,
      android.graphics.Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    if (!focused && confirming) reset();
  }
}
