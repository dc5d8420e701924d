package com.squareup.securetouch

import com.squareup.settings.server.Features

import javax.inject.Inject

import rx.Observable
import rx.Single

import shadow.com.squareup.workflow.rx1.Workflow

/**
 * Reactor used to transform the input events produced by the keypad
 * into workflow states.
 */
@SingleIn(ReaderScope::class)
class SecureTouchReactor @Inject constructor(
  private val reader: CardReader,
  private val features: Features
) {
  /**
   * Starts on MadeKeypadVisible, using the card brand and unmasked digits from the reader's mask
   * settings. The state stream ends once Completed or Cancelled is reached.
   */
  fun start(): Workflow<SecureTouchState, SecureTouchEvent, SecureTouchResult> {
    val maskSettings = reader.maskedDigitSettings
    return Reactor<SecureTouchState, SecureTouchEvent, SecureTouchResult, SecureTouchResult>(
        initialState = MadeKeypadVisible(maskSettings.cardBrand, maskSettings.unmaskedDigits)
    ) { state, event ->
      when (state) {
        is MadeKeypadVisible -> state.afterCreated(event)
        is UsingKeypad -> state.afterTouchOn(event as SecureTouchKeyPressEvent)
        is HidingKeypad -> state.transition(event)
      }
    }.transformState {
      // Don't accept any touch events after the keypad is completed - the server is handling other
      // events.
      it.takeUntil {
        // takeUntil still emits the matching state and then completes, so subscribers see the
        // final state.
        it is Completed || it is Cancelled
      }
    }
  }

  private fun MadeKeypadVisible.afterCreated(
    event: SecureTouchEvent
  ): SecureTouchState {
    // Both events open the keypad the same way, carrying the server's failed attempt count as a
    // retry state. Any other event throws.
    return when (event) {
      is SecureTouchEnabled ->
        UsingKeypad.init(event.pinRequestData, pinEntryState = PinRetry(event.failedAttempts))
      is SecureTouchPinRequired ->
        UsingKeypad.init(event.pinRequestData, pinEntryState = PinRetry(event.failedAttempts))
      else -> throw IllegalStateException("No transition for $event")
    }
  }

  /**
   * Only a SecureTouchKeypadResult can move on from here. A PinEntryResult throws for every event.
   */
  private fun HidingKeypad.transition(event: SecureTouchEvent): SecureTouchState {
    val result = result
    return when (result) {
      is PinEntryResult -> throw IllegalStateException("No transition for $event")
      is SecureTouchKeypadResult -> {
        when (event) {
          is PinEntryResult -> {
            // A null keypad result leaves the state unchanged. Only Disabled replaces the held
            // result, and anything else throws.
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
              // A failedAttempts of -1 ends the flow as Completed. Any other count reopens the
              // keypad for the new PIN request.
              if (event.failedAttempts == -1) {
                this.copy(result = Completed)
              } else {
                MadeKeypadVisible(
                    event.pinRequestData.cardBrand,
                    event.pinRequestData.unmaskedDigits
                )
              }
            } else {
              throw IllegalStateException("No transition for $event")
            }
          }
          is SecureTouchPinRequired -> {
            // A new PIN request is accepted only after TryAgain.
            if (result is TryAgain) {
              MadeKeypadVisible(
                  event.pinRequestData.cardBrand,
                  event.pinRequestData.unmaskedDigits
              )
            } else {
              throw IllegalStateException("No transition for $event")
            }
          }
          else -> {
            // Ignore any other events, as they were probably sent before the server knew we closed
            // the keypad.
            if (features.isEnabled(Features.Feature.USE_SECURE_TOUCH_KEYPAD_V2)) {
              throw IllegalStateException("No transition for $event")
            } else {
              // With V2 off, stray events leave the state unchanged. With V2 on, they throw.
              this
            }
          }
        }
      }
    }
  }
}

/**
 * Digit, delete and clear change only the dot count. Cancel and done hide the keypad and keep the
 * card details and layout.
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
