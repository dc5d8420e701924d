@file:JvmName("LocaleHelper")

package com.squareup.util

import com.squareup.logging.RemoteLog

import java.util.Locale

const val DELIMITER = '-'

/**
 * Creates a new locale from string. If there is no delimiter, only language is included.
 */
fun getLocaleFromDelimitedString(
  localeString: String,
  fallBackLocale: Locale
): Locale {

  if (Strings.isEmpty(localeString)) return fallBackLocale

  val localeValues = localeString.split(DELIMITER)

  // Only "ll" and "ll-cc" forms parse. For example, "en-us" becomes en_US, while "en-US-x" gets a
  // warning and the fallback.
  when (localeValues.size) {
    2 -> {
      val language = localeValues[0].toLowerCase()
      val country = localeValues[1].toUpperCase()

      // Both parts must be ISO codes. An unknown country rejects the whole string rather than
      // keeping the language alone.
      if (Locale.getISOLanguages().contains(language) && Locale.getISOCountries().contains(country)) {
        return Locale(language, country)
      }
    }
    1 -> {
      val language = localeValues[0].toLowerCase()

      if (Locale.getISOLanguages().contains(language)) {
        return Locale(language)
      }
    }
  }

  RemoteLog.w(IllegalArgumentException("Unable to parse delimited string to Locale : $localeString"))

  return fallBackLocale
}

/**
 * Concatenates a locale into a delimited string in the form "language-COUNTRY".
 * If the locale doesn't have a country a delimiter isn't added.
 */
fun getDelimitedStringFromLocale(locale: Locale): String {
  return if (locale.country.isNullOrEmpty()) {
    locale.language
  } else {
    "${locale.language}$DELIMITER${locale.country}"
  }
}
