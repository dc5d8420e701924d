package com.squareup.queue;

/**
 * Starts the queue service, which sends the queued tasks to the server. The reason is logged with
 * the start.
 */
public interface QueueServiceStarter {
  /** Starts the service now. */
  void start(String reason);

  /** Starts the service once the app comes to the foreground. */
  void startWaitingForForeground(String reason);

  /** Whether the service is paused (it sends nothing while paused). */
  boolean isPaused();
}
