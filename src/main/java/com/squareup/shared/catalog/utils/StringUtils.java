package com.squareup.shared.catalog.utils;

import java.util.ArrayList;
import java.util.List;

/** String helpers for catalog search terms. */
public final class StringUtils {
  private StringUtils() {
  }

  /** Keeps letters, digits and white space; every other character is dropped. */
  public static String removeSpecialCharacters(String text) {
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (Character.isLetterOrDigit(c) || Character.isWhitespace(c)) {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /** The words of the text, split at runs of white space; a modifiable list, empty for blank text. */
  public static List<String> splitByWhiteSpace(String text) {
    List<String> words = new ArrayList<String>();
    for (String word : text.trim().split("\\s+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    return words;
  }
}
