package com.squareup.opentickets;

/**
 * Keeps the open tickets of this device in step with the server while the main screen is up:
 * it syncs them at intervals once started, until stopped.
 */
public interface TicketsSweeperManager {
  void schedulePeriodicSync();

  void stopSyncing();

  /** For apps whose open tickets stay on the device: there is nothing to sync, so nothing runs. */
  final class NoOp implements TicketsSweeperManager {
    @Override public void schedulePeriodicSync() {
    }

    @Override public void stopSyncing() {
    }
  }
}
