/*
 * Renders the receipt-complete screen in the buyer's locale. attach binds the views and adds a
 * check-mark glyph. It then combines the locale-override stream with the screen stream, so each
 * new value from either one re-runs update with the latest pair, a subscription tied to the view
 * by subscribeWith. update fills the action bar and the title from the screen and passes each
 * button tap to the screen's callbacks with Unit.
 */
package com.squareup.checkoutflow.receipt.receiptcomplete

import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.DeclineReceipt
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.DigitalReceipt
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.PaperReceipt
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.AddCardState.Hidden
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.AddCardState.Showing
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.UpdateCustomerState.AddCustomer
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.UpdateCustomerState.EditCustomer
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_CHECK
import com.squareup.glyph.GlyphTypeface.Glyph.SAVE_CARD
import com.squareup.glyph.SquareGlyphView
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.ViewString.TextString
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import com.squareup.widgets.MessageView
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen
import shadow.com.squareup.workflow.ui.setBackHandler

class ReceiptCompleteCoordinator private constructor(
  private val screen: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var glyphTitle: TextView
  private lateinit var glyphMessage: MessageView

  override fun attach(view: View) {
    bindViews(view)
    val localeOverrideObservable = buyerLocaleOverride.localeOverrideFactory()
    // combineLatest renders nothing until both streams have emitted at least once.
    Observables.combineLatest(
        localeOverrideObservable.toV2Observable(),
        screen
    ).subscribeWith(view) { (localeOverride, screen) ->
      update(
          localeOverride,
          screen.unwrapV2Screen as ReceiptCompleteScreen,
          view
      )
    }
  }

  @Suppress("NON_EXHAUSTIVE_WHEN")
  private fun update(
    localeOverride: LocaleOverrideFactory,
    screen: ReceiptCompleteScreen,
    view: View
  ) {
    val res = localeOverride.res

    // Back is consumed without any action on this screen.
    view.setBackHandler { }

    // Both labels trigger the same onNewSaleClicked callback. Only the text changes: new_sale once
    // payment is complete, continue_label otherwise.
    val leftString = res.getString(if (screen.isPaymentComplete) R.string.new_sale else R.string
        .continue_label)

    buyerActionBar.setUpLeftButton(TextString(leftString)) {
      screen.onNewSaleClicked(Unit)
    }

    // The save-card glyph appears only in the Showing state, and that state's own callback handles
    // the tap.
    when (val addCardState = screen.addCardState) {
      is Hidden -> {
        buyerActionBar.hideLeftGlyphButton()
      }
      is Showing -> {
        buyerActionBar.setLeftGlyphButton(SAVE_CARD) {
          addCardState.onAddCardSelected(Unit)
        }
      }
    }

    // With a null displayName, setTicketName is not called on this update.
    screen.displayName?.let {
      buyerActionBar.setTicketName(TextString(it))
    }
    val rightRes = when (screen.updateCustomerState) {
      is AddCustomer -> R.string.buyer_receipt_add_customer
      is EditCustomer -> R.string.buyer_receipt_edit_customer
    }
    val rightString = res.getString(rightRes)

    buyerActionBar.setUpRightButton(TextString(rightString)) {
      screen.updateCustomerState.onUpdateCusomterSelected(Unit)
    }
    // Only DigitalReceipt fills and shows the message view with the destination string. The other
    // cases change just the title text.
    when (screen.receiptCompleteState) {
      is DeclineReceipt -> {
        glyphTitle.text = res.getString(R.string.buyer_send_receipt_title)
      }
      is PaperReceipt -> {
        glyphTitle.text = res.getString(R.string.buyer_receipt_printed)
      }
      is DigitalReceipt -> {
        glyphTitle.text = res.getString(R.string.buyer_receipt_sent)
        glyphMessage.text = screen.receiptCompleteState.receiptDestination
        glyphMessage.visibility = VISIBLE
      }
    }
  }

  private fun bindViews(view: View) {
    buyerActionBar = Views.findById(view, R.id.buyer_action_bar)
    glyphTitle = Views.findById(view, R.id.glyph_title)
    glyphMessage = Views.findById(view, R.id.glyph_message)
    // It is inflated with no parent, so the layout root's layout attributes are not applied, and
    // the container's default layout params are used when addView attaches it below.
    val glyphView =
      View.inflate(view.context, R.layout.auth_glyph_view, null) as SquareGlyphView
    glyphView.setGlyph(CIRCLE_CHECK)
    val glyphContainer = Views.findById<View>(view, R.id.glyph_container) as ViewGroup
    glyphContainer.addView(glyphView)
  }

  /**
   * Injection supplies the locale override, and the caller passes in the screen stream, which is
   * why the coordinator's own constructor can stay private.
   */
  class Factory @Inject constructor(private val buyerLocaleOverride: BuyerLocaleOverride) {
    fun create(screens: Observable<Screen<*, *>>): ReceiptCompleteCoordinator {
      return ReceiptCompleteCoordinator(screens, buyerLocaleOverride)
    }
  }
}
