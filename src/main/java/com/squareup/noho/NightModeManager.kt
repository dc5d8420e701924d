package com.squareup.noho

import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Keeps the SDK's screens in day mode while its scope lives (their colours are drawn for a light
 * background), and gives the app back the mode it had when the scope ends.
 */
class NightModeManager @Inject constructor() : Scoped {
  private var previousMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

  override fun onEnterScope(scope: MortarScope) {
    previousMode = AppCompatDelegate.getDefaultNightMode()
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  override fun onExitScope() {
    AppCompatDelegate.setDefaultNightMode(previousMode)
  }
}
