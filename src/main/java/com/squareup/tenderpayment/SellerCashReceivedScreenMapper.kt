/*
 * Builds a sheet stack with the select-method screen in the background and the
 * seller-cash-received sheet on top. Any event from the sheet is treated as a dismissal and passed
 * to the workflow's onDismissed.
 */
package com.squareup.tenderpayment

import rx.functions.Func2
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

internal class SellerCashReceivedScreenMapper(private val workflow: RealSelectMethodWorkflow) :
    Func2<SellerCashReceived.ScreenData, SelectMethod.ScreenData, Map<*, *>> {
  override fun call(
    cashReceivedData: SellerCashReceived.ScreenData,
    selectMethodData: SelectMethod.ScreenData
  ): Map<*, *> {
    val screen: Screen<SelectMethod.ScreenData, SelectMethod.Event> =
        workflow.selectMethodScreenForBackground(selectMethodData)

    return SelectMethod.sheetStack(
        screen, SellerCashReceivedScreen(cashReceivedData, WorkflowInput { workflow.onDismissed() }))
  }
}
