/*
 * Drives the checkout step where the seller picks how a bill gets paid. It turns taps on the
 * select-method screen, dialog answers and card reader input into events for two finite state
 * engines: one runs the workflow's screens, the other switches reader payments on and off.
 * Transitions push a screen key into currentScreenKey, and `state` switch-maps each key to an
 * observable built from BehaviorSubjects of screen data, pairing every emission with a snapshot
 * that startFromSnapshot reads back in the same field order. A transition into DONE stores a
 * TenderPaymentResult and calls end(), which completes currentScreenKey so that `result` emits;
 * tearDown() then completes subjects and drops subscriptions. One of the start paths must run
 * before `state`, `result` or any handler is used, because it sets startArgs and builds the
 * select-method screen data.
 */
package com.squareup.tenderpayment

import com.f2prateek.rx.preferences.Preference
import com.squareup.InternetState
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.ClickEvent
import com.squareup.autocapture.PerformAutoCapture
import com.squareup.badbus.BadBus
import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.comms.protos.common.TenderType
import com.squareup.container.PosLayering
import com.squareup.container.top
import com.squareup.fsm.FiniteStateEngine
import com.squareup.fsm.FiniteStateEngineWithUntypedEvents
import com.squareup.fsm.Guard
import com.squareup.fsm.Rule
import com.squareup.fsm.SideEffect
import com.squareup.fsm.SideEffectForEvent
import com.squareup.log.CheckoutInformationEventLogger
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.SwedishRounding
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.SmartCardTenderBuilder
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.Permission
import com.squareup.permissions.PermissionGatekeeper
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.events.CardOnFileTapped
import com.squareup.tenderpayment.events.CnpTappedEvent
import com.squareup.tenderpayment.events.CustomCashTappedEvent
import com.squareup.tenderpayment.events.GiftCardTappedEvent
import com.squareup.tenderpayment.events.HeaderButtonTapped
import com.squareup.tenderpayment.events.InvoiceTappedEvent
import com.squareup.tenderpayment.events.MorePaymentOptionsTappedEvent
import com.squareup.tenderpayment.events.OtherTappedEvent
import com.squareup.tenderpayment.events.QuickCashTappedEvent
import com.squareup.tenderpayment.events.SplitTenderCancelWarningShown
import com.squareup.tenderpayment.events.SplitTenderEvenSplitEvent
import com.squareup.tenderpayment.events.SplitTenderTappedEvent
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler
import com.squareup.text.Formatter
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.ui.NfcProcessor
import com.squareup.ui.TouchEventMonitor
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentError
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.PaymentOutOfRange
import com.squareup.ui.main.errors.PaymentOutOfRangeGiftCard
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.TryAgain
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters
import com.squareup.util.Device
import com.squareup.util.Main
import com.squareup.util.RxTuples
import com.squareup.util.rx.plusAssign
import com.squareup.util.toV1Observable
import com.squareup.wavpool.swipe.SwipeEvents
import com.squareup.x2.MaybeX2SellerScreenRunner

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable

import java.util.EnumSet

import javax.inject.Inject
import javax.inject.Provider

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.timber.log.Timber

/**
 * Starter gets instances from a Provider and starts them before handing them out. The reader-input
 * and x2 subscriptions made in init exist from construction. Everything that reads startArgs has
 * to wait until start has assigned it.
 */
class RealSelectMethodWorkflow @Inject constructor(
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val completer: TenderCompleter,
  device: Device,
  private val nfcProcessor: NfcProcessor,
  private val paymentEventHandler: PaymentInputHandler,
  private val settings: AccountStatusSettings,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  internal val transaction: Transaction,
  connectivityMonitor: ConnectivityMonitor,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val renderer: SelectMethodWorkflowRenderer,
  private val gateKeeper: PermissionGatekeeper,
  private val bus: BadBus,
  private val features: Features,
  private val dippedCardTracker: DippedCardTracker,
  private val changeHudToaster: ChangeHudToaster,
  private val cardReaderOracle: CardReaderOracle,
  internal val analytics: Analytics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val touchEventMonitor: TouchEventMonitor,
  internal val moneyFormatter: Formatter<Money>,
  private val tutorialCore: TutorialCore,
  @Main private val mainScheduler: Scheduler,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  @CollectCashModalShown private val showModalList: Preference<Set<String>>,
  private val splitTenderHandler: SeparateTenderHandler,
  private val manualCardEntryScreenDataHelper: ManualCardEntryScreenDataHelper,
  private val swipeValidator: SwipeValidator
) : SelectMethodScreenWorkflow {
  // Assigned first thing in start(). readerPaymentsEnabled, splitTenderEnabled and tenderOptions
  // all read it, so touching any of them earlier throws UninitializedPropertyAccessException.
  private lateinit var startArgs: SelectMethodScreenWorkflow.StartArgs

  // Assigned in start() and unsubscribed in tearDown(), so tearDown, and abandon, which calls it,
  // need start to have run first.
  private lateinit var touchEventSubscription: Subscription
  // Read once at construction and passed into every select-method ScreenData.
  private val isTablet = device.isTablet
  // Holds the reader-input subscription made in init plus the autocapture and app-running
  // subscriptions added in start. tearDown unsubscribes them together, and a CompositeSubscription
  // that has been unsubscribed also unsubscribes anything added to it afterwards.
  private val paymentEventSubscription = CompositeSubscription()
  // Holds the two x2 seller screen subscriptions from init. Either one can end the workflow on its
  // own, through buyerSelectedPaymentMethod or branConnected, without a state engine transition.
  private val x2Subscription = CompositeSubscription()
  // Obtained once and shared by the screen-data combineLatest and by internetStateSubscription.
  private val internetState = connectivityMonitor.internetState()
  // Null until the first internet state arrives. Null is not CONNECTED, so until then
  // splitTenderClicked shows the split warning (unless offline mode is on) and
  // shouldEnableNfcField returns false.
  private var currentInternetState: InternetState? = null
  // Like touchEventSubscription, assigned in start and released in tearDown.
  private lateinit var internetStateSubscription: Subscription
  // Tracks only whether reader payments are on. Its entry actions start or stop the payment input
  // handler and refresh nfcEnabled.
  private val readerStateEngine: FiniteStateEngine<ReaderState, ReaderEvent>
  // Accepts any SelectMethodWorkflowEvent. Some rules match a single event object; others match
  // every instance of an event class, as with the tender-received events that carry amounts.
  private val workflowStateEngine: FiniteStateEngineWithUntypedEvents<State>
  // A synchronous copy of the BUYER_CHECKOUT feature flag, kept current by
  // buyerCheckoutEnabledDisposable, so showContactlessRow and shouldEnableNfcField can read it
  // without subscribing.
  private var buyerCheckoutEnabled: Boolean = false
  // Assigned in start and disposed in tearDown, like the other lateinit subscriptions.
  private lateinit var buyerCheckoutEnabledDisposable: Disposable

  /** Should we show the secondary tender options instead of the primary ones? */
  private var showSecondaryMethods = false

  // Builds a layering map that fills only the CARD layer. Screens with no dialog on top use it.
  internal fun onlyCard(screen: Screen<*, *>): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(PosLayering.CARD to screen)
  }

  // Comes from the start arguments, or from the byte stored in a snapshot. It gates the reader
  // engine's first TURN_ON.
  private val readerPaymentsEnabled: Boolean
    get() = startArgs.readerPaymentsEnabled

  // Comes from the start arguments. splitTenderState reads it to decide whether the split button
  // is shown.
  private val splitTenderEnabled: Boolean
    get() = startArgs.splitTenderEnabled

  // True only when the bill is already split and more than one split is planned. A split bill with
  // numSplitsTotal of 1 does not count.
  private val isActualSplitTender: Boolean
    get() = transaction.hasSplitTenderBillPayment() && transaction.numSplitsTotal > 1

  private val splitTenderState: SelectMethod.SplitTenderState
    get() {
      // The first matching branch wins, so order matters. With split tender enabled and a bill
      // equal to this empty amount, the button is DISABLED, even for an invoice payment. With
      // split tender off, the same bill gives HIDDEN. A nonzero invoice payment gives HIDDEN, and
      // only a nonzero non-invoice bill with split tender enabled gives NORMAL.
      val emptyMoney = Money(Money.DEFAULT_AMOUNT, billAmount.currency_code)
      return when {
        splitTenderEnabled && billAmount == emptyMoney -> SelectMethod.SplitTenderState.DISABLED
        transaction.isTakingPaymentFromInvoice -> SelectMethod.SplitTenderState.HIDDEN
        billAmount == emptyMoney -> SelectMethod.SplitTenderState.HIDDEN
        !splitTenderEnabled -> SelectMethod.SplitTenderState.HIDDEN
        else -> SelectMethod.SplitTenderState.NORMAL
      }
    }

  private val transactionMaximum: Money
    get() {
      // Rebuilt in the account's currency on every read. The renderer checks the displayed amount
      // against this value and transactionMinimum.
      val transactionMax = transaction.transactionMaximum
      return MoneyBuilder.of(transactionMax, settings.userSettings.currency)
    }

  private val transactionMinimum: Money
    get() {
      // Also used by maxSplits through transaction.transactionMinimum, so a larger minimum allows
      // fewer splits.
      val transactionMin = transaction.transactionMinimum
      return MoneyBuilder.of(transactionMin, settings.userSettings.currency)
    }

  // Each value pushed here chooses the screen that `state` shows, and BehaviorSubject replays the
  // latest key to a new subscriber. Completing it in end() is what lets `result` emit.
  private val currentScreenKey = BehaviorSubject.create<Screen.Key<*, *>>()

  /**
   * The tender screen options display an amount due.
   */
  private val displayedAmountDue = BehaviorSubject.create<Money>()

  // Starts as DISABLED. updateNfcState pushes a new value whenever reader state or contactless
  // status changes, and the select-method screen data is recombined on each one.
  private val nfcEnabled = BehaviorSubject.create<NfcState>(NfcState.DISABLED)

  // Filled by showConfirmChargeCardOnFileDialog just before its key is pushed. The dialog screen
  // combines it with the select-method data.
  private val confirmChargeCardOnFileScreenData =
    BehaviorSubject.create<ConfirmChargeCardOnFileDialog.ScreenData>()

  // Holds the amount shown in the collect-cash dialog. This is either a quick-cash amount or
  // customCashValue for a custom amount.
  private val confirmCollectCashScreenData = BehaviorSubject.create<ConfirmCollectCashDialog.ScreenData>()

  // A marker amount of -1, not a real tender. processCashPayment compares a tendered amount's
  // value with it to choose the custom-amount PayCash path over a quick-cash payment. Only the
  // amount is compared, not the currency.
  private val customCashValue = Money(-1L, Money.DEFAULT_CURRENCY_CODE)

  // Stands in for userToken when no employee is logged in. All such users share this one entry in
  // showModalList, so once it is stored the collect-cash dialog is not shown to any of them again.
  private val nonLoggedInEmployeeToken = "nonLoggedInEmployeeToken"

  // Refreshed by updateSplitTenderScreenData whenever the split amount changes. The split amount
  // screen and the cancel-split-payment dialog both read it.
  private val splitTenderScreenData = BehaviorSubject.create<SplitTenderAmount.ScreenData>()
  // Filled on entry to SPLIT_TENDER_EVEN_CUSTOM with the remaining amount and maxSplits.
  private val splitTenderCustomEvenSplitScreenData =
    BehaviorSubject.create<SplitTenderCustomEvenSplit.ScreenData>()

  // Filled by onCancelTender right after the event that pushes the dialog's key. The dialog
  // screen's combineLatest waits for it.
  private val cancelSplitTenderPaymentScreenData =
    BehaviorSubject.create<CancelSplitTenderPaymentDialog.ScreenData>()

  // Filled by showSellerCashReceived with the last tender added to the bill, just before its key
  // is pushed.
  private val sellerCashReceivedScreenData =
    BehaviorSubject.create<SellerCashReceived.ScreenData>()
  /** Keeps track of the amount the buyer is actually paying in split tender mode  */
  private var splitTenderAmount: Money? = null
  /** True if the user has ever edited / created splits  */
  private var editedSplit: Boolean = false

  // Starts as NONE. Each toast is sent as its type followed at once by NONE, so the screen data
  // sees one toast and then returns to no toast.
  private val toastData =
    BehaviorSubject.create(
        SelectMethod.ToastData(SelectMethod.ToastDataType.NONE)
    )

  // Maps a card failure to a toast type. For any other failure reason, only the NONE value at the
  // end is sent.
  private fun setToastDataForCardError(failureReason: PaymentError) {
    if (failureReason is PaymentOutOfRange) {
      toastData.onNext(SelectMethod.ToastData(SelectMethod.ToastDataType.PAYMENT_OUT_OF_RANGE))
    } else if (failureReason is PaymentOutOfRangeGiftCard) {
      toastData.onNext(SelectMethod.ToastData(SelectMethod.ToastDataType.PAYMENT_OUT_OF_RANGE_GIFT_CARD))
    } else if (failureReason is SwipeStraight) {
      toastData.onNext(SelectMethod.ToastData(SelectMethod.ToastDataType.SWIPE_STRAIGHT))
    } else if (failureReason is TryAgain) {
      toastData.onNext(SelectMethod.ToastData(SelectMethod.ToastDataType.TRY_AGAIN))
    }
    // Sent after every branch, so a later recombination of the screen data, for example on an NFC
    // change, does not show the toast again.
    toastData.onNext(SelectMethod.ToastData(SelectMethod.ToastDataType.NONE))
  }

  private val userToken: String
    get() {
      // Falls back to a placeholder token when no employee is logged in.
      return if (transaction.currentEmployeeToken == null) {
        nonLoggedInEmployeeToken
      } else transaction.currentEmployeeToken
    }

  /** Dispatches the select method screen's events to their handlers. */
  private val selectMethodInput: WorkflowInput<SelectMethod.Event> = WorkflowInput<SelectMethod.Event> { event ->
    when (event) {
      SelectMethod.Event.BackPressed -> {
        onBackPressed()
      }

      SelectMethod.Event.CashSelected -> {
        onCashSelected()
      }

      SelectMethod.Event.CardSelected -> {
        onCardSelected()
      }

      SelectMethod.Event.GiftCardSelected -> {
        onGiftCardSelected()
      }

      is SelectMethod.Event.OtherTenderSelected -> {
        // The tender name is used only for the analytics event; the settings entry decides how the
        // payment is recorded.
        onOtherTenderSelected(event.tender, event.tenderName)
      }

      SelectMethod.Event.ThirdPartyCardSelected -> {
        onThirdPartyCardSelected()
      }

      SelectMethod.Event.InvoiceSelected -> {
        onInvoiceSelected()
      }

      SelectMethod.Event.CardOnFileSelected -> {
        onCardOnFileSelected()
      }

      SelectMethod.Event.AddGiftCardSelected -> {
        onAddGiftCardSelected()
      }

      is SelectMethod.Event.TenderOptionSelection -> {
        onTenderOptionSelected(event.tenderOption)
      }

      is SelectMethod.Event.ConfirmChargeCardOnFile -> {
        // Only opens the confirmation dialog; the charge is made later, when the dialog answers.
        onConfirmChargeCardOnFile(event.tenderedAmount, event.instrumentToken, event.cardNameAndNumber)
      }

      is SelectMethod.Event.QuickCashTenderReceived -> {
        onQuickCashTenderReceived(event.tenderedAmount)
      }

      SelectMethod.Event.SecondaryTendersSelected -> {
        onSecondaryTendersSelected()
      }

      SelectMethod.Event.SplitTender -> {
        onSplitTender()
      }

      SelectMethod.Event.ReenableContactlessClicked -> {
        onReenableContactlessClicked()
      }

      SelectMethod.Event.CustomerCheckoutClicked -> {
        onCustomerCheckoutClicked()
      }

      is SelectMethod.Event.RecordFullyCompedPayment -> {
        onRecordFullyCompedPayment(event.amount)
      }

      SelectMethod.Event.ContactlessSelected -> {
        onContactlessSelected()
      }
    }
    // The lambda's value is Unit whichever branch runs. Each branch just forwards to a handler
    // that logs and drives the state engine.
    Unit
  }

  // Values pushed by updateNfcState and passed to the renderer's actionable prompt text.
  enum class NfcState {
    AVAILABLE,
    AVAILABLE_WITHOUT_TAP,
    DISABLED,
    TIMED_OUT
  }

  // Built once in start and shared. createScreen maps it for the two select-method keys and
  // combines it with dialog data so the dialogs can show the tender list behind them.
  private lateinit var selectMethodScreenData: Observable<SelectMethod.ScreenData>
  // Completed at the end of tearDown. `state` applies takeUntil to it, so subscribers of `state`
  // complete as the workflow ends.
  private val onWorkflowEnd = PublishSubject.create<Unit>()
  // Set by a transition side effect or by a handler before DONE is reached. end() requires it to
  // be set and abandon() requires it to still be null, so a run ends through only one of them.
  private var workflowResult: TenderPaymentResult? = null
  // Builds the view rows for one tender list. The contactless row is requested only when the
  // caller asks for it and showContactlessRow() holds; updateSelectMethodScreen asks for it on the
  // primary list only.
  private fun getTenderViewData(
    tenders: List<TenderOption>,
    displayedAmount: Money,
    internetState: InternetState,
    checkContactless: Boolean
  ): List<SelectMethod.TenderViewData> {
    return renderer.tenderViewData(
        selectMethodInput,
        tenders,
        displayedAmount,
        internetState,
        checkContactless && showContactlessRow(),
        transaction.customerDisplayNameOrBlank.isEmpty(),
        transaction.hasSplitTenderBillPayment(),
        renderer.cardsOnFile(transaction.customerGiftCardInstrumentDetails).isNotEmpty(),
        offlineModeMonitor.isInOfflineMode,
        transactionMaximum,
        transactionMinimum
    )
  }

  // Read lazily on first use, which must come after start has assigned startArgs. The same lists
  // are then written into each snapshot.
  private val tenderOptions: TenderOptionLists by lazy {
    startArgs.tenderOptions
  }

  // Attached to most tap analytics events. It is read from the transaction's order on every call.
  private val orderIdentifier: String
    get() = transaction.order.orderIdentifier()

  /**
   * Defines the top-level states for the payment screen workflows.
   */
  enum class State {
    // Snapshots store the ordinal of the current state, and startFromSnapshot indexes
    // State.values() with it. Reordering or inserting values here changes what saved snapshots
    // restore to.
    SELECT_METHOD,
    SPLIT_TENDER,
    SPLIT_TENDER_EVEN_CUSTOM,
    CONFIRMING_CHARGE_CARD_ON_FILE,
    CASH_RECEIPT,
    CANCELLING_BILL,
    CANCELLING_BILL_CHECKING_PERMISSIONS,
    CANCELLING_SPLIT_TENDER_PAYMENT,
    SPLIT_TENDER_WARNING,
    SHOWING_CASH_DIALOG,
    PROCESSING_TENDER,
    DONE
  }

  enum class ReaderState {
    /**
     * The start state. It is left only through the guarded TURN_ON rule in init.
     */
    UNINITIALIZED,
    OFF,
    ON
  }

  /**
   * Events for the reader finite state machines.
   */
  enum class ReaderEvent {
    TURN_ON,
    TURN_OFF
  }

  // Builds both engines and subscribes to reader input and x2 events. The engines are not started
  // until start calls startFromState on each.
  init {
    // With reader payments disabled, the guard blocks UNINITIALIZED to ON and no rule leaves
    // UNINITIALIZED on TURN_OFF, so no rule matches any later reader event and the handler is not
    // initialized here. With them enabled, the machine toggles between ON and OFF and reruns the
    // entry side effect each time. This is how the TURN_OFF then TURN_ON pairs elsewhere restart
    // the handler.
    readerStateEngine = FiniteStateEngine(
        arrayOf(
            // Only leave the uninitialized state when reader payments are enabled.
            Rule.transition<ReaderState, ReaderEvent, ReaderEvent>(
                ReaderState.UNINITIALIZED, ReaderEvent.TURN_ON, ReaderState.ON
            )
                .onlyIf(Guard { readerPaymentsEnabled }),
            Rule.onEntry<ReaderState, ReaderEvent>(ReaderState.ON, SideEffect {
              // Initializes the payment handler, with or without the NFC field depending on
              // shouldEnableNfcField, then brings nfcEnabled in line with it.
              enableReaderPayments()
              updateNfcState()
            }),
            Rule.transition<ReaderState, ReaderEvent, ReaderEvent>(
                ReaderState.ON, ReaderEvent.TURN_OFF, ReaderState.OFF
            ),
            Rule.onEntry<ReaderState, ReaderEvent>(ReaderState.OFF, SideEffect {
              // Cancels any payment in progress on the handler and destroys it, then refreshes
              // nfcEnabled.
              disableReaderPayments()
              updateNfcState()
            }),
            Rule.transition<ReaderState, ReaderEvent, ReaderEvent>(
                ReaderState.OFF, ReaderEvent.TURN_ON, ReaderState.ON
            )
        )
    )

    // DONE's entry action calls end(), which checks that a result is present. So every rule that
    // reaches DONE sets workflowResult, either in its doAction or in the handler before the event
    // is sent.
    workflowStateEngine = FiniteStateEngineWithUntypedEvents(
        arrayOf(
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.SELECT_METHOD, SideEffect {
              // Refreshes the displayed amount, turns the reader on and pushes the primary or
              // secondary list key.
              updateSelectMethodScreen()
            }),
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.DONE, SideEffect {
              end()
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ShowCashDialog>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ShowCashDialog, State.SHOWING_CASH_DIALOG
            )
                .doAction(SideEffect {
                  // Remember that this user has seen the dialog.
                  val token = userToken
                  // Adds the token to the stored set, so showAccidentalCashModal is false for this
                  // user from then on; adding a token that is already there leaves the set as it
                  // was. The preference has to return a non-null set here.
                  showModalList.set(showModalList.get()!! + token)
                  analytics.logView(RegisterViewName.COLLECT_CASH_DIALOG)
                  // The caller filled confirmCollectCashScreenData before sending this event, so
                  // the dialog has its amount as soon as its key arrives.
                  currentScreenKey.onNext(ConfirmCollectCashDialog.KEY)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CashDialogDismiss>(
                State.SHOWING_CASH_DIALOG, SelectMethodWorkflowEvent.CashDialogDismiss, State.SELECT_METHOD
            )
                .doAction(SideEffect {
                  analytics.logTap(RegisterTapName.COLLECT_CASH_DIALOG_CANCEL)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ShowSecondary>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ShowSecondary, State.SELECT_METHOD
            )
                .doAction(SideEffect {
                  // Stays in SELECT_METHOD and refreshes the screen by hand so the secondary list
                  // appears.
                  showSecondaryMethods = true
                  updateSelectMethodScreen()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayContactless>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayContactless, State.DONE
            )
                .doAction(SideEffect {
                  // In a split bill, the contactless entry method is recorded on the smart card
                  // tender being edited. Otherwise only the result is set.
                  if (transaction.hasSplitTenderBillPayment()) {
                    tenderInEdit.requireSmartCardTender()
                        .setSmartCardEntryMethod(CardTender.Card.EntryMethod.CONTACTLESS)
                  }
                  workflowResult = TenderPaymentResult.PayContactless
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ReenableContactless>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ReenableContactless, State.SELECT_METHOD
            )
                .doAction(SideEffect {
                  reenableReaderPayments()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.BackPressed>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.BackPressed, State.SELECT_METHOD
            )
                .onlyIf(Guard { showSecondaryMethods })
                .doAction(SideEffect {
                  // The two BackPressed rules have opposite guards. Back from the secondary list
                  // returns to the primary list; back from the primary list starts cancelling the
                  // bill.
                  showSecondaryMethods = false
                  updateSelectMethodScreen()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.BackPressed>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.BackPressed, State.CANCELLING_BILL
            )
                .onlyIf(Guard { !showSecondaryMethods }),
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.CANCELLING_BILL, SideEffect {
              // When the bill already has tenders, a confirmation dialog asks first, and its
              // confirm answer also sends CancelBillCheckPermissions. With nothing tendered, the
              // permission check starts at once. Either way, cancelling needs the
              // CANCEL_BUYER_FLOW permission.
              if (hasTendered) {
                showConfirmSplitTenderCancel()
              } else {
                onEvent(SelectMethodWorkflowEvent.CancelBillCheckPermissions)
              }
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelBillDismiss>(
                State.CANCELLING_BILL, SelectMethodWorkflowEvent.CancelBillDismiss, State.SELECT_METHOD
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelBillConfirmed>(
                State.CANCELLING_BILL, SelectMethodWorkflowEvent.CancelBillConfirmed, State.DONE
            )
                .doAction(SideEffect {
                  // Stores the cancel result before DONE's entry calls end().
                  cancelBillPayment()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelBillCheckPermissions>(
                State.CANCELLING_BILL, SelectMethodWorkflowEvent.CancelBillCheckPermissions,
                State.CANCELLING_BILL_CHECKING_PERMISSIONS
            ),
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.CANCELLING_BILL_CHECKING_PERMISSIONS, SideEffect {
              // The gatekeeper's callbacks send CancelBillConfirmed or CancelBillDismiss, moving
              // on to DONE or back to SELECT_METHOD.
              checkCancelBillPaymentPermissions()
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelBillConfirmed>(
                State.CANCELLING_BILL_CHECKING_PERMISSIONS, SelectMethodWorkflowEvent.CancelBillConfirmed, State.DONE
            )
                .doAction(SideEffect { cancelBillPayment() }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelBillDismiss>(
                State.CANCELLING_BILL_CHECKING_PERMISSIONS, SelectMethodWorkflowEvent.CancelBillDismiss,
                State.SELECT_METHOD
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderClicked>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.SplitTenderClicked, State.SELECT_METHOD
            )
                .doAction(SideEffect {
                  // Stays in SELECT_METHOD. splitTenderClicked then sends the warning, finish or
                  // show-split event itself.
                  splitTenderClicked()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderCustomEvenClicked>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.SplitTenderCustomEvenClicked, State.SPLIT_TENDER
            )
                .doAction(SideEffect {
                  // Stays in SPLIT_TENDER. splitTenderEvenCustomClicked sends the follow-up event.
                  splitTenderEvenCustomClicked()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ShowSplitTenderWarning>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ShowSplitTenderWarning, State.SPLIT_TENDER_WARNING
            )
                .doAction(SideEffect {
                  // Pushes the warning dialog key. The user's acknowledgement returns to
                  // SELECT_METHOD, whose entry action redraws the list.
                  showSplitTenderWarning()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderWarningAcknowledged>(
                State.SPLIT_TENDER_WARNING, SelectMethodWorkflowEvent.SplitTenderWarningAcknowledged,
                State.SELECT_METHOD
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.FinishWithSplitTender>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.FinishWithSplitTender, State.DONE
            )
                .doAction(SideEffect {
                  // Chosen by splitTenderClicked when USE_SPLIT_TENDER_WORKFLOW is enabled. It
                  // ends at once with ShowSeparateTenders instead of showing the split amount
                  // screen here.
                  workflowResult = TenderPaymentResult.ShowSeparateTenders
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ShowSplitTender>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ShowSplitTender, State.SPLIT_TENDER
            )
                .doAction(SideEffect {
                  // Pushes the split amount key and turns the reader off. Entering SPLIT_TENDER
                  // then fills that screen's data.
                  showSplitTender()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ShowSplitTenderCustomEven>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.ShowSplitTenderCustomEven, State.SPLIT_TENDER_EVEN_CUSTOM
            )
                .doAction(SideEffect {
                  // Reachable only from SPLIT_TENDER, after the connectivity check in
                  // splitTenderEvenCustomClicked.
                  showSplitTenderCustomEven()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayCash>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayCash, State.DONE
            )
                .doAction(SideEffect {
                  // PayCash is accepted from the list and from the collect-cash dialog, which
                  // sends it when confirming a custom amount.
                  payCashCustomSelected()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayCash>(
                State.SHOWING_CASH_DIALOG, SelectMethodWorkflowEvent.PayCash, State.DONE
            )
                .doAction(SideEffect {
                  payCashCustomSelected()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayCard>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayCard, State.DONE
            )
                .doAction(SideEffect {
                  // The manual card entry screen data is read at the moment the rule fires.
                  workflowResult = TenderPaymentResult.PayCard(manualCardEntryScreenDataHelper.getScreenData())
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayGiftCard>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayGiftCard, State.DONE
            )
                .doAction(SideEffect {
                  // In a split bill this also puts an instrument tender in edit before the result
                  // is chosen.
                  payGiftCardOnFile()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.AddGiftCard>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.AddGiftCard, State.DONE
            )
                .doAction(SideEffect {
                  // Adding a gift card ends with PayGiftCard regardless of any attached customer,
                  // unlike payGiftCardOnFile.
                  workflowResult = TenderPaymentResult.PayGiftCard
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CreateInvoice>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.CreateInvoice, State.DONE
            )
                .doAction(SideEffect {
                  // Sent by onInvoiceSelected after two analytics events.
                  workflowResult = TenderPaymentResult.CreateInvoice
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayCardOnFile>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayCardOnFile, State.DONE
            )
                .doAction(SideEffect {
                  // Picks the card-on-file result and, in a split bill, prepares an instrument
                  // tender.
                  setupPayCardOnFileResult()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnRecordPaymentEvent>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.OnRecordPaymentEvent::class.java, State.DONE
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnRecordPaymentEvent> { event ->
                  recordCardPayment(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CustomerCheckout>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.CustomerCheckout, State.DONE
            )
                .doAction(SideEffect {
                  // In a split bill the buyer is sent to the payment prompt; otherwise to the
                  // buyer cart.
                  workflowResult = if (transaction.hasSplitTenderBillPayment()) {
                    TenderPaymentResult.ShowPaymentPrompt
                  } else {
                    TenderPaymentResult.ShowBuyerCart
                  }
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderOptionSelected>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.OnTenderOptionSelected::class.java, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ProcessSwipe>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ProcessSwipe, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ProcessEmvDip>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ProcessEmvDip, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ProcessContactless>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ProcessContactless, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.ExitWithReaderIssue>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.ExitWithReaderIssue, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent>(
                State.SELECT_METHOD,
                SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent::class.java,
                State.PROCESSING_TENDER
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent> { event ->
                  onTenderReceived(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent>(
                State.SHOWING_CASH_DIALOG,
                SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent::class.java,
                State.DONE
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent> { event ->
                  onTenderReceived(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.PayOther>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.PayOther, State.DONE
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnConfirmCardOnFileChargedEvent>(
                State.SELECT_METHOD,
                SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnConfirmCardOnFileChargedEvent::class.java,
                State.CONFIRMING_CHARGE_CARD_ON_FILE
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnConfirmCardOnFileChargedEvent> { event ->
                  showConfirmChargeCardOnFileDialog(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.DoNotChargeCardOnFile>(
                State.CONFIRMING_CHARGE_CARD_ON_FILE, SelectMethodWorkflowEvent.DoNotChargeCardOnFile,
                State.SELECT_METHOD
            ),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent>(
                State.CONFIRMING_CHARGE_CARD_ON_FILE,
                SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent::class.java,
                State.PROCESSING_TENDER
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent> { event ->
                  onTenderReceived(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnTenderProcessed>(
                State.PROCESSING_TENDER, SelectMethodWorkflowEvent.OnTenderProcessed, State.DONE
            ),
            // Split tender
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.SPLIT_TENDER, SideEffect {
              // Entering the split screen publishes fresh screen data. The key itself is pushed by
              // showSplitTender in the rule that led here.
              updateSplitTenderScreenData()
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.OnSplitTenderAmountEditedEvent>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.OnSplitTenderAmountEditedEvent::class.java,
                State.SPLIT_TENDER
            )
                .doAction(SideEffectForEvent<SelectMethodWorkflowEvent.OnSplitTenderAmountEditedEvent> { event ->
                  onSplitTenderEnteredAmountUpdated(event)
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderDone>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.SplitTenderDone, State.SELECT_METHOD
            )
                .doAction(SideEffect { onSplitTenderDone() }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderCancelled>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.SplitTenderCancelled, State.SELECT_METHOD
            )
                .doAction(SideEffect { onSplitTenderCancel() }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderPaymentCancelClicked>(
                State.SPLIT_TENDER, SelectMethodWorkflowEvent.SplitTenderPaymentCancelClicked,
                State.CANCELLING_SPLIT_TENDER_PAYMENT
            )
                .doAction(SideEffect {
                  // Pushes the cancel-payment dialog key. Its data arrives right after, from
                  // onCancelTender.
                  showSplitTenderPaymentCancel()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderPaymentCancelResolved>(
                State.CANCELLING_SPLIT_TENDER_PAYMENT, SelectMethodWorkflowEvent.SplitTenderPaymentCancelResolved,
                State.SPLIT_TENDER
            )
                .doAction(SideEffect {
                  // Confirming or dismissing the cancel-payment dialog returns to the split amount
                  // screen, which then reflects any dropped tender.
                  showSplitTender()
                }),
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.SPLIT_TENDER_EVEN_CUSTOM, SideEffect {
              // Publishes the remaining amount and split limit for the custom even-split screen.
              updateSplitTenderCustomEvenData()
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SplitTenderDone>(
                State.SPLIT_TENDER_EVEN_CUSTOM, SelectMethodWorkflowEvent.SplitTenderDone, State.SELECT_METHOD
            )
                .doAction(SideEffect { onSplitTenderDone() }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.CancelSplitTenderCustomEven>(
                State.SPLIT_TENDER_EVEN_CUSTOM, SelectMethodWorkflowEvent.CancelSplitTenderCustomEven,
                State.SPLIT_TENDER
            )
                .doAction(SideEffect { showSplitTender() }),

            // Seller cash received: dialog shown after the seller has handed back change.
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SellerCashReceivedPaymentReceived>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.SellerCashReceivedPaymentReceived, State.CASH_RECEIPT
            )
                .doAction(SideEffect {
                  // Reached when a split cash payment needs change handed back and
                  // USE_SELLER_CASH_RECEIVED_WORKFLOW is off. The dialog is drawn over the list,
                  // and entering CASH_RECEIPT forces the reader off.
                  showSellerCashReceived()
                }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SoloSellerCashReceived>(
                State.SELECT_METHOD, SelectMethodWorkflowEvent.SoloSellerCashReceived, State.DONE
            )
                .doAction(SideEffect { workflowResult = TenderPaymentResult.QuickCashReceived }),
            Rule.onEntry<State, SelectMethodWorkflowEvent>(State.CASH_RECEIPT, SideEffect {
              // Force the contactless reader off, so we don't take a payment in
              // error.
              onReaderEvent(ReaderEvent.TURN_OFF)
            }),
            Rule.transition<State, SelectMethodWorkflowEvent, SelectMethodWorkflowEvent.SellerCashReceivedPaymentDismissed>(
                State.CASH_RECEIPT, SelectMethodWorkflowEvent.SellerCashReceivedPaymentDismissed, State.SELECT_METHOD
            )
                .doAction(SideEffect {
                  // Default back to the primary payments.
                  reenterSelectMethodWorkflowAfterSplitPayment()
                })
        )
    )

    // Route reader input to the matching payment handler.
    paymentEventSubscription += RxJavaInterop.toV1Observable(
        paymentEventHandler.events, BackpressureStrategy.LATEST
    ).subscribe {
      // Each reader input becomes a result and a terminal event, except a card failure, which only
      // shows a toast and leaves the workflow where it is. Input types without a branch have no
      // effect.
      when (it) {
        is TakeSwipePayment -> processSwipe(it.swipe)
        is TakeDipPayment -> processEmvDip(it.cardReaderInfo)
        is TakeTapPayment -> processContactlessPayment(it.smartPaymentResult)
        is ReportReaderIssue -> exitWithReaderIssue(it.issue)
        is CardFailed -> {
          setToastDataForCardError(it.failureReason)
        }

      }
    }
    // The buyer picking a method on the x2 side ends the workflow with ShowBuyerPip directly,
    // without the state engine.
    x2Subscription.add(x2SellerScreenRunner.onPaymentMethodSelected().subscribe {
      buyerSelectedPaymentMethod()
    })
    // buffer(2, 1) yields overlapping pairs of readiness values, and only a false followed by true
    // passes. A stream of false, true, true therefore calls branConnected once. The single
    // trailing value emitted at completion is rejected by falseThenTrueFilter.
    x2Subscription.add(
        x2SellerScreenRunner.branReady()
            // Look at consecutive values to catch a change from false to true.
            .buffer(2, 1)
            .filter { falseThenTrueFilter(it) }
            .subscribe { branConnected() })

  }


  // Each read builds a new observable. switchMap drops the previous screen's stream when a new key
  // arrives, and takeUntil completes the whole stream once tearDown completes onWorkflowEnd.
  override val state: Observable<ScreenState<Map<PosLayering, Screen<*, *>>>>
    get() {
      return currentScreenKey.switchMap { screenKey ->
        createScreen(screenKey)
      }
          .takeUntil(onWorkflowEnd)
          .map { posContainerScreen ->
            ScreenState(
                posContainerScreen,
                takeSnapshot(posContainerScreen)
            )
          }
    }



  override val result: Single<TenderPaymentResult>
    get() {
      // last() waits for end() to complete currentScreenKey and only then reads workflowResult,
      // which end() has already checked is set. An RxJava 1 last() on a stream with no items
      // errors, but start always pushes a key first.
      return currentScreenKey.last().map { workflowResult!! }.toSingle()
    }

  // The tenders already captured on the bill, or an empty list when there is no bill payment. The
  // split screens and the screen key numbering use its size.
  private val completedTenders: List<BaseTender>
    get() {
      return if (transaction.hasBillPayment()) transaction.requireBillPayment().capturedTenders else
        emptyList()
    }
  // Reading this sets the split amount to zero if it was unset, so Done stays disabled until a
  // positive amount is entered.
  private val splitTenderDoneEnabled: Boolean
    get() {
      val enteredAmt = getAndInitSplitTenderEnteredAmount()
      return enteredAmt.amount > 0
    }

  // Creates a zero amount in the bill's currency on first use and returns the stored value after
  // that, so screen code can read it before any amount is entered.
  private fun getAndInitSplitTenderEnteredAmount(): Money {
    if (splitTenderAmount == null) {
      splitTenderAmount = MoneyBuilder.of(0L, billAmount.currency_code)
    }
    return splitTenderAmount!!
  }

  // Example: 10.00 left on the bill and 3.00 entered gives 7.00. onDoneEnteringSplitTenderAmount
  // checks whether this is zero.
  private val splitTenderAmountRemainingAfterAmountEntered: Money
    get() {
      return MoneyMath.subtract(splitTenderTotalAmountRemaining, getAndInitSplitTenderEnteredAmount())
    }

  // Before the bill is split, the whole amount due is what remains.
  private val splitTenderTotalAmountRemaining: Money
    get() {
      return if (transaction.hasSplitTenderBillPayment())
        transaction.requireBillPayment().remainingAmountDue
      else
        billAmount
    }

  // The most splits possible without any split falling below the transaction minimum.
  private val maxSplits: Long
    get() = Math.max(
        1L, transaction.transactionMinimum
    )
        .let { max ->
          splitTenderTotalAmountRemaining.amount / max
        }

  // The amount the next tender will charge. In a split bill it is the entered split amount,
  // falling back to the remaining due when none is set; otherwise it is the full amount due.
  private val tenderAmount: Money
    get() {
      return if (transaction.hasSplitTenderBillPayment()) {
        splitTenderAmount ?: transaction.requireBillPayment().remainingAmountDue
      } else {
        billAmount
      }
    }

  // Read live from the transaction on every access, so it changes as the transaction changes.
  private val billAmount: Money
    get() = transaction.amountDue


  /**
   * Starts the workflow either from start arguments or from a snapshot.
   */
  class Starter @Inject constructor(
    private val workflowProvider: Provider<RealSelectMethodWorkflow>
  ) : SelectMethodScreenWorkflow.Starter {


    /**
     * For starting a workflow from scratch
     */
    override fun start(startArgs: SelectMethodScreenWorkflow.StartArgs): SelectMethodScreenWorkflow {
      // The instance is started before it is returned, so callers do not receive an unstarted
      // workflow.
      return workflowProvider.get().apply {
        start(startArgs)
      }
    }

    /**
     * For resuming a workflow from a snapshot
     */
    override fun start(snapshot: Snapshot): SelectMethodScreenWorkflow {
      // Restores state, key and start arguments from the bytes written by takeSnapshot.
      return workflowProvider.get().apply {
        startFromSnapshot(snapshot)
      }
    }
  }


  // Layout, in order: state ordinal (int); key type name and value (length-prefixed UTF-8);
  // secondary flag (int); tender-option byte count (long) and bytes; reader-payments and
  // split-tender flags (one byte each); split amount (long, 0 if the bill is not split);
  // editedSplit (int). startFromSnapshot reads the same order, so the two must change together.
  private fun takeSnapshot(posContainerScreen: Map<PosLayering, Screen<*, *>>): Snapshot {
    // The secondary flag, key and state are copied into locals now. The other fields are read when
    // the Snapshot.of lambda runs.
    val showSecondaryMethods = this.showSecondaryMethods
    var screenKey: Screen.Key<*, *> = posContainerScreen.top().key
    var state = workflowStateEngine.peekStateToSave().ordinal
    // The collect-cash dialog is not restored. It is saved as the plain primary or secondary list
    // in SELECT_METHOD, so a restored workflow shows the list and cash has to be chosen again.
    if (screenKey == ConfirmCollectCashDialog.KEY) {
      screenKey = if (this.showSecondaryMethods) SelectMethodScreenKeys.SECONDARY else SelectMethodScreenKeys.PRIMARY
      state = State.SELECT_METHOD.ordinal
    }
    val key = screenKey
    return Snapshot.of {
      val buffer = Buffer().writeInt(state)
      buffer.writeUtf8WithLength(key.typeName)
      buffer.writeUtf8WithLength(key.value)
      buffer.writeBooleanAsInt(showSecondaryMethods)
      val tenderOptionBuffer = tenderOptions.toSnapshot()
      // The length is written first so startFromSnapshot can copy exactly that many bytes and stay
      // aligned for the fields that follow.
      buffer.writeLong(tenderOptionBuffer.size)
      buffer.write(tenderOptionBuffer.readByteArray())
      buffer.writeByte(if (readerPaymentsEnabled) 1 else 0)
      buffer.writeByte(if (splitTenderEnabled) 1 else 0)
      // Only the amount in minor units is saved; the currency comes from the order on restore. In
      // a split bill, splitTenderAmount has to be set at this point.
      buffer.writeLong(if (transaction.hasSplitTenderBillPayment()) splitTenderAmount!!.amount else 0L)
      buffer.writeBooleanAsInt(editedSplit)
      buffer.readByteString()
    }
  }

  private fun startFromSnapshot(snapshot: Snapshot) {
    val buffer = Buffer().write(snapshot.bytes)
    // Fields are read in the order takeSnapshot wrote them. An ordinal outside State.values()
    // throws.
    val state = State.values()[buffer.readInt()]
    val key =
      Screen.Key<SelectMethod.ScreenData, Any>(buffer.readUtf8WithLength(), buffer.readUtf8WithLength())
    val showSecondaryMethods = buffer.readBooleanFromInt()
    val tenderOptionsBufferLength = buffer.readLong()
    val tenderOptionSnapshot = Buffer()
    // Copies exactly the stored byte count into a separate buffer for TenderOptionLists to parse,
    // leaving the main buffer positioned at the reader-payments flag.
    buffer.read(tenderOptionSnapshot, tenderOptionsBufferLength)
    val tenderOptionLists = TenderOptionLists.fromBuffer(tenderOptionSnapshot)
    val readerPaymentsEnabled = buffer.readByte().toInt() == 1
    val splitTenderEnabled = buffer.readByte().toInt() == 1
    val splitTenderAmount = buffer.readLong()
    val currencyCode = transaction.order.currencyCode
    // For a bill that was not split, the stored 0 becomes a zero amount here. start ignores it,
    // because it reads amountDue only for a split bill.
    val money = Money(splitTenderAmount, currencyCode)
    val editedSplit = buffer.readBooleanFromInt()
    // restartSelectMethodData is null because the restored state, key and secondary flag are
    // passed directly.
    return start(
        state, key, showSecondaryMethods, SelectMethodScreenWorkflow.StartArgs(
        tenderOptionLists, readerPaymentsEnabled, splitTenderEnabled, money, null, editedSplit
    )
    )
  }


  // A new workflow starts in SELECT_METHOD on the primary list, unless restart data asks for the
  // secondary one.
  private fun start(startArgs: SelectMethodScreenWorkflow.StartArgs) {
    val showSecondaryMethods = startArgs.restartSelectMethodData?.showSecondaryMethods ?: false
    start(
        State.SELECT_METHOD,
        if (showSecondaryMethods) SelectMethodScreenKeys.SECONDARY else SelectMethodScreenKeys.PRIMARY,
        showSecondaryMethods,
        startArgs
    )
  }

  override fun abandon() {
    // Throws if the workflow has already finished.
    check(workflowResult == null) { "Should not be called on a finished workflow." }
    tearDown()
    // Only an ON reader still has a live handler. OFF's entry already called
    // cancelPaymentAndDestroy, and UNINITIALIZED never initialized one.
    if (readerStateEngine.peekStateToSave() == ReaderState.ON) {
      paymentEventHandler.destroy()
    }
  }

  override fun sendEvent(event: Void) {
    // There currently are no events.
  }

  // Feeds the payment prompt text. Without reader payments, a single empty set is emitted so the
  // screen-data combineLatest can still emit.
  private fun connectedReaderCapabilities(): Observable<EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities>> {
    return if (!readerPaymentsEnabled) {
      Observable.just(EnumSet.noneOf(CardReaderHubUtils.ConnectedReaderCapabilities::class.java))
    } else {
      cardReaderOracle.readerStates()
          .doOnNext {
            // Each reader state change also refreshes nfcEnabled.
            updateNfcState()
          }
          .compose(CardReaderOracleFilters.asCapabilities(features))
          .map {
            // SUPPORTS_TAP_AND_HAS_SS is removed from the set in place whenever the NFC field
            // should stay off, so the prompt does not advertise it.
            if (!shouldEnableNfcField()) {
              it.remove(CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)
            }
            it
          }
    }
  }

  // Sets up a run: start arguments, screen data, feature flag and logging, restoration of a split
  // in progress, both engines, the first screen key, and the subscriptions that react to
  // connectivity, autocapture and app pauses.
  private fun start(
    state: State,
    key: Screen.Key<*, *>,
    showSecondaryMethods: Boolean,
    startArgs: SelectMethodScreenWorkflow.StartArgs
  ) {
    // Assigned before anything else, since the getters used below read it. The screen data built
    // next emits only after all six of its sources have emitted once. displayedAmountDue has no
    // initial value, so the select-method screens stay empty until updateSelectMethodScreen pushes
    // an amount. Values arrive on the main scheduler.
    this.startArgs = startArgs
    // Create screen data.
    selectMethodScreenData = Observable.combineLatest(
        nfcEnabled,
        displayedAmountDue,
        internetState,
        toastData,
        connectedReaderCapabilities(),
        features.featureEnabled(Features.Feature.BUYER_CHECKOUT).toV1Observable(BackpressureStrategy.LATEST)
            .map { enabled -> enabled && maybeCheckPaymentReadySmartReaderIsAvailable() }) { nfc, displayed, internet, data, capabilities, enabled ->
      updateSelectMethodScreen(nfc, displayed, internet, data, capabilities, enabled)
    }
        .observeOn(mainScheduler)

    // The flag must be non-null. The cached value feeds showContactlessRow and
    // shouldEnableNfcField.
    buyerCheckoutEnabledDisposable =
      features.featureEnabled(Features.Feature.BUYER_CHECKOUT).subscribe { buyerCheckoutEnabled = it!! }

    checkoutInformationEventLogger.startCheckoutIfHasNot()

    // Every observed touch event is reported to the checkout logger as a tap.
    touchEventSubscription = touchEventMonitor.observeTouchEvents()
        .subscribe { checkoutInformationEventLogger.tap() }

    // When resuming inside a split bill, the split amount comes from the start arguments and the
    // split tender is recreated; that call needs the amount to be non-null.
    if (transaction.hasSplitTenderBillPayment()) {
      splitTenderAmount = startArgs.amountDue

      createSplitTender()
    }

    // Keeps the split button label ("edit split" or "split again") consistent across restarts.
    editedSplit = startArgs.hasEditedSplit

    // Both engines are started before the first screen key is pushed.
    readerStateEngine.startFromState(ReaderState.UNINITIALIZED)
    workflowStateEngine.startFromState(state)
    // For a fresh start this is PRIMARY or SECONDARY; after a restore it can be any saved key
    // other than the collect-cash dialog.
    currentScreenKey.onNext(key)
    // Assigned after the key is pushed. selectMethodScreenForBackground reads it at emission time,
    // so dialogs pick up this value.
    this.showSecondaryMethods = showSecondaryMethods
    // Re-evaluate the reader whenever the internet state or offline mode changes.
    internetStateSubscription = Observable.combineLatest(
        internetState,
        RxJavaInterop.toV1Observable(offlineModeMonitor.offlineMode(), BackpressureStrategy.LATEST)
    ) { latestInternetState, _ -> latestInternetState }
        .subscribe { newState ->
          updateInternetState(newState)
        }
    // handle autocapture
    paymentEventSubscription.addAll(
        RxJavaInterop.toV1Observable(bus.events(PerformAutoCapture::class.java), BackpressureStrategy.LATEST)
            .subscribe {
              // An autocapture event ends the workflow only when tenders already exist.
              performAutoCapture()
            },
        pauseAndResumeRegistrar.isRunningState.toV1Observable(BackpressureStrategy.LATEST)
            .subscribe { applicationRunning ->
              onApplicationRunning(applicationRunning)
            }
    )
    // Shows any pending change toast as the screen opens.
    changeHudToaster.toastIfAvailable()
  }

  // Pausing the app turns reader payments off; resuming turns them back on, which reinitializes
  // the handler through ON's entry action.
  private fun onApplicationRunning(isRunning: Boolean) {
    if (!isRunning) {
      onReaderEvent(ReaderEvent.TURN_OFF)
    } else {
      onReaderEvent(ReaderEvent.TURN_ON)
    }
  }

  // In a split bill, the reader info goes onto the smart card tender being edited; otherwise it
  // travels in the result. Either way the result is set before ProcessEmvDip moves to DONE.
  private fun processEmvDip(cardReaderInfo: CardReaderInfo) {
    if (transaction.hasSplitTenderBillPayment()) {
      val smartCardTenderBuilder: SmartCardTenderBuilder = tenderInEdit.requireSmartCardTender()
      smartCardTenderBuilder.cardReaderInfo = cardReaderInfo

      workflowResult = TenderPaymentResult.ProcessSplitTenderEmvDip
    } else {
      workflowResult = TenderPaymentResult.ProcessSingleTenderEmvDip(cardReaderInfo)
    }
    onEvent(SelectMethodWorkflowEvent.ProcessEmvDip)
  }

  private fun processContactlessPayment(result: SmartPaymentResult) {
    // The smart payment result is carried unchanged in the workflow result.
    workflowResult = TenderPaymentResult.ProcessContactless(result)
    onEvent(SelectMethodWorkflowEvent.ProcessContactless)
  }

  // A swipe without enough data shows the swipe-straight toast and leaves the workflow on the same
  // screen.
  private fun processSwipe(swipe: SwipeEvents.SuccessfulSwipe) {
    if (swipeValidator.swipeHasEnoughData(swipe)) {
      if (transaction.hasSplitTenderBillPayment()) {
        processSplitTenderSwipe(swipe)
      } else {
        processSingleTenderSwipe(swipe)
      }
    } else {
      setToastDataForCardError(SwipeStraight)
    }
  }

  private fun processSingleTenderSwipe(swipe: SwipeEvents.SuccessfulSwipe) {
    workflowResult = TenderPaymentResult.SuccessfulSwipe(swipe)
    onEvent(SelectMethodWorkflowEvent.ProcessSwipe)
  }

  // Clears the tender in edit, then pays the swiped card for tenderAmount. START_BUYER_FLOW maps
  // to Paid; every other completer result, including DO_NOTHING, maps to PaidNeedToAuthorize.
  private fun processSplitTenderSwipe(swipe: SwipeEvents.SuccessfulSwipe) {
    tenderInEdit.clearBaseTender()

    val result = completer.payCardTender(swipe.card, tenderAmount)

    workflowResult = when (result) {
      TenderCompleter.CompleteTenderResult.START_BUYER_FLOW -> TenderPaymentResult.Paid
      else -> TenderPaymentResult.PaidNeedToAuthorize
    }

    onEvent(SelectMethodWorkflowEvent.ProcessSwipe)
  }

  private fun exitWithReaderIssue(request: ReaderIssueScreenRequest) {
    // The request is carried in the result for whoever handles the reader issue after the workflow
    // ends.
    workflowResult = TenderPaymentResult.ExitWithReaderIssue(request)
    onEvent(SelectMethodWorkflowEvent.ExitWithReaderIssue)
  }

  // Called by the screen-data combineLatest for each new combination of its inputs. The primary
  // list may include a contactless row; the secondary list does not.
  private fun updateSelectMethodScreen(
    nfcState: NfcState,
    displayedAmount: Money,
    internetState: InternetState,
    toastData: SelectMethod.ToastData,
    connectedReaderCapabilities: EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities>,
    shouldDisplayMobileWalletApis: Boolean
  ): SelectMethod.ScreenData {

    // The primary tenders are shown first; the secondary ones only once the
    // secondary tenders are requested.
    val primaryTenders =
      getTenderViewData(tenderOptions.primaryOptions, displayedAmount, internetState, true)
    // The secondary list always passes false, so it never asks for a contactless row.
    val secondaryTenders =
      getTenderViewData(tenderOptions.secondaryOptions, displayedAmount, internetState, false)

    // The same in-range flag fills two ScreenData fields.
    val isPaymentInRange = renderer.isPaymentInRange(
        displayedAmount, transactionMaximum, transactionMinimum
    )

    // completedTenders.size + 1 is the number of the tender being taken: with two tenders
    // captured, it is 3.
    return SelectMethod.ScreenData(
        displayedAmount,
        billAmount,
        isActualSplitTender,
        splitTenderLabel(),
        isPaymentInRange,
        isPaymentInRange,
        splitTenderState,
        primaryTenders,
        secondaryTenders,
        renderer.actionablePromptText(
            selectMethodInput,
            nfcState,
            internetState,
            displayedAmount,
            transactionMaximum,
            transactionMinimum,
            MoneyMath.isZero(transaction.amountDue),
            showContactlessRow(),
            shouldDisplayMobileWalletApis
        ),
        renderer.paymentPromptText(
            readerPaymentsEnabled,
            internetState,
            displayedAmount,
            transactionMaximum,
            transactionMinimum,
            connectedReaderCapabilities,
            primaryTenders,
            secondaryTenders,
            showContactlessRow(),
            shouldDisplayMobileWalletApis,
            x2SellerScreenRunner.isHodor
        ),
        renderer.customerCheckoutText(
            selectMethodInput, shouldDisplayMobileWalletApis, displayedAmount, transactionMinimum, transactionMaximum
        ),
        renderer.getQuickCashAmounts(displayedAmount),
        renderer.cardsOnFile(transaction.customerNonGiftCardInstrumentDetails),
        renderer.cardsOnFile(transaction.customerGiftCardInstrumentDetails),
        isTablet,
        false,
        toastData,
        completedTenders.size + 1L,
        transaction.numSplitsTotal,
        transaction.cardOption()
    )
  }

  // Cycles the reader off and on so enableReaderPayments runs again with the new connectivity,
  // which shouldEnableNfcField depends on. When reader payments are disabled, neither event
  // matches a rule.
  private fun updateInternetState(internetState: InternetState) {
    currentInternetState = internetState

    onReaderEvent(ReaderEvent.TURN_OFF)
    onReaderEvent(ReaderEvent.TURN_ON)
  }

  // A fully comped bill is recorded as a cash tender of the given amount and goes through
  // onTenderReceived like any other cash.
  fun onRecordFullyCompedPayment(amount: Money) {
    analytics.logEvent(HeaderButtonTapped(orderIdentifier))
    onEvent(SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent(amount))
  }

  fun onBackPressed() {
    onEvent(SelectMethodWorkflowEvent.BackPressed)
  }

  fun onCashSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(CustomCashTappedEvent(orderIdentifier))
    // When the accidental-cash dialog is due, the custom marker amount becomes its data and the
    // dialog asks first; confirming leads to PayCash from SHOWING_CASH_DIALOG.
    if (showAccidentalCashModal()) {
      confirmCollectCashScreenData.onNext(ConfirmCollectCashDialog.ScreenData(customCashValue))
      onEvent(SelectMethodWorkflowEvent.ShowCashDialog)
      return
    }
    // The marker amount makes processCashPayment take the PayCash path.
    processCashPayment(customCashValue)
  }

  fun onCardSelected() {
    analytics.logEvent(CnpTappedEvent(orderIdentifier))
    onEvent(SelectMethodWorkflowEvent.PayCard)
  }

  fun onGiftCardSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(GiftCardTappedEvent(orderIdentifier))
    onEvent(SelectMethodWorkflowEvent.PayGiftCard)
  }

  fun onOtherTenderSelected(
    tender: TenderSettings.Tender,
    tenderName: String
  ) {
    tutorialCore.post("SelectMethodScreen selected a non-card option")

    analytics.logEvent(OtherTappedEvent(tenderName, orderIdentifier))
    // Throws if the tender is not a legacy other tender or if no configured type matches it.
    val otherTenderType = getOtherTenderType(tender)
    // accepts_tips must be non-null. Types that accept tips go through the record-payment flow.
    // The others end with PayOther, which carries the secondary flag so a restarted workflow
    // reopens the same list.
    if (otherTenderType.accepts_tips!!) {
      // Show the full "record payment" workflow
      onEvent(SelectMethodWorkflowEvent.OnRecordPaymentEvent(otherTenderType))
    } else {
      // Record the payment without tips.
      workflowResult = TenderPaymentResult.PayOther(tender, RestartSelectMethodWorkflowData(showSecondaryMethods))
      onEvent(SelectMethodWorkflowEvent.PayOther)
    }
  }

  /**
   * Records a third party card payment directly.
   */
  fun onThirdPartyCardSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    // The configured third-party type goes through recordCardPayment, whose non-split branch
    // accepts only THIRD_PARTY_CARD and DEBIT_OR_CREDIT.
    val thirdPartyCardTenderType = settings.paymentSettings.thirdPartyOtherTenderType
    onEvent(SelectMethodWorkflowEvent.OnRecordPaymentEvent(thirdPartyCardTenderType))
  }

  fun onInvoiceSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(InvoiceTappedEvent(orderIdentifier))
    analytics.logEvent(ClickEvent("Payment Type: Invoice"))
    onEvent(SelectMethodWorkflowEvent.CreateInvoice)
  }

  fun onCardOnFileSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(CardOnFileTapped(orderIdentifier))
    onEvent(SelectMethodWorkflowEvent.PayCardOnFile)
  }

  fun onAddGiftCardSelected() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    onEvent(SelectMethodWorkflowEvent.AddGiftCard)
  }

  fun onTenderOptionSelected(tenderOption: TenderOption.TenderOptionKey) {
    // The result is set before the event, since OnTenderOptionSelected goes straight to DONE with
    // no action of its own.
    workflowResult = TenderPaymentResult.TenderOptionSelected(tenderOption)
    onEvent(SelectMethodWorkflowEvent.OnTenderOptionSelected)
  }

  fun onConfirmChargeCardOnFile(
    tenderedAmount: Money,
    instrumentToken: String,
    cardNameAndNumber: String
  ) {
    // Goes to the confirmation dialog rule. The charge is made only when the dialog calls
    // chargeCardOnFile.
    onEvent(
        SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnConfirmCardOnFileChargedEvent(
            tenderedAmount,
            instrumentToken,
            cardNameAndNumber
        )
    )
  }

  fun onQuickCashTenderReceived(tenderedAmount: Money) {

    analytics.logEvent(QuickCashTappedEvent(orderIdentifier, tenderedAmount))

    // The same dialog check as onCashSelected, but with the real amount, which the dialog's
    // confirm later passes to processCashPayment.
    if (showAccidentalCashModal()) {
      confirmCollectCashScreenData.onNext(ConfirmCollectCashDialog.ScreenData(tenderedAmount))
      onEvent(SelectMethodWorkflowEvent.ShowCashDialog)
      return
    }

    proceedWithQuickCashPayment(tenderedAmount)
  }

  /**
   * The modal is shown only when the feature is on and this user hasn't seen it yet.
   */
  private fun showAccidentalCashModal() =
    with(userToken) {
      // Shown only when the feature is on and the current user's token is not yet in the stored
      // set. The preference must return a non-null set.
      features.isEnabled(Features.Feature.SHOW_ACCIDENTAL_CASH_MODAL) && !showModalList.get()!!.contains(this)
    }

  // Example: an amount of -1, the custom marker, sends PayCash and ends with PayCashCustomAmount;
  // an amount such as 20.00 is paid as quick cash.
  fun processCashPayment(tenderedAmount: Money) {
    if (tenderedAmount.amount == customCashValue.amount) {
      onEvent(SelectMethodWorkflowEvent.PayCash)
    } else {
      proceedWithQuickCashPayment(tenderedAmount)
    }
  }

  // Outside a split bill, the cash event does the work through the state engine. In a split bill
  // the tender is built and paid here: a cash tender for the rounded amount due, paid with the
  // tendered amount.
  private fun proceedWithQuickCashPayment(tenderedAmount: Money) {
    val result: TenderCompleter.CompleteTenderResult
    if (!transaction.hasSplitTenderBillPayment()) {
      onEvent(SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnCashTenderReceivedEvent(tenderedAmount))
      return
    }

    // Any smart card tender being edited is cleared before the cash tender takes its place.
    if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.clearSmartCardTender()
    }

    // With Swedish rounding, the displayed amount due is rounded and used both as the
    // tender amount and as the cash required.
    val roundedMoney = SwedishRounding.apply(displayedAmountDue.value)
    // The rounded amount is passed as both arguments. It comes from displayedAmountDue's latest
    // value, which updateSelectMethodScreen keeps equal to tenderAmount.
    val tenderBuilder = tenderFactory.createCash(roundedMoney, roundedMoney)

    tenderInEdit.editTender(tenderBuilder)
    result = completer.payCashTender(tenderedAmount)

    // START_SPLIT_TENDER means the split continues, so the seller gets the cash received step.
    // USE_SELLER_CASH_RECEIVED_WORKFLOW decides whether that is its own workflow result or the
    // dialog here. Any other result finishes the workflow.
    if (result === TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER) {
      // make a dialog for the seller

      if (features.isEnabled(Features.Feature.USE_SELLER_CASH_RECEIVED_WORKFLOW)) {
        onEvent(SelectMethodWorkflowEvent.SoloSellerCashReceived)
      } else {
        onEvent(SelectMethodWorkflowEvent.SellerCashReceivedPaymentReceived)
      }
    } else {
      onCompleteTenderResult(result)
      // end() runs directly, without a transition to DONE, after onCompleteTenderResult has stored
      // the result.
      end()
    }
  }

  fun onSecondaryTendersSelected() {
    analytics.logEvent(MorePaymentOptionsTappedEvent())
    onEvent(SelectMethodWorkflowEvent.ShowSecondary)
  }

  fun onSplitTender() {
    analytics.logEvent(SplitTenderTappedEvent())
    onEvent(SelectMethodWorkflowEvent.SplitTenderClicked)
  }

  fun onReenableContactlessClicked() {
    onEvent(SelectMethodWorkflowEvent.ReenableContactless)
  }

  fun onCustomerCheckoutClicked() {
    onEvent(SelectMethodWorkflowEvent.CustomerCheckout)
  }

  fun onContactlessSelected() {
    // A dipped card that must be reinserted blocks contactless with a one-shot toast; otherwise
    // the PayContactless rule ends the workflow.
    if (dippedCardTracker.mustReinsertDippedCard()) {
      toastData.onNext(
          SelectMethod.ToastData(SelectMethod.ToastDataType.REMOVE_CHIP_CARD)
      )
      toastData.onNext(
          SelectMethod.ToastData(SelectMethod.ToastDataType.NONE)
      )
    } else {
      onEvent(SelectMethodWorkflowEvent.PayContactless)
    }
  }

  // Each edit replaces the split amount and republishes the split screen data.
  fun onAmountUpdated(amount: Money) {
    onEvent(SelectMethodWorkflowEvent.OnSplitTenderAmountEditedEvent(amount))
  }

  fun onDoneEnteringSplitTenderAmount() {
    analytics.logAction(RegisterActionName.SPLIT_TENDER_CUSTOM_SPLIT)
    // We don't know if this is going to be the last tender in the transaction yet.
    // Assume that whatever remains after entering the amount will by itself be a tender.
    val extraSplits = if (MoneyMath.isZero(splitTenderAmountRemainingAfterAmountEntered)) 1 else 2
    // Example: with one tender captured, an amount that clears the rest gives 1 + 1 = 2 splits;
    // any other amount gives 1 + 2 = 3.
    val potentialNewTotal = completedTenders.size + extraSplits
    transaction.numSplitsTotal = potentialNewTotal.toLong()
    // numSplitsTotal is updated even when Done stays disabled because the entered amount is zero.
    if (splitTenderDoneEnabled) {
      onEvent(SelectMethodWorkflowEvent.SplitTenderDone)
    }
  }

  fun onDoneEvenSplit(numSplits: Long) {
    analytics.logEvent(SplitTenderEvenSplitEvent(numSplits))
    // The total counts captured tenders plus the even splits still to take.
    transaction.numSplitsTotal = completedTenders.size + numSplits

    val newAmount = if (transaction.hasSplitTenderBillPayment()) {
      transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }

    // Integer division in minor units: 1000 over 3 splits gives 333 each, and the leftover 1 stays
    // in the remaining due for a later tender. numSplits must be nonzero, or the division throws
    // ArithmeticException.
    splitTenderAmount = MoneyBuilder.of(newAmount.amount / numSplits, newAmount.currency_code)

    // Accepted from SPLIT_TENDER and from SPLIT_TENDER_EVEN_CUSTOM. Both lead back to
    // SELECT_METHOD through onSplitTenderDone.
    onEvent(SelectMethodWorkflowEvent.SplitTenderDone)
  }

  fun onInitiateCustomSplit() {
    onEvent(SelectMethodWorkflowEvent.SplitTenderCustomEvenClicked)
  }

  fun onCancelSplitTender() {
    onEvent(SelectMethodWorkflowEvent.SplitTenderCancelled)
  }

  fun onConfirmCancelSplitTenderTransaction() {
    // Sent by the split cancel confirmation dialog. The engine is in CANCELLING_BILL at that
    // point.
    onEvent(SelectMethodWorkflowEvent.CancelBillCheckPermissions)
  }

  fun onDismissCancelSplitTenderTransaction() {
    onEvent(SelectMethodWorkflowEvent.CancelBillDismiss)
  }

  fun onDismissCollectCash() {
    onEvent(SelectMethodWorkflowEvent.CashDialogDismiss)
  }

  fun onCancelTender(tender: BaseTender) {
    // The event pushes the dialog key first. The dialog's combineLatest waits until this data
    // arrives.
    onEvent(SelectMethodWorkflowEvent.SplitTenderPaymentCancelClicked)
    cancelSplitTenderPaymentScreenData.onNext(
        CancelSplitTenderPaymentDialog.ScreenData.defaultScreenDataWithTender(tender)
    )
  }

  fun doNotChargeCardOnFile() {
    onEvent(SelectMethodWorkflowEvent.DoNotChargeCardOnFile)
  }

  fun chargeCardOnFile(
    tenderedAmount: Money,
    instrumentToken: String
  ) {
    onEvent(
        SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent(
            tenderedAmount,
            instrumentToken
        )
    )
  }

  // Coming from split tender warning.
  fun onSplitTenderWarningDismissed() {
    onEvent(SelectMethodWorkflowEvent.SplitTenderWarningAcknowledged)
  }

  // Coming from split tender payment cancel dialog.
  fun onConfirmCancelSplitTenderPayment(tender: BaseTender) {
    // Dropping the captured tender also tells the x2 side to remove its amount. The split amount
    // screen is then shown again.
    transaction.requireBillPayment().dropCapturedTender(tender)
    x2SellerScreenRunner.removeCompletedTender(tender.amount)
    onEvent(SelectMethodWorkflowEvent.SplitTenderPaymentCancelResolved)
  }

  internal fun onDoneCustomEvenSplit(numSplits: Long) {
    onDoneEvenSplit(numSplits)
  }

  // Coming from split tender even custom split.
  internal fun onCancelCustomEvenSplit() {
    onEvent(SelectMethodWorkflowEvent.CancelSplitTenderCustomEven)
  }

  // Coming from split tender payment cancel dialog.
  internal fun onDismissCancelSplitTenderPayment() {
    onEvent(SelectMethodWorkflowEvent.SplitTenderPaymentCancelResolved)
  }

  // Coming from seller cash received dialog.
  fun onDismissed() {
    onEvent(SelectMethodWorkflowEvent.SellerCashReceivedPaymentDismissed)
  }

  // Every workflow event passes through here and is logged with the state it arrives in.
  private fun onEvent(event: SelectMethodWorkflowEvent) {
    Timber.d("currentState: %s, onEvent: %s", workflowStateEngine.peekStateToSave(), event.toString())
    workflowStateEngine.onEvent(event)
  }

  private fun onReaderEvent(event: ReaderEvent) {
    Timber.d("onReaderEvent: %s", event.toString())

    readerStateEngine.onEvent(event)
  }

  private fun showPrimaryTenders() {
    showSecondaryMethods = false
    // Also prompts the x2 side for payment before pushing the list key; showSecondaryTenders does
    // the same.
    promptForPayment()
    currentScreenKey.onNext(SelectMethodScreenKeys.PRIMARY)
  }

  private fun showSecondaryTenders() {
    showSecondaryMethods = true
    promptForPayment()
    currentScreenKey.onNext(SelectMethodScreenKeys.SECONDARY)
  }

  private fun showConfirmChargeCardOnFileDialog(
    event: SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnConfirmCardOnFileChargedEvent
  ) {
    // The amount shown is tenderAmount at this moment, which is the split amount in a split bill.
    confirmChargeCardOnFileScreenData.onNext(
        ConfirmChargeCardOnFileDialog.ScreenData(
            tenderAmount,
            transaction.customerDisplayNameOrBlank,
            event.cardNameAndNumber,
            event.instrumentToken
        )
    )
    currentScreenKey.onNext(ConfirmChargeCardOnFileDialog.KEY)
  }

  private fun showConfirmSplitTenderCancel() {
    // Shown only when cancelling a bill that already has tenders.
    analytics.logEvent(SplitTenderCancelWarningShown())
    currentScreenKey.onNext(CancelSplitTenderTransactionDialog.KEY)
  }

  // SELECT_METHOD's entry action turns the reader back on once the split is done or cancelled.
  private fun showSplitTender() {
    currentScreenKey.onNext(SplitTenderAmount.KEY)
    // Force the contactless reader off, so we don't take a payment in error
    onReaderEvent(ReaderEvent.TURN_OFF)
  }

  // Also tells the x2 side that a split tender is being set up.
  private fun showSplitTenderCustomEven() {
    currentScreenKey.onNext(SplitTenderCustomEvenSplit.KEY)
    x2SellerScreenRunner.configuringTender(TenderType.SPLIT)

    // Force the contactless reader off, so we don't take a payment in error
    onReaderEvent(ReaderEvent.TURN_OFF)
  }

  private fun splitTenderClicked() {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    // Example: any internet state other than CONNECTED, including not yet known, with offline mode
    // off gives the warning. Being connected, or in offline mode, lets the split go ahead, and the
    // x2 side is told before either split path.
    if (currentInternetState != InternetState.CONNECTED && !offlineModeMonitor.isInOfflineMode) {
      onEvent(SelectMethodWorkflowEvent.ShowSplitTenderWarning)
    } else {
      x2SellerScreenRunner.configuringTender(TenderType.SPLIT)
      if (features.isEnabled(Features.Feature.USE_SPLIT_TENDER_WORKFLOW)) {
        onEvent(SelectMethodWorkflowEvent.FinishWithSplitTender)
      } else {
        onEvent(SelectMethodWorkflowEvent.ShowSplitTender)
      }
    }
  }

  private fun splitTenderEvenCustomClicked() {
    // Uses the same connectivity test as splitTenderClicked.
    if (currentInternetState != InternetState.CONNECTED && !offlineModeMonitor.isInOfflineMode) {
      onEvent(SelectMethodWorkflowEvent.ShowSplitTenderWarning)
    } else {
      onEvent(SelectMethodWorkflowEvent.ShowSplitTenderCustomEven)
    }
  }

  private fun showSplitTenderWarning() {
    currentScreenKey.onNext(SplitTenderWarningDialog.KEY)
  }

  // A one-shot toast, like the card error toasts.
  private fun showContactlessReenabledHud() {
    toastData.onNext(
        SelectMethod.ToastData(SelectMethod.ToastDataType.CONTACTLESS_REENABLED)
    )
    toastData.onNext(
        SelectMethod.ToastData(SelectMethod.ToastDataType.NONE)
    )
  }

  // Invoice and API transactions get their own canceled results; anything else counts as a
  // canceled bill.
  private fun cancelBillPayment() {
    val cancelResult = completer.cancelPaymentFlow(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED)
    workflowResult = when (cancelResult) {
      TenderCompleter.CancelPaymentResult.ENDED_INVOICE_PAYMENT -> TenderPaymentResult.CanceledInvoicePayment
      TenderCompleter.CancelPaymentResult.ENDED_API_TRANSACTION -> TenderPaymentResult.CanceledApiPayment
      else -> TenderPaymentResult.CanceledBillPayment
    }
  }

  private fun checkCancelBillPaymentPermissions() {
    // Each callback sends an event into the engine, which at that point is in
    // CANCELLING_BILL_CHECKING_PERMISSIONS.
    gateKeeper.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW, object : PermissionGatekeeper.When() {
      override fun success() {
        onEvent(SelectMethodWorkflowEvent.CancelBillConfirmed)
      }

      override fun failure() {
        onEvent(SelectMethodWorkflowEvent.CancelBillDismiss)
      }
    })
  }

  // For a bill that is not split, the type decides the result, and anything other than a
  // third-party card or debit/credit throws IllegalStateException. For a split bill, an other
  // tender for tenderAmount is put in edit instead.
  private fun recordCardPayment(event: SelectMethodWorkflowEvent.OnRecordPaymentEvent) {
    if (!transaction.hasSplitTenderBillPayment()) {
      workflowResult =
        when (OtherTender.OtherTenderType.fromValue(event.otherTenderType.tender_type!!)) {
          OtherTender.OtherTenderType.THIRD_PARTY_CARD -> TenderPaymentResult.RecordCardPayment
          OtherTender.OtherTenderType.DEBIT_OR_CREDIT -> TenderPaymentResult.RecordCardPaymentDebitCredit
          else -> throw IllegalStateException(
              "Tender is not a recordable tender or has not been implemented yet."
          )
        }
      return
    }

    // Clears a pending smart card tender so the recorded tender can take its place.
    if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.clearSmartCardTender()
    }
    val tender: BaseTender.Builder = tenderFactory.createOther(
        event.otherTenderType, null, tenderAmount
    )
    tenderInEdit.editTender(tender)

    workflowResult = TenderPaymentResult.SplitTenderRecordCardPayment
  }

  // Runs as a rule action for cash and charge-card-on-file events. A missing tender type, or any
  // type other than cash or card on file, leaves DO_NOTHING, which becomes DoNothing. It then
  // sends OnTenderProcessed, which finishes the workflow from PROCESSING_TENDER.
  fun onTenderReceived(event: SelectMethodWorkflowEvent.OnTenderReceivedEvent) {
    var result = TenderCompleter.CompleteTenderResult.DO_NOTHING
    val buyerMethod = event.tender.tender_type
    if (buyerMethod != null) {
      when (buyerMethod) {
        TenderSettings.TenderType.CARD_ON_FILE -> {
          // A card-on-file tender here must come from OnChargeCardOnFileEvent. The rule for the
          // confirm event shows the dialog instead of calling this method.
          val chargeCardOnFileEvent =
            event as SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent
          val instrumentDetails = transaction.getInstrumentDetails(chargeCardOnFileEvent.instrumentToken)
          // In a split bill, a fresh instrument tender for tenderAmount is put in edit and given
          // the chosen card before the charge.
          if (transaction.hasSplitTenderBillPayment()) {
            createCardOnFileInstrumentTender()
            tenderInEdit.requireInstrumentTender()
                .setInstrument(instrumentDetails)
          }
          result = completer.chargeCardOnFile(instrumentDetails)
        }

        TenderSettings.TenderType.CASH -> {
          // Pays with the amount the buyer handed over.
          result = completer.payCashTender(event.tenderedAmount)
        }

        else -> Unit
      }
    }
    onCompleteTenderResult(result)
    onEvent(SelectMethodWorkflowEvent.OnTenderProcessed)
    // Shows any change due once the tender is processed.
    changeHudToaster.toastIfAvailable()
  }

  fun onCompleteTenderResult(completeTenderResult: TenderCompleter.CompleteTenderResult) {

    // Results not listed map to Paid.
    workflowResult = when (completeTenderResult) {
      TenderCompleter.CompleteTenderResult.START_BUYER_FLOW -> TenderPaymentResult.Paid
      TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE -> TenderPaymentResult.PaidNeedToAuthorize
      TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN ->
        // Cash and other tenders don't need authorization, so this warning should never be reached.
        throw IllegalStateException(
            "Cash/Other tenders should not be authorized."
        )
      TenderCompleter.CompleteTenderResult.DO_NOTHING -> TenderPaymentResult.DoNothing
      TenderCompleter.CompleteTenderResult.SHOW_POS_APPLET -> TenderPaymentResult.ShowPosApplet
      else -> {
        TenderPaymentResult.Paid
      }
    }
  }

  // Marks the split as edited, which switches the split button to the edit-split label.
  fun onSplitTenderDone() {
    createSplitTender()
    editedSplit = true
  }

  // Hands the current split amount to the separate-tender handler, then prompts the x2 side for
  // payment. splitTenderAmount must be set.
  private fun createSplitTender() {
    splitTenderHandler.createSplitTender(splitTenderAmount!!)
    promptForPayment()
  }

  private fun promptForPayment() {
    // Does nothing unless isHodor. In a split bill, the smart card tender being edited is passed
    // along.
    if (x2SellerScreenRunner.isHodor) {
      if (transaction.hasSplitTenderBillPayment()) {

        val tenderInEdit = tenderInEdit.requireSmartCardTender()
        x2SellerScreenRunner.promptForPayment(tenderInEdit)
      } else {
        x2SellerScreenRunner.promptForPayment()
      }
    }
  }

  private fun onSplitTenderEnteredAmountUpdated(event: SelectMethodWorkflowEvent.OnSplitTenderAmountEditedEvent) {
    // Stores the new amount before republishing, so the screen data is built from it.
    splitTenderAmount = event.splitAmount
    updateSplitTenderScreenData()
  }

  private fun onSplitTenderCancel() {
    // Returning from the split screen keeps the amount of a tender in edit. Otherwise it clears
    // the split amount, so tenderAmount falls back to the remaining due.
    splitTenderAmount = if (tenderInEdit.isEditingTender) tenderInEdit.amount else null
    promptForPayment()
  }

  private fun showSplitTenderPaymentCancel() {
    currentScreenKey.onNext(CancelSplitTenderPaymentDialog.KEY)
  }

  // Order matters: completing currentScreenKey lets `result` emit, tearDown then releases
  // resources, and the reader is handled last. Dip and contactless results call destroy() on the
  // handler instead of the cancelPaymentAndDestroy() that TURN_OFF leads to.
  private fun end() {
    check(workflowResult != null) { "Must set result before ending." }
    val message =
      if (transaction.cardOptionShouldBeEnabled())
        "Leaving SelectMethodScreen, card amount in range"
      else "Leaving SelectMethodScreen"
    // The message says whether the card amount is in range, and the result goes along with it.
    tutorialCore.post(message, workflowResult)
    currentScreenKey.onCompleted()
    tearDown()

    when (workflowResult) {
      is TenderPaymentResult.ProcessSingleTenderEmvDip,
      is TenderPaymentResult.ProcessSplitTenderEmvDip,
      is TenderPaymentResult.ProcessContactless -> paymentEventHandler.destroy()
      else -> {
        onReaderEvent(ReaderEvent.TURN_OFF)
      }
    }
  }

  // Shared by end and abandon. A ShowBuyerPip result drops any tender in edit. A QuickCashReceived
  // result clears the change toast instead of showing it.
  private fun tearDown() {
    if (workflowResult == TenderPaymentResult.ShowBuyerPip && tenderInEdit.isEditingTender) {
      tenderInEdit.clearBaseTender()
    }
    if (workflowResult == TenderPaymentResult.QuickCashReceived) {
      changeHudToaster.clear()
    } else {
      changeHudToaster.toastIfAvailable()
    }
    // Completing these subjects also completes the screen streams built on them.
    displayedAmountDue.onCompleted()
    nfcEnabled.onCompleted()
    confirmChargeCardOnFileScreenData.onCompleted()
    splitTenderScreenData.onCompleted()
    confirmCollectCashScreenData.onCompleted()
    cancelSplitTenderPaymentScreenData.onCompleted()
    // After this, x2 events and connectivity changes can no longer fire handlers on this finished
    // workflow.
    x2Subscription.unsubscribe()
    internetStateSubscription.unsubscribe()

    buyerCheckoutEnabledDisposable.dispose()
    paymentEventSubscription.unsubscribe()
    touchEventSubscription.unsubscribe()

    // Completes the screen state observable.
    onWorkflowEnd.onCompleted()
  }

  // Called by switchMap for each new key, logging a screen view. Dialog keys combine their own
  // data with the select-method data so the list stays visible, with input disabled, under the
  // dialog. An unknown key throws IllegalArgumentException.
  private fun createScreen(screenKey: Screen.Key<*, *>): Observable<Map<PosLayering, Screen<*, *>>> {
    checkoutInformationEventLogger.showScreen()
    return when {
      SelectMethodScreenKeys.isPrimaryScreenKey(screenKey) -> {
        selectMethodScreenData.map {
          onlyCard(
              Screen(
                  createPrimaryKey(),
                  it,
                  selectMethodInput
              )
          )
        }
      }
      SelectMethodScreenKeys.isSecondaryScreenKey(screenKey) -> {
        selectMethodScreenData
            .doOnNext {
              tutorialCore.post("SelectMethodScreen selected a non-card option")
            }
            .map {
              onlyCard(
                  SelectMethod.createScreen(
                      createSecondaryKey(),
                      it,
                      selectMethodInput
                  )
              )
            }
      }
      // Waits for both the dialog data and the list data before emitting.
      screenKey == ConfirmChargeCardOnFileDialog.KEY -> {
        Observable.combineLatest(
            confirmChargeCardOnFileScreenData,
            selectMethodScreenData,
            RxTuples.toPair<ConfirmChargeCardOnFileDialog.ScreenData, SelectMethod.ScreenData>()
        )
            .map(RxTuples.expandPairForFunc(::confirmChargeCardOnFileScreen))
      }
      screenKey == SplitTenderWarningDialog.KEY -> {
        selectMethodScreenData
            .map(::splitTenderWarningScreen)
      }
      screenKey == CancelSplitTenderTransactionDialog.KEY -> {
        selectMethodScreenData.map(::cancelSplitTenderTransactionScreen)
      }
      // Confirming this dialog goes through processCashPayment with the stored amount, which may
      // be the custom marker.
      screenKey == ConfirmCollectCashDialog.KEY -> {
        Observable.combineLatest(
            confirmCollectCashScreenData,
            selectMethodScreenData,
            RxTuples.toPair<ConfirmCollectCashDialog.ScreenData, SelectMethod.ScreenData>()
        )
            .map(RxTuples.expandPairForFunc(::confirmCollectCashScreen))
      }
      // The cancel-payment dialog sits over the split amount screen rather than the tender list.
      screenKey == CancelSplitTenderPaymentDialog.KEY -> {
        Observable.combineLatest(
            cancelSplitTenderPaymentScreenData,
            splitTenderScreenData,
            RxTuples.toPair<CancelSplitTenderPaymentDialog.ScreenData, SplitTenderAmount.ScreenData>()
        )
            .map(RxTuples.expandPairForFunc(::cancelSplitTenderPaymentScreen))
      }
      screenKey == SplitTenderAmount.KEY -> {
        splitTenderScreenData.map(::splitTenderAmountScreen)
      }
      screenKey == SplitTenderCustomEvenSplit.KEY -> {
        splitTenderCustomEvenSplitScreenData.map(::splitTenderCustomEvenScreen)
      }
      screenKey == SellerCashReceived.KEY -> {
        Observable.combineLatest(
            sellerCashReceivedScreenData,
            selectMethodScreenData,
            RxTuples.toPair<SellerCashReceived.ScreenData, SelectMethod.ScreenData>()
        )
            .map(RxTuples.expandPairForFunc(::sellerCashReceivedScreen))
      }
      else -> throw IllegalArgumentException(String.format("Unknown key %s", screenKey))
    }
  }

  // Any event other than ChargeCardOnFile counts as declining.
  private fun confirmChargeCardOnFileScreen(
    data: ConfirmChargeCardOnFileDialog.ScreenData,
    selectMethodData: SelectMethod.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to selectMethodScreenForBackground(selectMethodData),
        PosLayering.DIALOG to Screen(
            ConfirmChargeCardOnFileDialog.KEY,
            data,
            WorkflowInput<ConfirmChargeCardOnFileDialog.Event> { event ->
              if (event is ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile) {
                chargeCardOnFile(event.amountDue, event.instrumentToken)
              } else {
                doNotChargeCardOnFile()
              }
            })
    )
  }

  // Any value from the warning dialog acknowledges it.
  private fun splitTenderWarningScreen(selectMethodData: SelectMethod.ScreenData): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to selectMethodScreenForBackground(selectMethodData),
        PosLayering.DIALOG to Screen(
            SplitTenderWarningDialog.KEY,
            Unit,
            WorkflowInput<Unit> { onSplitTenderWarningDismissed() })
    )
  }

  // true confirms cancelling the bill and moves on to the permission check; false dismisses the
  // dialog.
  private fun cancelSplitTenderTransactionScreen(
    selectMethodData: SelectMethod.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to selectMethodScreenForBackground(selectMethodData),
        PosLayering.DIALOG to Screen(
            CancelSplitTenderTransactionDialog.KEY,
            Unit,
            WorkflowInput<Boolean> { confirmed ->
              if (confirmed) {
                onConfirmCancelSplitTenderTransaction()
              } else {
                onDismissCancelSplitTenderTransaction()
              }
            })
    )
  }

  // The amount is taken from the dialog's own data, not from current state.
  private fun confirmCollectCashScreen(
    data: ConfirmCollectCashDialog.ScreenData,
    selectMethodData: SelectMethod.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to selectMethodScreenForBackground(selectMethodData),
        PosLayering.DIALOG to Screen(
            ConfirmCollectCashDialog.KEY,
            data,
            WorkflowInput<Boolean> { confirmed ->
              if (confirmed) {
                processCashPayment(data.tenderedAmount)
              } else {
                onDismissCollectCash()
              }
            })
    )
  }

  // The split screen underneath uses disabled input, so only the dialog responds.
  private fun cancelSplitTenderPaymentScreen(
    data: CancelSplitTenderPaymentDialog.ScreenData,
    splitTenderData: SplitTenderAmount.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to Screen(SplitTenderAmount.KEY, splitTenderData, WorkflowInput.disabled()),
        PosLayering.DIALOG to Screen(
            CancelSplitTenderPaymentDialog.KEY,
            data,
            WorkflowInput<CancelSplitTenderPaymentDialog.Event> { event ->
              if (event is CancelSplitTenderPaymentDialog.Event.ConfirmCancelSplitTenderPayment) {
                onConfirmCancelSplitTenderPayment(data.tender)
              } else {
                onDismissCancelSplitTenderPayment()
              }
            })
    )
  }

  // Routes split-screen events. Amount edits and even splits change the split amount; the others
  // move between split screens or leave them.
  private fun splitTenderAmountScreen(data: SplitTenderAmount.ScreenData): Map<PosLayering, Screen<*, *>> {
    return onlyCard(
        Screen(
            SplitTenderAmount.KEY,
            data,
            WorkflowInput<SplitTenderAmount.Event> { event ->
              when (event) {
                is SplitTenderAmount.Event.AmountUpdated -> onAmountUpdated(event.amount)
                SplitTenderAmount.Event.DoneEnteringSplitTenderAmount -> onDoneEnteringSplitTenderAmount()
                is SplitTenderAmount.Event.DoneEvenSplit -> onDoneEvenSplit(event.numSplits)
                SplitTenderAmount.Event.InitiateCustomSplit -> onInitiateCustomSplit()
                SplitTenderAmount.Event.CancelSplitTender -> onCancelSplitTender()
                is SplitTenderAmount.Event.CancelTender -> onCancelTender(event.tender)
              }
            })
    )
  }

  // Done applies the even split through onDoneEvenSplit; cancel returns to the split amount
  // screen.
  private fun splitTenderCustomEvenScreen(
    data: SplitTenderCustomEvenSplit.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return onlyCard(
        Screen(
            SplitTenderCustomEvenSplit.KEY,
            data,
            WorkflowInput<SplitTenderCustomEvenSplit.Event> { event ->
              when (event) {
                is SplitTenderCustomEvenSplit.Event.DoneCustomEvenSplit -> onDoneCustomEvenSplit(event.numSplits)
                SplitTenderCustomEvenSplit.Event.CancelCustomEvenSplit -> onCancelCustomEvenSplit()
              }
            })
    )
  }

  // Any value from the dialog dismisses it and sends the workflow back to the list.
  private fun sellerCashReceivedScreen(
    data: SellerCashReceived.ScreenData,
    selectMethodData: SelectMethod.ScreenData
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.partial(
        PosLayering.CARD to selectMethodScreenForBackground(selectMethodData),
        PosLayering.DIALOG to Screen(
            SellerCashReceived.KEY,
            data,
            WorkflowInput<Unit> { onDismissed() })
    )
  }

  // The key carries the number of the tender being taken, so each split gets its own key value.
  private fun createPrimaryKey(): Screen.Key<SelectMethod.ScreenData, SelectMethod.Event> {
    return SelectMethodScreenKeys.primaryScreenKey(completedTenders.size + 1)
  }

  private fun createSecondaryKey(): Screen.Key<SelectMethod.ScreenData, SelectMethod.Event> {
    return SelectMethodScreenKeys.secondaryScreenKey(completedTenders.size + 1)
  }

  // Used under dialogs with input disabled, keyed by whichever list was showing.
  internal fun selectMethodScreenForBackground(selectMethodData: SelectMethod.ScreenData): Screen<SelectMethod.ScreenData, SelectMethod.Event> {
    return SelectMethod.createScreen(
        if (showSecondaryMethods) SelectMethodScreenKeys.SECONDARY else SelectMethodScreenKeys.PRIMARY,
        selectMethodData,
        WorkflowInput.disabled()
    )
  }

  // In a split bill, a cash tender for the rounded split amount is put in edit before the workflow
  // ends; splitTenderAmount must be set then.
  private fun payCashCustomSelected() {
    if (transaction.hasSplitTenderBillPayment()) {
      if (tenderInEdit.isSmartCardTender) {
        tenderInEdit.clearSmartCardTender()
      }

      // In the case of Swedish rounding, we need to round the tendered amount
      val roundedMoney: Money = SwedishRounding.apply(splitTenderAmount!!)
      tenderInEdit.editTender(tenderFactory.createCash(roundedMoney, roundedMoney))
    }
    workflowResult = TenderPaymentResult.PayCashCustomAmount
  }

  // Runs on entering SELECT_METHOD and on toggling the secondary list. It publishes tenderAmount
  // as the displayed amount, turns reader payments on, and pushes the list key.
  private fun updateSelectMethodScreen() {
    displayedAmountDue.onNext(tenderAmount)

    onReaderEvent(ReaderEvent.TURN_ON)

    if (showSecondaryMethods) {
      showSecondaryTenders()
    } else {
      showPrimaryTenders()
    }
  }

  /**
   * This method updates the view data that powers the SplitTenderAmount screen.
   */
  private fun updateSplitTenderScreenData() {
    // Reading these values also sets the entered amount to zero if none was set.
    splitTenderScreenData.onNext(
        SplitTenderAmount.ScreenData(
            getAndInitSplitTenderEnteredAmount(),
            splitTenderAmountRemainingAfterAmountEntered,
            billAmount,
            splitTenderTotalAmountRemaining,
            maxSplits,
            splitTenderDoneEnabled,
            completedTenders
        )
    )
  }

  private fun updateSplitTenderCustomEvenData() {
    splitTenderCustomEvenSplitScreenData.onNext(
        SplitTenderCustomEvenSplit.ScreenData(
            splitTenderTotalAmountRemaining,
            maxSplits
        )
    )
  }

  // Cycling the reader off and on reinitializes the handler; a toast then confirms contactless is
  // back.
  private fun reenableReaderPayments() {
    // Cycle the reader off and on to restart reader payments.
    onReaderEvent(ReaderEvent.TURN_OFF)
    onReaderEvent(ReaderEvent.TURN_ON)

    showContactlessReenabledHud()
  }

  private fun disableReaderPayments() {
    // Reached only through OFF's entry action.
    paymentEventHandler.cancelPaymentAndDestroy()
  }

  // With the NFC field on, every contactless status callback refreshes nfcEnabled.
  private fun enableReaderPayments() {

    if (shouldEnableNfcField()) {
      paymentEventHandler.initializeWithNfcFieldOn(object : NfcProcessor.NfcStatusDisplay {
        override fun contactlessReaderReadyForPayment(cardReaderId: CardReader.Id) {
          updateNfcState()
        }

        override fun contactlessReaderTimedOut(cardReaderId: CardReader.Id) {
          updateNfcState()
        }

        override fun contactlessReaderAdded(cardReaderId: CardReader.Id) {
          updateNfcState()
        }

        override fun contactlessReaderRemoved(cardReaderId: CardReader.Id) {
          updateNfcState()
        }
      })
    } else {
      paymentEventHandler.initializeWithoutNfc()
    }
  }

  // The first match wins. No ready contactless reader gives DISABLED; a ready reader with the
  // field kept off gives AVAILABLE_WITHOUT_TAP; a payment already started on a contactless reader
  // gives AVAILABLE; otherwise TIMED_OUT. isHodor skips these checks.
  private fun updateNfcState() {

    if (x2SellerScreenRunner.isHodor) {
      // For Hodor behavior is identical to normal Available NFC behavior
      nfcEnabled.onNext(NfcState.AVAILABLE)
      return
    }

    when {
      !nfcProcessor.areContactlessReadersReadyForPayments() -> {
        // No contactless readers plugged in.
        nfcEnabled.onNext(NfcState.DISABLED)
      }
      !shouldEnableNfcField() -> {
        nfcEnabled.onNext(NfcState.AVAILABLE_WITHOUT_TAP)
      }
      cardReaderHubUtils.hasPaymentStartedOnContactlessReader() -> {
        nfcEnabled.onNext(NfcState.AVAILABLE)
      }
      else -> {
        nfcEnabled.onNext(NfcState.TIMED_OUT)
      }
    }
  }

  // The label depends on whether the bill is split and whether a split has been edited. Tapping it
  // runs onSplitTender.
  private fun splitTenderLabel(): SelectMethod.TextData {
    val label = when {
      transaction.hasSplitTenderBillPayment() -> {
        if (editedSplit) {
          R.string.split_tender_edit_split
        } else {
          R.string.split_tender_again
        }
      }
      else -> R.string.split_tender
    }
    return SelectMethod.TextData(label, null, null, SideEffect {
      onSplitTender()
    }, null)
  }

  // In a split bill, an instrument tender is put in edit first. With a customer attached, the
  // on-file gift card result is chosen.
  private fun payGiftCardOnFile() {
    if (transaction.hasSplitTenderBillPayment()) {
      createCardOnFileInstrumentTender()
    }
    workflowResult =
      if (transaction.hasCustomer())
        TenderPaymentResult.PayGiftCardOnFileWithCurrentCustomer
      else
        TenderPaymentResult.PayGiftCard
  }

  // The result depends on whether a customer is attached. The instrument tender is needed only for
  // a split bill.
  private fun setupPayCardOnFileResult() {
    workflowResult =
      if (transaction.hasCustomer())
        TenderPaymentResult.PayCardOnFileWithCurrentCustomer
      else
        TenderPaymentResult.SelectCustomerAndPayCardOnFile

    if (!transaction.hasSplitTenderBillPayment()) {
      return
    }

    createCardOnFileInstrumentTender()
  }

  // Replaces any tender in edit with an instrument tender for tenderAmount, attaching the
  // customer's contact when one exists.
  private fun createCardOnFileInstrumentTender() {
    if (tenderInEdit.isEditingTender) {
      tenderInEdit.clearBaseTender()
    }
    val tender = tenderFactory.createInstrument()
    tender.setAmount(tenderAmount)
    tenderInEdit.editTender(tender)

    if (transaction.hasCustomer()) {
      tenderInEdit.setContact(transaction.getCustomerContact())
    }
  }

  // The bill payment must exist and its last added tender must return change; otherwise the !! or
  // the cast throws.
  private fun showSellerCashReceived() {
    sellerCashReceivedScreenData.onNext(
        SellerCashReceived.ScreenData(
            transaction.asBillPayment()!!.requireLastAddedTender() as BaseTender.ReturnsChange
        )
    )
    currentScreenKey.onNext(SellerCashReceived.KEY)
  }

  // After the cash received dialog, the primary list is shown, the next split amount becomes the
  // transaction's tender amount due, and the split tender is recreated.
  private fun reenterSelectMethodWorkflowAfterSplitPayment() {
    showSecondaryMethods = false
    splitTenderAmount =
      transaction.tenderAmountDue
    createSplitTender()
  }

  private fun performAutoCapture() {
    // Without tenders, an autocapture event is ignored. With tenders, end() runs directly without
    // an engine transition.
    if (hasTendered) {
      workflowResult = TenderPaymentResult.SplitTenderAutoCaptureVoid
      end()
    }
  }

  // Only legacy other tenders map here. The first configured type whose id matches is returned,
  // and no match throws.
  private fun getOtherTenderType(tender: TenderSettings.Tender): OtherTenderType {
    check(tender.tender_type === TenderSettingsManager.LEGACY_OTHER) {
      "Cannot return OtherTenderType for " + tender.tender_type
    }

    val paymentSettings = settings.paymentSettings
    for (otherTenderType in paymentSettings.otherTenderOptions) {
      if (otherTenderType.tender_type == tender.legacy_other_tender_type_id) {
        return otherTenderType
      }
    }
    throw IllegalArgumentException(String.format("Cannot return OtherTenderType for %s", tender.tender_type))
  }

  private val hasTendered: Boolean
    get() {
      // True only when a bill payment exists and at least one tender has been added to it.
      return transaction.hasBillPayment() &&
          transaction.requireBillPayment().hasTendered()
    }

  // The contactless row and the NFC field are opposites on the tip setting. When a pre-auth tip is
  // required and tips are enabled, the field stays off and the row can appear, provided a
  // contactless reader is ready and buyer checkout is off.
  private fun showContactlessRow(): Boolean {

    return preAuthTipRequiredAndTipEnabled() && nfcProcessor.areContactlessReadersReadyForPayments() && !buyerCheckoutEnabled
  }

  private fun shouldEnableNfcField(): Boolean {
    // The field needs all four conditions: no pre-auth tip requirement, a CONNECTED internet
    // state, no offline mode, and buyer checkout off.
    return !preAuthTipRequiredAndTipEnabled() && currentInternetState == InternetState.CONNECTED && !offlineModeMonitor.isInOfflineMode && !buyerCheckoutEnabled
  }

  private fun preAuthTipRequiredAndTipEnabled(): Boolean {
    val preAuthTipRequired = features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED)
    val tipEnabled = transaction.tipSettings.isEnabled
    return preAuthTipRequired && tipEnabled
  }

  private fun maybeCheckPaymentReadySmartReaderIsAvailable(): Boolean {
    // Returns true without checking when SPE_FWUP_WITHOUT_MATCHING_TMS is off.
    return if (shouldCheckPaymentReadySmartReaderIsAvailable()) {
      cardReaderHubUtils.isPaymentReadySmartReaderConnected
    } else true
  }

  private fun shouldCheckPaymentReadySmartReaderIsAvailable(): Boolean {
    return features.isEnabled(Features.Feature.SPE_FWUP_WITHOUT_MATCHING_TMS)
  }

  // Example: [false, true] passes; [true, true], [false, false] and a single trailing [true] do
  // not.
  private fun falseThenTrueFilter(values: List<Boolean>): Boolean {
    return if (values.size >= 2) {
      val (previous, current) = values
      return !previous && current
    } else {
      false
    }
  }

  private fun buyerSelectedPaymentMethod() {
    // Ends directly. tearDown clears any tender in edit for this result.
    workflowResult = TenderPaymentResult.ShowBuyerPip
    end()
  }

  private fun branConnected() {
    // Ends directly with DoNothing; like every result except the dip and contactless ones, this
    // turns the reader off.
    workflowResult = TenderPaymentResult.DoNothing
    end()
  }
}
