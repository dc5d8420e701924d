/*
 * Runs a secure-touch PIN keypad session as a workflow state machine. A pin request moves Starting
 * to AwaitingKeypad, a ready layout moves it to MadeKeypadVisible, and that state tells the reader
 * the keypad is showing before moving to UsingKeypad. Reader key presses update UsingKeypad, while
 * success, failure or cancel move it to HidingKeypad carrying a result. The workflow finishes with
 * that result once the reader reports the flow finished. Private extensions compute the next state
 * for key presses and for events that arrive while hiding.
 */
package com.squareup.securetouch

import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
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

/**
 * Reactor used to transform the input events produced by the keypad
 * into workflow states.
 */
@SingleIn(ReaderScope::class)
class SecureTouchReactor @Inject constructor(
  private val cardreader: SecureTouchFeature,
  analyticsFactory: SecureTouchAnalyticsLogger.Factory,
  private val reader: CardReader,
  private val features: Features
) : Reactor<SecureTouchState, SecureTouchEvent, SecureTouchResult> {
  /**
   * Created once per reactor, so logStart in Starting and logFinish on either finishing path log
   * to the same logger.
   */
  private val analytics = analyticsFactory.create()

  fun start(): Workflow<SecureTouchState, SecureTouchEvent, SecureTouchResult> {
    // switchMapState replaces the exposed stream on every state change; for Starting and
    // HidingKeypad it emits nothing, so the app keeps the last state it was shown.
    return startWorkflow(this, Starting as SecureTouchState)
        .switchMapState {
          when (it) {
            // Starting and HidingKeypad are never emitted to the app.
            is Starting, is HidingKeypad -> Observable.never()
            else -> Observable.just(it)
          }
        }
  }

  /**
   * Called once for each entered state; EnterState re-runs this with the new state, and FinishWith
   * ends the workflow with the given result.
   */
  override fun onReact(
    state: SecureTouchState,
    events: EventChannel<SecureTouchEvent>
  ): Single<out Reaction<SecureTouchState, SecureTouchResult>> {
    return when (state) {
      is Starting -> events.select {
        // OnPinRequest is the only event Starting handles; the card brand, unmasked digits and
        // entry state are copied from its pin request data.
        onEvent<OnPinRequest> {
          analytics.logStart(it.pinRequestData.pinEntryState)
          EnterState(AwaitingKeypad(
              cardBrand = it.pinRequestData.cardDisplayData.brandName,
              cardUnmaskedDigits = it.pinRequestData.cardDisplayData.unmaskedDigits,
              pinEntryState = it.pinRequestData.pinEntryState
          ))
        }
      }

      is AwaitingKeypad -> events.select {
        // The event's payload is the keypad layout, which is carried through every later state so
        // the reader can be told about it.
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

        // Reacts at once without waiting on any event, so MadeKeypadVisible lasts for exactly one
        // reaction.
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
        // Every case below subscribes afresh to the reader's events each time UsingKeypad is
        // entered, and select takes whichever fires first. A flow-finished event that arrives
        // here, before any result, finishes with Failed.
        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchFlowFinished::class.java)
                .first()
                .toSingle()
        ) {
          analytics.logFinish()
          FinishWith(Failed)
        }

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

        onSuccess(
            cardreader.eventsFromReader().ofType(SecureTouchKeyPressEvent::class.java)
                .first()
                .toSingle()
        ) { keyPress ->
          analytics.logKeyPressEvent(keyPress)
          // Digit, delete and clear presses stay in UsingKeypad. Cancel and done move to
          // HidingKeypad.
          EnterState(state.afterTouchOn(keyPress))
        }

        // Re-entering the same state re-arms every case above for the next event.
        onEvent<KeypadTouchEventDevOnly> { event ->
          cardreader.onUnexpectedTouchEvent(event.point)
          EnterState(state)
        }
      }

      is HidingKeypad -> events.select {
        // The stored result is only delivered after the reader confirms the flow finished. For
        // example, a done press first gives HidingKeypad(Completed), and the following
        // flow-finished event then finishes with Completed.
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

  /**
   * Both accepted events build UsingKeypad with PinRetry(failedAttempts) and keep the current
   * layout; any other event throws.
   */
  private fun MadeKeypadVisible.afterCreated(
    event: SecureTouchEvent
  ): SecureTouchState {
    return when (event) {
      is SecureTouchEnabled ->
        UsingKeypad(event.pinRequestData.cardBrand, event.pinRequestData.unmaskedDigits, keypadLayout,
            pinEntryState = PinRetry(event.failedAttempts))
      is SecureTouchPinRequired ->
        UsingKeypad(event.pinRequestData.cardBrand, event.pinRequestData.unmaskedDigits, keypadLayout,
            pinEntryState = PinRetry(event.failedAttempts))
      else -> throw IllegalStateException("No transition for $event")
    }
  }

  /**
   * Only a SecureTouchKeypadResult can move on from here. A PinEntryResult throws for every event.
   * [event] is a reader event or a PinEntryResult (a result, not a SecureTouchEvent).
   */
  private fun HidingKeypad.transition(event: Any): SecureTouchState {
    // Copying the property into a local lets the when below smart-cast it.
    val result = result
    return when (result) {
      is PinEntryResult -> throw IllegalStateException("No transition for $event")
      is SecureTouchKeypadResult -> {
        when (event) {
          is PinEntryResult -> {
            // A null keypad result leaves the state unchanged, Disabled replaces the stored
            // result, and any other keypad result throws.
            event.secureTouchKeypadResult
                ?.let {
                  if (it is Disabled) {
                    this.copy(result = it)
                  } else {
                    throw IllegalStateException("No transition for $event")
                  }
                }
                ?: this
          }
          is SecureTouchDisabled -> {
            if (result == Disabled) {
              // With a stored Disabled result, failedAttempts of -1 turns the result into
              // Completed. Any other count, for example 2, restarts at AwaitingKeypad with
              // PinRetry(2).
              if (event.failedAttempts == -1) {
                this.copy(result = Completed)
              } else {
                AwaitingKeypad(
                    event.pinRequestData.cardBrand,
                    event.pinRequestData.unmaskedDigits,
                    PinRetry(event.failedAttempts)
                )
              }
            } else {
              throw IllegalStateException("No transition for $event")
            }
          }
          is SecureTouchPinRequired -> {
            // A pin-required event is accepted only after a TryAgain result, which leads back to
            // AwaitingKeypad for another attempt.
            if (result is TryAgain) {
              AwaitingKeypad(
                  event.pinRequestData.cardBrand,
                  event.pinRequestData.unmaskedDigits,
                  PinRetry(event.failedAttempts)
              )
            } else {
              throw IllegalStateException("No transition for $event")
            }
          }
          else -> {
            // Ignore any other events, as they were probably sent before the server knew we closed
            // the keypad.
            if (features.isEnabled(Features.Feature.USE_SECURE_TOUCH_KEYPAD_V2)) {
              // With the V2 keypad flag on, stray events throw instead of being ignored.
              throw IllegalStateException("No transition for $event")
            } else {
              this
            }
          }
        }
      }
    }
  }
}

/**
 * Maps one reader key press onto the keypad state. Digit, delete and clear delegate to
 * UsingKeypad's own increment, decrement and clear, while user cancel and done hide the keypad
 * with Cancelled or Completed. Any other key press throws IllegalStateException.
 */
private fun UsingKeypad.afterTouchOn(event: SecureTouchKeyPressEvent): SecureTouchState {
  return when (event) {
    KeypadDigitPressed -> increment()
    KeypadDeletePressed -> decrement()
    KeypadClearPressed -> clear()
    SecureTouchUserCancelled -> {
      val result = Cancelled
      HidingKeypad(cardBrand, cardUnmaskedDigits, keypadLayout, result)
    }
    SecureTouchUserDone -> {
      val result = Completed
      HidingKeypad(cardBrand, cardUnmaskedDigits, keypadLayout, result)
    }
    else -> throw IllegalStateException("No transition for $event")
  }
}

/**
 * Returns a single that emits the first item of type [R] emitted by the source Observable.
 * If there is no such item, the single fails with a NoSuchElementException.
 */
inline fun <reified R> Observable<*>.singleOfType(): Single<R> =
  ofType(R::class.java).first().toSingle()
