/*
 * Drives a buyer action bar from a stream of status screens. On attach it finds the bar, then for
 * each emitted screen sets the title and sends Exit to that screen's workflow from both the X
 * glyph and the back handler. The subscription ends when the view detaches.
 */
package com.squareup.status

import android.view.View
import com.squareup.glyph.GlyphTypeface
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.ViewString
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.ui.setBackHandler

class StatusCoordinator(
  private val screens: Observable<Screen<Status.StatusData, StatusEvent>>
) : Coordinator() {

  private lateinit var buyerActionBar: BuyerNohoActionBar

  override fun attach(view: View) {
    super.attach(view)
    // This must run before subscribing, because update writes to the lateinit action bar.
    bindViews(view)

    screens.subscribe { screen ->
      update(view, screen.data, screen.workflow)
    }.disposeOnDetach(view)
  }

  private fun update(
    view: View,
    data: Status.StatusData,
    workflow: WorkflowInput<StatusEvent>
  ) {
    buyerActionBar.setTitle(ViewString.TextString(data.title))
    // Each emission replaces this handler, so Exit goes to the newest screen's workflow.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { workflow.sendEvent(StatusEvent.Exit) }

    view.setBackHandler { workflow.sendEvent(StatusEvent.Exit) }
  }

  private fun bindViews(view: View) {
    buyerActionBar = view.findViewById(R.id.buyer_action_bar)
  }

  class Factory @Inject constructor() {
    fun create(screens: Observable<Screen<Status.StatusData, StatusEvent>>): StatusCoordinator =
      StatusCoordinator(screens)
  }
}
