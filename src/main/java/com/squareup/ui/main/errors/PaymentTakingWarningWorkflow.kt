package com.squareup.ui.main.errors

import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The logic behind a warning shown while a payment can still be taken. It is registered in the
 * warning screen's scope, so it lives and ends with the screen, and publishes the
 * [WarningScreenData] the screen shows, starting with [initialScreenData].
 */
abstract class PaymentTakingWarningWorkflow(
  protected val buttonFlowStarter: ButtonFlowStarter,
  initialScreenData: WarningScreenData
) : Scoped {
  private val screenData = BehaviorRelay.create(initialScreenData)

  /** The data to show: the latest at once, then each new one. */
  fun screenData(): Observable<WarningScreenData> = screenData

  /** Shows [data] in place of the current screen data. */
  protected fun setScreenData(data: WarningScreenData) {
    screenData.call(data)
  }

  /** Runs this workflow while [scope] lives. */
  fun register(scope: MortarScope) {
    scope.register(this)
  }

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
