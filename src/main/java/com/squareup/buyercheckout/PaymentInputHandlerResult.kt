package com.squareup.buyercheckout

/**
 * What the payment input handler reports to the payment prompt outside the payment events: so far
 * only that the contactless reader timed out.
 */
sealed class PaymentInputHandlerResult

/** The contactless reader timed out waiting for a card. */
object NfcReaderTimedOut : PaymentInputHandlerResult()
