package com.squareup.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.squareup.phrase.Phrase;

/**
 * A link in text: drawn in its colour, without underline, and clickable. {@link Builder} puts a
 * link into a phrase: the pattern's {@code {key}} becomes the clickable text, which opens the url
 * (or runs a span of the caller's).
 */
public abstract class LinkSpan extends ClickableSpan {
  private final int color;

  public LinkSpan(int color) {
    this.color = color;
  }

  @Override public void updateDrawState(TextPaint ds) {
    ds.setColor(color);
    ds.setUnderlineText(false);
  }

  public static class Builder {
    private final Context context;
    private CharSequence pattern;
    private String key;
    private String url;
    private CharSequence clickableText;
    private ClickableSpan span;

    public Builder(Context context) {
      this.context = context;
    }

    /** The text around the link; {@code key} names the place the link goes. */
    public Builder pattern(int patternId, String key) {
      this.pattern = context.getText(patternId);
      this.key = key;
      return this;
    }

    public Builder url(int urlId) {
      return url(context.getString(urlId));
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder clickableText(int textId) {
      return clickableText(context.getText(textId));
    }

    public Builder clickableText(CharSequence text) {
      this.clickableText = text;
      return this;
    }

    /** The span the link takes, in place of opening the url. */
    public Builder clickableSpan(ClickableSpan span) {
      this.span = span;
      return this;
    }

    private ClickableSpan span() {
      if (span != null) return span;
      final String target = url;
      int linkColor = context.getResources().getColor(android.R.color.holo_blue_dark);
      return new LinkSpan(linkColor) {
        @Override public void onClick(View widget) {
          if (target == null) return;
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          widget.getContext().startActivity(intent);
        }
      };
    }

    public SpannableString asSpannable() {
      return new SpannableString(asCharSequence());
    }

    public CharSequence asCharSequence() {
      if (clickableText == null) throw new IllegalStateException("No clickable text");
      SpannableStringBuilder link = new SpannableStringBuilder(clickableText);
      link.setSpan(span(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (pattern == null) return link;
      return Phrase.from(pattern).put(key, link).format();
    }
  }
}
