package com.squareup.queue.sqlite.shared;

import com.squareup.util.Optional;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** A first-in first-out queue kept in SQLite, so that it survives the process. */
public interface SqliteQueue<T> {
  /** Adds [entry] at the end. */
  Completable add(T entry);

  /** The number of entries, again on every change. */
  Observable<Integer> size();

  /** The first entry, if any, again on every change. */
  Observable<Optional<T>> peekFirst();

  /** Every entry, first to last. */
  Observable<List<T>> fetchAll();

  /** Removes the first entry; answers how many were removed (0 or 1). */
  Single<Integer> removeFirst();

  /** Removes every entry; answers how many were removed. */
  Single<Integer> removeAll();

  Completable close();
}
