package com.squareup.analytics;

/** The analytics bindings an app component includes. */
@dagger.Module
public abstract class AnalyticsModule {
}
