/*
 * A checkable colour swatch: the view's own background supplies the colour, and onDraw only adds a
 * white ring while checked. setChecked and toggle keep the checked flag and the selected state in
 * step and redraw.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Checkable;

/** One colour of a colour picker: its background is the colour; checked, it shows a ring. */
public class PickColorView extends View implements Checkable {
  private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean checked;

  public PickColorView(Context context) {
    super(context);
    ring.setStyle(Paint.Style.STROKE);
    ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    ring.setColor(0xFFFFFFFF);
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override public void setChecked(boolean checked) {
    // Returning on no change skips a needless setSelected and redraw.
    if (this.checked == checked) return;
    this.checked = checked;
    setSelected(checked);
    invalidate();
  }

  @Override public void toggle() {
    setChecked(!checked);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!checked) return;
    // An inset of twice the stroke width, 6dp for the 3dp stroke, keeps the whole ring inside the
    // view.
    float inset = ring.getStrokeWidth() * 2;
    canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, ring);
  }
}
