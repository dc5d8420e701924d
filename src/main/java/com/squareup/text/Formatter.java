package com.squareup.text;

/** Turns a value into text for display. */
public interface Formatter<T> {
  CharSequence format(T value);
}
