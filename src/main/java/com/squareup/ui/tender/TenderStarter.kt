package com.squareup.ui.tender

import shadow.mortar.Scoped

/** Starts the tender flow; lives in the main activity's scope. */
interface TenderStarter : Scoped {
  /** Goes to the split tender screen, to take the next part of a split payment. */
  fun goToSplitTender()
}
