package com.squareup.text;

import android.text.Editable;
import android.text.Selection;
import android.widget.TextView;

/** Runs every edit of a text view through a {@link Scrubber}. */
public class ScrubbingTextWatcher extends EmptyTextWatcher {
  private final Scrubber scrubber;
  private final TextView view;
  private boolean scrubbing;

  public ScrubbingTextWatcher(Scrubber scrubber, TextView view) {
    this.scrubber = scrubber;
    this.view = view;
  }

  @Override public void afterTextChanged(Editable text) {
    if (scrubbing) return;
    String proposed = text.toString();
    String scrubbed = scrubber.scrub(proposed);
    if (scrubbed == null) scrubbed = "";
    if (scrubbed.equals(proposed)) return;
    scrubbing = true;
    try {
      text.replace(0, text.length(), scrubbed);
      // The cursor goes to the end of the cleaned text.
      Selection.setSelection(text, text.length());
    } finally {
      scrubbing = false;
    }
  }
}
