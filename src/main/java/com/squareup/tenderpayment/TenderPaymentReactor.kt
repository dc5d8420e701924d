package com.squareup.tenderpayment

import com.squareup.buyercheckout.CustomerCheckoutSettings
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.tenderpayment.TenderPaymentResult.PayOther
import com.squareup.tenderpayment.TenderPaymentResult.QuickCashReceived
import com.squareup.tenderpayment.TenderPaymentResult.RestartSelectMethod
import com.squareup.tenderpayment.TenderPaymentResult.ShowSelectMethod
import com.squareup.tenderpayment.TenderPaymentResult.ShowSeparateTenders
import com.squareup.tenderpayment.TenderPaymentResult.TenderOptionSelected
import java.io.IOException
import javax.inject.Inject
import rx.Single
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.rx1.EventChannel
import shadow.com.squareup.workflow.rx1.Reactor
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.onSuccess
import shadow.com.squareup.workflow.rx1.startWorkflow

/**
 * Runs one tender payment: each state runs a sub-workflow (buyer checkout, select method, pay
 * other, seller quick cash, separate tenders or a tender option), and its result either moves to
 * the next of them or ends the tender payment with that result. Results that change the
 * transaction (a separate tender split, a card to charge...) end it; whoever started it applies
 * them.
 */
class TenderPaymentReactor @Inject constructor(
  private val stateFactory: TenderPaymentState.Factory,
  private val tenderOptionMap: TenderOptionMap,
  private val transaction: Transaction,
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val features: Features
) : Reactor<TenderPaymentState, Unit, TenderPaymentResult> {

  /**
   * Where select method picks up again when the seller cancels a pay other tender: the screen
   * (primary or secondary tenders) it was chosen on.
   */
  private var restartSelectMethodData: RestartSelectMethodWorkflowData? = null

  fun startWorkflow(config: TenderPaymentConfig): Workflow<TenderPaymentState, Unit, TenderPaymentResult> {
    restartSelectMethodData = null
    val initialState = when {
      // The payment prompt is a buyer checkout step past the cart.
      config.startAtStep == StartAtStep.PAYMENT_PROMPT ->
        stateFactory.startBuyerCheckout(true, config)
      config.defaultToBuyerCheckout ->
        stateFactory.startBuyerCheckout(customerCheckoutSettings.isSkipCartScreenEnabled, config)
      else -> selectMethod(config, hasEditedSplit = false)
    }
    return startWorkflow(this, initialState)
  }

  @Throws(IOException::class)
  fun startWorkflow(snapshot: Snapshot): Workflow<TenderPaymentState, Unit, TenderPaymentResult> =
    startWorkflow(this, stateFactory.startFromSnapshot(snapshot, tenderOptionMap))

  override fun onReact(
    state: TenderPaymentState,
    events: EventChannel<Unit>
  ): Single<out Reaction<TenderPaymentState, TenderPaymentResult>> = events.select {
    onSuccess(state.subWorkflow.result) { result -> react(state.tenderPaymentConfig, result) }
  }

  private fun react(
    config: TenderPaymentConfig,
    result: TenderPaymentResult
  ): Reaction<TenderPaymentState, TenderPaymentResult> = when (result) {
    // A split was paid, or a tender option was cancelled: choose how to pay what is left.
    ShowSelectMethod -> {
      restartSelectMethodData = null
      EnterState(selectMethod(config, hasEditedSplit = false))
    }
    // Back from pay other or quick cash: select method as it was.
    RestartSelectMethod -> EnterState(selectMethod(config, hasEditedSplit = false))
    is PayOther -> {
      restartSelectMethodData = result.restartSelectMethodData
      EnterState(stateFactory.startPayOther(result.tender, amountDue(), config))
    }
    QuickCashReceived -> quickCashReceived(config)
    ShowSeparateTenders -> {
      val billAmountRemaining = amountDue()
      EnterState(stateFactory.startSeparateTenders(
          amountDue = billAmountRemaining,
          billAmount = transaction.amountDue,
          billAmountRemaining = billAmountRemaining,
          maxSplits = maxSplits(billAmountRemaining),
          completedTenders = completedTenders(),
          tenderPaymentConfig = config
      ))
    }
    is TenderOptionSelected -> EnterState(tenderOption(config, result.tenderOption))
    else -> FinishWith(result)
  }

  /**
   * The seller received cash for a split: the sheet shows the last cash tender's change. Without
   * a cash tender to show there is nothing to confirm, and select method comes back.
   */
  private fun quickCashReceived(
    config: TenderPaymentConfig
  ): Reaction<TenderPaymentState, TenderPaymentResult> {
    val cashTender = completedTenders().lastOrNull()
    return if (cashTender is BaseTender.ReturnsChange) {
      EnterState(stateFactory.startSellerQuickCash(cashTender.amount, cashTender.tendered, config))
    } else {
      EnterState(selectMethod(config, hasEditedSplit = false))
    }
  }

  private fun selectMethod(
    config: TenderPaymentConfig,
    hasEditedSplit: Boolean
  ): TenderPaymentState = stateFactory.startSelectMethod(
      SelectMethodScreenWorkflow.StartArgs(
          tenderOptions = config.tenderOptions,
          // The seller's select method screen takes swipes, dips and taps.
          readerPaymentsEnabled = true,
          splitTenderEnabled = features.isEnabled(Features.Feature.USE_SPLIT_TENDER),
          amountDue = amountDue(),
          restartSelectMethodData = restartSelectMethodData,
          hasEditedSplit = hasEditedSplit
      ),
      config
  )

  private fun tenderOption(
    config: TenderPaymentConfig,
    key: TenderOption.TenderOptionKey
  ): TenderPaymentState {
    val amount = amountDue()
    val input = TenderOptionInput(
        amount = amount,
        isSplitTender = transaction.hasSplitTenderBillPayment(),
        cart = transaction.order.getCartProtoForTicket(amount)
    )
    return stateFactory.startTenderOptionSelected(config, input, key, tenderOptionMap)
  }

  /** What this tender pays: what is left of a split bill, else the whole amount due. */
  private fun amountDue(): Money =
    if (transaction.hasSplitTenderBillPayment()) {
      transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }

  private fun completedTenders(): List<BaseTender> =
    if (transaction.hasBillPayment()) transaction.requireBillPayment().capturedTenders
    else emptyList()

  /** The most splits possible without any split falling below the transaction minimum. */
  private fun maxSplits(remaining: Money): Long =
    remaining.amount / Math.max(1L, transaction.transactionMinimum)
}
