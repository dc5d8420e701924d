package com.squareup.text;

/** A {@link Scrubber} that also moves the selection. */
public interface SelectableTextScrubber {
  /** Text with its selection. */
  final class SelectableText {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public SelectableText(String text, int selectionStart, int selectionEnd) {
      this.text = text;
      this.selectionStart = selectionStart;
      this.selectionEnd = selectionEnd;
    }

    /** Text with the cursor at its end. */
    public SelectableText(String text) {
      this(text, text.length(), text.length());
    }
  }

  SelectableText scrub(SelectableText current, SelectableText proposed);
}
