package com.squareup.log;

import javax.inject.Inject;

/** The {@link CrashAdditionalLogger} of the crash reporting service. */
public class BugsnagAdditionalMetadataLogger implements CrashAdditionalLogger {
  @Inject public BugsnagAdditionalMetadataLogger() {
  }
}
