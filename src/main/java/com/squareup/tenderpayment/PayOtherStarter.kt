/*
 * Builds the workflow for paying with an "other" tender. The tender and amount come either from a
 * saved snapshot or from the caller. The reactor is launched with a fresh pool, and the seller
 * screen runner is told that an OTHER tender is being configured. Each reactor state is then
 * rendered into layered screens plus a snapshot, and the reactor's final result is translated into
 * a TenderPaymentResult for the surrounding payment flow.
 */
package com.squareup.tenderpayment

import com.squareup.comms.protos.common.TenderType
import com.squareup.container.PosLayering
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.PayOtherResult.Canceled
import com.squareup.tenderpayment.PayOtherResult.Recorded
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderPaymentResult.DoNothing
import com.squareup.tenderpayment.TenderPaymentResult.Paid
import com.squareup.tenderpayment.TenderPaymentResult.PaidNeedToAuthorize
import com.squareup.tenderpayment.TenderPaymentResult.RestartSelectMethod
import com.squareup.tenderpayment.TenderPaymentResult.ShowPosApplet
import com.squareup.tenderpayment.TenderPaymentResult.ShowSelectMethod
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.mapResult
import shadow.com.squareup.workflow.legacy.mapState
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.toRx1Workflow

class PayOtherStarter @Inject constructor(
  private val settings: AccountStatusSettings,
  private val payOtherReactor: PayOtherReactor,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
) {
  fun start(snapshot: Snapshot?): Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult> {
    // A null snapshot makes PayOtherState.start throw. The saved display name is dropped here,
    // because the second overload recomputes it from current settings.
    val (tender, amount) = PayOtherState.start(snapshot)
    return start(tender, amount)
  }

  fun start(
    tender: TenderSettings.Tender,
    amount: Money
  ): Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult> {
    // Each start gets its own pool, and the same instance goes to both launch and the renderer so
    // that screens and reactor share it.
    val pool = WorkflowPool()
    // A tender type whose tender_name is null gets an empty display name rather than failing.
    val workflow = payOtherReactor.launch(
        PayOtherState(
            tender,
            amount,
            getOtherTenderType(settings, tender).tender_name ?: ""
        ), pool
    )
    x2SellerScreenRunner.configuringTender(TenderType.OTHER)
    return workflow.mapState {
      // Every emitted state carries its own snapshot, which is what the snapshot overload of start
      // later reads back.
      ScreenState(PayOtherRenderer.render(it, workflow, pool), it.toSnapshot())
    }.mapResult {
      // Cancelling sends the user back to restart method selection, while a recorded tender is
      // mapped by its completion result, with any unlisted result treated as Paid.
      when (it) {
        is Canceled -> RestartSelectMethod
        is Recorded -> when (it.result) {
          // Starting a split tender means more remains to pay, so the select-method screen is
          // shown again.
          CompleteTenderResult.START_SPLIT_TENDER -> ShowSelectMethod
          CompleteTenderResult.START_BUYER_FLOW -> Paid
          CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE -> PaidNeedToAuthorize
          // This result ends the workflow's result stream with an exception instead of producing a
          // TenderPaymentResult.
          CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN -> throw IllegalStateException(
              "Cash/Other tenders should not be authorized."
          )
          CompleteTenderResult.DO_NOTHING -> DoNothing
          CompleteTenderResult.SHOW_POS_APPLET -> ShowPosApplet
          else -> Paid
        }
      }
    }.toRx1Workflow()
  }
}
