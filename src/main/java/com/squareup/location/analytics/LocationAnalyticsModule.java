package com.squareup.location.analytics;

/**
 * Analytics of the device's location. Nothing is logged about location beyond what the common
 * analytics already carry, so the module binds nothing.
 */
@dagger.Module
public abstract class LocationAnalyticsModule {
}
