package com.squareup.glyph;

import android.graphics.Typeface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The glyphs the SDK's screens draw: each is one character drawn with {@link #TYPEFACE}. The
 * characters are Unicode symbols that the device's default font draws.
 */
public final class GlyphTypeface {
  private GlyphTypeface() {
  }

  public static final Typeface TYPEFACE = Typeface.DEFAULT_BOLD;

  /** Parceled and sent by ordinal ({@link #ALL_GLYPHS}), so constants are only ever appended. */
  public enum Glyph {
    BACK_ARROW('\u2190', false),
    BACK_ARROW_LARGE('\u2190', false),
    X('\u2715', false),
    CUSTOMER('\u263A', false),
    CUSTOMER_ADD('+', false),
    SAVE_CARD('\u25AD', false),
    HUD_LOGOUT('\u21E5', false),
    CIRCLE_CHECK('\u2713', true),
    CIRCLE_WARNING('!', true),
    CIRCLE_CONTACTLESS('\u2301', true),
    CIRCLE_ENVELOPE('\u2709', true),
    CIRCLE_SMS('\u2026', true),
    CIRCLE_RECEIPT('\u2261', true),
    CIRCLE_GIFT_CARD('\u2606', true),
    CIRCLE_STACK('\u2630', true),
    CIRCLE_TAG('#', true);

    /** Every glyph, by ordinal. */
    public static final List<Glyph> ALL_GLYPHS =
        Collections.unmodifiableList(Arrays.asList(values()));

    /** The character drawn for this glyph. */
    public final char character;
    /** True for the glyphs drawn inside a circle. */
    public final boolean circled;

    Glyph(char character, boolean circled) {
      this.character = character;
      this.circled = circled;
    }

    public String asString() {
      return String.valueOf(character);
    }
  }
}
