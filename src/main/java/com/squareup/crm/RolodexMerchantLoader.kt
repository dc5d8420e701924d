package com.squareup.crm

import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import io.reactivex.Observable
import shadow.mortar.Scoped

/** The merchant's customer-directory settings, fetched once and refetched on demand. */
interface RolodexMerchantLoader : Scoped {
  /** The latest fetch result; subscribing starts a fetch when none is cached. */
  fun merchant(): Observable<SuccessOrFailure<Merchant>>

  fun refresh()
}
