package com.squareup.tenderpayment

import shadow.com.squareup.workflow.legacy.Screen

/** Warns that the split tender payment can't go on; any event dismisses it. */
object SplitTenderWarningDialog {
  @JvmField val KEY = Screen.Key<Unit, Unit>(SplitTenderWarningDialog)
}
