/*
 * Wraps other-tender screen data and its event input into a Screen tagged with PayOtherTender.KEY,
 * so views can match it.
 */
package com.squareup.tenderpayment

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun PayOtherTenderScreen(
  screenData: PayOtherTender.ScreenData,
  workflow: WorkflowInput<PayOtherTender.Event>
): Screen<PayOtherTender.ScreenData, PayOtherTender.Event> {
  return Screen(PayOtherTender.KEY, screenData, workflow)
}
