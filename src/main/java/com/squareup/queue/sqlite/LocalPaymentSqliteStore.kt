/*
 * Keeps a queue of local payment entries in a SQLite file under the user directory, offering reads
 * as observables and writes as Single or Completable results. The constructor opens the database
 * through a framework open helper wrapped by SqlBrite, builds the count, ripened count, first
 * entry and all-entries observables, and prepares insert and delete statements bound to the
 * writable database. Writes and closing are subscribed on mainScheduler. The create factory
 * subscribes to three of the observables through preload, holding those subscriptions in
 * disposables until close clears them and then closes the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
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
import kotlin.jvm.JvmStatic
import shadow.androidx.sqlite.db.SupportSQLiteDatabase
import shadow.androidx.sqlite.db.SupportSQLiteOpenHelper
import shadow.androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * A [SqliteQueueStore] of local payment tasks, backed by a SQLite database in the user's directory.
 */
class LocalPaymentSqliteStore constructor(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<LocalPaymentEntry> {
  /**
   * Collects the preload subscriptions and is also handed to the query helpers; close clears it
   * before the database shuts.
   */
  val disposables = CompositeDisposable()

  private val db: BriteDatabase
  private val count: Observable<Int>
  private val ripenedCount: Observable<Int>
  private val firstEntry: Observable<Optional<LocalPaymentEntry>>
  private val allEntries: Observable<LocalPaymentEntry>
  private val insert: LocalPaymentModel.InsertEntry
  private val deleteFirst: LocalPaymentModel.DeleteFirstEntry
  private val deleteAll: LocalPaymentModel.DeleteAllEntries

  init {
    val config = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(File(userDir, "local-payment-tasks.db").path)
        .callback(DatabaseCallback())
        .build()
    val openHelper = FrameworkSQLiteOpenHelperFactory().create(config)
    db = sqlBrite.wrapDatabaseHelper(openHelper, mainScheduler)
    with(db) {
      count = queryResults(
          LocalPaymentEntry.FACTORY.count(), 0, mainScheduler, disposables, "Unable to fetch count"
      ) { run().toCount(LocalPaymentEntry.COUNT_MAPPER) }
          .distinctUntilChanged()
      // Builds on count; each query passes a cutoff of the current time minus
      // RIPENED_LOCAL_PAYMENT_MINIMUM_MS, so at a clock reading of 10,000 ms the cutoff sent to
      // the ripened count query is 8,000 ms.
      ripenedCount = count.ripenedCount(
          mainScheduler, disposables, "Unable to fetch ripened local payments count"
      ) {
        val query = LocalPaymentEntry.FACTORY.ripenedCount(
            clock.currentTimeMillis - RIPENED_LOCAL_PAYMENT_MINIMUM_MS
        )
        createQuery(query.tables, query)
            .map { result -> result.run().toCount(LocalPaymentEntry.RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER) }
      }
      firstEntry = queryOptionalResults(
          LocalPaymentEntry.FACTORY.firstEntry(), mainScheduler, disposables, "Unable to fetch first entry"
      ) { run().toEntry(LocalPaymentEntry.FIRST_ENTRY_MAPPER) }
      allEntries = db.allEntriesAsStream(
          LocalPaymentEntry.FACTORY.allEntries(),
          LocalPaymentEntry.ALL_ENTRIES_MAPPER,
          mainScheduler,
          "Unable to fetch all local payment task entries"
      )
      // The label makes the assignment target this store's field while db is the receiver of the
      // with block.
      this@LocalPaymentSqliteStore.insert = LocalPaymentModel.InsertEntry(writableDatabase)
      deleteFirst = LocalPaymentModel.DeleteFirstEntry(writableDatabase)
      deleteAll = LocalPaymentModel.DeleteAllEntries(writableDatabase)
    }
  }

  fun ripenedCount() = ripenedCount

  override fun count() = count

  override fun firstEntry() = firstEntry

  fun allLocalPaymentEntriesAsStream() = allEntries

  /**
   * Built from count together with the all-entries stream, unlike allLocalPaymentEntriesAsStream,
   * which returns the raw stream.
   */
  override fun allEntries() = count.allEntriesAsList(allEntries)

  override fun insert(entry: LocalPaymentEntry) = Single
      .fromCallable {
        // The one prepared statement is rebound on every call, so its values must be set right
        // before executing it inside the same callable.
        insert.bind(
            entry.entry_id(),
            entry.timestamp_ms(),
            entry.data()
        )
        try {
          // The Single emits true when the returned row id is zero or more; a SQLiteException is
          // rethrown with the entry's id and timestamp in the message.
          db.executeInsert(insert.table, insert) >= 0
        } catch (e: SQLiteException) {
          throw RuntimeException(failedInsertMessage(entry), e)
        }
      }
      .subscribeOn(mainScheduler)

  private fun failedInsertMessage(
    entry: LocalPaymentEntry
  ): String {
    val id = entry.entry_id()
    // A blank id is printed as "none", so an empty id with timestamp 5 gives "Unable to insert
    // entry: id none, timestamp 5".
    return "Unable to insert entry: id ${(if (id.isBlank()) "none" else id)}, " +
        "timestamp ${entry.timestamp_ms()}"
  }

  override fun deleteFirstEntry() =
    db.delete(deleteFirst).subscribeOn(mainScheduler)

  override fun deleteAllEntries() =
    db.delete(deleteAll).subscribeOn(mainScheduler)

  override fun close(): Completable {
    // Disposing the preloaded subscriptions first stops them before the database is closed.
    disposables.clear()
    return db.closeReactive().subscribeOn(mainScheduler)
  }

  /**
   * Called only from create; subscribes with no handlers, and each subscription stays alive in
   * disposables until close.
   */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }

  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(VERSION) {
    /**
     * Creates the single table on first open; the CHECK constraint rejects any negative
     * timestamp_ms.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
        "CREATE TABLE local_payments_tasks (\n  -- Alias for ROWID.\n  _id INTEGER PRIMARY KEY,\n\n  /*\n   * Identifier associated with the local_payments_tasks represented by this entry (currently for logging purposes\n   * only).\n   */\n  entry_id TEXT NOT NULL,\n\n  -- Timestamp of the local_payments_tasks, in milliseconds since epoch.\n  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n\n  -- Binary representation of the local_payments_tasks.\n  data BLOB NOT NULL\n)"
    )

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // With VERSION fixed at 1, any request to move the schema to another version fails with this
      // exception.
      throw UnsupportedOperationException()
    }
  }

  companion object {
    private const val VERSION = 1

    /** Minimum age, in milliseconds, of a local payment before it counts as ripened. */
    private const val RIPENED_LOCAL_PAYMENT_MINIMUM_MS = 2000L

    /**
     * Creates a store with its own [SqlBrite] instance and preloads its observables.
     *
     * @param context application context.
     * @param userDir [File] to the user's directory, where the database files will be stored.
     * @param mainScheduler The Scheduler the database work runs on.
     */
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): LocalPaymentSqliteStore {
      // Each store made by create gets its own SqlBrite instance.
      val sqlBrite = SqlBrite.Builder().build()
      val store =
        LocalPaymentSqliteStore(context, clock, userDir, sqlBrite, mainScheduler)
      store.preload()
      return store
    }
  }
}
