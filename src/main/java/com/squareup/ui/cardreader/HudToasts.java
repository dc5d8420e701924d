/*
 * Pairs each card-reader hud toast with its glyph, title and message resources, so callers pass a
 * HudToaster one constant instead of three values. Both constants share the warning glyph and the
 * title, and differ only in their message.
 */
package com.squareup.ui.cardreader;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.register.widgets.HudToaster;
import com.squareup.sdk.reader.api.R;

/** The hud toasts the card reader screens show. */
public enum HudToasts implements HudToaster.ToastBundle {
  SWIPE_FAILED_SWIPE_STRAIGHT(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.swipe_failed_title,
      R.string.swipe_failed_swipe_straight_message),
  SWIPE_FAILED_TRY_AGAIN(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.swipe_failed_title,
      R.string.swipe_failed_try_again_message);

  /**
   * Fixed per constant by the constructor; the accessors return them unchanged.
   */
  private final GlyphTypeface.Glyph glyph;
  private final int titleId;
  private final int messageId;

  HudToasts(GlyphTypeface.Glyph glyph, int titleId, int messageId) {
    this.glyph = glyph;
    this.titleId = titleId;
    this.messageId = messageId;
  }

  @Override public GlyphTypeface.Glyph glyph() {
    return glyph;
  }

  @Override public int titleId() {
    return titleId;
  }

  @Override public int messageId() {
    return messageId;
  }
}
