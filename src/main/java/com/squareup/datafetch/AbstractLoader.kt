package com.squareup.datafetch

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.InternetState
import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.util.ThreadEnforcer
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Loads a paged list for the latest input (RxJava 2). A new input starts over from the first
 * page; [loadMore] appends the next one. A failed page is retried when the network comes back.
 * Runs while its scope is entered; state changes on the main thread.
 *
 * @param I what to load (a query)
 * @param T the items loaded
 */
abstract class AbstractLoader<I : Any, T : Any>(
  private val connectivityMonitor: ConnectivityMonitor,
  protected val mainScheduler: Scheduler,
  private val threadEnforcer: ThreadEnforcer
) : Scoped {

  /** Which page to fetch: a null key is the first page. */
  data class PagingParams(
    val pagingKey: String?,
    val pageSize: Int?
  )

  sealed class Response<I, T> {
    abstract val input: I
    abstract val pagingParams: PagingParams

    /** One page; a blank [nextPageToken] means it was the last. */
    data class Success<I, T>(
      override val input: I,
      override val pagingParams: PagingParams,
      val items: List<T>,
      val nextPageToken: String?
    ) : Response<I, T>()

    data class Error<I, T>(
      override val input: I,
      override val pagingParams: PagingParams,
      val error: LoaderError
    ) : Response<I, T>()
  }

  sealed class LoaderState<I, T> {
    abstract val input: I

    data class Loading<I, T>(
      override val input: I,
      val isFirstPage: Boolean
    ) : LoaderState<I, T>()

    data class Failure<I, T>(
      override val input: I,
      val isFirstPage: Boolean,
      val error: LoaderError
    ) : LoaderState<I, T>()

    /** Every page loaded so far for [input], in order. */
    data class Results<I, T>(
      override val input: I,
      val items: List<List<T>>,
      val hasMore: Boolean
    ) : LoaderState<I, T>() {
      fun hasItems(): Boolean = items.any { it.isNotEmpty() }
    }
  }

  private val states = BehaviorRelay.create<LoaderState<I, T>>()

  private var input: I? = null
  private var pages: List<List<T>> = emptyList()
  private var nextPagingKey: String? = null
  private var inFlight: Disposable? = null
  private var failedParams: PagingParams? = null

  var defaultPageSize: Int = DEFAULT_PAGE_SIZE

  protected abstract fun input(): Observable<I>

  /** Fetches one page; the fetch hands [onSubscribe] its disposable when the request starts. */
  protected abstract fun fetch(
    input: I,
    pagingParams: PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<Response<I, T>>

  fun state(): Observable<LoaderState<I, T>> = states

  fun results(): Observable<LoaderState.Results<I, T>> =
    states.ofType(LoaderState.Results::class.java).map {
      @Suppress("UNCHECKED_CAST")
      it as LoaderState.Results<I, T>
    }

  override fun onEnterScope(scope: MortarScope) {
    val disposables = CompositeDisposable()
    disposables.add(input().observeOn(mainScheduler).subscribe { onInput(it) })
    disposables.add(
        connectivityMonitor.internetState()
            .toV2Observable()
            .filter { it == InternetState.CONNECTED }
            .observeOn(mainScheduler)
            .subscribe { retryFailedPage() }
    )
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
      }

      override fun onExitScope() {
        disposables.dispose()
        inFlight?.dispose()
        inFlight = null
      }
    })
  }

  override fun onExitScope() {
  }

  /** Loads the first page again for the current input. */
  open fun refresh() {
    threadEnforcer.confine()
    if (input == null) return
    load(PagingParams(null, defaultPageSize))
  }

  /** Loads the next page, if there is one and nothing is loading. */
  fun loadMore(pageSize: Int = defaultPageSize) {
    threadEnforcer.confine()
    val key = nextPagingKey
    if (input == null || key.isNullOrBlank() || inFlight != null) return
    load(PagingParams(key, pageSize))
  }

  private fun onInput(newInput: I) {
    input = newInput
    pages = emptyList()
    nextPagingKey = null
    load(PagingParams(null, defaultPageSize))
  }

  private fun retryFailedPage() {
    val params = failedParams ?: return
    if (inFlight == null) load(params)
  }

  private fun load(params: PagingParams) {
    inFlight?.dispose()
    val requested = input!!
    val firstPage = params.pagingKey == null
    failedParams = null
    states.accept(LoaderState.Loading(requested, firstPage))
    // A fetch that answers synchronously clears the marker before subscribe returns; then the
    // finished disposable is not kept.
    val marker = Disposables.empty()
    inFlight = marker
    val disposable = fetch(requested, params, Consumer { })
        .observeOn(mainScheduler)
        .subscribe(
            { onResponse(requested, params, it) },
            { onFailure(requested, params, LoaderError.ThrowableError(it)) }
        )
    if (inFlight === marker) inFlight = disposable
  }

  private fun onResponse(requested: I, params: PagingParams, response: Response<I, T>) {
    when (response) {
      is Response.Error -> onFailure(requested, params, response.error)
      is Response.Success -> {
        inFlight = null
        pages = (if (params.pagingKey == null) emptyList() else pages) + listOf(response.items)
        nextPagingKey = response.nextPageToken
        states.accept(LoaderState.Results(requested, pages, !nextPagingKey.isNullOrBlank()))
      }
    }
  }

  private fun onFailure(requested: I, params: PagingParams, error: LoaderError) {
    inFlight = null
    failedParams = params
    states.accept(LoaderState.Failure(requested, params.pagingKey == null, error))
  }

  companion object {
    const val DEFAULT_PAGE_SIZE = 20
  }
}
