package com.squareup.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A section header: a title that is cut short with an ellipsis when it is too long, so that the
 * label at its end (such as "CHOOSE ONE") is always shown in full.
 */
public class PreservedLabelView extends LinearLayout {
  private final TextView title;
  private final TextView preservedLabel;

  public PreservedLabelView(Context context) {
    this(context, null);
  }

  public PreservedLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    title = new TextView(context);
    title.setSingleLine();
    title.setEllipsize(TextUtils.TruncateAt.END);
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    preservedLabel = new TextView(context);
    preservedLabel.setSingleLine();
    addView(preservedLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public CharSequence getTitle() {
    return title.getText();
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public CharSequence getPreservedLabel() {
    return preservedLabel.getText();
  }

  public void setPreservedLabel(CharSequence text) {
    preservedLabel.setText(text);
  }
}
