package com.squareup.utilities.threeten

import io.reactivex.Observable

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** Wrapper interface around common three-ten date and time methods. */
interface ThreeTenDateTimes {
  /** Observe changes to the default [ZoneId] of the app. */
  fun zoneId(): Observable<ZoneId>

  /** See [Clock.systemDefaultZone]. */
  fun nowClock(): Clock

  /** See [LocalTime.now]. */
  fun nowLocalTime(): LocalTime

  /** See [LocalDate.now]. */
  fun nowLocalDate(): LocalDate

  /** See [Instant.now]. */
  fun nowInstant(): Instant

  /** See [ZonedDateTime.now]. */
  fun nowZonedDateTime(): ZonedDateTime
}
