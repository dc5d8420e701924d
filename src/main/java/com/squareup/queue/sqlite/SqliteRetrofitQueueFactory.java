package com.squareup.queue.sqlite;

import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.util.Optional;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import rx.functions.Func1;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Opens queues of server calls kept only in SQLite (no tape file): {@code sqliteQueueFactory}
 * builds the SQLite queue for a file's directory (its converter is the SQLite queue's own, so
 * {@code tapeConverter} goes unused), and the queue handed out reads and writes it.
 */
public class SqliteRetrofitQueueFactory implements QueueCache.Factory<RetrofitQueue> {
  private final Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  private final TaskInjector<RetrofitTask> taskInjector;
  private final QueueServiceStarter queueServiceStarter;

  public SqliteRetrofitQueueFactory(
      Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> tapeConverter,
      QueueServiceStarter queueServiceStarter) {
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.taskInjector = taskInjector;
    this.queueServiceStarter = queueServiceStarter;
  }

  @Override public RetrofitQueue open(File file) {
    return new SqliteRetrofitQueue(sqliteQueueFactory.call(file), taskInjector,
        queueServiceStarter);
  }

  /**
   * A {@link RetrofitQueue} over a SQLite queue. The store answers asynchronously (on the main
   * thread, like every caller of this queue), so the queue keeps the store's latest size and first
   * task, which the store emits again after each write; until the first emission the queue reads
   * as empty. Adding a task starts the queue service.
   */
  static final class SqliteRetrofitQueue implements RetrofitQueue, MonitorSqliteQueue {
    private final DelegatingSqliteQueue<RetrofitTask> sqliteQueue;
    private final TaskInjector<RetrofitTask> taskInjector;
    private final QueueServiceStarter queueServiceStarter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int size;
    private RetrofitTask first;
    private ObjectQueue.Listener<RetrofitTask> listener;

    SqliteRetrofitQueue(DelegatingSqliteQueue<RetrofitTask> sqliteQueue,
        TaskInjector<RetrofitTask> taskInjector, QueueServiceStarter queueServiceStarter) {
      this.sqliteQueue = sqliteQueue;
      this.taskInjector = taskInjector;
      this.queueServiceStarter = queueServiceStarter;
      disposables.add(sqliteQueue.size().subscribe(count -> size = count));
      disposables.add(sqliteQueue.peekFirst().subscribe(this::onFirst));
    }

    private void onFirst(Optional<RetrofitTask> task) {
      first = task.isPresent() ? task.getValue() : null;
      if (first != null) taskInjector.injectMembers(first);
    }

    @Override public int size() {
      return size;
    }

    @Override public void add(RetrofitTask entry) {
      disposables.add(sqliteQueue.add(entry).subscribe(() -> {
        if (listener != null) listener.onAdd(this, entry);
        queueServiceStarter.start("Task added to SQLite queue");
      }));
    }

    /** The first task, injected, or null when the queue is (as far as it has heard) empty. */
    @Override public RetrofitTask peek() {
      return first;
    }

    @Override public void remove() {
      disposables.add(sqliteQueue.removeFirst().subscribe(removed -> {
        if (listener != null) listener.onRemove(this);
      }));
    }

    @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
      this.listener = listener;
    }

    @Override public void close() {
      disposables.clear();
      sqliteQueue.close().subscribe();
    }

    /** The SQLite queue itself, which also watches what it holds (local payments, captures). */
    @Override public Object getSqliteQueueMonitor() {
      return sqliteQueue;
    }
  }
}
