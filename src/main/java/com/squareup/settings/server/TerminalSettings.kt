package com.squareup.settings.server

import com.squareup.server.account.protos.AccountStatusResponse

/**
 * A missing preferences block or unset flag reads as disabled.
 */
class TerminalSettings(private val accountStatusResponse: AccountStatusResponse) {
  /**
   * Whether the account's preferences enable connected terminal mode.
   */
  fun getConnectedTerminalSettingEnabled() =
    accountStatusResponse.preferences?.terminal_connected_mode_enabled == true
}
