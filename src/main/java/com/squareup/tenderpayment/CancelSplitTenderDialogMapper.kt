/*
 * Combines the cancel-dialog data with the split-tender amount data into a dialog stack. The
 * split-tender amount screen sits underneath, and the cancel confirmation dialog on top sends its
 * confirm and dismiss events back to the select-method workflow.
 */
package com.squareup.tenderpayment

import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.Event.ConfirmCancelSplitTenderPayment
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.Event.DismissCancelSplitTenderPayment
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialogScreen
import rx.functions.Func2
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

internal class CancelSplitTenderDialogMapper(
  private val workflow: RealSelectMethodWorkflow
) : Func2<CancelSplitTenderPaymentDialog.ScreenData, SplitTenderAmount.ScreenData, Map<*, *>> {
  override fun call(
    cancelData: CancelSplitTenderPaymentDialog.ScreenData,
    splitData: SplitTenderAmount.ScreenData
  ): Map<*, *> {
    // The background screen gets a disabled input, so it cannot send events to the workflow while
    // the cancel dialog covers it.
    val screen: Screen<SplitTenderAmount.ScreenData, SplitTenderAmount.Event> =
        SplitTenderAmountScreen(splitData, WorkflowInput.disabled())

    // Confirming passes the event's tender to the workflow, and dismissing needs no data.
    return SelectMethod.dialogStack(screen, CancelSplitTenderPaymentDialogScreen(cancelData,
        WorkflowInput { event ->
          when (event) {
            is ConfirmCancelSplitTenderPayment -> workflow.onConfirmCancelSplitTenderPayment(
                event.tender)
            DismissCancelSplitTenderPayment -> workflow.onDismissCancelSplitTenderPayment()
          }
        }))
  }
}
