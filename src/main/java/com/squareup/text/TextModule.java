package com.squareup.text;

import dagger.Provides;
import java.text.DateFormat;
import java.util.Locale;

/** The text formatting bindings: dates and times written the current locale's way. */
@dagger.Module
public abstract class TextModule {
  /** The date with day, month and year, the locale's medium way ("Jan 12, 2019"). */
  @Provides @MediumForm static DateFormat provideMediumDateFormat(Locale locale) {
    return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
  }

  /** The time of day, the locale's short way ("3:30 PM"). */
  @Provides @TimeFormat static DateFormat provideTimeFormat(Locale locale) {
    return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
  }
}
