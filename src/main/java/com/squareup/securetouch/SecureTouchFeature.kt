package com.squareup.securetouch

import android.graphics.Point
import rx.Observable

/**
 * Provides secure touch functionality by handling Secure Touch events.
 */
interface SecureTouchFeature {
  /**
   * An observable that will emit [SecureTouchFeatureEvent]s if/when raised by this feature.
   *
   * @see [onSecureTouchFeatureEvent]
   */
  fun eventsFromReader(): Observable<SecureTouchFeatureEvent>

  /**
   * A function to submit a [SecureTouchFeatureEvent] to this feature.
   *
   * @see [eventsFromReader]
   */
  fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent)

  /**
   * An observable of [SecureTouchApplicationEvent]s for the reader.
   */
  fun eventsForReader(): Observable<SecureTouchApplicationEvent>

  /**
   * A function that can be used by the application to submit a [SecureTouchKeypadVisible] event to
   * this feature indicating that the security keypad is now presented to the user.
   */
  fun onSecureTouchKeypadVisible(event: SecureTouchKeypadVisible)

  /**
   * A function that can be used by the application to submit a [Point] to this feature
   * indicating that a user has touched the screen at what was determined to be an erroneous
   * location.
   */
  fun onUnexpectedTouchEvent(point: Point)
}
