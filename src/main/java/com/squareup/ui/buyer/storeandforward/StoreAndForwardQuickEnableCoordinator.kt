/*
 * Binds the offline-payments quick-enable view to a stream of its screens. On attach, the warning
 * message and the support-center link text are set once. Each emitted screen then rebinds the
 * confirm button, the back handler and the action bar to that screen's workflow input. Confirm
 * sends EnableOfflinePayments, while back and the up button both send CancelPayment. The
 * subscription lasts only while the view is attached.
 */
package com.squareup.ui.buyer.storeandforward

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.DetailConfirmationView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.text.Fonts
import com.squareup.ui.LinkSpan
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event.CancelPayment
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event.EnableOfflinePayments
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.ui.setBackHandler

class StoreAndForwardQuickEnableCoordinator @Inject constructor(
  private val screens: Observable<Screen<Unit, Event>>,
  private val res: Res
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    // The layout must be a DetailConfirmationView, because any other view fails this cast.
    val quickEnableView = view as DetailConfirmationView
    quickEnableView.setMessage(
        Fonts.addSectionBreaks(view.resources, R.string.offline_mode_warning, R.dimen.message_new_line_spacing))
    // The support_center placeholder in the pattern becomes clickable text that links to the
    // offline mode URL.
    quickEnableView.setHelperText(LinkSpan.Builder(view.context)
        .pattern(R.string.offline_mode_for_more_information_quick_enable, "support_center")
        .url(R.string.offline_mode_url)
        .clickableText(R.string.support_center)
        .asCharSequence())

    // Each emission replaces the listeners, so events go to the workflow of the most recent
    // screen.
    screens.subscribe {
      update(quickEnableView, it.workflow)
    }.disposeOnDetach(view)
  }

  private fun update(
    view: DetailConfirmationView,
    workflow: WorkflowInput<Event>
  ) {
    view.setOnConfirmListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        workflow.sendEvent(EnableOfflinePayments)
      }
    })
    view.setBackHandler { workflow.sendEvent(CancelPayment) }
    // The up button shows an X glyph and, like the back handler, cancels the payment.
    ActionBarView.findIn(view).setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.enable_offline_mode))
        .showUpButton(Runnable { workflow.sendEvent(CancelPayment) })
        .build())
  }

  /** Creates a [StoreAndForwardQuickEnableCoordinator] for the given screens. */
  class Factory @Inject constructor(private val res: Res) {
    /**
     * Lets callers supply the screen stream at runtime, while Res comes from injection.
     */
    fun create(screens: Observable<Screen<Unit, Event>>): StoreAndForwardQuickEnableCoordinator {
      return StoreAndForwardQuickEnableCoordinator(screens, res)
    }
  }
}
