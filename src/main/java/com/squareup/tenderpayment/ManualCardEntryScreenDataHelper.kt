package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData

/** Builds what the manual card entry screen shows. */
interface ManualCardEntryScreenDataHelper {
  fun getScreenData(): ManualCardEntryScreenData
}
