package com.squareup.analytics;

import dagger.Binds;

/** The analytics bindings an app component includes. */
@dagger.Module
public abstract class AnalyticsModule {
  @Binds abstract Analytics bindAnalytics(LogcatAnalytics analytics);
}
