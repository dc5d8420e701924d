/*
 * Defines the account values that callers need, with NoUserSettingsProvider as an empty
 * implementation.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.protos.common.CurrencyCode

/**
 * This component is a wrapper around [AccountStatusSettings].
 */
interface UserSettingsProvider {
  fun getCurrencyCode(): CurrencyCode
  fun getCountryCode(): CountryCode?
  fun hasUserSettings(): Boolean
  fun getEmail(): String
  fun getToken(): String
  fun getName(): String
  fun getMcc(): Int

  /**
   * Reports no user: hasUserSettings is false, the strings are empty, the MCC is 0, the country is
   * null and the currency is XXX.
   */
  object NoUserSettingsProvider : UserSettingsProvider {
    override fun getCurrencyCode() = CurrencyCode.XXX

    override fun getCountryCode(): CountryCode? = null

    override fun hasUserSettings() = false

    override fun getEmail() = ""

    override fun getToken() = ""

    override fun getName() = ""

    override fun getMcc() = 0
  }
}
