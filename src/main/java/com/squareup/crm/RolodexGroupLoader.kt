package com.squareup.crm

import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.Group
import rx.Observable
import shadow.mortar.Scoped

/**
 * Scoped, so the loader's work follows a Mortar scope's enter and exit.
 */
interface RolodexGroupLoader : Scoped {
  /**
   * Whether fetched groups include counts, which allCustomersCount reports.
   */
  fun setIncludeCounts(value: Boolean)

  fun allCustomersCount(): Observable<Int>

  /**
   * Unlike groupOrNull, subscribing here triggers a request, and it only emits non-null groups.
   */
  fun group(groupToken: String): Observable<Group>

  /**
   * Fetch group by token and publish result, but don't trigger a request on subscribe.
   *
   * Listen on [group] if you want push-updates for a group.
   */
  fun groupOrNull(groupToken: String): Observable<Group?>

  /**
   * Trigger a re-fetch, without waiting for it to finish.
   */
  fun refresh()

  /**
   * Emits true while a request is in progress, and false when it is not.
   */
  fun progress(): Observable<Boolean>

  /**
   * Publishes every time the remote data is refreshed, even if the data was identical to the
   * previous list.
   */
  fun success(): Observable<List<Group>>

  /**
   * @see [success]
   */
  fun success(groupToken: String): Observable<Group?>

  /**
   * @see [success]
   */
  fun success(audienceType: AudienceType): Observable<Group?>

  /**
   * Publishes every time a request fails.
   */
  fun failure(): Observable<Throwable>
}
