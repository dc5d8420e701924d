package com.squareup.securetouch

/** An event the reader's secure touch feature raises. */
abstract class SecureTouchFeatureEvent : SecureTouchEvent()

/** The reader took over the touch screen for PIN entry. */
object SecureTouchFlowStarted : SecureTouchFeatureEvent()

/** The reader gave the touch screen back. */
object SecureTouchFlowFinished : SecureTouchFeatureEvent()

object SecureTouchCanceled : SecureTouchFeatureEvent()

object SecureTouchSuccess : SecureTouchFeatureEvent()

object SecureTouchFailure : SecureTouchFeatureEvent()

/** A key on the secure keypad was pressed; the reader says only which kind of key. */
sealed class SecureTouchKeyPressEvent : SecureTouchFeatureEvent()

object KeypadDigitPressed : SecureTouchKeyPressEvent()

object KeypadDeletePressed : SecureTouchKeyPressEvent()

object KeypadClearPressed : SecureTouchKeyPressEvent()

object SecureTouchUserCancelled : SecureTouchKeyPressEvent()

object SecureTouchUserDone : SecureTouchKeyPressEvent()

/** Secure touch is on for a PIN request, after [failedAttempts] wrong PINs. */
data class SecureTouchEnabled(
  val pinRequestData: SecureTouchPinRequestData,
  val failedAttempts: Int
) : SecureTouchFeatureEvent()

/** The reader asks for a PIN again, after [failedAttempts] wrong PINs. */
data class SecureTouchPinRequired(
  val pinRequestData: SecureTouchPinRequestData,
  val failedAttempts: Int
) : SecureTouchFeatureEvent()

/**
 * Secure touch was turned off. A [failedAttempts] of -1 means the PIN was taken; otherwise the
 * keypad opens again for [pinRequestData].
 */
data class SecureTouchDisabled(
  val pinRequestData: CardDisplayData,
  val failedAttempts: Int
) : SecureTouchFeatureEvent()
