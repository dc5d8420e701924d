package com.squareup.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

public final class Spannables {
  private Spannables() {
  }

  /** {@code text} with {@code span} over all of it. */
  public static Spannable span(CharSequence text, Object span) {
    SpannableString spannable = new SpannableString(text);
    spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  /** Sets {@code span} over the first occurrence of {@code target} in {@code text}, if any. */
  public static Spannable spanFirst(Spannable text, CharSequence target, Object span) {
    int start = text.toString().indexOf(target.toString());
    if (start >= 0) {
      text.setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }
}
