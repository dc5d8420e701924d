package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption

/**
 * Provides the [UpdatedTenderOption] for Emoney-based tenders.
 */
interface EmoneyTenderOptionFactory {
  /** The basic data to display in the Emoney tender option. */
  val tenderOption: UpdatedTenderOption

  /** The key identifying the Emoney tender option. */
  val tenderOptionKey: TenderOption.TenderOptionKey
}
