/*
 * Binds the buyer-facing payment prompt view to a stream of workflow screens and redraws it
 * whenever a new screen or a new buyer locale arrives. It sets the total, the payment-type icon
 * and text, the language button and the card animation. `attach` must bind the views and inflate
 * the animator before subscribing, because `update` and `maybeDisplayTransactionType` write to the
 * `lateinit` fields. Both subscriptions are disposed when the view detaches, and `detach` also
 * stops the card animation. `Factory` holds the injected dependencies, so callers pass only the
 * screen stream.
 */
package com.squareup.buyercheckout

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.buyercheckout.PaymentPrompt.ScreenData
import com.squareup.buyercheckout.PaymentPromptScreenState.OFFLINE
import com.squareup.buyercheckout.PaymentPromptScreenState.ONLINE
import com.squareup.locale.LocaleFormatter
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketButton
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.buyer.FormattedTotalProvider
import com.squareup.util.disposeOnDetach
import com.squareup.util.toV2Observable
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.ui.setBackHandler

internal class PaymentPromptCoordinator private constructor(
  private val screens: Observable<Screen<ScreenData, BuyerCheckoutEvent>>,
  private val formattedTotalProvider: FormattedTotalProvider,
  features: Features,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val tutorialCore: TutorialCore,
  private val transactionTypeDisplay: TransactionTypeDisplay
) : Coordinator() {
  private lateinit var upGlyph: View
  private lateinit var buyerLanguageButton: MarketButton
  private lateinit var transactionTotal: TextView
  private lateinit var transactionType: TextView
  private lateinit var card: View
  private lateinit var cardSlot: View
  private lateinit var paymentTypeIcon: ImageView
  private lateinit var paymentTypeText: TextView
  private lateinit var cardAnimation: AnimatorSet

  /**
   * Read once at construction, so a feature flag change does not affect a coordinator that already
   * exists.
   */
  private val showBuyerLanguageButton = features.isEnabled(Feature.CAN_USE_BUYER_LANGUAGE_SELECTION)

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    // The cast assumes the animator resource's root is a set; its children are all retargeted at
    // the card view.
    cardAnimation = AnimatorInflater.loadAnimator(
        view.context, R.animator.payment_prompt_card
    ) as AnimatorSet
    cardAnimation.setTarget(card)

    // `combineLatest` waits until both streams have emitted, then redraws when either one changes.
    // A language switch therefore re-renders using the most recent screen.
    Observables.combineLatest(screens, buyerLocaleOverride.localeOverrideFactory().toV2Observable())
        .subscribe { (screen, localeOverrideFactory) ->
          update(view, screen, localeOverrideFactory)
        }
        .disposeOnDetach(view)

    tutorialCore.post("Shown PaymentPromptScreen")

    transactionTypeDisplay.displayText()
        .subscribe(::maybeDisplayTransactionType)
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    screen: Screen<ScreenData, BuyerCheckoutEvent>,
    localeOverrideFactory: LocaleOverrideFactory
  ) {
    // Listeners are rebound on every emission so clicks reach the workflow of the current screen,
    // not a stale one.
    upGlyph.setOnClickListener(UpClickListener(screen))

    Views.setVisibleOrGone(buyerLanguageButton, showBuyerLanguageButton)
    // The button label is the display language of the override locale, so it follows the buyer's
    // choice rather than the device locale.
    buyerLanguageButton.text = LocaleFormatter(
        localeOverrideFactory.getLocale()
    ).displayLanguage()
    buyerLanguageButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(
        view: View
      ) {
        screen.workflow.sendEvent(OnBuyerLanguageClicked)
      }
    })

    view.setBackHandler(screen.backHandlerFor())

    val moneyFormatter = localeOverrideFactory.getMoneyFormatter()
    // The total is formatted with the override locale's money formatter, so the amount format
    // follows the buyer's language.
    transactionTotal.text = formattedTotalProvider.getFormattedTotalAmount(moneyFormatter)

    // All offline and online differences come from the enum: the icon, the text resource, whether
    // the card and slot are shown, and whether the card animates.
    val state = if (screen.data.offlineMode) OFFLINE else ONLINE
    paymentTypeIcon.setImageResource(state.paymentTypeIconRes)
    paymentTypeText.text =
      localeOverrideFactory.getRes().getString(state.paymentTypeTextRes)
    Views.setVisibleOrGone(card, state.cardVisibility)
    Views.setVisibleOrGone(cardSlot, state.cardVisibility)
    // This runs on every emission. Even an unchanged screen restarts or stops the animation to
    // match the state.
    if (state.animateCard) {
      startAnimation()
    } else {
      stopAnimation()
    }
  }

  override fun detach(view: View) {
    // Stopping before `super.detach` leaves no running animator holding the card view after the
    // view is gone.
    stopAnimation()
    super.detach(view)
  }

  private fun maybeDisplayTransactionType(typeId: Int) {
    // -1 means there is no transaction type to show.
    if (typeId == -1) {
      transactionType.visibility = View.GONE
    } else {
      // The string is resolved through the buyer resources, so it uses the buyer's language at the
      // time `displayText` emits.
      Views.setTextAndVisibility(transactionType, buyerLocaleOverride.getBuyerRes().getString(typeId))
    }
  }

  private fun startAnimation() {
    // Animations are skipped entirely when the instrumentation setting disables them.
    if (Views.noAnimationsForInstrumentation()) return
    // Cancelling first makes a set that is already running restart from the beginning instead of
    // being started twice.
    cardAnimation.cancel()
    cardAnimation.addListener(CardAnimationListener(cardAnimation))
    cardAnimation.start()
  }

  private fun stopAnimation() {
    // Removing listeners before `cancel` means none of them get the cancel and end callbacks that
    // `cancel` dispatches.
    cardAnimation.removeAllListeners()
    cardAnimation.cancel()
  }

  private fun bindViews(view: View) {
    upGlyph = Views.findById(view, R.id.buyer_up_button)
    buyerLanguageButton = Views.findById(view, R.id.buyer_language_button)
    transactionTotal = Views.findById(view, R.id.transaction_total)
    transactionType = Views.findById(view, R.id.transaction_type_text)
    card = Views.findById(view, R.id.card)
    cardSlot = Views.findById(view, R.id.card_slot)
    paymentTypeIcon = Views.findById(view, R.id.payment_type_icon)
    paymentTypeText = Views.findById(view, R.id.payment_type_text)
  }

  class Factory @Inject constructor(
    private val formattedTotalProvider: FormattedTotalProvider,
    private val features: Features,
    private val buyerLocaleOverride: BuyerLocaleOverride,
    private val tutorialCore: TutorialCore,
    private val transactionTypeDisplay: TransactionTypeDisplay
  ) {
    fun build(
      screens: Observable<Screen<ScreenData, BuyerCheckoutEvent>>
    ): PaymentPromptCoordinator = PaymentPromptCoordinator(
        screens,
        formattedTotalProvider,
        features,
        buyerLocaleOverride,
        tutorialCore,
        transactionTypeDisplay
    )
  }
}
