/*
 * Adapts the shared payment input handling to an EMV payment in progress. The constructor passes
 * all its dependencies to PaymentInputHandler and keeps only the EMV scope runner for itself. Each
 * failed swipe is reported as a card failure asking the buyer to swipe straight, and successful
 * swipes are dropped. A card that needs an EMV payment sends the runner to the preparing payment
 * screen. When the base handler initializes without NFC, the EMV processor is made the payment
 * completion listener once that initialization has run.
 */
package com.squareup.ui.buyer.emv

import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.dipper.ReaderHudManager
import com.squareup.cardreader.dipper.ReaderIssueNavigator
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.giftcard.GiftCards
import com.squareup.payment.Transaction
import com.squareup.swipe.SwipeValidator
import com.squareup.ui.NfcProcessor
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.MainThread
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.wavpool.swipe.SwipeEvents
import javax.inject.Inject

/**
 * Handles payment input for EMV payments.
 */
class EmvPaymentInputHandler @Inject constructor(
  nfcProcessor: NfcProcessor,
  mainThread: MainThread,
  badBus: SwipeBusWhenVisible,
  emvDipScreenHandler: EmvDipScreenHandler,
  smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val emvRunner: EmvScope.Runner,
  readerHudManager: ReaderHudManager,
  dippedCardTracker: DippedCardTracker,
  cardReaderHubUtils: CardReaderHubUtils,
  transaction: Transaction,
  tenderStarter: TenderStarter,
  readerIssueSink: ReaderIssueScreenRequestSink,
  readerIssueNavigator: ReaderIssueNavigator,
  swipeValidator: SwipeValidator,
  giftCards: GiftCards
) : PaymentInputHandler(
  nfcProcessor,
  mainThread,
  badBus,
  emvDipScreenHandler,
  smartPaymentFlowStarter,
  readerHudManager,
  dippedCardTracker,
  cardReaderHubUtils,
  transaction,
  tenderStarter,
  readerIssueSink,
  readerIssueNavigator,
  swipeValidator,
  giftCards
) {

  /**
   * Goes out through the base class's publishEvent relay for each failed swipe.
   */
  override fun onSwipeFailed(failedSwipe: SwipeEvents.FailedSwipe) {
    publishEvent.accept(CardFailed(SwipeStraight))
  }

  override fun onSwipeSuccess(successfulSwipe: SwipeEvents.SuccessfulSwipe) {
    // Do nothing; swipes are ignored during an EMV payment.
  }

  /**
   * The card reader info is not used, so every EMV navigation goes to the same preparing payment
   * screen.
   */
  override fun navigateForEmvPayment(cardReaderInfo: CardReaderInfo) {
    emvRunner.goToPreparingPaymentScreen()
  }

  /**
   * The base initialization must run first, so the restore below is the last step.
   */
  override fun initializeWithoutNfc() {
    super.initializeWithoutNfc()
    // Make the EMV processor the payment completion listener again
    emvRunner.restoreEmvProcessorAsPaymentCompletionListener()
  }
}
