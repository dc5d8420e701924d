/*
 * Drives the buyer signature screen by building one SignScreenData snapshot in a BehaviorRelay,
 * which the coordinator observes through screenData(). When the scope is entered it waits for the
 * first locale override factory. initialSetup then fills in the total, card and return-policy
 * details, the retreat flag and any inline tip options, each step copying the relay's latest
 * value. Later coordinator callbacks for signature changes, tip choices and custom tip text write
 * to the Transaction and call updateScreenData to refresh the title, subtitle and ticket name. The
 * lateinit fields are assigned only inside initialSetup, so handlers that read them rely on it
 * having run first.
 */
package com.squareup.ui.buyer.signature

import android.os.Bundle

import com.jakewharton.rxrelay.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.dagger.SingleIn
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyLocaleHelper
import com.squareup.payment.Payment
import com.squareup.payment.RequiresCardAgreement
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.signature.SignatureAsJson
import com.squareup.tipping.TippingCalculator
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.util.Device
import com.squareup.util.unsubscribeOnExit
import com.squareup.util.Percentage

import javax.inject.Inject

import rx.Observable

import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler

@SingleIn(SignScreen::class)
class SignScreenRunner @Inject constructor(
  private val device: Device,
  private val transaction: Transaction,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val buyerAmountTextProvider: BuyerAmountTextProvider,
  private val tutorialCore: TutorialCore,
  private val settings: AccountStatusSettings,
  private val buyerScopeRunner: BuyerScopeRunner,
  private val flow: Flow,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val analytics: Analytics
) : SignCoordinator.EventHandler, Bundler {

  /**
   * True only when tips are shown and taken on a separate screen. It makes cancel go back instead
   * of asking to cancel the payment, and it stops the inline tip setup.
   */
  private var canRetreat: Boolean = false
  /**
   * Baseline for the done button, set true for manually entered cards. signatureActions ORs it
   * with whether the signature can be cleared.
   */
  private var doneButtonEnabled: Boolean = false

  private lateinit var payment: Payment
  private lateinit var localeOverrideFactory: LocaleOverrideFactory
  private lateinit var tipOptions: List<TipOption>

  /**
   * Every update is built as screenRelay.value.copy(...), so the first call in initialSetup must
   * push a full value before any copy is attempted.
   */
  private val screenRelay = BehaviorRelay.create<SignScreenData>()!!

  /**
   * Only the first emission of the locale override factory is used. The subscription is tied to
   * the scope so that it ends when the scope exits.
   */
  override fun onEnterScope(scope: MortarScope?) {
    scope?.let {
      val subscription = buyerLocaleOverride.localeOverrideFactory()
          .first()
          .subscribe { localeOverrideFactory ->
            initialSetup(localeOverrideFactory)
          }
      scope.unsubscribeOnExit(subscription)
    }
  }

  override fun getMortarBundleKey(): String {
    return SignScreen::class.java.name
  }

  override fun onSave(outState: Bundle?) {
    // No state to save
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    // Posts the tutorial event each time this bundler is loaded.
    tutorialCore.post("Shown SignScreen")
  }

  override fun onExitScope() {
    // No-op
  }

  private fun initialSetup(localeOverrideFactory: LocaleOverrideFactory) {
    this.localeOverrideFactory = localeOverrideFactory
    // Seeds the relay with resources, the formatted total and the tablet flag, because the later
    // copy calls need an existing value.
    screenRelay.call(SignScreenData(
        localeOverrideFactory.res,
        buyerAmountTextProvider.getFormattedTotalAmount(localeOverrideFactory.moneyFormatter),
        device.isTabletAtLeast10Inches
    ))
    payment = transaction.payment
    // Stays null unless the card is manual, so the later != false check yields true for non-manual
    // or non-card payments and false only for manual cards.
    var isCustomTipAllowed: Boolean? = null
    var customTipMaxMoney: Money? = null
    var showTipControls = false
    if (payment is RequiresCardAgreement) {
      val signablePayment = payment as RequiresCardAgreement
      if (signablePayment.card.isManual) {
        // Manually entered cards enable the done button immediately.
        doneButtonEnabled = true
        isCustomTipAllowed = false
      }

      screenRelay.call(
          screenRelay.value.copy(
              doneButtonEnabled = doneButtonEnabled,
              returnPolicy = settings.returnPolicy,
              cardPayment = signablePayment
          )
      )

      val tippingPayment = transaction.requireTippingPayment()
      // Tip controls appear only when the payment asks for a tip and the current tender does not
      // use the pre-auth tip screen.
      showTipControls = tippingPayment.askForTip() &&
          !tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()
      if (showTipControls) {
        if (tippingPayment.useSeparateTippingScreen()) {
          // The tip is taken on a separate screen, so allow going back to it
          canRetreat = true
        } else {
          // Set up tip amounts
          customTipMaxMoney = tippingPayment.customTipMaxMoney
          tipOptions = tippingPayment.tipOptions
        }
      }
    }
    screenRelay.call(
        screenRelay.value.copy(
            isRetreatable = canRetreat,
            useNonManualSignText = isCustomTipAllowed != false
        )
    )

    // Inline tip options are built only when tips are shown here rather than on a separate screen.
    if (showTipControls && !canRetreat) {
      setupTip(customTipMaxMoney)
    }

    updateScreenData()
  }

  private fun setupTip(customTipMaxMoney: Money?) {
    val moneyFormatter = localeOverrideFactory.moneyFormatter
    val percentageFormatter = localeOverrideFactory.percentageFormatter
    val shortMoneyFormatter = localeOverrideFactory.shortMoneyFormatter
    // Each label keeps its list index as ordinal so setTip(index) can map back to tipOptions. For
    // example, options [15%, $2 with no percentage] become "15%" from the percentage formatter at
    // ordinal 0 and "$2" from the short money formatter at ordinal 1.
    val labeledTipOptions = tipOptions.mapIndexed { index: Int, tipOption: TipOption ->
      // Options without a percentage are labelled with their money amount
      val tipOptionAmount = if (tipOption.percentage != null) {
        percentageFormatter.format(Percentage.fromDouble(tipOption.percentage))
      } else {
        shortMoneyFormatter.format(tipOption.tip_money)
      }
      return@mapIndexed TipOptionInfo(tipOptionAmount, index)
    }

    // Whether a custom amount field is offered comes from TippingCalculator, given the tip
    // settings and the max custom tip, which is null when no max was set up.
    screenRelay.call(screenRelay.value.copy(
        hasAutoGratuity = transaction.hasAutoGratuity(),
        tipInfo = labeledTipOptions,
        useCustomTip = TippingCalculator.shouldAskForCustomAmount(
            transaction.tipSettings, customTipMaxMoney
        ),
        moneyFormatter = moneyFormatter,
        customTipMaxMoney = customTipMaxMoney
    ))
  }

  fun screenData(): Observable<SignScreenData> = screenRelay

  /**
   * Recomputed after every tip or signature change so the title and subtitle track the
   * transaction's current totals.
   */
  fun updateScreenData() {
    val tipPayment = transaction.requireTippingPayment()

    val buyerName = if (buyerScopeRunner.shouldShowDisplayNamePerScreen()) {
      buyerScopeRunner.getDisplayNameText()
    } else null

    // Subtitle choice: once a nonzero tip exists it shows the amount due with gratuity and tip.
    // Otherwise an add-a-tip prompt appears only for an inline tip on a tablet of at least 10
    // inches, and in every other case the subtitle is empty.
    val tipAmountText =
      if (transaction.hasNonZeroTip()) {
        buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip(
            localeOverrideFactory.res, localeOverrideFactory.moneyFormatter
        ).toString()
      } else if (tipPayment.askForTip() && !tipPayment.useSeparateTippingScreen() &&
          device.isTabletAtLeast10Inches) {
        localeOverrideFactory.res.getString(R.string.buyer_add_a_tip)
      } else {
        ""
      }

    screenRelay.call(
        screenRelay.value.copy(
            subtitle = tipAmountText,
            title = buyerAmountTextProvider.getFormattedTotalAmount(localeOverrideFactory.moneyFormatter),
            ticketName = buyerName
        )
    )
  }

  /**
   * The done button turns on when the signature view can be cleared, meaning something is drawn,
   * or when a manual card already enabled it.
   */
  override fun signatureActions(signatureViewIsClearable: Boolean) {
    screenRelay.call(
        screenRelay.value.copy(
            clearButtonEnabled = signatureViewIsClearable,
            doneButtonEnabled = doneButtonEnabled || signatureViewIsClearable
        )
    )
    updateScreenData()
  }

  override fun updateSignature(signature: SignatureAsJson?) {
    // Signature updates are dropped when the transaction has no payment.
    if (transaction.hasPayment()) {
      transaction.requireSignedPayment().setVectorSignature(signature)
    }
  }

  override fun clearTip() {
    transaction.clearTip()
    updateScreenData()
  }

  override fun setTip(index: Int) {
    // index is the ordinal carried by TipOptionInfo, a position in tipOptions.
    val tipOption = tipOptions[index]

    analytics.logTap(RegisterTapName.TIP_SELECTED_AMOUNT)
    setTip(tipOption.tip_money, Percentage.fromNullableDouble(tipOption.percentage))
  }

  override fun setCustomTip(tip: CharSequence) {
    val tipMoney = moneyLocaleHelper.extractMoney(tip)
    // Text that yields no money clears any existing tip instead of keeping the previous one.
    if (tipMoney == null) {
      clearTip()
      return
    }
    // The percentage is taken against the payment's tender amount when a payment exists, otherwise
    // against the transaction's amount due.
    val tenderAmount = if (transaction.hasPayment()) {
      transaction.requirePayment().tenderAmount
    } else {
      transaction.amountDue
    }
    // Example: a tip of 300 on a tender amount of 2000 gives a rate of 0.15.
    val tipPercentage = Percentage.fromRate(tipMoney.amount.toDouble() / tenderAmount.amount.toDouble())
    analytics.logTap(RegisterTapName.TIP_CUSTOM_AMOUNT)
    setTip(tipMoney, tipPercentage)
  }

  /**
   * Shared by the preset and custom tip paths: it records the tip on the tipping payment and then
   * refreshes the screen text.
   */
  fun setTip(tipMoney: Money, percentage: Percentage?) {
    transaction.requireTippingPayment().setTip(tipMoney, percentage)
    updateScreenData()
  }

  override fun showRefundPolicy() {
    // Puts the business name into the localized refund policy title, then shows the dialog card
    // with that text and the account's return policy.
    val body = localeOverrideFactory.res
        .phrase(R.string.buyer_refund_policy_title)
        .put("business_name", settings.userSettings.businessName!!)
        .format()
        .toString()
    flow.set(RefundPolicyDialogCard(RefundPolicy(body, settings.returnPolicy)))
  }

  /**
   * With a separate tip screen behind this one it steps back to it. Otherwise it hands off to the
   * buyer scope's cancel confirmation.
   */
  override fun onCancelButtonPressed() {
    if (!canRetreat) {
      buyerScopeRunner.confirmCancelPayment(false)
    } else {
      flow.goBack()
    }
  }

  override fun finish() {
    buyerScopeRunner.showReceiptScreen()
  }

  /**
   * Pairs a display label with the option's position in tipOptions.
   */
  class TipOptionInfo(
    val labelText: CharSequence,
    val ordinal: Int
  )
}
