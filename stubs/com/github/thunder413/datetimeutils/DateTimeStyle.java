/*
 * Stand-in for DateTimeUtils (com.github.thunder413:datetimeutils; no registry serves it): how
 * DateTimeUtils.getTimeAgo words its answer: AGO_FULL_STRING "5 minutes ago", AGO_SHORT_STRING
 * "5 min ago".
 */
package com.github.thunder413.datetimeutils;

public enum DateTimeStyle {
    AGO_FULL_STRING,
    AGO_SHORT_STRING
}
