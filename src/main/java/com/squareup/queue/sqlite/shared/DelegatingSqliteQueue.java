/*
 * Forwards each SqliteQueue call unchanged to the wrapped queue and returns its result, with no
 * thread checks or state of its own; subclasses such as TasksSqliteQueue add monitoring methods
 * while keeping these calls.
 */
package com.squareup.queue.sqlite.shared;

import com.squareup.util.Optional;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** A queue that passes every call to another one; subclasses change what they need. */
public class DelegatingSqliteQueue<T> implements SqliteQueue<T> {
  /**
   * The single target of every call, set once and never replaced.
   */
  private final SqliteQueue<T> delegate;

  public DelegatingSqliteQueue(SqliteQueue<T> delegate) {
    this.delegate = delegate;
  }

  @Override public Completable add(T entry) {
    return delegate.add(entry);
  }

  @Override public Observable<Integer> size() {
    return delegate.size();
  }

  @Override public Observable<Optional<T>> peekFirst() {
    return delegate.peekFirst();
  }

  @Override public Observable<List<T>> fetchAll() {
    return delegate.fetchAll();
  }

  @Override public Single<Integer> removeFirst() {
    return delegate.removeFirst();
  }

  @Override public Single<Integer> removeAll() {
    return delegate.removeAll();
  }

  @Override public Completable close() {
    return delegate.close();
  }
}
