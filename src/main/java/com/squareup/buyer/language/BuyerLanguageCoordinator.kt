/*
 * Shows a buyer-facing language picker with four choices: local English, Canadian French, US
 * Spanish and Japanese. Each choice is labelled with its locale's own display language. Tapping a
 * choice passes its locale to buyerLocaleOverride and pops the flow, while the up glyph pops
 * without changing anything. attach must run first because it binds the lateinit views, and it
 * keeps the status bar in fullscreen mode until detach completes enterFullscreenModeUntil.
 */
package com.squareup.buyer.language

import android.view.View
import android.widget.TextView

import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.locale.LocaleFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.text.Locales.AUSTRALIA
import com.squareup.text.Locales.US_SPANISH

import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.Locale.CANADA
import java.util.Locale.CANADA_FRENCH
import java.util.Locale.ENGLISH
import java.util.Locale.JAPANESE
import java.util.Locale.UK
import java.util.Locale.US

import javax.inject.Inject

import shadow.com.squareup.coordinators.Coordinator
import shadow.flow.Flow

class BuyerLanguageCoordinator
@Inject constructor(
  private val flow: Flow,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val statusBarEventManager: StatusBarEventManager
) : Coordinator() {

  // Never emits items; it exists only so that completing it in detach ends the fullscreen request
  // made in attach.
  private val enterFullscreenModeUntil: PublishSubject<Unit> = PublishSubject.create<Unit>()

  private lateinit var upGlyph: View
  private lateinit var selectEnglish: TextView
  private lateinit var selectFrench: TextView
  private lateinit var selectSpanish: TextView
  private lateinit var selectJapanese: TextView

  override fun attach(view: View) {
    bindViews(view)

    upGlyph.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            flow.goBack()
          }
        })

    // ignoreElements turns the subject into a Completable that finishes only when detach calls
    // onComplete.
    statusBarEventManager.enterFullscreenMode(enterFullscreenModeUntil.ignoreElements())

    configureTextView(selectEnglish, localEnglish())

    configureTextView(selectFrench, CANADA_FRENCH)

    configureTextView(selectSpanish, US_SPANISH)

    configureTextView(selectJapanese, JAPANESE)
  }

  override fun detach(view: View) {
    // Completing the subject ends the fullscreen request; a completed subject stays completed, so
    // a later attach on the same instance hands over an already finished signal.
    enterFullscreenModeUntil.onComplete()
    super.detach(view)
  }

  /**
   * Picks the English variant matching the device's country, falling back to plain English.
   */
  private fun localEnglish(): Locale {
    // Only the country is compared, so a device whose country matches UK's gets UK whatever its
    // language; every other country falls back to plain ENGLISH.
    return when (buyerLocaleOverride.deviceLocale.country) {
      US.country -> US
      CANADA.country -> CANADA
      UK.country -> UK
      AUSTRALIA.country -> AUSTRALIA
      else -> ENGLISH
    }
  }

  private fun configureTextView(
    textView: TextView,
    locale: Locale
  ) {
    textView.text = LocaleFormatter(locale).displayLanguage()

    textView.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            localeSelected(locale)
          }
        })
  }

  /**
   * Called when a locale has been selected. Set the locale, and go back.
   */
  private fun localeSelected(locale: Locale) {
    buyerLocaleOverride.updateLocale(locale)
    flow.goBack()
  }

  private fun bindViews(view: View) {
    upGlyph = view.findViewById(R.id.buyer_actionbar_up_glyph)
    selectEnglish = view.findViewById(R.id.buyer_select_canada_english)
    selectFrench = view.findViewById(R.id.buyer_select_canada_french)
    selectSpanish = view.findViewById(R.id.buyer_select_spanish)
    selectJapanese = view.findViewById(R.id.buyer_select_japanese)
  }
}
