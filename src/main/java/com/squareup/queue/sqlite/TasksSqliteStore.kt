/*
 * Opens a per-user SQLite file through a support open helper wrapped by SqlBrite, then builds
 * every reactive query once in the constructor. Those queries are exposed as shared observables,
 * while writes return Singles that run on the main scheduler. The query observables and the
 * preload subscriptions all register with one CompositeDisposable, and close() clears it before
 * closing the database. The create factory builds its own SqlBrite and calls preload, so the four
 * main queries are subscribed as soon as the store exists.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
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
 * Manages a sqlite database file containing a single table of tasks.
 */
@SingleIn(LoggedInScope::class)
class TasksSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<TasksEntry> {
  /**
   * Shared by the query helpers and preload; close() clears it so no query subscription outlives
   * the database.
   */
  val disposables = CompositeDisposable()
  private val db: BriteDatabase

  private val count: Observable<Int>
  private val localPaymentsCount: Observable<Int>
  private val ripenedLocalPaymentCount: Observable<Int>
  private val firstEntry: Observable<Optional<TasksEntry>>

  private val allLocalPaymentEntries: Observable<TasksEntry>
  private val allEntries: Observable<TasksEntry>

  private val insert: TasksModel.InsertEntry
  private val deleteFirst: TasksModel.DeleteFirstEntry
  private val deleteAll: TasksModel.DeleteAllEntries

  init {
    // The file is placed inside the user directory, so each user directory gets its own tasks.db.
    val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
      .name(File(userDir, "tasks.db").path)
      .callback(DatabaseCallback())
      .build()
    val helper = FrameworkSQLiteOpenHelperFactory().create(helperConfig)
    db = sqlBrite.wrapDatabaseHelper(helper, mainScheduler)

    // Starts from 0, and distinctUntilChanged drops repeats, so emissions of 3, 3, 4 reach
    // subscribers as 3, 4.
    count = db.queryResults(
        TasksEntry.FACTORY.count(),
        0,
        mainScheduler,
        disposables,
        "Unable to fetch count") { run().toCount(TasksEntry.COUNT_MAPPER) }
        .distinctUntilChanged()

    localPaymentsCount = db.queryResults(
        TasksEntry.FACTORY.localPaymentsCount(),
        0,
        mainScheduler,
        disposables,
        "Unable to fetch local payments count") { run().toCount(TasksEntry.LOCAL_PAYMENTS_COUNT_MAPPER) }
        .distinctUntilChanged()

    // Built on top of count rather than on a query of its own. The lambda ignores the value it is
    // handed and recomputes the cutoff from the clock on every call; with a clock at 10000 ms, the
    // cutoff is 8000.
    ripenedLocalPaymentCount = count
        .ripenedCount(
            mainScheduler,
            disposables,
            "Unable to fetch ripened local payments count") { _ ->
          // Local payments count as ripe once they are at least 2000 ms old.
          val query = TasksEntry.FACTORY
              .ripenedLocalPaymentsCount(clock.currentTimeMillis - 2000)
          // createQuery watches query.tables, so the count is re-run whenever the BriteDatabase
          // reports a change to those tables.
          db
              .createQuery(query.tables, query)
              .map { query -> query.run().toCount(TasksEntry.RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER) }
        }

    firstEntry = db.queryOptionalResults(
        TasksEntry.FACTORY.firstEntry(),
        mainScheduler,
        disposables,
        "Unable to fetch first entry") { run().toEntry(TasksEntry.FIRST_ENTRY_MAPPER) }

    allLocalPaymentEntries = db.allEntriesAsStream(
        TasksEntry.FACTORY.allLocalPaymentEntries(),
        TasksEntry.ALL_LOCAL_PAYMENT_ENTRIES_MAPPER,
        mainScheduler,
        "Unable to fetch all local payment entries")

    allEntries = db.allEntriesAsStream(
        TasksEntry.FACTORY.allEntries(),
        TasksEntry.ALL_ENTRIES_MAPPER,
        mainScheduler,
        "Unable to fetch all task entries")

    // Reading writableDatabase opens the file here, so the helper runs onCreate during
    // construction if the database is new. These statements are built once and reused by every
    // later write.
    insert = TasksModel.InsertEntry(db.writableDatabase)
    deleteFirst = TasksModel.DeleteFirstEntry(db.writableDatabase)
    deleteAll = TasksModel.DeleteAllEntries(db.writableDatabase)
  }

  fun localPaymentsCount(): Observable<Int> {
    return localPaymentsCount
  }

  fun ripenedLocalPaymentsCount(): Observable<Int> {
    return ripenedLocalPaymentCount
  }

  override fun firstEntry(): Observable<Optional<TasksEntry>> {
    return firstEntry
  }

  fun allLocalPaymentEntriesAsStream(): Observable<TasksEntry> {
    return allLocalPaymentEntries
  }

  override fun count(): Observable<Int> {
    return count
  }

  /**
   * Passes the allEntries stream to allEntriesAsList on count, rather than returning the stream
   * directly.
   */
  override fun allEntries(): Observable<List<TasksEntry>> {
    return count.allEntriesAsList(allEntries)
  }

  override fun insert(entry: TasksEntry): Single<Boolean> {
    // fromCallable defers binding and executing until subscription. Because the single insert
    // statement is shared, each call rebinds all four arguments before it executes.
    return Single
        .fromCallable {
          insert.bind(
              entry.entry_id(),
              entry.timestamp_ms(),
              entry.is_local_payment(),
              entry.data())
          try {
            // executeInsert yields the new row id, or -1 when the row is not inserted, so any
            // non-negative id maps to true.
            return@fromCallable db.executeInsert(insert.table, insert) >= 0
          } catch (e: SQLiteException) {
            // Wraps the exception, including a constraint failure from the table's CHECK clauses,
            // with the entry's id, timestamp and flag for logging.
            throw RuntimeException(failedInsertMessage(entry), e)
          }

        }
        .subscribeOn(mainScheduler)
  }

  private fun failedInsertMessage(entry: TasksEntry): String {
    // A blank id is reported as "none", for example giving "id none, timestamp 5, isLocalPayment
    // false".
    val id = if (entry.entry_id().isNotBlank()) entry.entry_id() else "none"
    return "Unable to insert entry: id $id, timestamp ${entry.timestamp_ms()}, isLocalPayment ${entry.is_local_payment()}"
  }

  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst).subscribeOn(mainScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll).subscribeOn(mainScheduler)
  }

  override fun close(): Completable {
    // Clears first so that no query subscription is left attached while the database closes; the
    // close itself waits for a subscriber.
    disposables.clear()
    return db.closeReactive()
        .subscribeOn(mainScheduler)
  }

  private fun preload() {
    // Each subscription is kept in disposables, so close() ends it.
    disposables.add(count.subscribe())
    disposables.add(localPaymentsCount.subscribe())
    disposables.add(ripenedLocalPaymentCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }

  /** Creates the tasks table.  */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(1) {

    override fun onCreate(db: SupportSQLiteDatabase) {
      // The CHECK clauses reject negative timestamps and is_local_payment values other than 0 or
      // 1.
      db.execSQL("CREATE TABLE tasks (\n  -- Alias for ROWID.\n  _id INTEGER PRIMARY KEY,\n\n  /*\n   * Identifier associated with the task represented by this entry (currently for logging purposes\n   * only).\n   */\n  entry_id TEXT NOT NULL,\n\n  -- Timestamp of the task, in milliseconds since epoch.\n  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n\n  -- True (i.e., 1) if the task represents a local payment.\n  is_local_payment INTEGER NOT NULL CHECK (is_local_payment IN (0, 1)),\n\n  -- Binary representation of the task.\n  data BLOB NOT NULL\n)")
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Only one schema version exists, so there is nothing to migrate.
      throw UnsupportedOperationException()
    }
  }

  companion object {

    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): TasksSqliteStore {
      // Each call builds a new SqlBrite rather than taking the injected one used by the
      // constructor.
      val brite = SqlBrite.Builder().build()
      return TasksSqliteStore(context, clock, userDir, brite, mainScheduler)
          .apply { preload() }
    }
  }
}
