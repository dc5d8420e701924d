package com.squareup.shared.catalog.utils;

import java.text.Normalizer;
import java.util.Locale;

/** Text folding for catalog search: search words and search input are folded the same way. */
public final class LanguageUtils {
  private LanguageUtils() {
  }

  /** Lower case without accents: "Crème Brûlée" becomes "creme brulee". Null stays null. */
  public static String normalize(String text) {
    if (text == null) {
      return null;
    }
    String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
    return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.US);
  }
}
