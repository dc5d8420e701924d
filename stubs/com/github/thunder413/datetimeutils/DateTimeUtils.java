/*
 * Stand-in for DateTimeUtils (com.github.thunder413:datetimeutils; no registry serves it): the
 * "time ago" wording of a past moment, counted from now in whole units: under a minute "just now";
 * then minutes, hours, days, weeks (from 7 days), months (from 30 days) and years (from 365 days),
 * e.g. "5 min ago" / "5 minutes ago", "1 hr ago" / "1 hour ago", "3 days ago". A moment in the
 * future reads "just now".
 */
package com.github.thunder413.datetimeutils;

import android.content.Context;

import java.util.Date;

public class DateTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long WEEK = 7 * DAY;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    private DateTimeUtils() {
    }

    public static String getTimeAgo(Context context, Date date, DateTimeStyle style) {
        long diff = System.currentTimeMillis() - date.getTime();
        boolean full = style == DateTimeStyle.AGO_FULL_STRING;
        if (diff < MINUTE) {
            return "just now";
        } else if (diff < HOUR) {
            return ago(diff / MINUTE, full ? "minute" : "min", full ? "minutes" : "min");
        } else if (diff < DAY) {
            return ago(diff / HOUR, full ? "hour" : "hr", full ? "hours" : "hrs");
        } else if (diff < WEEK) {
            return ago(diff / DAY, "day", "days");
        } else if (diff < MONTH) {
            return ago(diff / WEEK, full ? "week" : "wk", full ? "weeks" : "wks");
        } else if (diff < YEAR) {
            return ago(diff / MONTH, full ? "month" : "mo", full ? "months" : "mos");
        } else {
            return ago(diff / YEAR, full ? "year" : "yr", full ? "years" : "yrs");
        }
    }

    private static String ago(long n, String one, String many) {
        return n + " " + (n == 1 ? one : many) + " ago";
    }
}
