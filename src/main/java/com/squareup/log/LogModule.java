package com.squareup.log;

import com.squareup.logging.RemoteLogger;

import dagger.Provides;

import shadow.timber.log.Timber;

/** The logging bindings every build shares; {@link Prod} adds those of production builds. */
@dagger.Module
public abstract class LogModule {
  /** Diagnostic lines go to the local log. */
  @Provides static OhSnapLogger provideOhSnapLogger() {
    return new OhSnapLogger() {
      @Override public void log(EventType eventType, String message) {
        Timber.d("%s %s", eventType, message);
      }

      @Override public void logFull(EventType eventType, String message) {
        Timber.d("%s %s", eventType, message);
      }
    };
  }

  /** Warnings go to the local log. */
  @Provides static RemoteLogger provideRemoteLogger() {
    return (throwable, message) -> Timber.w(throwable, message);
  }

  @dagger.Module
  public abstract static class Prod {
  }
}
