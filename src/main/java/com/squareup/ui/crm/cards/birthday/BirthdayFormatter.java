package com.squareup.ui.crm.cards.birthday;

import android.text.format.DateFormat;
import com.squareup.protos.common.time.YearMonthDay;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Writes a customer's birthday in the current locale: month, day and year when the year is known
 * ("Mar 3, 1990"), month and day when it is not ("March 3").
 */
public class BirthdayFormatter {
  private final Provider<Locale> localeProvider;

  @Inject public BirthdayFormatter(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  /** Null when there is no birthday or it lacks its month or day. */
  public String format(YearMonthDay birthday) {
    if (birthday == null || birthday.month_of_year == null || birthday.day_of_month == null) {
      return null;
    }
    Locale locale = localeProvider.get();
    Calendar calendar = Calendar.getInstance(locale);
    calendar.clear();
    // A leap year, so that February 29 stays valid when the year is unknown.
    calendar.set(birthday.year != null ? birthday.year : 2000, birthday.month_of_year - 1,
        birthday.day_of_month);
    String skeleton = birthday.year != null ? "yMMMd" : "MMMMd";
    return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale)
        .format(calendar.getTime());
  }
}
