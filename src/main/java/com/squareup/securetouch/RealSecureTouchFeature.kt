/*
 * Acts as the app-wide hub that relays secure touch messages in both directions. Reader events
 * come in through onSecureTouchFeatureEvent and go out on eventsFromReader. Keypad-visible notices
 * come in through onSecureTouchKeypadVisible and go out on eventsForReader. It remembers whether
 * the flow last started or finished, so each stream from eventsFromReader reports that state
 * first.
 */
package com.squareup.securetouch

import android.graphics.Point
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import rx.Observable
import shadow.timber.log.Timber

@SingleIn(AppScope::class)
class RealSecureTouchFeature @Inject constructor() : SecureTouchFeature {
  private val messagesFromReader = PublishRelay.create<SecureTouchFeatureEvent>()
  private val messagesToReader = PublishRelay.create<SecureTouchApplicationEvent>()

  /**
   * Starts as finished, and only start or finish events replace it.
   */
  private var secureTouchFlowStartedOrFinished: SecureTouchFeatureEvent = SecureTouchFlowFinished

  override fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent) {
    Timber.d("SecureTouchFeature: Received lcr event " + event)
    // Every event is still forwarded below; this check only updates the remembered flow state.
    if (event is SecureTouchFlowStarted || event is SecureTouchFlowFinished) {
      secureTouchFlowStartedOrFinished = event
    }
    messagesFromReader.call(event)
  }

  override fun onSecureTouchKeypadVisible(event: SecureTouchKeypadVisible) {
    messagesToReader.call(event)
  }

  override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> {
    // The value that is replayed first is read when this method is called, not when the returned
    // Observable is subscribed to.
    return messagesFromReader.startWith(secureTouchFlowStartedOrFinished)
  }

  override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = messagesToReader

  override fun onUnexpectedTouchEvent(point: Point) {
    throw IllegalStateException("Received a touch event. This should be impossible!")
  }
}
