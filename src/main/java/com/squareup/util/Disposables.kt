package com.squareup.util

import android.view.View
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Calls `dispose()` when the scope exits, or right away if the scope is
 * already destroyed.
 */
fun Disposable.disposeOnExit(
  scope: MortarScope
) {
  // A destroyed scope never exits again, so dispose now instead of registering.
  if (scope.isDestroyed) {
    dispose()
    return
  }
  scope.register(object : Scoped {
    override fun onEnterScope(scope: MortarScope) {
    }

    override fun onExitScope() {
      dispose()
    }
  })
}

/**
 * Calls `dispose()` when [view] detaches from its window.
 *
 * @throws IllegalStateException if [view] is not attached to a window.
 */
fun Disposable.disposeOnDetach(view: View) {
  // A view that was never attached would never detach, leaving this undisposed.
  check(Views.isAttachedToWindowCompat(view)) {
    "Expected view to already be attached to a window."
  }
  view.disposeOnDetach { this }
}

fun Disposable.addTo(container: CompositeDisposable) {
  container += this
}
