/*
 * Binds a receipt-entry view, used for either an email address or a phone number, to a stream of
 * screens that each carry a screen state and its callbacks. On attach it looks up the views and
 * focuses the input with the soft keyboard shown. It uses the first screen to decide, once,
 * whether to add phone-number scrubbing. It then re-renders on every combined emission of the
 * locale-override factory and the latest screen.
 */
package com.squareup.checkoutflow.receipt.receiptinput

import android.view.View
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen
import shadow.com.squareup.workflow.ui.setBackHandler

/**
 * Receipt information collection screen. Supports both email and phone. This coordinator
 * is instantiated by [Factory].
 */
class ReceiptInputCoordinator private constructor(
  private val screen: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val phoneNumberScrubber: PhoneNumberScrubber
) : Coordinator() {

  /**
   * Assigned by bindViews at the start of attach, so update must not run before attach.
   */
  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var inputField: NohoEditText
  private lateinit var sendButton: NohoButton

  override fun attach(view: View) {
    bindViews(view)

    // Posting defers focus and keyboard display to a later pass on the view's message queue,
    // rather than running them during attach.
    inputField.post {
      inputField.requestFocus()
      Views.showSoftKeyboard(inputField, true)
    }

    // Configure the input field from the _first_ screen we receive only.
    screen
        .firstElement()
        .subscribeWith(view) { firstScreen ->
          val screenState = (firstScreen.unwrapV2Screen as ReceiptInputScreen).screenState
          // Checked only on the first screen, so a later switch from EmailInput to SmsInput never
          // adds the scrubbing watcher, and repeated screens never stack duplicate watchers.
          if (screenState is ReceiptInputScreen.ScreenState.SmsInput) {
            inputField.addTextChangedListener(ScrubbingTextWatcher(phoneNumberScrubber, inputField))
          }
        }

    val localeOverrideFactory = buyerLocaleOverride.localeOverrideFactory().toV2Observable()
    // combineLatest emits nothing until both sources have emitted once, then re-renders whenever
    // either one emits.
    Observables.combineLatest(localeOverrideFactory, screen)
        .subscribeWith(view) { (factory, screen) ->
          update(factory, screen.unwrapV2Screen as ReceiptInputScreen, view)
        }
  }

  private fun update(
    localeOverride: LocaleOverrideFactory,
    screen: ReceiptInputScreen,
    view: View
  ) {
    val screenState = screen.screenState
    // The back handler and up glyph are rebound on each update so they call the current state's
    // callback, not a stale one.
    view.setBackHandler { screenState.onExitInputClicked(Unit) }

    // Screen back button (X glyph)
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { screenState.onExitInputClicked(Unit) }

    // A null customerData falls back to a localized hint, for example the SMS hint for SmsInput; a
    // non-null value is shown as the hint itself.
    val customerData = screenState.customerData
        ?: localeOverride.getRes().getString(
            when (screenState) {
              is ReceiptInputScreen.ScreenState.EmailInput -> R.string.buyer_receipt_email_hint
              is ReceiptInputScreen.ScreenState.SmsInput -> R.string.buyer_receipt_sms_hint
            }
        )
    inputField.hint = customerData

    sendButton.text = localeOverride.getRes().getString(R.string.buyer_receipt_send)
    sendButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        screenState.onInformationEntered(inputField.text.toString().trim())
      }
    })
  }

  private fun bindViews(view: View) {
    buyerActionBar = Views.findById(view, R.id.buyer_action_bar)
    inputField = Views.findById(view, R.id.input_field)
    sendButton = Views.findById(view, R.id.confirm_button)
  }

  /**
   * Simple factory class to construct the screen coordinator.
   */
  class Factory @Inject
  constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
    private val phoneNumberScrubber: PhoneNumberScrubber
  ) {
    // The injected dependencies come from the factory, while the caller supplies the screen
    // stream.
    fun create(screens: Observable<Screen<*, *>>): ReceiptInputCoordinator {
      return ReceiptInputCoordinator(screens, buyerLocaleOverride, phoneNumberScrubber)
    }
  }
}
