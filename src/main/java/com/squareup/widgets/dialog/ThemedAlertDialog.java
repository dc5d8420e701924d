/*
 * Wraps the platform AlertDialog.Builder: text, buttons and cancel behaviour go straight to it.
 * The positive button's background, text colour and vertical stacking are kept in fields and
 * applied by a show listener that create() registers. The styling waits for showing because the
 * dialog's buttons are reached through getButton only once it is shown.
 */
package com.squareup.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The SDK's alert dialog: an {@link AlertDialog} whose positive button may take its own
 * background and text colour, and whose buttons may be stacked vertically.
 */
public final class ThemedAlertDialog {
  /**
   * Never instantiated; the class only holds Builder.
   */
  private ThemedAlertDialog() {
  }

  public static class Builder {
    private final Context context;
    private final AlertDialog.Builder builder;
    /**
     * Resource ids where zero means not set, so the platform look is kept.
     */
    private int positiveBackground;
    private int positiveTextColor;
    private boolean vertical;

    public Builder(Context context) {
      this.context = context;
      this.builder = new AlertDialog.Builder(context);
    }

    public Builder setTitle(int titleId) {
      builder.setTitle(titleId);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      builder.setTitle(title);
      return this;
    }

    public Builder setMessage(int messageId) {
      builder.setMessage(messageId);
      return this;
    }

    public Builder setMessage(CharSequence message) {
      builder.setMessage(message);
      return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      builder.setPositiveButton(textId, listener);
      return this;
    }

    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      builder.setPositiveButton(text, listener);
      return this;
    }

    /** A negative button that only dismisses the dialog. */
    public Builder setNegativeButton(int textId) {
      return setNegativeButton(textId, null);
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(textId, listener);
      return this;
    }

    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(text, listener);
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      builder.setCancelable(cancelable);
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
      builder.setOnCancelListener(listener);
      return this;
    }

    public Builder setPositiveButtonBackground(int drawableId) {
      positiveBackground = drawableId;
      return this;
    }

    /** {@code colorId} is a colour resource. */
    public Builder setPositiveButtonTextColor(int colorId) {
      positiveTextColor = colorId;
      return this;
    }

    /** Stacks the buttons, positive on top. */
    public Builder setVerticalButtonOrientation() {
      vertical = true;
      return this;
    }

    public AlertDialog create() {
      final AlertDialog dialog = builder.create();
      // The listener reads the fields when the dialog is shown, so setters called on this builder
      // after create() but before showing still apply.
      dialog.setOnShowListener(d -> {
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A dialog without a positive button gets no styling and no reordering.
        if (positive != null) {
          if (positiveBackground != 0) positive.setBackgroundResource(positiveBackground);
          if (positiveTextColor != 0) {
            positive.setTextColor(context.getResources().getColor(positiveTextColor));
          }
          // Only a LinearLayout parent is reordered; in any other container the buttons keep their
          // layout.
          if (vertical && positive.getParent() instanceof LinearLayout) {
            LinearLayout bar = (LinearLayout) positive.getParent();
            bar.setOrientation(LinearLayout.VERTICAL);
            // Removing and re-adding at index zero puts the positive button first, which is the
            // top once the bar is vertical.
            bar.removeView(positive);
            bar.addView(positive, 0);
          }
        }
      });
      return dialog;
    }

    /**
     * Same as create() followed by show(), so the show listener already applies the styling.
     */
    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
