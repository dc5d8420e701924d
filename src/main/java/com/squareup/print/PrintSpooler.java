package com.squareup.print;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.inject.Inject;
import javax.inject.Singleton;
import shadow.timber.log.Timber;

/**
 * Holds print jobs in one queue per target until they print. Listeners hear when a job is
 * enqueued and each time printing it is attempted; a job leaves its queue once it printed.
 */
@Singleton
public class PrintSpooler {
  /** Hears about the jobs that pass through the spooler. */
  public interface PrintJobStatusListener {
    void onPrintJobEnqueued(PrintJob printJob);

    void onPrintJobAttempted(PrintJob printJob);
  }

  private final Map<String, List<PrintJob>> queues = new LinkedHashMap<>();
  private final Set<PrintJobStatusListener> listeners = new CopyOnWriteArraySet<>();

  @Inject public PrintSpooler() {
  }

  public void addJobStatusListener(PrintJobStatusListener listener) {
    listeners.add(listener);
  }

  public void removeJobStatusListener(PrintJobStatusListener listener) {
    listeners.remove(listener);
  }

  /** Queues the job behind the others for its target. */
  public void enqueue(PrintJob printJob) {
    synchronized (this) {
      List<PrintJob> queue = queues.get(printJob.getTargetId());
      if (queue == null) {
        queue = new ArrayList<>();
        queues.put(printJob.getTargetId(), queue);
      }
      queue.add(printJob);
    }
    for (PrintJobStatusListener listener : listeners) {
      listener.onPrintJobEnqueued(printJob);
    }
  }

  /** Records an attempt at printing the job; a successful one takes it off its queue. */
  public void onPrintJobAttempted(PrintJob printJob, PrintJob.PrintAttempt attempt) {
    printJob.addPrintAttempt(attempt);
    if (attempt.result == PrintJob.PrintAttempt.Result.SUCCESS) {
      synchronized (this) {
        List<PrintJob> queue = queues.get(printJob.getTargetId());
        if (queue != null) {
          queue.remove(printJob);
          if (queue.isEmpty()) queues.remove(printJob.getTargetId());
        }
      }
    }
    for (PrintJobStatusListener listener : listeners) {
      listener.onPrintJobAttempted(printJob);
    }
  }

  /** The jobs still waiting for the target, oldest first. */
  public synchronized List<PrintJob> getQueuedJobs(String targetId) {
    List<PrintJob> queue = queues.get(targetId);
    return queue == null ? new ArrayList<>() : new ArrayList<>(queue);
  }

  /**
   * Announces again every job still waiting, oldest first per target, so that what prints them
   * picks them up again, e.g. after the app came back.
   */
  public void checkQueues() {
    List<PrintJob> waiting = new ArrayList<>();
    synchronized (this) {
      for (List<PrintJob> queue : queues.values()) {
        waiting.addAll(queue);
      }
    }
    Timber.d("Print spooler: %d jobs waiting", waiting.size());
    for (PrintJob printJob : waiting) {
      for (PrintJobStatusListener listener : listeners) {
        listener.onPrintJobEnqueued(printJob);
      }
    }
  }
}
