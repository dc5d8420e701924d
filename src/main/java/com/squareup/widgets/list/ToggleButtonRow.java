package com.squareup.widgets.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A row with a name, an optional value kept beside it, and a switch at its end. A tap on the row
 * flips the switch. The switch carries the row's {@link #setButtonTag tag}, so a group can find
 * it by that tag.
 */
public class ToggleButtonRow extends LinearLayout {
  private final TextView name;
  private final TextView value;
  private final Switch button;
  private CompoundButton.OnCheckedChangeListener listener;

  public ToggleButtonRow(Context context) {
    this(context, null);
  }

  public ToggleButtonRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(0, pad, 0, pad);
    name = new TextView(context);
    addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    value = new TextView(context);
    value.setPadding(pad, 0, pad, 0);
    addView(value);
    button = new Switch(context);
    addView(button);
    button.setOnCheckedChangeListener((b, isChecked) -> {
      if (listener != null) listener.onCheckedChanged(b, isChecked);
    });
    setOnClickListener(v -> button.toggle());
  }

  /**
   * A switch row whose value stays beside the name however long the name is. The paddings are
   * dimension resources; {@code backgroundId} is the pressed-state background.
   */
  public static ToggleButtonRow switchRowPreservedLabel(Context context, CharSequence name,
      CharSequence value, int leftPaddingId, int rightPaddingId, int backgroundId) {
    ToggleButtonRow row = new ToggleButtonRow(context);
    row.name.setText(name);
    row.value.setText(value);
    row.setPadding(context.getResources().getDimensionPixelSize(leftPaddingId),
        row.getPaddingTop(), context.getResources().getDimensionPixelSize(rightPaddingId),
        row.getPaddingBottom());
    row.setBackgroundResource(backgroundId);
    return row;
  }

  public void setButtonTag(Object tag) {
    button.setTag(tag);
  }

  public Object getButtonTag() {
    return button.getTag();
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  public boolean isChecked() {
    return button.isChecked();
  }

  public void setChecked(boolean checked) {
    button.setChecked(checked);
  }

  /**
   * Sets the switch without telling the listener (a programmatic change, not the user's);
   * {@code animate} false jumps the thumb straight there.
   */
  public void setChecked(boolean checked, boolean animate) {
    CompoundButton.OnCheckedChangeListener saved = listener;
    listener = null;
    button.setChecked(checked);
    if (!animate) button.jumpDrawablesToCurrentState();
    listener = saved;
  }
}
