package com.squareup.marin.widgets;

/** Whether a row shows its chevron (the mark that a tap opens more). */
public enum ChevronVisibility {
  VISIBLE,
  /** Takes its space but draws nothing, so rows with and without stay aligned. */
  INVISIBLE,
  GONE
}
