package com.squareup.securetouch

/**
 * An input to the secure touch workflow: keypad layout and touch signals from the app, PIN
 * requests and results from the reader.
 */
abstract class SecureTouchEvent
