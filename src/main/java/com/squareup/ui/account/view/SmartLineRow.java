package com.squareup.ui.account.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketFont;

/**
 * A list row: an optional glyph at the start, a title with an optional subtitle under it, an
 * optional value, and an optional glyph at the end. With {@link #setPreserveValueText} the value
 * is always shown in full and the title is cut short instead.
 */
public class SmartLineRow extends LinearLayout {
  private final SquareGlyphView startGlyph;
  private final TextView title;
  private final TextView subtitle;
  private final TextView value;
  private final SquareGlyphView endGlyph;
  private boolean preserveValueText;

  public SmartLineRow(Context context) {
    this(context, null);
  }

  public SmartLineRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(pad, pad, pad, pad);
    setMinimumHeight(pad * 3);

    startGlyph = new SquareGlyphView(context);
    startGlyph.setVisibility(GONE);
    addView(startGlyph, new LayoutParams(pad * 2, pad * 2));

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    texts.setPadding(pad / 2, 0, pad / 2, 0);
    title = new TextView(context);
    title.setSingleLine();
    title.setEllipsize(TextUtils.TruncateAt.END);
    texts.addView(title);
    subtitle = new TextView(context);
    subtitle.setVisibility(GONE);
    texts.addView(subtitle);
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    value = new TextView(context);
    value.setSingleLine();
    value.setEllipsize(TextUtils.TruncateAt.END);
    value.setVisibility(GONE);
    value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    endGlyph = new SquareGlyphView(context);
    endGlyph.setVisibility(GONE);
    addView(endGlyph, new LayoutParams(pad * 2, pad * 2));
  }

  public void setTitleText(CharSequence text) {
    title.setText(text);
  }

  /** {@code colorId} is a colour resource. */
  public void setTitleColor(int colorId) {
    title.setTextColor(ContextCompat.getColor(getContext(), colorId));
  }

  public void setTitleWeight(MarketFont.Weight weight) {
    title.setTypeface(Typeface.DEFAULT,
        weight == MarketFont.Weight.REGULAR ? Typeface.NORMAL : Typeface.BOLD);
  }

  public void setSubtitleText(CharSequence text) {
    subtitle.setText(text);
  }

  public void setSubtitleVisible(boolean visible) {
    subtitle.setVisibility(visible ? VISIBLE : GONE);
  }

  public CharSequence getValueText() {
    return value.getText();
  }

  public void setValueText(CharSequence text) {
    value.setText(text);
  }

  public boolean isValueVisible() {
    return value.getVisibility() == VISIBLE;
  }

  public void setValueVisible(boolean visible) {
    value.setVisibility(visible ? VISIBLE : GONE);
  }

  /** {@code colorId} is a colour resource. */
  public void setValueColor(int colorId) {
    value.setTextColor(ContextCompat.getColor(getContext(), colorId));
  }

  public boolean getPreserveValueText() {
    return preserveValueText;
  }

  /** True keeps the value whole, cutting the title short when both do not fit. */
  public void setPreserveValueText(boolean preserve) {
    preserveValueText = preserve;
    value.setSingleLine(true);
    value.setEllipsize(preserve ? null : TextUtils.TruncateAt.END);
    LayoutParams params = (LayoutParams) value.getLayoutParams();
    params.width = preserve ? LayoutParams.WRAP_CONTENT : 0;
    params.weight = preserve ? 0f : 1f;
    value.setLayoutParams(params);
  }

  /** Shows or hides the end glyph ({@link android.view.View#VISIBLE} and so on). */
  public void setGlyphVisibility(int visibility) {
    endGlyph.setVisibility(visibility);
  }

  public SquareGlyphView getEndGlyph() {
    return endGlyph;
  }

  /** The start glyph, shown once it is given a glyph or an image. */
  public SquareGlyphView getStartGlyphView() {
    startGlyph.setVisibility(VISIBLE);
    return startGlyph;
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    title.setEnabled(enabled);
    value.setEnabled(enabled);
  }
}
