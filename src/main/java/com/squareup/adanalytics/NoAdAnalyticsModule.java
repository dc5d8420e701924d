package com.squareup.adanalytics;

/** For builds that report no sign-ups or payments to ad networks. */
@dagger.Module
public abstract class NoAdAnalyticsModule {
}
