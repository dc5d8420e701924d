/*
 * Builds a Screen for the cancel-split-tender dialog by pairing the shared key with the given data
 * and the workflow input that receives its button events.
 */
package com.squareup.cancelsplit

import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.Event
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.KEY
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.ScreenData
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun CancelSplitTenderPaymentDialogScreen(
  screenData: ScreenData,
  workflow: WorkflowInput<Event>
): Screen<ScreenData, Event> {
  return Screen(KEY, screenData, workflow)
}
