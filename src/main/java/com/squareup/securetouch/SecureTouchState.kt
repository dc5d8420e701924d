package com.squareup.securetouch

/**
 * States of the secure touch keypad workflow, from waiting for a PIN request to hiding the keypad.
 */
sealed class SecureTouchState

/** Before any PIN request has arrived. Never shown to the app. */
internal object Starting : SecureTouchState()
