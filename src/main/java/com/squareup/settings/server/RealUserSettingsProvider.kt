/*
 * Serves account fields from the user settings in AccountStatusSettings, while the logged-in state
 * comes from the logged-in status provider instead.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.account.LoggedInStatusProvider
import com.squareup.protos.common.CurrencyCode
import javax.inject.Inject

/**
 * Real implementation of [UserSettingsProvider] interface, that provides information
 * about user's currency and country code through direct access to [AccountStatusSettings]
 */
class RealUserSettingsProvider @Inject constructor(
  private val loggedInStatusProvider: LoggedInStatusProvider,
  settings: AccountStatusSettings
) : UserSettingsProvider {

  /**
   * Read from settings once, on first access, and that object is then reused for the life of this
   * provider.
   */
  val userSettings: UserSettings by lazy { settings.userSettings }

  /**
   * Depends only on the last logged-in status, not on whether userSettings has been read.
   */
  override fun hasUserSettings(): Boolean {
    return loggedInStatusProvider.lastLoggedInStatus().isLoggedIn
  }

  override fun getCountryCode(): CountryCode? = userSettings.countryCodeOrNull

  override fun getCurrencyCode(): CurrencyCode = userSettings.currency

  override fun getEmail(): String = userSettings.email

  override fun getToken(): String = userSettings.token

  override fun getName(): String = userSettings.name

  override fun getMcc(): Int = userSettings.mcc
}
