/*
 * Event that carries PIN request data into the secure touch flow.
 */
package com.squareup.securetouch

internal data class OnPinRequest(val pinRequestData: SecureTouchPinRequestData) : SecureTouchEvent()
