/*
 * Supplies the e-money row for tender selection: an option whose title is a fixed resource string,
 * which is always enabled, and whose workflow hands off to the brand selection workflow. The child
 * workflow receives the tender amount from the input. A chosen brand comes back as a legacy
 * brand-selection result, and a cancel comes back as Canceled. The child's screens are shown on
 * the card layer.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionInput
import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionResult
import com.squareup.checkoutflow.emoney.EmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.EmoneyTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.StatelessWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.Screen

class RealEmoneyTenderOptionFactory @Inject constructor(
  private val res: Res,
  private val emoneyBrandSelectionWorkflow: EmoneyBrandSelectionWorkflow
) : EmoneyTenderOptionFactory {
  /**
   * The key is built from the runtime class's fully qualified name, so it is the same on every
   * access.
   */
  override val tenderOptionKey: TenderOption.TenderOptionKey
    get() = TenderOption.TenderOptionKey(javaClass.name)

  /**
   * The getter builds a new UpdatedTenderOption on each access, but every copy shares the same
   * strategy lambdas and workflow instance.
   */
  override val tenderOption: UpdatedTenderOption
    get() = UpdatedTenderOption(
        RegisterTapName.EMONEY_ROW_SELECTED,
        titleStrategy,
        enabledStrategy,
        workflow
    )

  /**
   * Display data is ignored, so the title never changes with the amount or any other state.
   */
  private val titleStrategy: (UpdatedTenderOption.DisplayData) -> String =
    { res.getString(R.string.emoney) }

  /**
   * The option is enabled in every case, whatever the display data holds.
   */
  private val enabledStrategy: (UpdatedTenderOption.DisplayData) -> Boolean = { true }

  /**
   * Being stateless, this wrapper keeps nothing between renders, and each render depends only on
   * the current input.
   */
  private val workflow =
    object : StatelessWorkflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>() {
      override fun render(
        input: TenderOptionInput,
        context: RenderContext<Nothing, TenderOptionResult>
      ): Map<PosLayering, Screen<*, *>> {
        // Each child output is turned into an action that emits this workflow's own output, so the
        // parent only ever sees TenderOptionResult values.
        return context.renderChild(
            emoneyBrandSelectionWorkflow,
            EmoneyBrandSelectionInput(input.amount)
        ) { result ->
          when (result) {
            is EmoneyBrandSelectionResult.SelectBrand -> WorkflowAction.emitOutput(
                TenderOptionResult.Legacy.EmoneyBrandSelection(result.brand)
            )
            is EmoneyBrandSelectionResult.Cancel ->
              WorkflowAction.emitOutput(TenderOptionResult.Canceled)
          }
        }.toPosLayer(PosLayering.CARD)
      }
    }
}
