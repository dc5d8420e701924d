package com.squareup.location

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.squareup.CountryCode
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * Guesses the seller's country before they sign in, to preset the sign-up and sign-in screens:
 * the SIM's country, else the mobile network's, else the device locale's; US when none of them
 * names a country this app knows.
 */
class CountryGuesser @Inject constructor(private val application: Application) {

  val countryGuess: Single<CountryCode>
    get() = Single.fromCallable { guess() }

  private fun guess(): CountryCode {
    val telephony = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val candidates = listOf(
        telephony?.simCountryIso,
        telephony?.networkCountryIso,
        Locale.getDefault().country
    )
    for (candidate in candidates) {
      val code = candidate?.trim()?.uppercase(Locale.US)
      if (code.isNullOrEmpty()) continue
      try {
        return CountryCode.valueOf(code)
      } catch (e: IllegalArgumentException) {
        // Not a country this app serves; try the next source.
      }
    }
    return CountryCode.US
  }
}
