package com.squareup.queue.redundant;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.com.squareup.tape.TaskInjector;
import shadow.com.squareup.tape.TaskQueue;

/**
 * A queue of server calls kept twice: in a tape file, which the queue reads from, and in a SQLite
 * queue kept the same by a {@link QueueConformer}, which is what the monitors watch (the pending
 * captures, local payments).
 */
public class RedundantRetrofitQueue implements RetrofitQueue, MonitorSqliteQueue {
  private final FileObjectQueue<RetrofitTask> tapeFile;
  private final TaskQueue<RetrofitTask> tape;
  private final DelegatingSqliteQueue<RetrofitTask> sqliteQueue;
  private final QueueConformer<RetrofitTask> conformer;

  public RedundantRetrofitQueue(FileObjectQueue<RetrofitTask> tapeFile,
      TaskInjector<RetrofitTask> taskInjector, DelegatingSqliteQueue<RetrofitTask> sqliteQueue) {
    this.tapeFile = tapeFile;
    this.tape = new TaskQueue<>(tapeFile, taskInjector);
    this.sqliteQueue = sqliteQueue;
    this.conformer = new QueueConformer<>(sqliteQueue);
    conformer.conform(tapeFile);
  }

  @Override public int size() {
    return tape.size();
  }

  @Override public void add(RetrofitTask entry) {
    tape.add(entry);
  }

  /** The first task, injected, or null when the queue is empty. */
  @Override public RetrofitTask peek() {
    return tape.peek();
  }

  @Override public void remove() {
    tape.remove();
  }

  /** Told of every add and remove, after the SQLite copy has been given it. */
  @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
    conformer.setDownstream(listener);
  }

  @Override public void close() {
    conformer.dispose();
    tapeFile.close();
    sqliteQueue.close().subscribe();
  }

  /** The SQLite copy, which also watches what it holds. */
  @Override public Object getSqliteQueueMonitor() {
    return sqliteQueue;
  }
}
