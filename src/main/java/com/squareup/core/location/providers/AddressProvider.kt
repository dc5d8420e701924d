/*
 * Declares a lookup that turns a location or a place name into a Single emitting either a resolved
 * Address or NotResolved.
 */
package com.squareup.core.location.providers

import android.location.Address
import android.location.Location
import rx.Single

interface AddressProvider {
  fun getAddress(location: Location): Single<out Result>

  fun getAddressFromName(name: String): Single<out Result>

  sealed class Result {
    object NotResolved : Result()

    data class Resolved(val address: Address) : Result()
  }
}
