package com.squareup.tmn

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the reader's TMN events to the workflows of an e-money transaction, one stream per
 * event type. Events are not replayed: a workflow sees only those published while it listens.
 */
@Singleton
class TmnObservablesHelper @Inject constructor() {
  private val tmnEvents = PublishRelay.create<TmnEvent>()

  val onTmnDataToTmnObservable: Observable<OnTmnDataToTmnEvent> =
    tmnEvents.ofType(OnTmnDataToTmnEvent::class.java)

  val onTmnCompletionObservable: Observable<OnTmnCompletionEvent> =
    tmnEvents.ofType(OnTmnCompletionEvent::class.java)

  val onTmnWriteNotifyObservable: Observable<OnTmnWriteNotify> =
    tmnEvents.ofType(OnTmnWriteNotify::class.java)

  val audioRequestObservable: Observable<OnTmnAudioRequestEvent> =
    tmnEvents.ofType(OnTmnAudioRequestEvent::class.java)

  val displayRequestObservable: Observable<OnTmnDisplayRequestEvent> =
    tmnEvents.ofType(OnTmnDisplayRequestEvent::class.java)

  private val authRequests = PublishRelay.create<TmnAuthRequest>()

  /** The reader's requests to authorize an e-money payment with the card data it read. */
  val tmnAuthRequest: Observable<TmnAuthRequest> = authRequests

  /** Hands on the card data the reader sent for authorization (its TMN authorization request). */
  fun publishAuthRequest(cardData: ByteArray) {
    authRequests.accept(TmnAuthRequest(cardData))
  }

  /** Hands an event the reader reported to whoever listens for its type. */
  fun publish(event: TmnEvent) {
    tmnEvents.accept(event)
  }

  /** An authorization request of the reader: [cardData] goes to the server with the tender. */
  class TmnAuthRequest(val cardData: ByteArray) {
    override fun toString(): String = "TmnAuthRequest(${cardData.size} bytes)"
  }
}
