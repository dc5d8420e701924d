/*
 * Keeps a per-user SQLite queue of stored payments in "store-and-forward.db" under the user
 * directory, wrapped by SqlBrite so that queries come back as Observables. The constructor opens
 * the database, builds one query stream each for the count, distinct count, first entry, oldest
 * entry, distinct entries and distinct entry ids, and compiles the insert and delete statements
 * against the writable database. Writes return a Single or Completable that runs on the file
 * scheduler. The create factory also subscribes to most streams at once, and close clears those
 * subscriptions before it closes the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.user.UserDirectory
import com.squareup.util.FileThread
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlin.jvm.JvmStatic
import shadow.androidx.sqlite.db.SupportSQLiteDatabase
import shadow.androidx.sqlite.db.SupportSQLiteOpenHelper
import shadow.androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * One instance exists per logged-in scope, so each user's queue has one open database and one
 * shared set of compiled statements.
 */
@SingleIn(LoggedInScope::class)
class StoredPaymentsSqliteStore(
  context: Application,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @FileThread
  private val fileScheduler: Scheduler
) : SqliteQueueStore<StoredPaymentsEntry> {
  companion object {
    /**
     * Unlike the bare constructor, this factory builds its own SqlBrite and calls preload, so the
     * query streams start before any caller subscribes.
     */
    @JvmStatic
    fun create(
      context: Application,
      @UserDirectory userDir: File,
      @FileThread fileScheduler: Scheduler
    ): StoredPaymentsSqliteStore {
      val sqlBrite = SqlBrite.Builder().build()
      return StoredPaymentsSqliteStore(context, userDir, sqlBrite, fileScheduler).also {
        it.preload()
      }
    }
  }

  /**
   * The schema is version 1, and onCreate builds its only table.
   */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(1) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      // Rows keep insertion order through _id, and entry_id may repeat. A negative timestamp
      // breaks the CHECK constraint, which the insert method reports as a SQLiteException.
      db.execSQL(
        "CREATE TABLE stored_payments (\n  -- Alias for ROWID.\n  _id INTEGER PRIMARY KEY,\n\n  -- Identifier associated with the stored payment represented by this entry. Possibly non-unique.\n  entry_id TEXT NOT NULL,\n\n  -- Timestamp of the stored payment, in milliseconds since epoch.\n  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n\n  -- Binary representation of the stored payment.\n  data BLOB NOT NULL\n)"
      )
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Upgrades are not supported, so any call here fails the open with
      // UnsupportedOperationException.
      throw UnsupportedOperationException()
    }
  }

  /**
   * This holds the query subscriptions made at construction and in preload, and close clears it.
   */
  val disposables = CompositeDisposable()

  private val db: BriteDatabase
  private val count: Observable<Int>
  private val distinctCount: Observable<Int>
  private val firstEntry: Observable<Optional<StoredPaymentsEntry>>
  private val oldestEntry: Observable<Optional<StoredPaymentsEntry>>
  private val allDistinctEntries: Observable<StoredPaymentsEntry>
  private val allDistinctEntryIds: Observable<List<String>>
  private val insert: StoredPaymentsModel.InsertEntry
  private val deleteFirst: StoredPaymentsModel.DeleteFirstEntry
  private val deleteAll: StoredPaymentsModel.DeleteAllEntries

  init {
    val config = SupportSQLiteOpenHelper.Configuration.builder(context)
      .name(
        File(userDir, "store-and-forward.db").path
      )
      .callback(DatabaseCallback())
      .build()
    this.db =
      sqlBrite.wrapDatabaseHelper(FrameworkSQLiteOpenHelperFactory().create(config), fileScheduler)

    // The count starts at 0, and distinctUntilChanged drops repeats. If a re-query after a write
    // still finds 3 rows, subscribers get no new value.
    this.count = db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.count(),
        initialValue = 0,
        scheduler = fileScheduler,
        disposable = disposables,
        onErrorMessage = "Unable to fetch count"
    ) {
      run().toCount(StoredPaymentsEntry.COUNT_MAPPER)
    }.distinctUntilChanged()

    this.distinctCount = db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.distinctCount(),
        initialValue = 0,
        scheduler = fileScheduler,
        disposable = disposables,
        onErrorMessage = "Unable to fetch distinct count"
    ) {
      run().toCount(StoredPaymentsEntry.DISTINCT_COUNT_MAPPER)
    }.distinctUntilChanged()

    // No initial value is passed here, unlike for the counts.
    this.firstEntry = db.queryOptionalResults(
        statement = StoredPaymentsEntry.FACTORY.firstEntry(),
        scheduler = fileScheduler,
        disposable = disposables,
        onErrorMessage = "Unable to fetch first entry"
    ) {
      run().toEntry(StoredPaymentsEntry.FIRST_ENTRY_MAPPER)
    }

    this.oldestEntry = db.queryOptionalResults(
        statement = StoredPaymentsEntry.FACTORY.oldestEntry(),
        scheduler = fileScheduler,
        disposable = disposables,
        onErrorMessage = "Unable to fetch oldest entry"
    ) {
      run().toEntry(StoredPaymentsEntry.OLDEST_ENTRY_MAPPER)
    }

    // This stream emits entries one at a time and is built without the disposables, so close does
    // not clear it.
    this.allDistinctEntries = db.allEntriesAsStream(
        statement = StoredPaymentsEntry.FACTORY.allDistinctEntries(),
        mapper = StoredPaymentsEntry.ALL_DISTINCT_ENTRIES_MAPPER,
        scheduler = fileScheduler,
        onErrorMessage = "Unable to fetch all distinct entries"
    )

    this.allDistinctEntryIds = db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.allDistinctEntryIds(),
        initialValue = emptyList(),
        scheduler = fileScheduler,
        disposable = disposables,
        onErrorMessage = "Unable to fetch all distinct entry ids"
    ) {
      run().toEntries(StoredPaymentsEntry.ALL_DISTINCT_ENTRY_IDS_MAPPER)
    }

    // Each statement is compiled once and reused. Insert rebinds its arguments on every call, so
    // two calls must not run at the same time on one statement.
    this.insert = StoredPaymentsModel.InsertEntry(db.writableDatabase)

    this.deleteFirst = StoredPaymentsModel.DeleteFirstEntry(db.writableDatabase)

    this.deleteAll = StoredPaymentsModel.DeleteAllEntries(db.writableDatabase)
  }

  override fun firstEntry(): Observable<Optional<StoredPaymentsEntry>> = firstEntry

  override fun count(): Observable<Int> = count

  /**
   * The list is put together from the live count and the distinct-entry stream.
   */
  override fun allEntries(): Observable<List<StoredPaymentsEntry>> {
    return allEntriesAsList(count, allDistinctEntries)
  }

  override fun close(): Completable {
    // The subscriptions are cleared first so that no query stream is still running on the database
    // as it closes.
    disposables.clear()
    return db.closeReactive().subscribeOn(fileScheduler)
  }

  override fun insert(entry: StoredPaymentsEntry): Single<Boolean> {
    return Single.fromCallable<Boolean> {
      try {
        insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())
        // The row id is 0 or more on success. Android's executeInsert gives -1 on failure, which
        // this maps to false.
        db.executeInsert(insert.table, insert) >= 0L
      } catch (e: SQLiteException) {
        // The exception is wrapped with the entry's own log description and the original cause is
        // kept.
        throw RuntimeException(entry.logAs("Unable to insert entry"), e)
      }
    }.subscribeOn(fileScheduler)
  }

  /**
   * The delete runs on the file scheduler, which keeps the write off the caller's thread.
   */
  override fun deleteFirstEntry(): Single<Int> =
    db.delete(deleteFirst).subscribeOn(fileScheduler)

  override fun deleteAllEntries(): Single<Int> =
    db.delete(deleteAll).subscribeOn(fileScheduler)

  fun oldestEntry(): Observable<Optional<StoredPaymentsEntry>> = oldestEntry

  fun distinctCount(): Observable<Int> = distinctCount

  fun allDistinctEntriesAsStream(): Observable<StoredPaymentsEntry> = allDistinctEntries

  fun allDistinctEntryIds(): Observable<List<String>> = allDistinctEntryIds

  /**
   * Subscribing with no handlers makes these queries start at creation, and storing the
   * subscriptions lets close end them. The distinct-entry stream is not preloaded.
   */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(distinctCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
    disposables.add(allDistinctEntryIds.subscribe())
  }
}
