package com.squareup.backgroundjob;

/** Schedules the work that runs while the app is in the background. */
public interface BackgroundJobManager {
}
