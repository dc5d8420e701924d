package com.squareup.ui.tender

import com.squareup.tenderpayment.TenderCompleter

/** Runs the tender flow's screens, in [TenderScope]. */
interface TenderScopeRunner {
  /** Goes on to what the tender just completed leads to. */
  fun advanceToNextFlow(result: TenderCompleter.CompleteTenderResult)
}
