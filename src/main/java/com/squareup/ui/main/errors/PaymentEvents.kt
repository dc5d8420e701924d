package com.squareup.ui.main.errors

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

/** What a card reader did while a payment could be taken; [PaymentInputHandler] publishes them. */
sealed class PaymentEvent

/** A card was swiped: pay with it. */
class TakeSwipePayment(val swipe: SwipeEvents.SuccessfulSwipe) : PaymentEvent()

/** A chip card was dipped in [cardReaderInfo]'s reader: pay with it. */
class TakeDipPayment(val cardReaderInfo: CardReaderInfo) : PaymentEvent()

/** A card was tapped: the smart payment start came to [smartPaymentResult]. */
class TakeTapPayment(val smartPaymentResult: SmartPaymentResult) : PaymentEvent()

/** The reader has a problem the seller must see. */
class ReportReaderIssue(val issue: ReaderIssueScreenRequest) : PaymentEvent()

/** A card could not be read or used, for [failureReason]. */
class CardFailed(val failureReason: PaymentError) : PaymentEvent()

/** Why a card could not pay. */
sealed class PaymentError

/** The amount is outside what a card payment may be. */
object PaymentOutOfRange : PaymentError()

/** The amount is outside what a gift card payment may be. */
object PaymentOutOfRangeGiftCard : PaymentError()

/** The read failed; trying again may work. */
object TryAgain : PaymentError()

/** The swipe was crooked; swipe straight. */
object SwipeStraight : PaymentError()
