/*
 * Defines a bootstrap screen that, when its Mortar scope is registered, starts the buyer flow
 * workflow at its running-receipt step with the payment details the screen was built with, then
 * destroys its own scope. The screen only carries data; all receipt behavior comes from the
 * started workflow.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.CountryCode
import com.squareup.cardreader.CardReader
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.payment.PaymentReceipt
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.PaymentExempt
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.main.InBuyerScope
import shadow.mortar.MortarScope

/**
 * If we are restoring the flow, we should come back to the [BuyerScopeInput.RunningReceipt] input.
 */
class ReceiptBootstrapScreen(
  buyerScope: BuyerScope,
  private val uniqueKey: String,
  private val receipt: PaymentReceipt,
  private val countryCode: CountryCode,
  private val showLanguageSelection: Boolean,
  private val displayName: String?,
  private val mostRecentActiveCardReaderId: CardReader.Id?,
  private val supportsSms: Boolean
) : InBuyerScope(buyerScope), MaybePersistent, BootstrapTreeKey, PaymentExempt {


  override fun register(scope: MortarScope) {
    val workflowRunner =
      BuyerFlowWorkflowRunner.get(scope)

    // Every constructor value is forwarded unchanged, so a restored flow resumes the receipt with
    // the same key, receipt and display options.
    workflowRunner.start(
        BuyerScopeInput.RunningReceipt(
            uniqueKey,
            receipt,
            countryCode,
            showLanguageSelection,
            displayName,
            mostRecentActiveCardReaderId,
            supportsSms
        )
    )

    // Tear down this bootstrap scope once the workflow has started.
    scope.destroy()
  }
}
