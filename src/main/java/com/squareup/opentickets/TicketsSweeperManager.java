package com.squareup.opentickets;

/**
 * Keeps the open tickets of this device in step with the server while the main screen is up:
 * it syncs them at intervals once started, until stopped.
 */
public interface TicketsSweeperManager {
  void schedulePeriodicSync();

  void stopSyncing();
}
