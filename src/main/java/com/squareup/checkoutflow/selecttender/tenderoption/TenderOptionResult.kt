package com.squareup.checkoutflow.selecttender.tenderoption

sealed class TenderOptionResult {
  /**
   * Legacy results carry data for the chosen option; Finished and Canceled carry none and only
   * report how the flow ended.
   */
  sealed class Legacy : TenderOptionResult() {
    /** Manual card entry was selected. */
    data class ManualCardEntry(val screenData: ManualCardEntryScreenData) : Legacy()

    /** An emoney brand was selected. */
    data class EmoneyBrandSelection(val brand: EmoneyBrand) : Legacy()
  }

  sealed class Finished : TenderOptionResult() {

    /** The tender flow finished unsuccessfully. */
    object Unsuccessful : Finished()

    /** The tender flow completed successfully. */
    object Successful : Finished()
  }

  /** User canceled out of the [TenderOption] flow. */
  object Canceled : TenderOptionResult()
}
