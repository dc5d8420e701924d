package com.squareup.text;

import java.util.Locale;

public final class Locales {
  public static final Locale AUSTRALIA = new Locale("en", "AU");
  public static final Locale US_SPANISH = new Locale("es", "US");

  private Locales() {
  }

  /** The Accept-Language header value for the locale, e.g. "en-US"; null for a null locale. */
  public static String getAcceptLanguage(Locale locale) {
    if (locale == null) return null;
    return locale.toLanguageTag();
  }
}
