/*
 * Loads a contact's events page by page for the shared loader base class. The token, set on the
 * confined thread, flows through a relay that input exposes without repeats. fetch asks the
 * rolodex service for one page using the page size and key, flattens every event group into one
 * list and passes on the server's paging key.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.AbstractLoader.Response
import com.squareup.protos.client.rolodex.Event
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.util.Main
import com.squareup.util.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@RolodexEventLoader.SharedScope
internal class RealRolodexEventLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper
) : RolodexEventLoader(connectivityMonitor, mainScheduler, threadEnforcer) {

  /**
   * Internal visibility lets module code reach the relay directly, outside setContactToken's
   * checks.
   */
  internal val contactToken = BehaviorRelay.create<String>()

  override fun setContactToken(value: String) {
    check(value.isNotBlank()) { "contactToken cannot be blank." }
    threadEnforcer.confine()
    contactToken.accept(value)
  }

  override fun refresh() {
    // Refreshing before any token is set fails fast.
    check(contactToken.value?.isNotBlank() == true) { "contactToken must be set." }
    super.refresh()
  }

  override fun input(): Observable<String> = contactToken.distinctUntilChanged()

  override fun fetch(
    input: String,
    pagingParams: AbstractLoader.PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<AbstractLoader.Response<String, Event>> {
    return rolodex.listEventsForContact(input, pagingParams.pageSize, pagingParams.pagingKey)
        .doOnSubscribe(onSubscribe)
        // A failed call errors the Single, which the loader reports as a ThrowableError.
        .map { (it as? HandleSuccess)?.response ?: throw IllegalStateException("Request failed.") }
        .map { response ->
          response.event_group.fold(emptyList<Event>()) { list1, list2 -> list1 + list2.events }
              .run {
                Response.Success(input, pagingParams, this, response.paging_key)
              }
        }
  }
}
