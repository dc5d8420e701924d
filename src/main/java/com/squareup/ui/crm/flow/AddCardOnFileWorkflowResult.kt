package com.squareup.ui.crm.flow

import com.squareup.protos.client.rolodex.Contact
import shadow.flow.History

/**
 * This is the result passed back from the add card on file workflow.
 * @param [contact] The updated [Contact].
 * @param [state] The flow state that was recorded.
 * @param [historyFunc] A function that builds a new flow history based on a provided builder.
 */
data class AddCardOnFileWorkflowResult(
  val contact: Contact,
  val state: SaveCardSharedState,
  val historyFunc: (History.Builder?) -> History.Builder
)
