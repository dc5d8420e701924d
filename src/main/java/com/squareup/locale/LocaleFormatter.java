package com.squareup.locale;

import java.util.Locale;

/** Names a locale for a language picker. */
public class LocaleFormatter {
  private final Locale locale;

  public LocaleFormatter(Locale locale) {
    this.locale = locale;
  }

  /** The language's name in that language itself, capitalized: "English", "Español". */
  public String displayLanguage() {
    String name = locale.getDisplayLanguage(locale);
    if (name.isEmpty()) return name;
    return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
  }
}
