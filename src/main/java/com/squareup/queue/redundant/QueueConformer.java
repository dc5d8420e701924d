package com.squareup.queue.redundant;

import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.util.ThreadEnforcer;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.timber.log.Timber;

/**
 * Keeps the SQLite copy of a tape queue the same as the tape, which stays the queue of record.
 * Attached as the tape's listener, it repeats every add and remove on the SQLite queue. Attaching
 * makes the tape replay what it holds; the conformer then empties the SQLite queue and writes the
 * replayed entries to it in order, so a copy that fell out of step (the process died between the
 * two writes) is mended when the queue is opened. Adds and removes are passed on to the
 * downstream listener, once attaching is over.
 */
public class QueueConformer<T> implements ObjectQueue.Listener<T> {
  private final SqliteQueue<T> sqliteQueue;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private List<T> replayed;
  private ObjectQueue.Listener<T> downstream;

  public QueueConformer(SqliteQueue<T> sqliteQueue) {
    this.sqliteQueue = sqliteQueue;
  }

  /** Attaches to {@code tape} and makes the SQLite queue hold what the tape holds. */
  public void conform(ObjectQueue<T> tape) {
    replayed = new ArrayList<>();
    tape.setListener(this);
    List<T> entries = replayed;
    replayed = null;
    disposables.add(sqliteQueue.removeAll()
        .flatMapCompletable(removed -> {
          List<Completable> adds = new ArrayList<>();
          for (T entry : entries) adds.add(sqliteQueue.add(entry));
          return Completable.concat(adds);
        })
        .subscribe(() -> { }, e -> Timber.w(e, "Unable to conform SQLite queue to tape")));
  }

  public void setDownstream(ObjectQueue.Listener<T> downstream) {
    this.downstream = downstream;
  }

  @Override public void onAdd(ObjectQueue<T> queue, T entry) {
    if (replayed != null) {
      replayed.add(entry);
      return;
    }
    disposables.add(sqliteQueue.add(entry)
        .subscribe(() -> { }, e -> Timber.w(e, "Unable to add %s to SQLite queue", entry)));
    if (downstream != null) downstream.onAdd(queue, entry);
  }

  @Override public void onRemove(ObjectQueue<T> queue) {
    disposables.add(sqliteQueue.removeFirst()
        .subscribe(removed -> { }, e -> Timber.w(e, "Unable to remove from SQLite queue")));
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
