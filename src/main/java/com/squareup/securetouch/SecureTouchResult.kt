package com.squareup.securetouch

/**
 * How the secure touch flow ended: either a keypad result, or a PIN entry result reported by the
 * reader.
 */
sealed class SecureTouchResult

/** A result decided on the keypad itself. */
sealed class SecureTouchKeypadResult : SecureTouchResult()

/** The buyer entered a PIN and pressed done, and the reader accepted it. */
object Completed : SecureTouchKeypadResult()

/** The buyer cancelled the PIN entry. */
object Cancelled : SecureTouchKeypadResult()

/** The reader ended the flow without a PIN. */
object Failed : SecureTouchKeypadResult()

/** The reader turned secure touch off; a software keypad may take over. */
object Disabled : SecureTouchKeypadResult()

/** The PIN was wrong and the reader will ask for it again. */
object TryAgain : SecureTouchKeypadResult()

/**
 * A PIN entry result from the reader. Also delivered to the workflow as an event; it may carry the
 * keypad result it leads to.
 */
class PinEntryResult(val secureTouchKeypadResult: SecureTouchKeypadResult?) : SecureTouchResult()
