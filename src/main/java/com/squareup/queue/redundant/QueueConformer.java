package com.squareup.queue.redundant;

import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.util.ThreadEnforcer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.timber.log.Timber;

/**
 * Keeps the SQLite copy of a tape queue in step with the tape, which stays the queue of record:
 * attached as the tape's listener, it repeats every add and remove on the SQLite queue, then
 * passes it on to the downstream listener. Attaching makes the tape replay what it already holds;
 * those entries went to the SQLite copy when they were added, and the copy may also hold tasks
 * added to it alone (the tasks queue moves to SQLite once its tape is empty), so the replay is
 * not written again.
 */
public class QueueConformer<T> implements ObjectQueue.Listener<T> {
  private final SqliteQueue<T> sqliteQueue;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private boolean attaching;
  private ObjectQueue.Listener<T> downstream;

  public QueueConformer(SqliteQueue<T> sqliteQueue) {
    this.sqliteQueue = sqliteQueue;
  }

  /** Attaches to {@code tape}: from now on its adds and removes are repeated on SQLite. */
  public void conform(ObjectQueue<T> tape) {
    attaching = true;
    try {
      tape.setListener(this);
    } finally {
      attaching = false;
    }
  }

  public void setDownstream(ObjectQueue.Listener<T> downstream) {
    this.downstream = downstream;
  }

  @Override public void onAdd(ObjectQueue<T> queue, T entry) {
    if (attaching) return;
    final Disposable[] write = new Disposable[1];
    sqliteQueue.add(entry)
        .doOnSubscribe(d -> { write[0] = d; disposables.add(d); })
        .doFinally(() -> disposables.delete(write[0]))
        .subscribe(() -> { }, e -> Timber.w(e, "Unable to add %s to SQLite queue", entry));
    if (downstream != null) downstream.onAdd(queue, entry);
  }

  @Override public void onRemove(ObjectQueue<T> queue) {
    final Disposable[] write = new Disposable[1];
    sqliteQueue.removeFirst()
        .doOnSubscribe(d -> { write[0] = d; disposables.add(d); })
        .doFinally(() -> disposables.delete(write[0]))
        .subscribe(removed -> { }, e -> Timber.w(e, "Unable to remove from SQLite queue"));
    if (downstream != null) downstream.onRemove(queue);
  }

  /** Stops the SQLite writes still running. */
  public void dispose() {
    disposables.clear();
  }

  /** Starts the queue service whenever an entry is added to the tape (on the main thread). */
  public static class TapeQueueListener<T> implements ObjectQueue.Listener<T> {
    private final QueueServiceStarter queueServiceStarter;
    private final ThreadEnforcer threadEnforcer;

    public TapeQueueListener(QueueServiceStarter queueServiceStarter,
        ThreadEnforcer threadEnforcer) {
      this.queueServiceStarter = queueServiceStarter;
      this.threadEnforcer = threadEnforcer;
    }

    @Override public void onAdd(ObjectQueue<T> queue, T entry) {
      threadEnforcer.confine();
      queueServiceStarter.start("Entry added to tape queue");
    }

    @Override public void onRemove(ObjectQueue<T> queue) {
      threadEnforcer.confine();
    }
  }
}
