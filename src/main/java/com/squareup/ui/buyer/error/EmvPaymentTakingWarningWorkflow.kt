package com.squareup.ui.buyer.error

import com.squareup.permissions.PermissionGatekeeper
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.ButtonFlowStarter
import com.squareup.ui.main.errors.PaymentTakingWarningWorkflow
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.WarningScreenData
import com.squareup.ui.tender.TenderStarter
import io.reactivex.disposables.CompositeDisposable
import shadow.mortar.MortarScope

/**
 * The warning shown during an EMV payment (swipe, dip or tap again): while it shows, the buyer
 * can still pay. A dipped card goes on with the EMV payment (the input handler takes it to the
 * preparing payment screen) and a tapped one starts its smart payment flow; swipes are not taken
 * during an EMV payment.
 */
class EmvPaymentTakingWarningWorkflow(
  buttonFlowStarter: ButtonFlowStarter,
  initialScreenData: WarningScreenData,
  private val inputHandler: EmvPaymentInputHandler,
  tenderStarter: TenderStarter,
  emvScopeRunner: EmvScope.Runner,
  permissionGatekeeper: PermissionGatekeeper,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter
) : PaymentTakingWarningWorkflow(buttonFlowStarter, initialScreenData) {
  private val subscriptions = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    inputHandler.initializeWithoutNfc()
    subscriptions.add(inputHandler.events.subscribe { event ->
      if (event is TakeTapPayment) {
        smartPaymentFlowStarter.navigateForSmartPaymentResult(event.smartPaymentResult)
      }
    })
  }

  override fun onExitScope() {
    subscriptions.clear()
    inputHandler.destroy()
  }
}
