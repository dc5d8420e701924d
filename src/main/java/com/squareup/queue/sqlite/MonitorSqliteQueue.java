package com.squareup.queue.sqlite;

/**
 * A queue with a SQLite side that can be watched: the monitor is that side's queue (a
 * {@link LocalPaymentsMonitor}, {@link PendingCapturesMonitor} or {@link StoredPaymentsMonitor},
 * depending on the queue), which the caller casts to the kind it expects.
 */
public interface MonitorSqliteQueue {
  Object getSqliteQueueMonitor();
}
