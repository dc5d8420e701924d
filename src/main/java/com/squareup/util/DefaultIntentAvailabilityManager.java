package com.squareup.util;

import javax.inject.Inject;

/** The {@link IntentAvailabilityManager} that asks the device's package manager. */
public class DefaultIntentAvailabilityManager implements IntentAvailabilityManager {
  @Inject public DefaultIntentAvailabilityManager() {
  }
}
