package com.squareup.queue.retrofit;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens each queue file once: the first {@link #getOrOpen} of a path opens the queue with the
 * factory, later ones (from any module asking for the same file) get that same queue.
 */
public class QueueCache<T> {
  /** Opens the queue kept at a file. */
  public interface Factory<T> {
    T open(File file);
  }

  private final Factory<T> factory;
  private final Map<String, T> queues = new LinkedHashMap<>();

  public QueueCache(Factory<T> factory) {
    this.factory = factory;
  }

  public synchronized T getOrOpen(File file) {
    String path = file.getAbsolutePath();
    T queue = queues.get(path);
    if (queue == null) {
      queue = factory.open(file);
      queues.put(path, queue);
    }
    return queue;
  }
}
