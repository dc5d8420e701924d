/*
 * Stateless workflow that turns its input's amount and split-tender flag into a select tender
 * screen. The screen's two callbacks emit BackSelected or SplitTenderSelected as the workflow's
 * output for its parent.
 */
package com.squareup.checkoutflow.selecttender

import javax.inject.Inject
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.StatelessWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/** Renders the [SelectTenderScreenData] of its input; its callbacks end the workflow. */
class RealSelectTenderWorkflow @Inject constructor() :
    StatelessWorkflow<SelectTenderInput, SelectTenderResult, Screen<*, *>>(),
    SelectTenderWorkflow {

  override fun render(
    input: SelectTenderInput,
    context: RenderContext<Nothing, SelectTenderResult>
  ): Screen<*, *> {
    // Rebuilt on each render, so the callbacks always belong to the current render context. The
    // Unit events carry no data.
    val screenData = SelectTenderScreenData(
        input.money,
        input.splitTenderEnabled,
        context.onEvent { _: Unit -> WorkflowAction.emitOutput(SelectTenderResult.BackSelected) },
        context.onEvent { _: Unit ->
          WorkflowAction.emitOutput(SelectTenderResult.SplitTenderSelected)
        }
    )
    // Events reach the workflow only through the screen data's callbacks.
    return Screen(SelectTenderScreenData.KEY, screenData, WorkflowInput.disabled())
  }
}
