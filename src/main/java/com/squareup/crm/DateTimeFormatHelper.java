/*
 * Static helpers that turn proto timestamps, Date values and ISO-8601 date strings into display
 * text. Some helpers pick between a date and a time, or between relative words and a date, by
 * comparing against the current clock at call time. Others format with fixed patterns and insert
 * the result into localized phrase templates from Res. The coupon helpers build on each other: the
 * details text nests the expiration and creation phrases.
 */
package com.squareup.crm;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeFormatHelper {

  /**
   * Month name plus four-digit year with no day, used for both coupon expiration and creation
   * dates.
   */
  private static final String COUPON_EXPIRATION_FORMAT = "MMMM yyyy";
  /**
   * Date, then 12-hour time with an AM/PM marker, formatted in the caller's locale.
   */
  private static final String FILENAME_DATE_FORMAT = "yyyy-MM-dd h:mm a";

  public static String formatDateForTransaction(DateFormat dateFormat, DateFormat timeFormat,
      DateTime dateTime, Locale locale) {
    // A null timestamp gives a null string rather than an exception, so callers must handle null.
    if (dateTime == null) {
      return null;
    }

    // The current time is read on every call, so the same timestamp can be shown with the time
    // format on one call and the date format on a later one.
    Date now = new Date();
    Date then = ProtoTimes.asDate(dateTime, locale);
    if (Times.onDifferentDay(now, then)) {
      return dateFormat.format(then);
    } else {
      return timeFormat.format(then);
    }
  }

  public static String formatDateForInvoice(ISO8601Date date, Res res, DateFormat dateFormat) {
    // The date string is normalized before comparing against the system clock read on the next
    // line.
    Date dateObj = Times.Iso8601ToNormalizedDate(date.date_string);
    Times.RelativeDate yesterdayOrToday =
        Times.getRelativeDate(dateObj, System.currentTimeMillis());
    // Only TODAY and YESTERDAY become localized words; every other RelativeDate value falls
    // through to dateFormat.
    switch (yesterdayOrToday) {
      case TODAY:
        return res.getString(R.string.today);
      case YESTERDAY:
        return res.getString(R.string.yesterday);
      default:
        return dateFormat.format(dateObj);
    }
  }

  public static String formatDateTimeForProfileAttachments(Res res, DateFormat dateFormat,
      DateFormat timeFormat, Locale locale, DateTime dateTime) {
    // Date and time are both formatted from the same Date and inserted under the date and time
    // keys of the date_format phrase.
    Date date = ProtoTimes.asDate(dateTime, locale);
    return res.phrase(R.string.date_format)
        .put("date", dateFormat.format(date))
        .put("time", timeFormat.format(date))
        .format().toString();
  }

  public static String formatDateTimeForProfileAttachmentsFilename(Res res, Date date,
      Locale locale) {
    // A new formatter is built on each call with the caller's locale, and its output goes into the
    // template under the filename key.
    String dateTime = new SimpleDateFormat(FILENAME_DATE_FORMAT, locale).format(date);
    return res.phrase(R.string.crm_profile_attachments_filename_template)
        .put("filename", dateTime)
        .format().toString();
  }

  public static String formatCouponExpirationDate(Res res, ISO8601Date date, Locale locale) {
    DateFormat dateFormat = new SimpleDateFormat(COUPON_EXPIRATION_FORMAT, locale);
    // The date string is parsed and then reduced to month and year, so two dates in the same month
    // give the same text.
    String dateString = dateFormat.format(Times.tryParseIso8601Date(date.date_string));
    return res.phrase(R.string.crm_coupon_expiration)
        .put("expiration_date", dateString)
        .format().toString();
  }

  public static String formatCouponAwardedDate(Res res, ISO8601Date date, Locale locale) {
    DateFormat dateFormat = new SimpleDateFormat(COUPON_EXPIRATION_FORMAT, locale);
    // Same pattern as the expiration date, but placed into the creation phrase under
    // creation_date.
    String dateString = dateFormat.format(Times.tryParseIso8601Date(date.date_string));
    return res.phrase(R.string.crm_coupon_creation)
        .put("creation_date", dateString)
        .format().toString();
  }

  public static String formatCouponDetails(Res res, Coupon coupon, Locale locale) {
    // Full details need code, expiry and creation date. If any is missing, only the expiration
    // phrase is returned when expires_at exists, otherwise null. For example, a coupon with an
    // expiry but no code yields just the expiration text.
    if (coupon.code == null || coupon.expires_at == null || coupon.created_at == null) {
      if (coupon.expires_at != null) {
        return formatCouponExpirationDate(res, coupon.expires_at, locale);
      }
      return null;
    }
    // The expiration and creation values are already complete phrases, nested inside
    // crm_coupon_details.
    return res.phrase(R.string.crm_coupon_details)
        .put("code", coupon.code)
        .put("expiration", formatCouponExpirationDate(res, coupon.expires_at, locale))
        .put("creation", formatCouponAwardedDate(res, coupon.created_at, locale))
        .format().toString();
  }
}
