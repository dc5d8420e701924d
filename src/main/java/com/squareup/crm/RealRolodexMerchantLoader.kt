/*
 * Caches the merchant record from the rolodex service and refetches it on demand, or when
 * connectivity returns after a failed fetch. Each refresh request goes through a relay into a new
 * getMerchant(true) call, and the mapped result lands in a relay that replays the latest value.
 * Subscribing to merchant() starts the first fetch when nothing is cached. Refreshes only take
 * effect after onEnterScope has subscribed to the relay.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.InternetState.CONNECTED
import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.dagger.SingleInMainActivity
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope

@SingleInMainActivity
open class RealRolodexMerchantLoader @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val rolodex: RolodexServiceHelper
) : RolodexMerchantLoader {
  /**
   * Replays the latest success or failure to each new subscriber.
   */
  private val merchant = BehaviorRelay.create<SuccessOrFailure<Merchant>>()
  private val onRefresh = PublishRelay.create<Unit>()

  override fun onEnterScope(scope: MortarScope) {
    // switchMapSingle drops an in-flight fetch when a newer refresh arrives, so only the latest
    // request's result is published.
    onRefresh.switchMapSingle {
      rolodex.getMerchant(true)
          .map { result ->
            result.map { it.merchant }
          }
    }.subscribeWith(scope) { merchant.accept(it) }

    connectivityMonitor
        .internetState()
        .toV2Observable()
        // Skip the initial state; only react to changes after it.
        .skip(1)
        .filter { it == CONNECTED }
        .filter { merchant.value is ShowFailure }
        .subscribeWith(scope) { refresh() }

  }

  override fun merchant(): Observable<SuccessOrFailure<Merchant>> = merchant.doOnSubscribe {
    // Every subscriber that arrives before any result calls refresh, and switchMap keeps only the
    // last of those fetches.
    if (!merchant.hasValue()) {
      refresh()
    }
  }

  override fun refresh() {
    onRefresh.accept(Unit)
  }

  override fun onExitScope() {}
}
