package com.squareup.sdk.reader.log;

import com.squareup.log.CrashAdditionalLogger;

import javax.inject.Inject;

/**
 * Reader SDK's entry in the app's set of crash loggers. The SDK adds nothing of its own to crash
 * reports; the entry is there so the set the app component builds is the same in the SDK.
 */
public class ReaderSdkAdditionalCrashLogger implements CrashAdditionalLogger {
  @Inject public ReaderSdkAdditionalCrashLogger() {
  }
}
