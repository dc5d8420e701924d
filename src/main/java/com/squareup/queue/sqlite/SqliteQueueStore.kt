package com.squareup.queue.sqlite

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Allows for persistent storage of queue-like data in SQLite.
 *
 * Contains the methods that are the same across implementations.
 */
interface SqliteQueueStore<T> {
  /**
   * Return the number of elements in this queue (by querying the underlying SQLite store).
   */
  fun count(): Observable<Int>

  /**
   * Return the first entry in this queue (by querying the underlying SQLite store).
   */
  fun firstEntry(): Observable<Optional<T>>

  /**
   * Return all entries in this queue (by querying the underlying SQLite store), as [List].
   */
  fun allEntries(): Observable<List<T>>

  /**
   * Insert given [entry] into this queue.
   *
   * @return `true` if the insertion succeeded, `false` if not.
   */
  fun insert(entry: T): Single<Boolean>

  /**
   * Delete all data from this queue.
   */
  fun deleteAllEntries(): Single<Int>

  /**
   * Delete the first element in this queue.
   */
  fun deleteFirstEntry(): Single<Int>

  /**
   * Closes the store and all underlying resources.
   */
  fun close(): Completable
}
