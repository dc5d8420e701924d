package com.squareup.util;

import com.squareup.sdk.reader.api.R;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Elapsed times in the fewest characters: "45s", "12m", "3h", "2d", with "ago" if asked. */
public final class ShortTimes {
  /** The largest unit a time is written in; longer times are counted in it ("400d"). */
  public enum MaxUnit {
    SECOND,
    MINUTE,
    HOUR,
    DAY
  }

  private ShortTimes() {
  }

  /**
   * The time from {@code thenMs} to {@code nowMs} (none if {@code thenMs} is later) in its largest
   * whole unit up to {@code maxUnit}. {@code useCommaDelimiter} groups the digits ("1,095d").
   */
  public static String shortTimeSince(Res res, long nowMs, long thenMs, boolean includeAgo,
      MaxUnit maxUnit, boolean useCommaDelimiter) {
    long elapsed = Math.max(0, nowMs - thenMs);
    long count;
    int format;
    if (maxUnit.compareTo(MaxUnit.DAY) >= 0 && elapsed >= TimeUnit.DAYS.toMillis(1)) {
      count = TimeUnit.MILLISECONDS.toDays(elapsed);
      format = R.string.short_time_days;
    } else if (maxUnit.compareTo(MaxUnit.HOUR) >= 0 && elapsed >= TimeUnit.HOURS.toMillis(1)) {
      count = TimeUnit.MILLISECONDS.toHours(elapsed);
      format = R.string.short_time_hours;
    } else if (maxUnit.compareTo(MaxUnit.MINUTE) >= 0 && elapsed >= TimeUnit.MINUTES.toMillis(1)) {
      count = TimeUnit.MILLISECONDS.toMinutes(elapsed);
      format = R.string.short_time_minutes;
    } else {
      count = TimeUnit.MILLISECONDS.toSeconds(elapsed);
      format = R.string.short_time_seconds;
    }
    NumberFormat numbers = NumberFormat.getIntegerInstance(Locale.US);
    numbers.setGroupingUsed(useCommaDelimiter);
    CharSequence time = res.phrase(format).put("count", numbers.format(count)).format();
    return includeAgo
        ? res.phrase(R.string.short_time_ago).put("time", time).format().toString()
        : time.toString();
  }
}
