package com.squareup.swipe;

import com.squareup.analytics.Analytics;
import com.squareup.logging.SwipeEventLogger;
import javax.inject.Inject;

/** The swipe event logger of the app graph: swipe events go to analytics. */
public class AnalyticsSwipeEventLogger implements SwipeEventLogger {
  private final Analytics analytics;

  @Inject public AnalyticsSwipeEventLogger(Analytics analytics) {
    this.analytics = analytics;
  }
}
