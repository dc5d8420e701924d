package com.squareup.text;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import javax.inject.Inject;
import org.threeten.bp.Duration;

/** A service's duration in hours and minutes, shortest first: "45m", "2h", "1h 30m". */
public class DurationFormatter {
  private final Res res;

  @Inject public DurationFormatter(Res res) {
    this.res = res;
  }

  /** Seconds are dropped; a duration under a minute reads "0m". */
  public String format(Duration duration) {
    long hours = duration.toHours();
    long minutes = duration.toMinutes() - hours * 60;
    String h = res.phrase(R.string.short_time_hours).put("count", Long.toString(hours)).format()
        .toString();
    String m = res.phrase(R.string.short_time_minutes).put("count", Long.toString(minutes)).format()
        .toString();
    if (hours == 0) return m;
    if (minutes == 0) return h;
    return h + " " + m;
  }
}
