/*
 * Decides whether offline store-and-forward payments may be turned on, using the account's payment
 * settings and a feature flag.
 */
package com.squareup.payment.offline

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject

class OfflineModeDeterminer @Inject constructor(
  private val settings: AccountStatusSettings,
  private val features: Features
) {
  fun canEnterOfflineMode(): Boolean {
    val paymentSettings = settings.getPaymentSettings()
    // True only when opt-in is allowed and DEVICE_SETTINGS is disabled.
    return paymentSettings.canOptInToStoreAndForwardPayments() &&
        !features.isEnabled(Features.Feature.DEVICE_SETTINGS)
  }
}
