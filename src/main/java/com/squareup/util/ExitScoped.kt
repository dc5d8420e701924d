/*
 * Runs the supplied Runnable when its Mortar scope exits; entering the scope does nothing.
 */
package com.squareup.util

import shadow.mortar.MortarScope
import shadow.mortar.Scoped

internal class ExitScoped(private val onExit: Runnable) : Scoped {
  override fun onEnterScope(scope: MortarScope) {}

  override fun onExitScope() {
    onExit.run()
  }
}
