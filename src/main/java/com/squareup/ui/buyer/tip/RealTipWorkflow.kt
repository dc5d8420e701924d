/*
 * Runs the buyer's tip step as two states: one offers preset tip options and one takes a custom
 * amount on a keypad. Each render keeps a lifecycle worker running, which holds the tip reader
 * handler's registration. It reads tip settings and the tender amount from the shared transaction
 * and returns one legacy screen. That screen's callbacks either switch state or write the tip onto
 * the payment and then emit a result. State is restored from and saved to snapshots, and
 * asLegacyLauncher runs the workflow on the main dispatcher.
 */
package com.squareup.ui.buyer.tip

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.requireMoney
import com.squareup.payment.AcceptsTips
import com.squareup.payment.Transaction
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.util.Main
import com.squareup.util.Percentage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.LifecycleWorker
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacyintegration.LegacyState
import shadow.com.squareup.workflow.legacyintegration.createLegacyLauncher
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey
import shadow.com.squareup.workflow.runningWorker

class RealTipWorkflow @Inject constructor(
  private val transaction: Transaction,
  private val tipReaderHandler: TipReaderHandler,
  private val currencyCode: CurrencyCode,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val device: Device,
  private val features: Features,
  @Main.Immediate private val mainDispatcher: CoroutineDispatcher,
  private val analytics: Analytics
) : StatefulWorkflow<Unit, TipState, TipResult, Screen<*, *>>(), TipWorkflow {

  override fun initialState(
    input: Unit,
    snapshot: Snapshot?
  ): TipState {
    return TipState.start(snapshot)
  }

  override fun snapshotState(state: TipState) = state.toSnapshot()

  override fun render(
    input: Unit,
    state: TipState,
    context: RenderContext<TipState, TipResult>
  ): Screen<*, *> {
    // The same worker instance is rendered on every pass, so the handler is registered once and
    // unregistered only when the worker is cancelled.
    context.runningWorker(tipReaderRegistrar)

    val tips = transaction.requireTippingPayment()

    val tabletAtLeast10Inches = device.isTabletAtLeast10Inches
    // Tips are measured against the payment's tender amount when a payment exists, and against the
    // transaction's amount due otherwise.
    val tenderAmount = when {
      transaction.hasPayment() -> transaction.requirePayment().tenderAmount
      else -> transaction.amountDue
    }
    return when (state) {
      is TipState.QuickTip -> {
        val isAutoGratuity = transaction.hasAutoGratuity()
        val isUsingCustomAmounts = transaction.tipSettings.isUsingCustomAmounts
        val supportsLanguage =
          features.isEnabled(Features.Feature.CAN_USE_BUYER_LANGUAGE_SELECTION)
        val tipOptions = tips.tipOptions
        val onEvent = context.onEvent<TipScreen.Event> { event: TipScreen.Event ->
          when (event) {
            is TipScreen.Event.CustomTipClicked -> enterState(TipState.CustomTip)
            is TipScreen.Event.TipSelected -> {
              analytics.logTap(RegisterTapName.TIP_SELECTED_AMOUNT)
              // The tip is stored on the payment before TipEntered is emitted, so the parent sees
              // the chosen tip when it handles the output.
              tips.setTip(event.money, event.percentage)
              emitOutput(TipResult.TipEntered)
            }
            // Language selection and exiting leave both the state and the tip unchanged and only
            // report the choice upward.
            TipScreen.Event.BuyerLanguageClicked -> emitOutput(TipResult.SelectingLanguage)
            TipScreen.Event.ExitTipClicked -> emitOutput(TipResult.ExitTip)
          }
        }
        Screen(TipScreen::class.asLegacyScreenKey(""),
            TipScreen(tenderAmount, isAutoGratuity, tabletAtLeast10Inches, isUsingCustomAmounts,
                supportsLanguage, tipOptions, onEvent), WorkflowInput.disabled())
      }

      is TipState.CustomTip -> {
        val currency = currencyCode
        val maxMoney = tips.customTipMaxMoney
        // Clearing the keypad returns to the preset options without touching any tip already set.
        val onClear = context.onEvent { _: Unit -> enterState(TipState.QuickTip) }
        val onDone = context.onEvent({ input: String ->
          analytics.logTap(RegisterTapName.TIP_CUSTOM_AMOUNT)
          // The same tenderAmount shown on the screen is used as the base for the custom tip's
          // percentage.
          setCustomTip(input, tenderAmount, tips)
          emitOutput(TipResult.TipEntered)
        })
        Screen(TipInputScreen::class.asLegacyScreenKey(""),
            TipInputScreen(currency, tenderAmount, maxMoney, onClear, onDone),
            WorkflowInput.disabled())
      }
    }
  }

  override fun asLegacyLauncher(): WorkflowPool.Launcher<LegacyState<Unit, Screen<*, *>>, Unit, TipResult> {
    return createLegacyLauncher(this, mainDispatcher)
  }

  /**
   * Tied to the worker's lifecycle, so registration lasts exactly as long as the worker keeps
   * running.
   */
  private val tipReaderRegistrar: LifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() {
      tipReaderHandler.register()
    }

    override fun onCancelled() {
      tipReaderHandler.unregister()
    }
  }

  private fun setCustomTip(
    typedText: String,
    tenderAmount: Money,
    payment: AcceptsTips
  ) {
    // Empty input means a zero tip. Other input is parsed by the locale helper, for example "2.50"
    // in a two-decimal currency gives 250.
    val tip = Money(if (typedText.isEmpty()) 0L else moneyLocaleHelper.requireMoney(typedText).amount, currencyCode)
    // The rate is tip over tender as doubles, for example 250 / 1000 gives 0.25. A zero tender
    // yields Infinity, or NaN for a zero tip, and does not throw.
    payment.setTip(tip, Percentage.fromRate(tip.amount.toDouble() / tenderAmount.amount))
  }
}
