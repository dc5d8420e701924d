package com.squareup.ui.help

import javax.inject.Inject
import rx.Observable
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

interface HelpBadge : Scoped {
  /**
   * Refresh the help count.
   */
  fun refresh()

  /**
   * Current number of things to bring to staff's attention.
   */
  fun count(): Observable<Int>

  /**
   * Current number of new tutorials.
   */
  fun newTutorials(): Observable<Int>

  /**
   * Default implementation; none of the operations are supported.
   */
  class NoHelpBadge @Inject constructor() : HelpBadge {

    // Every member throws UnsupportedOperationException, so any call to refresh, count or
    // newTutorials on this default fails.
    override fun refresh(): Nothing = throw UnsupportedOperationException()

    override fun count(): Observable<Int> = throw UnsupportedOperationException()

    override fun newTutorials(): Observable<Int> = throw UnsupportedOperationException()

    // The scope callbacks do nothing, so this can still be registered in a Mortar scope without
    // throwing.
    override fun onEnterScope(scope: MortarScope) {
    }

    override fun onExitScope() {
    }
  }
}
