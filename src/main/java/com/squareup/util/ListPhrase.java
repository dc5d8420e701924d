package com.squareup.util;

import com.squareup.phrase.Phrase;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins items into a readable list: "a and b" with the two-item separator, "a, b, and c" with
 * the non-final and final separators.
 */
public final class ListPhrase {
  private final CharSequence twoElementSeparator;
  private final CharSequence nonFinalElementSeparator;
  private final CharSequence finalElementSeparator;

  private ListPhrase(CharSequence two, CharSequence nonFinal, CharSequence last) {
    this.twoElementSeparator = two;
    this.nonFinalElementSeparator = nonFinal;
    this.finalElementSeparator = last;
  }

  /** One separator between every pair of items. */
  public static ListPhrase from(CharSequence separator) {
    return new ListPhrase(separator, separator, separator);
  }

  /** One separator, given as a phrase with no keys (a string resource), between every pair. */
  public static ListPhrase from(Phrase separator) {
    return from(separator.format());
  }

  public static ListPhrase from(CharSequence twoElementSeparator,
      CharSequence nonFinalElementSeparator, CharSequence finalElementSeparator) {
    return new ListPhrase(twoElementSeparator, nonFinalElementSeparator, finalElementSeparator);
  }

  /** Items are shown with toString(); an empty list gives "". */
  public CharSequence format(Iterable<?> items) {
    List<Object> list = new ArrayList<>();
    for (Object item : items) {
      list.add(item);
    }
    StringBuilder out = new StringBuilder();
    int size = list.size();
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        if (size == 2) {
          out.append(twoElementSeparator);
        } else if (i == size - 1) {
          out.append(finalElementSeparator);
        } else {
          out.append(nonFinalElementSeparator);
        }
      }
      out.append(list.get(i));
    }
    return out.toString();
  }
}
