/*
 * Builds a vertical, horizontally centred stack in code: a square glyph, a title and a message.
 * The setters push content into these child views, and the message stays GONE until it gets
 * non-empty text.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;

/** A glyph above a title and a message, centred. */
public class MarinGlyphMessage extends LinearLayout {
  private final SquareGlyphView glyph;
  private final TextView title;
  private final TextView message;

  public MarinGlyphMessage(Context context) {
    this(context, null);
  }

  public MarinGlyphMessage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    // Converts 48dp to pixels, for example 96 px at density 2.0; the glyph is that size in both
    // width and height.
    int size = (int) (48 * getResources().getDisplayMetrics().density);
    glyph = new SquareGlyphView(context);
    addView(glyph, new LayoutParams(size, size));
    title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    // With one argument, setTextSize takes scaled pixels (sp).
    title.setTextSize(18);
    addView(title);
    message = new TextView(context);
    message.setGravity(Gravity.CENTER);
    addView(message);
    // Hidden from the start, so an unset message takes no space.
    message.setVisibility(GONE);
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    this.glyph.setGlyph(glyph);
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public void setMessage(CharSequence text) {
    message.setText(text);
    // Null or empty text hides the message so it takes no space; any other text shows it.
    message.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }
}
