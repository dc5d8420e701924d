package com.squareup.securetouch

import javax.inject.Inject
import rx.Observable
import rx.Single
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.rx2.onEvent
import shadow.com.squareup.workflow.rx1.EventChannel
import shadow.com.squareup.workflow.rx1.Reactor
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.onSuccess
import shadow.com.squareup.workflow.rx1.startWorkflow
import shadow.com.squareup.workflow.rx1.switchMapState

class SecureTouchReactor @Inject constructor(
  private val cardreader: SecureTouchFeature,
  analyticsFactory: SecureTouchAnalyticsLogger.Factory
) : Reactor<SecureTouchState, SecureTouchEvent, SecureTouchResult> {
  private val analytics = analyticsFactory.create()

  fun start(): Workflow<SecureTouchState, SecureTouchEvent, SecureTouchResult> {
    return startWorkflow(this, Starting as SecureTouchState)
        .switchMapState {
          when (it) {
            // Starting and HidingKeypad are never emitted to the app.
            is Starting, is HidingKeypad -> Observable.never()
            else -> Observable.just(it)
          }
        }
  }

  override fun onReact(
    state: SecureTouchState,
    events: EventChannel<SecureTouchEvent>
  ): Single<out Reaction<SecureTouchState, SecureTouchResult>> {
    return when (state) {
      is Starting -> events.select {
        onEvent<OnPinRequest> {
          // pinEntryState is carried unchanged through every later state.
          analytics.logStart(it.pinRequestData.pinEntryState)
          EnterState(AwaitingKeypad(
              cardBrand = it.pinRequestData.cardDisplayData.brandName,
              cardUnmaskedDigits = it.pinRequestData.cardDisplayData.unmaskedDigits,
              pinEntryState = it.pinRequestData.pinEntryState
          ))
        }
      }

      is AwaitingKeypad -> events.select {
        onEvent<KeypadLayoutReady> { keypadVisible ->
          EnterState(MadeKeypadVisible(
              cardBrand = state.cardBrand,
              keypadLayout = keypadVisible.event,
              cardUnmaskedDigits = state.cardUnmaskedDigits,
              pinEntryState = state.pinEntryState
          ))
        }
      }

      is MadeKeypadVisible -> {
        // Tell the reader the keypad is showing, then move straight on to taking input.
        cardreader.onSecureTouchKeypadVisible(state.keypadLayout.toSecureTouchApplicationEvent())

        // The reader call above runs once per entry into MadeKeypadVisible, because this state
        // always moves on at once without waiting for an event.
        Single.just<Reaction<SecureTouchState, SecureTouchResult>>(EnterState(
            UsingKeypad(
                cardBrand = state.cardBrand,
                cardUnmaskedDigits = state.cardUnmaskedDigits,
                keypadLayout = state.keypadLayout,
                pinEntryState = state.pinEntryState
            )
        ))
      }

      is UsingKeypad -> events.select {
        // Whichever reader event arrives first wins. Each case takes only the first matching
        // event, and re-entering a state subscribes again. A flow that finishes while the keypad
        // is in use ends as Failed.
        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchFlowFinished::class.java)
                .first()
                .toSingle()
        ) { EnterState(state.toHidingKeypad(Failed)) }

        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchCanceled::class.java)
                .first()
                .toSingle()
        ) { EnterState(state.toHidingKeypad(Cancelled)) }

        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchSuccess::class.java)
                .first()
                .toSingle()
        ) { EnterState(state.toHidingKeypad(Completed)) }

        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchFailure::class.java)
                .first()
                .toSingle()
        ) { EnterState(state.toHidingKeypad(Failed)) }

        // Each key press re-enters through afterTouchOn, so the next press is caught by a fresh
        // subscription.
        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchKeyPressEvent::class.java)
                .first()
                .toSingle()
        ) { keyPress ->
          analytics.logKeyPressEvent(keyPress)
          EnterState(afterTouchOn(state, keyPress))
        }

        // The touch point goes to the reader and the state stays the same, but re-entering starts
        // this select again.
        onEvent<KeypadTouchEventDevOnly> { event ->
          cardreader.onUnexpectedTouchEvent(event.point)
          EnterState(state)
        }
      }

      is HidingKeypad -> events.select {
        // The result was fixed on leaving UsingKeypad. Finishing waits until the reader reports
        // the flow has finished.
        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchFlowFinished::class.java)
                .first()
                .toSingle()
        ) {
          analytics.logFinish()
          FinishWith(state.result)
        }
      }
    }
  }
}
