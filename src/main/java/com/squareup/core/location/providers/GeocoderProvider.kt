/*
 * Resolves addresses with the platform Geocoder. Each lookup runs on a dedicated single-thread
 * scheduler, and its result is delivered on the main scheduler. Both public methods funnel into
 * one helper that queries either by coordinates or by name and keeps only the first match.
 */
package com.squareup.core.location.providers

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.squareup.util.Executors
import com.squareup.util.Main
import java.io.IOException
import rx.Scheduler
import rx.Single
import rx.schedulers.Schedulers

class GeocoderProvider(
  private val context: Context,
  @Main private val mainScheduler: Scheduler
) : AddressProvider {
  /**
   * One worker thread serializes all geocoder calls from this instance.
   */
  private val geocoderScheduler: Scheduler =
    Schedulers.from(Executors.newSingleThreadExecutor("geocoder-provider"))

  override fun getAddress(location: Location): Single<out AddressProvider.Result> {
    return getAddressImpl(location, null)
  }

  override fun getAddressFromName(name: String): Single<out AddressProvider.Result> {
    return getAddressImpl(null, name)
  }

  private fun getAddressImpl(
    location: Location?,
    locationName: String?
  ): Single<out AddressProvider.Result> {
    // Without a geocoder backend the result is NotResolved at once, with no thread hop.
    if (!Geocoder.isPresent()) {
      return Single.just(AddressProvider.Result.NotResolved)
    }
    val geocoder = Geocoder(context)

    return Single
        .fromEmitter<AddressProvider.Result> fromEmitter@{ emitter ->
          var addresses: MutableList<Address?>?
          try {
            // Asks for at most one result. The name is tried only when location is null or its
            // lookup returns null.
            addresses = location?.let { geocoder.getFromLocation(it.latitude, it.longitude, 1) }
                ?: locationName?.let { geocoder.getFromLocationName(it, 1) }
          } catch (e: IOException) {
            // Network or service failures surface as an error, not as NotResolved.
            emitter.onError(e)
            return@fromEmitter
          }
          if (addresses == null || addresses.isEmpty() || addresses[0] == null) {
            emitter.onSuccess(AddressProvider.Result.NotResolved)
          } else {
            emitter.onSuccess(AddressProvider.Result.Resolved(addresses[0]!!))
          }
        }
        .cache()
        .subscribeOn(geocoderScheduler)
        .observeOn(mainScheduler)
  }
}
