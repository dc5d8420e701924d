package com.squareup.ui.tender

import com.squareup.api.RealApiRequestController
import com.squareup.api.RealApiTransactionState
import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig
import com.squareup.dagger.SingleInMainActivity
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.ui.main.PosMainWorkflowRunner
import com.squareup.ui.main.PosMainWorkflowStartArg.StartCheckoutWorkflow
import dagger.Lazy
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Takes the next split of a split tender bill by starting checkout again at select method, which
 * reads what remains due from the transaction. Select method offers the same tender options as
 * for the first split: those the request being served allows.
 */
@SingleInMainActivity
class RealTenderStarter @Inject constructor(
  private val posMainWorkflowRunner: Lazy<PosMainWorkflowRunner>,
  private val apiTransactionState: RealApiTransactionState
) : TenderStarter {
  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit

  override fun goToSplitTender() {
    posMainWorkflowRunner.get().start(
        StartCheckoutWorkflow(
            CheckoutflowConfig(
                TenderPaymentConfig(
                    defaultToBuyerCheckout = false,
                    tenderOptions =
                      RealApiRequestController.tenderOptions(apiTransactionState.tenderTypes())
                )
            )
        )
    )
  }
}
