package com.squareup.queue.retrofit;

import java.io.File;
import java.io.IOException;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.com.squareup.tape.TaskInjector;
import shadow.com.squareup.tape.TaskQueue;

/**
 * Opens tape-file queues of server calls: the tasks are kept in the file by the converter, and
 * each task taken from the queue is injected before it is handed out.
 */
public class RetrofitQueueFactory implements QueueCache.Factory<RetrofitQueue> {
  private final TaskInjector<RetrofitTask> taskInjector;
  private final FileObjectQueue.Converter<RetrofitTask> converter;

  public RetrofitQueueFactory(TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter) {
    this.taskInjector = taskInjector;
    this.converter = converter;
  }

  /** The queue at {@code file}, created empty when there is none; a file that can't be opened throws. */
  @Override public RetrofitQueue open(File file) {
    try {
      return new TapeRetrofitQueue(new FileObjectQueue<>(file, converter), taskInjector);
    } catch (IOException e) {
      throw new RuntimeException("Unable to open queue file " + file, e);
    }
  }

  /** A tape file queue whose peeked tasks are injected. */
  static final class TapeRetrofitQueue implements RetrofitQueue {
    private final FileObjectQueue<RetrofitTask> file;
    private final TaskQueue<RetrofitTask> tasks;

    TapeRetrofitQueue(FileObjectQueue<RetrofitTask> file, TaskInjector<RetrofitTask> injector) {
      this.file = file;
      this.tasks = new TaskQueue<>(file, injector);
    }

    @Override public int size() {
      return tasks.size();
    }

    @Override public void add(RetrofitTask entry) {
      tasks.add(entry);
    }

    @Override public RetrofitTask peek() {
      return tasks.peek();
    }

    @Override public void remove() {
      tasks.remove();
    }

    @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
      tasks.setListener(listener);
    }

    @Override public void close() {
      file.close();
    }
  }
}
