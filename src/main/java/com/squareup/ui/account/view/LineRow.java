/*
 * Builds a horizontal row in code: a title that takes the width left over, and a back-arrow glyph
 * turned 180 degrees to point to the end. The constructor leaves the chevron visible. Builder
 * collects the title and chevron visibility and applies both through the row's setters, so the
 * chevron is gone unless asked for.
 */
package com.squareup.ui.account.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.ChevronVisibility;

/** A row with a title and, when asked, a chevron at its end saying that a tap opens more. */
public class LineRow extends LinearLayout {
  private final TextView title;
  private final SquareGlyphView chevron;

  LineRow(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // This is 16 dp in pixels, e.g. 32 at density 2. The chevron is a square twice that size, 64
    // px there.
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(pad, pad, pad, pad);
    title = new TextView(context);
    // Width 0 with weight 1 gives the title all the space not taken by padding and the chevron.
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    chevron = new SquareGlyphView(context);
    chevron.setGlyph(GlyphTypeface.Glyph.BACK_ARROW);
    chevron.setRotation(180f);
    addView(chevron, new LayoutParams(pad * 2, pad * 2));
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public void setChevronVisibility(ChevronVisibility visibility) {
    switch (visibility) {
      case VISIBLE:
        chevron.setVisibility(VISIBLE);
        break;
      case INVISIBLE:
        chevron.setVisibility(INVISIBLE);
        break;
      // Any value other than VISIBLE and INVISIBLE removes the chevron from layout. INVISIBLE
      // keeps its space.
      default:
        chevron.setVisibility(GONE);
    }
  }

  public static class Builder {
    private final Context context;
    private CharSequence title;
    private ChevronVisibility chevronVisibility = ChevronVisibility.GONE;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setChevronVisibility(ChevronVisibility visibility) {
      chevronVisibility = visibility;
      return this;
    }

    public LineRow build() {
      LineRow row = new LineRow(context);
      // A title never set reaches the TextView as null, which shows as empty text.
      row.setTitle(title);
      row.setChevronVisibility(chevronVisibility);
      return row;
    }
  }
}
