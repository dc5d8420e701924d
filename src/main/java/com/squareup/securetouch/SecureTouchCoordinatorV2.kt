/*
 * Drives the V2 secure PIN keypad view from a stream of workflow screens. On attach it binds the
 * child views. It then re-renders the title or star row whenever a new screen or new buyer locale
 * resources arrive, and reinstalls touch reporting on the buttons and background each time.
 * Separately, once the keypad keys first report their layout, it sends the workflow the rectangles
 * of the keys plus the cancel, clear and done buttons. Both subscriptions are disposed when the
 * view detaches.
 */
package com.squareup.securetouch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.StarGroup
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

class SecureTouchCoordinatorV2(
  private val screens: Observable<Screen<SecureTouchScreenData, SecureTouchEvent>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {

  private lateinit var keypadScreenView: ConstraintLayout
  private lateinit var cancelButton: ImageView
  private lateinit var keypadTitle: MarketTextView
  private lateinit var starGroup: StarGroup
  private lateinit var keypadKeys: KeypadV2
  private lateinit var clearButton: LinearLayout
  private lateinit var doneButton: LinearLayout

  override fun attach(view: View) {
    super.attach(view)
    // Must run before the subscriptions below, since they read the lateinit views and would throw
    // if these were still unbound.
    bindViews(view)

    // Re-renders on each emission of either source, pairing the latest screen with the
    // buyer-facing Res so the title follows the buyer's locale override.
    Observables.combineLatest(screens, buyerLocaleOverride.localeOverrideFactory().toV2Observable())
        .subscribe { (screen, localeFactory) ->
          updateView(screen, localeFactory.res)
        }
        .disposeOnDetach(view)

    // take(1) sends the layout just once, built from the first screen paired with the first layout
    // change of the keypad keys.
    Observables
        .combineLatest(screens, keypadKeys.onLayoutChange().toV2Observable())
        .take(1)
        .subscribeWith(view) {
          val (screen, rearrangementMap) = it
          // Merges the keypad's key rects with the three button rects; EmptySpace entries are
          // dropped by allButtonsOnThisScreen.
          screen.workflow.sendEvent(KeypadLayoutReady(
              allButtonsOnThisScreen(
                  rearrangementMap,
                  cancelButton.finalLocationOnScreen(),
                  clearButton.finalLocationOnScreen(),
                  doneButton.finalLocationOnScreen()
              )
          ))
        }
        .disposeOnDetach(view)
  }

  private fun updateView(
    screen: Screen<SecureTouchScreenData, SecureTouchEvent>,
    buyerRes: Res
  ) {
    setTitle(screen.data, buyerRes)

    // setOnTouchListener replaces any previous listener, so after each update the touches go to
    // the latest screen's workflow.
    cancelButton.reportTouchEventsDevOnly(screen)
    clearButton.reportTouchEventsDevOnly(screen)
    doneButton.reportTouchEventsDevOnly(screen)
    keypadScreenView.reportTouchEventsDevOnly(screen)
  }

  private fun bindViews(view: View) {
    keypadScreenView = view.findViewById(R.id.keypad_screen_view)
    cancelButton = view.findById(R.id.cancel_button)
    keypadTitle = view.findById(R.id.keypad_title)
    starGroup = view.findById(R.id.star_group)
    keypadKeys = view.findById(R.id.keypad_keys)
    clearButton = view.findById(R.id.clear_button)
    doneButton = view.findById(R.id.done_button)
  }

  private fun setTitle(
    data: SecureTouchScreenData,
    res: Res
  ) {
    // Once a digit is entered, stars replace the title text; for example, 9 digits show 7 stars
    // because of the cap in MAX_DISPLAYABLE_STARS.
    if (data.digitsEntered > 0) {
      val title = minOf(data.digitsEntered, MAX_DISPLAYABLE_STARS)
      starGroup.expectedStarCount = title
      starGroup.starCount = title
      keypadTitle.visibility = View.INVISIBLE
      starGroup.visibility = View.VISIBLE
    } else {
      // The when covers each PIN entry state, picking the prompt for a first try, a retry or the
      // last try.
      val titleMessage = when (data.pinEntryState) {
        PinFirstTry -> res.getString(R.string.keypad_enter_your_pin)

        PinRetry -> {
          res.getString(R.string.keypad_incorrect_pin)
        }

        PinLastTry -> {
          res.getString(R.string.keypad_last_retry_v2)
        }
      }
      keypadTitle.text = titleMessage
      starGroup.visibility = View.INVISIBLE
      keypadTitle.visibility = View.VISIBLE
    }
  }

  /**
   * The injected locale override is supplied once here, so callers pass only the screen stream for
   * each coordinator.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(
      screens: Observable<Screen<SecureTouchScreenData, SecureTouchEvent>>
    ): SecureTouchCoordinatorV2 = SecureTouchCoordinatorV2(screens, buyerLocaleOverride)
  }
}
