package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.analytics.RegisterTapName
import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Configuration information about a "tender option" in the select tender screen.
 *
 * The UI for this tender option will be a button with a label that is dependent on the
 * current [DisplayData].
 */
data class UpdatedTenderOption(
  /**
   * The [RegisterTapName] used to identify an item on this tender option in analytics.
   */
  val tapName: RegisterTapName,
  /**
   * Strategy function for extracting the button label from the current [DisplayData].
   */
  val titleStrategy: (DisplayData) -> String,
  /**
   * Strategy function for extracting whether the button should be enabled from the current
   * [DisplayData].
   */
  val enabledStrategy: (DisplayData) -> Boolean,
  /**
   * Workflow run for this tender option, producing a [TenderOptionResult].
   */
  val workflow: Workflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>
) {
  /**
   * State that the title and enabled strategies are evaluated against.
   */
  data class DisplayData(
    val amountToCollect: Money,
    val isSplitTender: Boolean,
    val isConnectedToInternet: Boolean,
    val isInOfflineMode: Boolean
  )
}
