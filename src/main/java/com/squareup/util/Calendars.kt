/*
 * Adds a clone-based copy and read-write Int properties for Calendar fields, each backed by a
 * CalendarFieldDelegate keyed by the field constant.
 */
@file:JvmName("Calendars")

package com.squareup.util

import java.util.Calendar

// Returns a copy of this calendar.
fun Calendar.copy(): Calendar = clone() as Calendar

var Calendar.year: Int by CalendarFieldDelegate(Calendar.YEAR)
/**
 * MONTH is zero-based: January is 0.
 */
var Calendar.month: Int by CalendarFieldDelegate(Calendar.MONTH)
var Calendar.day: Int by CalendarFieldDelegate(Calendar.DAY_OF_MONTH)
/**
 * HOUR_OF_DAY uses 24-hour time, 0 to 23.
 */
var Calendar.hour: Int by CalendarFieldDelegate(Calendar.HOUR_OF_DAY)
var Calendar.ampm: Int by CalendarFieldDelegate(Calendar.AM_PM)
var Calendar.minute: Int by CalendarFieldDelegate(Calendar.MINUTE)
var Calendar.second: Int by CalendarFieldDelegate(Calendar.SECOND)
var Calendar.millisecond: Int by CalendarFieldDelegate(Calendar.MILLISECOND)
