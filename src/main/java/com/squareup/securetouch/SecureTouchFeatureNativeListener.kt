/*
 * Callback interface that receives secure touch feature events and hardware PIN requests.
 */
package com.squareup.securetouch

interface SecureTouchFeatureNativeListener {
  fun secureTouchFeatureEvent(secureTouchFeatureEvent: SecureTouchFeatureEvent)
  fun hardwarePinRequested(secureTouchPinRequestData: SecureTouchPinRequestData)
}
