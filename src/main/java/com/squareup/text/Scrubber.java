package com.squareup.text;

/** Cleans up text as it is typed. */
public interface Scrubber {
  /** The text to show instead of {@code proposed} (the same text when it is fine). */
  String scrub(String proposed);
}
