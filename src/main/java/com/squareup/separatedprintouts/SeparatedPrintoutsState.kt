/*
 * Models the steps of printing a transaction's printouts one at a time as a sealed set of workflow
 * states. Each state carries the same transaction key and a PrintoutStateData, and its methods
 * build the Reaction for the next step: EnterState moves to another state, and FinishWith
 * DO_NOTHING ends the workflow once hasMorePrintouts() is false. A prompt leads to printing,
 * printing leads to an error or to the next prompt, and an error can retry the same printout or
 * skip ahead.
 */
package com.squareup.separatedprintouts

import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflowResult
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction

sealed class SeparatedPrintoutsState {

  /**
   * Every transition shown copies this key unchanged into the new state.
   */
  abstract val transactionUniqueKey: String
  abstract val printoutData: PrintoutStateData

  data class InPrintIndividualReceipt(
    override val transactionUniqueKey: String,
    override val printoutData: PrintoutStateData
  ) : SeparatedPrintoutsState() {

    /**
     * Keeps the same printoutData, so the printout shown in the prompt is the one printed.
     */
    fun nextPrintingState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return EnterState(
          PrintingIndividualReceipt(
              transactionUniqueKey = transactionUniqueKey,
              printoutData = printoutData
          )
      )
    }

    /**
     * Skips the current printout without printing it: forNextIndex() moves the prompt on while
     * more remain, and otherwise the workflow finishes.
     */
    fun nextPromptState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return if (printoutData.hasMorePrintouts()) {
        return EnterState(
            InPrintIndividualReceipt(
                transactionUniqueKey = transactionUniqueKey,
                printoutData = printoutData.forNextIndex()
            ))
      } else {
        FinishWith(SeparatedPrintoutsWorkflowResult.DO_NOTHING)
      }
    }
  }

  data class PrintingIndividualReceipt(
    override val transactionUniqueKey: String,
    override val printoutData: PrintoutStateData
  ) : SeparatedPrintoutsState() {

    /**
     * The index is kept, so a retry from InPrintError reprints this same printout.
     */
    fun errorState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return EnterState(
          InPrintError(
              transactionUniqueKey = transactionUniqueKey,
              printoutData = printoutData
          )
      )
    }

    fun nextState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return if (printoutData.hasMorePrintouts()) {
        EnterState(
            InPrintIndividualReceipt(
                transactionUniqueKey = transactionUniqueKey,
                printoutData = printoutData.forNextIndex()
            )
        )
      } else {
        FinishWith(SeparatedPrintoutsWorkflowResult.DO_NOTHING)
      }
    }
  }

  data class InPrintError(
    override val transactionUniqueKey: String,
    override val printoutData: PrintoutStateData
  ) : SeparatedPrintoutsState() {

    /**
     * A retry that goes back to printing with the index unchanged.
     */
    fun currentPrintingState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return EnterState(
          PrintingIndividualReceipt(
              transactionUniqueKey = transactionUniqueKey,
              printoutData = printoutData
          )
      )
    }

    fun nextPromptState(): Reaction<SeparatedPrintoutsState, SeparatedPrintoutsWorkflowResult> {
      return if (printoutData.hasMorePrintouts()) {
        EnterState(
            InPrintIndividualReceipt(
                transactionUniqueKey = transactionUniqueKey,
                printoutData = printoutData.forNextIndex()
            )
        )
      } else {
        FinishWith(SeparatedPrintoutsWorkflowResult.DO_NOTHING)
      }
    }
  }

  /**
   * Carries two display flags beyond the shared fields but defines no transitions of its own.
   */
  data class InHandTerminalToMerchant(
      override val transactionUniqueKey: String,
      override val printoutData: PrintoutStateData,
      val showSubtitleText: Boolean,
      val willSignOnPaper: Boolean
  ) : SeparatedPrintoutsState()

  data class InConfirmExitPrinting(
      override val transactionUniqueKey: String,
      override val printoutData: PrintoutStateData
  ) : SeparatedPrintoutsState()
}
