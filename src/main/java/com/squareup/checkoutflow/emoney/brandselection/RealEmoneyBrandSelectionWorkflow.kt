/*
 * Stateless workflow that renders the e-money brand picker. Each render wraps the input amount and
 * a brand list into screen data and returns it as a legacy screen. A back press emits Cancel as
 * output, and a brand tap emits SelectBrand carrying the chosen brand. Both outputs go through
 * handlers that the render context creates.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionInput
import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionResult
import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import javax.inject.Inject
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.StatelessWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

class RealEmoneyBrandSelectionWorkflow @Inject constructor() :
    StatelessWorkflow<EmoneyBrandSelectionInput, EmoneyBrandSelectionResult, Screen<*, *>>(),
    EmoneyBrandSelectionWorkflow {

  override fun render(
    input: EmoneyBrandSelectionInput,
    context: RenderContext<Nothing, EmoneyBrandSelectionResult>
  ): Screen<*, *> {
    // Brands always come from EmoneyBrandUtil.brandList, never from input. Only the amount
    // comes from input.
    val screenData = EmoneyBrandSelectionScreenData(
        input.money,
        EmoneyBrandUtil.brandList,
        context.onEvent { WorkflowAction.emitOutput(EmoneyBrandSelectionResult.Cancel) },
        context.onEvent { brand: EmoneyBrand -> WorkflowAction.emitOutput(EmoneyBrandSelectionResult.SelectBrand(brand)) }
    )

    // The key comes from asLegacyScreenKey with an empty-string argument, unlike KEY in the screen
    // data, which uses the no-argument form. Workflow input is disabled because every event
    // travels through the callbacks in screenData.
    return Screen(
        EmoneyBrandSelectionScreenData::class.asLegacyScreenKey(""),
        screenData,
        WorkflowInput.disabled()
    )
  }
}
