/*
 * SecureTouchFeature that offers no secure touch. Both event streams never emit and never
 * complete. Each incoming call throws IllegalStateException, so callers must not route events or
 * touches here.
 */
package com.squareup.securetouch

import android.graphics.Point
import rx.Observable

object NoSecureTouchFeature : SecureTouchFeature {
  override fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent) {
    throw IllegalStateException("No secure touch here!")
  }

  override fun onSecureTouchKeypadVisible(event: SecureTouchKeypadVisible) {
    throw IllegalStateException("No secure touch here!")
  }

  override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> = Observable.never()

  override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = Observable.never()

  override fun onUnexpectedTouchEvent(point: Point) {
    throw IllegalStateException("No secure touch here!")
  }
}
