/*
 * Events that drive e-money payment processing, from reader readiness and card tap through payment
 * completion, plus cancellation and errors carrying a title.
 */
package com.squareup.checkoutflow.emoney

internal sealed class EmoneyPaymentProcessingEvent {
  object CancelEvent : EmoneyPaymentProcessingEvent()
  data class ErrorEvent(val errorTitle: String) : EmoneyPaymentProcessingEvent()
  object ReaderReadyEvent : EmoneyPaymentProcessingEvent()
  object CardTappedEvent : EmoneyPaymentProcessingEvent()
  object TmnPaymentCompleteEvent : EmoneyPaymentProcessingEvent()
  object ScreenCompleteEvent : EmoneyPaymentProcessingEvent()
}
