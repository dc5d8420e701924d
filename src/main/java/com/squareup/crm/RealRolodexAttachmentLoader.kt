/*
 * Loads a contact's attachments as a single page for the shared loader base class. The contact
 * token, set on the confined thread, feeds a relay that input exposes without repeats. fetch then
 * calls the rolodex service for that token, mapping success to the contact's attachments and
 * failure to an error response. A token must be set before refresh.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.AbstractLoader.Response
import com.squareup.datafetch.LoaderError.ThrowableError
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.receiving.StandardReceiver
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.util.Main
import com.squareup.util.ThreadEnforcer
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@RolodexAttachmentLoader.SharedScope
internal class RealRolodexAttachmentLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper,
  private val standardReceiver: StandardReceiver
) : RolodexAttachmentLoader(connectivityMonitor, mainScheduler, threadEnforcer) {

  /**
   * Holds the latest token and replays it to new input subscribers.
   */
  private val contactToken = BehaviorRelay.create<String>()

  override fun setContactToken(value: String) {
    check(value.isNotBlank()) { "contactToken cannot be blank" }
    // Token updates must happen on the thread the enforcer guards.
    threadEnforcer.confine()
    contactToken.accept(value)
  }

  override fun refresh() {
    check(contactToken.value?.isNotBlank() == true) { "contactToken must be set." }
    super.refresh()
  }

  /**
   * Setting the same token again does not emit again.
   */
  override fun input(): Observable<String> = contactToken.distinctUntilChanged()

  public override fun fetch(
    input: String,
    pagingParams: AbstractLoader.PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<AbstractLoader.Response<String, Attachment>> {

    return rolodex.getContactWithAttachments(input)
        .compose(standardReceiver.succeedOrFail { it.status.success })
        .toV2Observable()
        .doOnSubscribe(onSubscribe)
        .map {
          // Success requires the response status to report success. Otherwise ShowFailure becomes
          // an error response carrying a generic message.
          when (it) {
            is HandleSuccess -> {
              Response.Success(
                  input, pagingParams,
                  it.response.contact.attachments,
                  nextPageToken = "" // Set to empty so that this is the only page.
              )
            }
            is ShowFailure -> {
              Response.Error<String, Attachment>(
                  input, pagingParams, ThrowableError(Throwable("Request failed.")))
            }
          }
        }
        .firstOrError()
  }
}
