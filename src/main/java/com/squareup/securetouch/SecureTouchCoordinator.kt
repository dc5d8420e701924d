/*
 * Binds the PIN keypad view to a stream of workflow screens. On attach it looks up the views, then
 * redraws the title, subtitle and button states whenever a new screen or buyer locale arrives.
 * Once, after the keypad keys and the action bar have both reported a layout, it sends the
 * workflow a KeypadLayoutReady event. That event holds the rectangles of every key plus the cancel
 * and done buttons. bindViews must run before either subscription uses the lateinit view fields,
 * and both subscriptions are disposed when the view detaches.
 */
package com.squareup.securetouch

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.util.ViewString
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

class SecureTouchCoordinator(
  private val screens: Observable<Screen<SecureTouchScreenData, SecureTouchEvent>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  private lateinit var keypadScreenView: ConstraintLayout
  private lateinit var actionBar: NohoActionBar
  private lateinit var actionBarUpButton: ImageView
  private lateinit var actionBarActionButton: NohoButton

  private lateinit var keypadTitle: TextView
  private lateinit var keypadSubtitle: TextView
  private lateinit var keypadKeys: Keypad

  /**
   * Receives the action bar's bounds on each layout pass. Its only use is to hold back the
   * one-time layout report until the action bar has laid out at least once.
   */
  private val actionBarLayout = PublishRelay.create<Rect>()

  override fun attach(view: View) {
    super.attach(view)

    // Must run before the subscriptions below, because they read the lateinit view fields.
    bindViews(view)

    // Converted to an RxJava 2 observable so it can be combined with the screen stream.
    val localeOverride = buyerLocaleOverride.localeOverrideFactory().toV2Observable()

    // Redraws on every new screen and on every locale change. Passing the buyer's Res makes the
    // strings follow the buyer's language.
    Observables.combineLatest(screens, localeOverride).subscribe { (screen, localeFactory) ->
      updateView(screen, view, localeFactory.res)
    }.disposeOnDetach(view)

    // take(1) sends the layout only once: the first time the screens, the key locations and the
    // action bar have all emitted. The action bar Rect is ignored here. The up and done rectangles
    // are measured again from the views' own position and size.
    Observables.combineLatest(
        screens,
        keypadKeys.onLayoutChange().toV2Observable(),
        actionBarLayout
    ).take(1)
        .subscribeWith(view) { (screen, keyLocations, _) ->
          screen.workflow.sendEvent(
              KeypadLayoutReady(
                  allButtonsOnThisScreen(
                      keyLocations,
                      finalLocationOnScreen(actionBarUpButton),
                      finalLocationOnScreen(actionBarActionButton)
                  )
              )
          )
        }
        .disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    keypadScreenView = view.findViewById(R.id.keypad_screen_view)
    actionBar = Views.findById(view, R.id.stable_action_bar)
    actionBarUpButton = Views.findById(view, R.id.up_button)
    actionBarActionButton = Views.findById(view, R.id.action_button)
    keypadTitle = Views.findById(view, R.id.keypad_title)
    keypadSubtitle = Views.findById(view, R.id.keypad_subtitle)
    keypadKeys = Views.findById(view, R.id.keypad_keys)
    // Forwards each new layout's bounds to actionBarLayout.
    actionBar.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
      actionBarLayout.accept(Rect(left, top, right, bottom))
    }
  }

  private fun updateView(
    screen: Screen<SecureTouchScreenData, SecureTouchEvent>,
    view: View,
    buyerRes: Res
  ) {
    // Rebuilt on every redraw so the Done label uses the current buyer locale. The up button shows
    // an X icon.
    actionBar.config = actionBar.config.buildUpon()
        .setUpButton(UpIcon.X) { }
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ViewString.TextString(buyerRes.getString(R.string.done))
        ) { }
        .build()

    setTitleAndSubtitle(screen.data, view, buyerRes)
    actionBarActionButton.isEnabled = screen.data.doneEnabled

    keypadKeys.getKeypadButton(KeypadKey.CLEAR).setEnabledAppearance(view, screen.data.clearEnabled)
    keypadKeys.getKeypadButton(KeypadKey.DELETE).setEnabledAppearance(view, screen.data.clearEnabled)

    actionBarUpButton.reportTouchEventsDevOnly(screen)
    actionBarActionButton.reportTouchEventsDevOnly(screen)
    keypadScreenView.reportTouchEventsDevOnly(screen)
  }

  private fun setTitleAndSubtitle(
    data: SecureTouchScreenData,
    view: View,
    res: Res
  ) {
    // Once any digit is entered, the title shows one bullet per digit. For example, 3 digits
    // repeat " • " three times. The subtitle names the card brand and its unmasked digits.
    if (data.digitsEntered > 0) {
      keypadTitle.text = " \u2022 ".repeat(data.digitsEntered)
      keypadSubtitle.text = Phrase.from(view.resources, R.string.keypad_card_details)
          .put("brand", data.cardBrand)
          .put("last_four", data.cardUnmaskedDigits)
          .format()
    } else {
      // Before any digit is entered, the text depends on which attempt this is. The first try
      // prompts for the PIN. A retry and the last try both say the PIN was incorrect, with
      // different subtitles.
      when (data.pinEntryState) {
        PinFirstTry -> {
          keypadTitle.text = res.getString(R.string.keypad_enter_your_pin)
          keypadSubtitle.text = Phrase.from(view.resources, R.string.keypad_card_details)
              .put("brand", data.cardBrand)
              .put("last_four", data.cardUnmaskedDigits)
              .format()
        }
        PinRetry -> {
          keypadTitle.text = res.getString(R.string.keypad_incorrect_pin)
          keypadSubtitle.text = res.getString(R.string.keypad_try_again)
        }
        PinLastTry -> {
          keypadTitle.text = res.getString(R.string.keypad_incorrect_pin)
          keypadSubtitle.text = res.getString(R.string.keypad_last_retry)
        }
      }
    }
  }

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    /**
     * The locale override is injected, and the caller supplies the screen stream.
     */
    fun create(screens: Observable<Screen<SecureTouchScreenData, SecureTouchEvent>>) =
      SecureTouchCoordinator(screens, buyerLocaleOverride)
  }
}
