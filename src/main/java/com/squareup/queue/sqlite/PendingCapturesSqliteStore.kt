/*
 * Keeps pending captures in a per-user SQLite file and exposes them as RxJava streams. The
 * constructor opens the database through SqlBrite and builds the count, ripened-count,
 * first-entry, oldest-entry and all-entries streams on the main scheduler. The count,
 * ripened-count, first-entry and oldest-entry queries register with one shared
 * CompositeDisposable. Writes go through prepared statements bound to the writable database and
 * also run on that scheduler. Instances come from create, which calls preload right after
 * construction; close clears the shared subscriptions before closing the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.SQLException
import com.squareup.user.UserDirectory
import com.squareup.util.Clock
import com.squareup.util.LegacyMainScheduler
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import shadow.androidx.sqlite.db.SupportSQLiteDatabase
import shadow.androidx.sqlite.db.SupportSQLiteOpenHelper
import shadow.androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * SQLite-based [SqliteQueueStore] implementation for pending captures.
 */
class PendingCapturesSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @param:LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<PendingCapturesEntry> {
  /**
   * Holds the subscriptions made by preload and those the query helpers register; close clears it,
   * so a closed store's query streams stop running.
   */
  val disposables = CompositeDisposable()

  /**
   * Opens the file named "pending-captures.db" inside userDir, with DatabaseCallback defining the
   * schema at version 1; SqlBrite delivers query notifications on mainScheduler.
   */
  private val db: BriteDatabase =
    sqlBrite.wrapDatabaseHelper(
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(File(userDir, "pending-captures.db").path)
                .callback(DatabaseCallback())
                .build()
        ), mainScheduler
    )

  /**
   * distinctUntilChanged drops repeated totals, so a run of 3, 3, 4 reaches subscribers as 3, 4,
   * and ripenedCount re-queries only on a real change.
   */
  private val count: Observable<Int> =
    db.queryResults(
        PendingCapturesEntry.FACTORY.count(), 0, mainScheduler, disposables, "Unable to fetch count"
    ) {
      run().toCount(PendingCapturesEntry.COUNT_MAPPER)
    }
        .distinctUntilChanged()

  // Re-queried on each change of [count]; only entries older than 2 seconds are counted.
  private val ripenedCount: Observable<Int> =
    count.ripenedCount(
        mainScheduler, disposables, "Unable to fetch ripened count"
    ) {
      // The cutoff is two seconds before now: at a clock of 10_000 it passes 8_000, so an entry
      // stamped 9_000 is not yet counted.
      val statement = PendingCapturesEntry.FACTORY.ripenedCount(clock.currentTimeMillis - 2000)
      // Passing statement.tables makes SqlBrite re-run this query whenever those tables are
      // written through db.
      db.createQuery(statement.tables, statement)
          .map { query ->
            query.run().toCount(PendingCapturesEntry.RIPENED_COUNT_MAPPER)
          }
    }

  private val firstEntry: Observable<Optional<PendingCapturesEntry>> =
    db.queryOptionalResults(
        PendingCapturesEntry.FACTORY.firstEntry(), mainScheduler, disposables,
        "Unable to fetch first entry"
    ) {
      run().toEntry(PendingCapturesEntry.FIRST_ENTRY_MAPPER)
    }

  private val oldestEntry: Observable<Optional<PendingCapturesEntry>> =
    db.queryOptionalResults(
        PendingCapturesEntry.FACTORY.oldestEntry(), mainScheduler, disposables,
        "Unable to fetch oldest entry"
    ) {
      run().toEntry(PendingCapturesEntry.OLDEST_ENTRY_MAPPER)
    }

  /**
   * Unlike the other queries, this stream gets no disposables and preload does not subscribe to
   * it.
   */
  private val allEntries: Observable<PendingCapturesEntry> =
    db.allEntriesAsStream(
        PendingCapturesEntry.FACTORY.allEntries(), PendingCapturesEntry.ALL_ENTRIES_MAPPER,
        mainScheduler, "Unable to fetch all entries"
    )

  /** @see SqliteQueueStore.count */
  override fun count(): Observable<Int> {
    return count
  }

  fun ripenedCount(): Observable<Int> {
    return ripenedCount
  }

  /** @see SqliteQueueStore.firstEntry */
  override fun firstEntry(): Observable<Optional<PendingCapturesEntry>> {
    return firstEntry
  }

  fun oldestEntry(): Observable<Optional<PendingCapturesEntry>> {
    return oldestEntry
  }

  fun allEntriesAsStream(): Observable<PendingCapturesEntry> {
    return allEntries
  }

  /**
   * Compiled once and rebound on every call, so bind and execute stay together inside the one
   * callable below.
   */
  private val insert = PendingCapturesModel.InsertEntry(db.writableDatabase)
  /**
   * @throws RuntimeException if the insert fails with an [SQLException].
   * @see SqliteQueueStore.insert
   */
  override fun insert(entry: PendingCapturesEntry): Single<Boolean> {
    return Single.fromCallable<Boolean> {
      insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())
      try {
        // executeInsert returns the new row id, or -1 on failure, so any id of 0 or more maps to
        // true.
        db.executeInsert(insert.table, insert) >= 0L
      } catch (ex: SQLException) {
        // A constraint violation, such as a negative timestamp, makes the Single fail with this
        // message instead of emitting false.
        throw RuntimeException(failedInsertMessage(entry), ex)
      }
    }
        .subscribeOn(mainScheduler)
  }

  private val deleteFirst =
    PendingCapturesModel.DeleteFirstEntry(db.writableDatabase)
  /** @see SqliteQueueStore.deleteFirstEntry */
  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst)
        .subscribeOn(mainScheduler)
  }

  private val deleteAll =
    PendingCapturesModel.DeleteAllEntries(db.writableDatabase)
  /** @see SqliteQueueStore.deleteAllEntries */
  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll)
        .subscribeOn(mainScheduler)
  }

  override fun allEntries(): Observable<List<PendingCapturesEntry>> {
    return allEntriesAsList(count, allEntries)
  }

  /**
   * Closes the store and all underlying resources.
   */
  override fun close(): Completable {
    // Clearing first stops the preloaded subscriptions before the database they query is closed.
    disposables.clear()
    return db.closeReactive()
        .subscribeOn(mainScheduler)
  }

  /**
   * Subscribes to the cached query observables so that their results are loaded up front.
   */
  private fun preload() {
    // Subscribes with no handlers only to start the queries; ripenedCount also keeps count
    // subscribed through its own chain.
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
  }

  private fun failedInsertMessage(entry: PendingCapturesEntry): String {
    // A blank id prints as "none", giving for example "Unable to insert entry: id none, timestamp
    // 42".
    return "Unable to insert entry: " +
      "id ${entry.entry_id().ifBlank { "none" }}, " +
      "timestamp ${entry.timestamp_ms()}"
  }

  /**
   * Schema version 1; raising it makes every existing file go through onUpgrade, which throws, so
   * opening the store would fail.
   */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(1) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      // _id aliases ROWID, which is the value executeInsert returns; the CHECK on timestamp_ms is
      // the constraint that rejects negative timestamps on insert.
      db.execSQL(
          "CREATE TABLE pending_captures (\n" +
            "  -- Alias for ROWID.\n" +
            "  _id INTEGER PRIMARY KEY,\n" +
            "\n" +
            "  /*\n" +
            "   * Identifier associated with the pending capture represented by this entry (currently for\n" +
            "   * logging purposes only).\n" +
            "   */\n" +
            "  entry_id TEXT NOT NULL,\n" +
            "\n" +
            "  -- Timestamp of the pending capture, in milliseconds since epoch.\n" +
            "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n" +
            "\n" +
            "  -- Binary representation of the pending capture.\n" +
            "  data BLOB NOT NULL\n" +
            ")"
      )
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      throw UnsupportedOperationException()
    }
  }

  companion object {

    /**
     * @return A correctly *preloaded*, non-`null`, instance of the store.
     *
     * @see preload
     */
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): PendingCapturesSqliteStore {
      // Each store builds its own SqlBrite, so the sqlBrite constructor parameter only matters to
      // direct callers of the constructor.
      val sqlBrite = SqlBrite.Builder().build()
      return PendingCapturesSqliteStore(context, clock, userDir, sqlBrite, mainScheduler).apply {
        // preload runs after construction, once every property initializer has built its stream.
        preload()
      }
    }
  }
}
