package com.squareup.util

import rx.Subscription
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Unsubscribes when [scope] exits, or at once if it is already destroyed. */
fun Subscription.unsubscribeOnExit(scope: MortarScope) {
  if (scope.isDestroyed) {
    unsubscribe()
    return
  }
  scope.register(object : Scoped {
    override fun onEnterScope(scope: MortarScope) {
    }

    override fun onExitScope() {
      unsubscribe()
    }
  })
}
