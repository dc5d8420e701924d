package com.squareup.cardreader

/** A payment the reader is asked to run, for [amountAuthorized] in the currency's smallest unit. */
abstract class PaymentInteraction(open val amountAuthorized: Long)
