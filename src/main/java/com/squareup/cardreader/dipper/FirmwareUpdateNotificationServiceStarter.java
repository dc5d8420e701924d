package com.squareup.cardreader.dipper;

import javax.inject.Inject;

/** Starts and stops the service that shows a reader firmware update as a system notification. */
public interface FirmwareUpdateNotificationServiceStarter {
  void startNotificationService();

  void stopNotificationService();

  /** For apps that show no firmware update notification. */
  final class NoServiceStarter implements FirmwareUpdateNotificationServiceStarter {
    @Inject public NoServiceStarter() {
    }

    @Override public void startNotificationService() {
    }

    @Override public void stopNotificationService() {
    }
  }
}
