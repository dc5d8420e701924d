package com.squareup.ui.main.errors

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.ReaderHudManager
import com.squareup.cardreader.dipper.ReaderIssueNavigator
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.giftcard.GiftCards
import com.squareup.payment.Transaction
import com.squareup.swipe.SwipeValidator
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessor.NfcAuthDelegate
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.MainThread
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Listens to the card readers while a payment can be taken (swipes, chip cards inserted and, when
 * asked, contactless taps) and publishes what they did as [PaymentEvent]s for the screen or
 * workflow that takes the payment. A swipe or dip outside the amounts a card may pay is published
 * as [CardFailed] instead.
 *
 * Each holder initializes it when it starts listening and destroys it when it stops; it may be
 * initialized again afterwards.
 */
open class PaymentInputHandler @Inject constructor(
  private val nfcProcessor: NfcProcessor,
  private val mainThread: MainThread,
  private val badBus: SwipeBusWhenVisible,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  readerHudManager: ReaderHudManager,
  dippedCardTracker: DippedCardTracker,
  cardReaderHubUtils: CardReaderHubUtils,
  private val transaction: Transaction,
  tenderStarter: TenderStarter,
  readerIssueSink: ReaderIssueScreenRequestSink,
  readerIssueNavigator: ReaderIssueNavigator,
  private val swipeValidator: SwipeValidator,
  private val giftCards: GiftCards
) {
  protected val publishEvent: PublishRelay<PaymentEvent> = PublishRelay.create()

  /** What the readers did, in order, while initialized. */
  val events: Observable<PaymentEvent> = publishEvent

  private val subscriptions = CompositeDisposable()
  private var initialized = false
  private var nfcStarted = false

  private val dipProcessor = object : EmvCardInsertRemoveProcessor {
    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
      onCardInserted(cardReaderInfo)
    }

    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
      // A card pulled out before the payment started changes nothing here.
    }
  }

  private val nfcAuthDelegate = NfcAuthDelegate { nfcData ->
    val result = smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
        nfcData.cardReaderInfo, nfcData.authorizationData
    )
    mainThread.execute { publishEvent.accept(TakeTapPayment(result)) }
  }

  /** Listens to swipes and dips; the contactless field stays as it is. */
  open fun initializeWithoutNfc() {
    if (initialized) return
    initialized = true
    subscriptions.add(badBus.successfulSwipes().subscribe { onSwipeSuccess(it) })
    subscriptions.add(badBus.failedSwipes().subscribe { onSwipeFailed(it) })
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(dipProcessor)
  }

  /**
   * Also turns the contactless field on, once: a reader that times out is reported to
   * [nfcStatusDisplay] and stays off.
   */
  fun initializeWithNfc(nfcStatusDisplay: NfcStatusDisplay) {
    initializeWithoutNfc()
    nfcProcessor.setNfcListeners(nfcAuthDelegate, nfcStatusDisplay)
    nfcProcessor.startMonitoring()
    nfcStarted = true
  }

  /** Also keeps the contactless field on, turning it on again whenever a reader times out. */
  fun initializeWithNfcFieldOn(nfcStatusDisplay: NfcStatusDisplay) {
    initializeWithoutNfc()
    nfcProcessor.setNfcListeners(nfcAuthDelegate, nfcStatusDisplay)
    nfcProcessor.startMonitoringWithAutoFieldRestart()
    nfcStarted = true
  }

  /** Turns the contactless field off and ends a tap payment the readers started. */
  fun cancelPayment() {
    if (nfcStarted) {
      nfcStarted = false
      nfcProcessor.stopMonitoring()
    }
  }

  /** Stops listening to swipes and dips; the handler may be initialized again. */
  fun destroy() {
    if (!initialized) return
    initialized = false
    subscriptions.clear()
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(dipProcessor)
  }

  fun cancelPaymentAndDestroy() {
    cancelPayment()
    destroy()
  }

  /**
   * A readable swipe pays if the amount due is one a card (or, for a gift card, a gift card) may
   * pay; a swipe missing track data asks for a straighter swipe.
   */
  protected open fun onSwipeSuccess(successfulSwipe: SwipeEvents.SuccessfulSwipe) {
    val event = when {
      !swipeValidator.swipeHasEnoughData(successfulSwipe) -> CardFailed(SwipeStraight)
      giftCards.isSquareGiftCard(successfulSwipe.card) ->
        if (giftCards.isBelowGiftCardMinimum(transaction.tenderAmountDue)) {
          CardFailed(PaymentOutOfRangeGiftCard)
        } else {
          TakeSwipePayment(successfulSwipe)
        }
      !transaction.paymentIsWithinRange() -> CardFailed(PaymentOutOfRange)
      else -> TakeSwipePayment(successfulSwipe)
    }
    publishEvent.accept(event)
  }

  /** The reader heard a swipe it could not read: swiping again may work. */
  protected open fun onSwipeFailed(failedSwipe: SwipeEvents.FailedSwipe) {
    publishEvent.accept(CardFailed(TryAgain))
  }

  /** A chip card may pay only an amount in range. */
  private fun onCardInserted(cardReaderInfo: CardReaderInfo) {
    if (!transaction.paymentIsWithinRange()) {
      publishEvent.accept(CardFailed(PaymentOutOfRange))
      return
    }
    navigateForEmvPayment(cardReaderInfo)
  }

  /** Pays with the chip card inserted in [cardReaderInfo]'s reader. */
  protected open fun navigateForEmvPayment(cardReaderInfo: CardReaderInfo) {
    publishEvent.accept(TakeDipPayment(cardReaderInfo))
  }
}
