package com.squareup.ui.tender

import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.dagger.SingleInMainActivity
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.ui.main.PosMainWorkflowRunner
import com.squareup.ui.main.PosMainWorkflowStartArg.StartCheckoutWorkflow
import dagger.Lazy
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Takes the next split of a split tender bill by starting checkout again at select method, which
 * reads what remains due from the transaction. Nothing here keeps the seller's tender options, so
 * select method offers none of them: the card readers, and split tender where it is enabled.
 */
@SingleInMainActivity
class RealTenderStarter @Inject constructor(
  private val posMainWorkflowRunner: Lazy<PosMainWorkflowRunner>
) : TenderStarter {
  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit

  override fun goToSplitTender() {
    posMainWorkflowRunner.get().start(
        StartCheckoutWorkflow(
            CheckoutflowConfig(
                TenderPaymentConfig(
                    defaultToBuyerCheckout = false,
                    tenderOptions = TenderOptionLists(emptyList(), emptyList())
                )
            )
        )
    )
  }
}
