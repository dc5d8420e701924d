/*
 * Drives a preview of the select-payment-method screen at a fixed amount of 2500 in the account
 * currency. Two behavior subjects hold the current screen key and the screen data. The state
 * stream combines their latest values into screen states, and each state carries a snapshot. The
 * result stream emits once the key subject completes. Either start path stores the tender options,
 * pushes the screen data, starts the state engine and only then emits the first key. Screen events
 * reach the finite state engine through workflowInput, which switches between the primary and
 * secondary tender lists or ends the preview.
 */
package com.squareup.tenderpayment

import com.squareup.InternetState.CONNECTED
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.fsm.FiniteStateEngine
import com.squareup.fsm.Guard
import com.squareup.fsm.Rule
import com.squareup.fsm.Rule.transition
import com.squareup.fsm.SideEffect
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyBuilder
import com.squareup.payment.CardOptionEnabled.ShouldBeEnabled
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.tenderpayment.RealPreviewSelectMethodWorkflow.Event.BACK_PRESSED
import com.squareup.tenderpayment.RealPreviewSelectMethodWorkflow.Event.SHOW_SECONDARY
import com.squareup.tenderpayment.RealPreviewSelectMethodWorkflow.State.DONE
import com.squareup.tenderpayment.RealPreviewSelectMethodWorkflow.State.SELECT_METHOD
import com.squareup.tenderpayment.RealSelectMethodWorkflow.NfcState.AVAILABLE
import com.squareup.tenderpayment.SelectMethod.Event.BackPressed
import com.squareup.tenderpayment.SelectMethod.Event.SecondaryTendersSelected
import com.squareup.tenderpayment.SelectMethod.ScreenData
import com.squareup.tenderpayment.SelectMethod.SplitTenderState
import com.squareup.tenderpayment.SelectMethod.TenderViewData
import com.squareup.tenderpayment.SelectMethod.TextData
import com.squareup.tenderpayment.SelectMethod.ToastData
import com.squareup.tenderpayment.SelectMethod.ToastDataType.NONE
import com.squareup.util.Device
import com.squareup.util.RxTuples
import com.squareup.x2.MaybeX2SellerScreenRunner
import java.util.EnumSet
import javax.inject.Inject
import javax.inject.Provider
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.okio.Buffer

class RealPreviewSelectMethodWorkflow @Inject constructor(
  device: Device,
  private val currencyCode: CurrencyCode,
  private val renderer: SelectMethodWorkflowRenderer,
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
) : PreviewSelectMethodScreenWorkflow {
  private val isTablet = device.isTablet
  private val currentScreenKey =
      BehaviorSubject.create<Screen.Key<ScreenData, SelectMethod.Event>>()
  private val selectMethodScreenData = BehaviorSubject.create<ScreenData>()
  /**
   * previewMax is 2501 and previewMin is 2499, one unit on either side of the preview amount; both
   * are handed to every renderer call that asks for bounds.
   */
  private val previewMax = MoneyBuilder.of(PREVIEW_AMOUNT + 1, currencyCode)
  private val previewMin = MoneyBuilder.of(PREVIEW_AMOUNT - 1, currencyCode)
  /**
   * Assigned only in start; takeSnapshot reads it, so no snapshot can be built before a start path
   * has run.
   */
  private lateinit var tenderOptions: TenderOptionLists

  /**
   * Both BACK_PRESSED rules leave SELECT_METHOD, and their guards split on the current key so that
   * at most one applies. For example, a back press on SECONDARY switches the key to PRIMARY, and a
   * second back press moves the engine to DONE.
   */
  private val stateEngine =
    FiniteStateEngine<State, Event>(
        Rule.onEntry<State, Event>(DONE, SideEffect {
          // Completing both subjects ends the combined state stream and lets result emit.
          currentScreenKey.onCompleted()
          selectMethodScreenData.onCompleted()
        }),
        transition<State, Event>(
            SELECT_METHOD, SHOW_SECONDARY, SELECT_METHOD
        ).doAction(SideEffect {
          showSecondaryTenders()
        }),
        transition<State, Event>(
            SELECT_METHOD, BACK_PRESSED, SELECT_METHOD
        ).doAction(SideEffect {
          showPrimaryTenders()
        }).onlyIf(Guard {
          // Do nothing for back pressed unless customer is on SecondaryTenders.
          currentScreenKey.value == SelectMethodScreenKeys.SECONDARY
        }),
        // Customer is on PrimaryTenders so back press will end the preview.
        transition<State, Event>(
            SELECT_METHOD, BACK_PRESSED, DONE
        ).onlyIf(Guard {
          currentScreenKey.value == SelectMethodScreenKeys.PRIMARY
        })
    )

  /**
   * Each get builds a new combined stream; it emits nothing until both subjects hold a value, and
   * every emission takes a fresh snapshot.
   */
  override val state: Observable<ScreenState<Screen<*, *>>>
    get() =
      Observable.combineLatest(currentScreenKey, selectMethodScreenData, RxTuples.toPair())
          .map { (screenKey, data) ->
            ScreenState<Screen<*, *>>(SelectMethod.createScreen(screenKey, data, workflowInput),
                takeSnapshot(screenKey))
          }

  /**
   * last() waits until currentScreenKey completes, which happens on entering DONE or on abandon,
   * and then maps the final key to Unit.
   */
  override val result: Single<Unit>
    get() =
      currentScreenKey.last()
          .map { Unit }
          .toSingle()

  /**
   * Only SecondaryTendersSelected and BackPressed are forwarded to the engine; every other screen
   * event is ignored here.
   */
  private val workflowInput: WorkflowInput<SelectMethod.Event> =
    WorkflowInput { event ->
      if (event == SecondaryTendersSelected) {
        stateEngine.onEvent(SHOW_SECONDARY)
      } else if (event == BackPressed) {
        stateEngine.onEvent(BACK_PRESSED)
      }
    }

  override fun abandon() {
    // Ends the preview wherever it is, as entering DONE does: both subjects complete.
    currentScreenKey.onCompleted()
    selectMethodScreenData.onCompleted()
  }

  override fun sendEvent(event: PreviewSelectMethodScreenWorkflow.InitEvent) {
    // A fresh start always opens the primary tenders in SELECT_METHOD, using the tender options
    // carried by the event.
    start(SELECT_METHOD, SelectMethodScreenKeys.PRIMARY, event.tenderOptions)
  }

  private fun takeSnapshot(screenKey: Screen.Key<ScreenData, SelectMethod.Event>): Snapshot {
    // The state is captured now; the snapshot bytes are built on demand.
    val state = stateEngine.peekStateToSave()
    return Snapshot.of {
      Buffer().also {
        // The layout is the state ordinal as an int (SELECT_METHOD is 1), then the primary-screen
        // flag as an int, then the length-prefixed tender-option bytes; startFromSnapshot reads
        // them back in the same order.
        it.writeInt(state.ordinal)
        it.writeBooleanAsInt(screenKey == SelectMethodScreenKeys.PRIMARY)
        tenderOptions
            .toSnapshot()
            .let { optionsBuffer ->
              it.writeLong(optionsBuffer.size)
              it.write(optionsBuffer.readByteArray())
            }
      }
          .readByteString()
    }
  }

  private fun startFromSnapshot(snapshot: Snapshot) {
    Buffer()
        .write(snapshot.bytes())
        .also {
          val stateOrdinal = it.readInt()
          // The ordinal indexes State.values(), so reordering the enum changes which state a saved
          // snapshot restores to.
          val state = State.values()[stateOrdinal]
          val screenKey =
            if (it.readBooleanFromInt()) {
              // A false flag maps to SECONDARY, since only the two keys are ever encoded.
              SelectMethodScreenKeys.PRIMARY
            } else SelectMethodScreenKeys.SECONDARY

          // Copies exactly the recorded number of bytes into a separate buffer before parsing the
          // tender options from it.
          it.readLong()
              .let { lengthToRead ->
                Buffer().also { optionsBuffer -> it.read(optionsBuffer, lengthToRead) }
              }
              .let {
                start(state, screenKey, TenderOptionLists.fromBuffer(it))
              }
        }
  }

  private fun start(
    initialState: State,
    initialCurrentScreenKey: Screen.Key<ScreenData, SelectMethod.Event>,
    tenderOptions: TenderOptionLists
  ) {
    // Stored first, so any snapshot taken once the key is emitted below can read it.
    this.tenderOptions = tenderOptions
    val money = Money.Builder()
        .amount(PREVIEW_AMOUNT)
        .currency_code(currencyCode)
        .build()
    val isStorefront = features.isEnabled(BUYER_CHECKOUT)

    val paymentButtonText: TextData
    val contactlessButtonText: TextData
    val eligibleForCardProcessing = settings.getPaymentSettings().eligibleForSquareCardProcessing()
    // Only accounts that are eligible for card processing get rendered contactless and payment
    // prompts.
    if (eligibleForCardProcessing) {
      contactlessButtonText =
        renderer.actionablePromptText(
            workflowInput,
            AVAILABLE,
            CONNECTED,
            money,
            previewMax,
            previewMin,
            false,
            false,
            isStorefront
        )
      val capabilities: EnumSet<ConnectedReaderCapabilities> =
        if (x2SellerScreenRunner.isHodor) {
          // On Hodor the preview shows no connected reader capabilities.
          EnumSet.noneOf(ConnectedReaderCapabilities::class.java)
        } else {
          // Assuming there is a connected reader with these capabilities...
          EnumSet.of(
              ConnectedReaderCapabilities.SUPPORTS_SWIPE,
              ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS,
              ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
          )
        }
      paymentButtonText = renderer.paymentPromptText(
            true,
            CONNECTED,
            money,
            previewMax,
            previewMin,
            capabilities,
            emptyList(),
            emptyList(),
            false,
            isStorefront,
            x2SellerScreenRunner.isHodor
        )
    } else {
      // Both buttons receive the same fixed TextData instead of rendered prompts.
      paymentButtonText =
          TextData(0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null)
      contactlessButtonText =
          TextData(0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null)
    }

    val splitTenderText = TextData(R.string.split_tender, null, null, null, null)

    val customerCheckoutText =
        renderer.customerCheckoutText(workflowInput, isStorefront, money, previewMin, previewMax)

    val keypadAmounts =
        renderer.getQuickCashAmounts(money)
    // The screen data is pushed before the key, so the combined state first emits only when the
    // key arrives at the end of start.
    selectMethodScreenData.onNext(
        ScreenData(money, money, false, splitTenderText, true,
            true, SplitTenderState.DISABLED,
            getPrimaryTenderViewData(tenderOptions, money), getSecondaryTenderViewData(tenderOptions, money), contactlessButtonText,
            paymentButtonText, customerCheckoutText, keypadAmounts, emptyList(), emptyList()
        ,isTablet, true, ToastData(NONE), 0, 0, ShouldBeEnabled)
    )
    // The engine starts before the key is emitted. The first snapshot, taken on that emission,
    // then reads the started state, and screen events find an engine that is running.
    stateEngine.startFromState(initialState)
    this.currentScreenKey.onNext(initialCurrentScreenKey)
  }

  private fun getPrimaryTenderViewData(tenderOptions: TenderOptionLists, money: Money) =
      getTenderViewData(tenderOptions.primaryOptions, money, true)

  private fun getSecondaryTenderViewData(tenderOptions: TenderOptionLists, money: Money) =
      getTenderViewData(tenderOptions.secondaryOptions, money, false)

  private fun getTenderViewData(
    tenders: List<TenderOption>,
    previewAmount: Money,
    checkContactless: Boolean
  ): List<TenderViewData> {
    // checkContactless is true only for the primary options, so secondary tenders never get the
    // contactless flag; primary tenders get it only when showContactless also holds.
    return renderer.tenderViewData(
        workflowInput,
        tenders,
        previewAmount,
        CONNECTED,
        checkContactless && showContactless(),
        false,
        false,
        false,
        false,
        previewMax,
        previewMin
    )
  }

  /**
   * Contactless is shown only when collecting tips before auth is required
   * and tipping is enabled.
   */
  private fun showContactless(): Boolean {
    val collectTipBeforeAuth =
        features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED)

    val tipsEnabled = settings.getTipSettings()
        .isEnabled

    return collectTipBeforeAuth && tipsEnabled
  }

  /**
   * Each new key re-emits the combined state with the existing screen data.
   */
  private fun showPrimaryTenders() = currentScreenKey.onNext(SelectMethodScreenKeys.PRIMARY)
  private fun showSecondaryTenders() = currentScreenKey.onNext(SelectMethodScreenKeys.SECONDARY)

  /**
   * The engine's rules name only SELECT_METHOD and DONE; snapshots store a value's ordinal, not
   * its name.
   */
  enum class State {
    STARTING,
    SELECT_METHOD,
    DONE
  }

  /**
   * workflowInput sends only BACK_PRESSED and SHOW_SECONDARY to the engine.
   */
  enum class Event {
    BACK_PRESSED,
    SHOW_PRIMARY,
    SHOW_SECONDARY
  }

  class Starter @Inject constructor(
    private val workflowProvider: Provider<RealPreviewSelectMethodWorkflow>
  ) : PreviewSelectMethodScreenWorkflow.Starter {
    /**
     * Returns the workflow from the provider, restored when a snapshot is given.
     */
    override fun start(snapshot: Snapshot?) =
        workflowProvider.get()
            .also {
              // Without a snapshot the workflow is returned unstarted, and sendEvent is what
              // starts it.
              if (snapshot != null) {
                it.startFromSnapshot(snapshot)
              }
            }
  }

  private companion object {
    /**
     * Amount used for every preview money value; one more and one less give previewMax and
     * previewMin.
     */
    const val PREVIEW_AMOUNT: Long = 2500
  }
}
