package com.squareup.queue.sqlite

import android.database.Cursor
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite
import shadow.com.squareup.sqldelight.prerelease.RowMapper
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement

/**
 * Runs [statement] on [scheduler], again each time one of its tables changes, and maps each result
 * with [mapper]. Starts with [initialValue]; the latest value is replayed to every subscriber. The
 * shared subscription to the database is added to [disposable], so clearing it stops the query.
 */
fun <T : Any> BriteDatabase.queryResults(
  statement: SqlDelightQuery,
  initialValue: T,
  scheduler: Scheduler,
  disposable: CompositeDisposable,
  onErrorMessage: String,
  mapper: SqlBrite.Query.() -> T
): Observable<T> = createQuery(statement.tables, statement)
    .map { it.mapper() }
    .startWith(initialValue)
    .shared(scheduler, disposable, onErrorMessage)

/** As [queryResults], for a query of at most one row; no value until the first query completes. */
fun <T : Any> BriteDatabase.queryOptionalResults(
  statement: SqlDelightQuery,
  scheduler: Scheduler,
  disposable: CompositeDisposable,
  onErrorMessage: String,
  mapper: SqlBrite.Query.() -> Optional<T>
): Observable<Optional<T>> = createQuery(statement.tables, statement)
    .map { it.mapper() }
    .shared(scheduler, disposable, onErrorMessage)

/**
 * A count of ripened entries: each new value of this count runs [query] again (its cutoff time is
 * read then), dropping the previous run.
 */
fun Observable<Int>.ripenedCount(
  scheduler: Scheduler,
  disposable: CompositeDisposable,
  onErrorMessage: String,
  query: (Int) -> Observable<Int>
): Observable<Int> = switchMap { query(it) }
    .distinctUntilChanged()
    .shared(scheduler, disposable, onErrorMessage)

/** Each subscription reads every row of [statement] once, emitting them one by one. */
fun <T : Any> BriteDatabase.allEntriesAsStream(
  statement: SqlDelightQuery,
  mapper: RowMapper<T>,
  scheduler: Scheduler,
  onErrorMessage: String
): Observable<T> = Observable.fromCallable { query(statement).toEntries(mapper) }
    .flatMapIterable { it }
    .onErrorResumeNext { e: Throwable -> Observable.error(RuntimeException(onErrorMessage, e)) }
    .subscribeOn(scheduler)

/** All entries as one list, read again from [entries] each time [count] changes. */
fun <T : Any> allEntriesAsList(
  count: Observable<Int>,
  entries: Observable<T>
): Observable<List<T>> = count.switchMapSingle { entries.toList() }
    .map { it as List<T> }

/** As [allEntriesAsList], with this count. */
@JvmName("allEntriesAsListFromCount")
fun <T : Any> Observable<Int>.allEntriesAsList(entries: Observable<T>): Observable<List<T>> =
  allEntriesAsList(this, entries)

/** The number in the first row of this count query's cursor (0 if none); closes the cursor. */
fun Cursor?.toCount(mapper: RowMapper<Long>): Int = this?.use {
  if (it.moveToFirst()) mapper.map(it).toInt() else 0
} ?: 0

/** The first row of this cursor, if any; closes the cursor. */
fun <T : Any> Cursor?.toEntry(mapper: RowMapper<T>): Optional<T> = this?.use {
  if (it.moveToFirst()) Optional.of(mapper.map(it)) else Optional.empty()
} ?: Optional.empty()

/** Every row of this cursor, in order; closes the cursor. */
fun <T : Any> Cursor?.toEntries(mapper: RowMapper<T>): List<T> = this?.use {
  val rows = ArrayList<T>(it.count)
  while (it.moveToNext()) rows.add(mapper.map(it))
  rows
} ?: emptyList()

/** Runs the compiled delete [statement]; emits the number of rows deleted and notifies the table's queries. */
fun BriteDatabase.delete(statement: SqlDelightStatement): Single<Int> =
  Single.fromCallable { executeUpdateDelete(statement.table, statement) }

/** Closes the database when subscribed. */
fun BriteDatabase.closeReactive(): Completable = Completable.fromAction { close() }

private fun <T> Observable<T>.shared(
  scheduler: Scheduler,
  disposable: CompositeDisposable,
  onErrorMessage: String
): Observable<T> = onErrorResumeNext { e: Throwable -> Observable.error(RuntimeException(onErrorMessage, e)) }
    .subscribeOn(scheduler)
    .replay(1)
    .autoConnect(1) { disposable.add(it) }
