package com.squareup.queue.sqlite.shared;

import com.squareup.queue.sqlite.SqliteQueueStore;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.Optional;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * A queue kept in a {@link SqliteQueueStore}: entries are converted to the store's rows on the
 * way in and back on the way out. Every call is confined to the main thread.
 *
 * @param <T> the queue's entry type
 */
public class RealSqliteQueue<T> implements SqliteQueue<T> {
  private final Store<T, ?> store;
  private final ThreadEnforcer mainThreadEnforcer;

  public <S> RealSqliteQueue(SqliteQueueStore<S> store, SqliteQueueConverter<S, T> converter,
      ThreadEnforcer mainThreadEnforcer) {
    this.store = new Store<>(store, converter);
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Completable add(T entry) {
    mainThreadEnforcer.confine();
    return store.add(entry);
  }

  @Override public Observable<Integer> size() {
    mainThreadEnforcer.confine();
    return store.store.count();
  }

  @Override public Observable<Optional<T>> peekFirst() {
    mainThreadEnforcer.confine();
    return store.first();
  }

  @Override public Observable<List<T>> fetchAll() {
    mainThreadEnforcer.confine();
    return store.all();
  }

  @Override public Single<Integer> removeFirst() {
    mainThreadEnforcer.confine();
    return store.store.deleteFirstEntry();
  }

  @Override public Single<Integer> removeAll() {
    mainThreadEnforcer.confine();
    return store.store.deleteAllEntries();
  }

  @Override public Completable close() {
    mainThreadEnforcer.confine();
    return store.store.close();
  }

  /** The store and its converter, with the row type they share. */
  private static final class Store<T, S> {
    final SqliteQueueStore<S> store;
    final SqliteQueueConverter<S, T> converter;

    Store(SqliteQueueStore<S> store, SqliteQueueConverter<S, T> converter) {
      this.store = store;
      this.converter = converter;
    }

    /** Fails when the store didn't take the row. */
    Completable add(T entry) {
      S row = converter.toStoreEntry(entry);
      return store.insert(row).flatMapCompletable(inserted -> inserted
          ? Completable.complete()
          : Completable.error(new IllegalStateException("Unable to add entry to the queue")));
    }

    Observable<Optional<T>> first() {
      return store.firstEntry().map(row -> row.isPresent()
          ? Optional.of(converter.toQueueEntry(row.getValue()))
          : Optional.<T>empty());
    }

    Observable<List<T>> all() {
      return store.allEntries().map(converter::toQueueEntries);
    }
  }
}
