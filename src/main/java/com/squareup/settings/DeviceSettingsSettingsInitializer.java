package com.squareup.settings;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import shadow.timber.log.Timber;

/**
 * Warms up device settings by reading the device-initialized setting on the given executor,
 * off the calling thread.
 */
public class DeviceSettingsSettingsInitializer {
  private final LocalSetting<Boolean> deviceInitialized;
  private final Executor executor;

  @Inject public DeviceSettingsSettingsInitializer(
      @Named("device-settings-initialized") LocalSetting<Boolean> deviceInitialized,
      Executor executor) {
    this.deviceInitialized = deviceInitialized;
    this.executor = executor;
  }

  /**
   * Returns at once. The read of the device-initialized setting happens on the executor, off the
   * caller's thread.
   */
  public void initialize() {
    executor.execute(() -> {
      Timber.d("[Settings] Warming up device settings");
      deviceInitialized.get();
      Timber.d("[Settings] Finished warming up device settings");
    });
  }
}
