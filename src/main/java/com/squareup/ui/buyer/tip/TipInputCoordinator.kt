/*
 * Keeps the custom-tip keypad view in step with a stream of screens. Whenever either the buyer's
 * locale override or the screen changes, the newest pair redraws the title and rebinds the back, X
 * and Done handlers to that screen's callbacks. Views are looked up once on attach and reused by
 * every update. The Factory supplies the locale override, so callers only pass the screen stream.
 */
package com.squareup.ui.buyer.tip

import android.view.View
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.ViewString.TextString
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
 * Binds buyer_input_view to the latest [TipInputScreen]: the action bar shows the amount the tip
 * is added to, Done hands the typed tip to the screen, and the X glyph and back clear it.
 */
class TipInputCoordinator private constructor(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {

  /**
   * These are set in attach before the subscription starts, so every update can use them.
   */
  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var confirmButton: NohoButton
  private lateinit var inputField: NohoEditText

  override fun attach(view: View) {
    super.attach(view)
    buyerActionBar = view.findViewById(R.id.buyer_action_bar)
    confirmButton = view.findViewById(R.id.confirm_button)
    inputField = view.findViewById(R.id.input_field)

    // combineLatest emits nothing until both streams have emitted, then emits again on each change
    // of either. So a locale switch redraws the view with the same screen.
    Observables.combineLatest(
        buyerLocaleOverride.localeOverrideFactory().toV2Observable(),
        screens
    ).subscribeWith(view) { (localeOverrideFactory, screen) ->
      update(localeOverrideFactory, screen.unwrapV2Screen as TipInputScreen, view)
    }
  }

  private fun update(
    localeOverrideFactory: LocaleOverrideFactory,
    screen: TipInputScreen,
    view: View
  ) {
    // Handlers are rebound on every update, so back, X and Done call the newest screen's callbacks
    // rather than an earlier screen's.
    view.setBackHandler { screen.onClear(Unit) }
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
      Views.hideSoftKeyboard(buyerActionBar)
      screen.onClear(Unit)
    }
    buyerActionBar.setTitle(
        TextString(localeOverrideFactory.moneyFormatter.format(screen.tenderAmount))
    )

    // The Done label comes from the override's resources, so it follows the buyer's chosen
    // language, just as the title's money format does.
    confirmButton.text = localeOverrideFactory.res.getString(R.string.done)
    // Debouncing keeps a double tap from handing the tip over twice.
    confirmButton.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      Views.hideSoftKeyboard(inputField)
      // The raw text is handed over unparsed; this class does no parsing and checks nothing
      // against maxMoney.
      screen.onDone(inputField.text.toString())
    }))
  }

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(screens: Observable<Screen<*, *>>): TipInputCoordinator =
      TipInputCoordinator(screens, buyerLocaleOverride)
  }
}
