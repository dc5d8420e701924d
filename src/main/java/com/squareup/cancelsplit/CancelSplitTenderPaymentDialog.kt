/*
 * Defines the key, data and events for a two-button confirmation dialog about canceling one tender
 * of a split payment. ScreenData carries string resource ids plus the tender, the factory turns it
 * into a dialog, and each button sends one of the two Event types back to the workflow.
 */
package com.squareup.cancelsplit

import com.squareup.payment.tender.BaseTender
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.workflow.legacy.Screen

/** Dialog displayed when a tender is canceled in the Payment Flow. */
object CancelSplitTenderPaymentDialog {
  /**
   * The key is built from this object, and both the screen builder and the dialog factory are
   * typed against it.
   */
  val KEY: Screen.Key<ScreenData, Event> = Screen.Key(CancelSplitTenderPaymentDialog)

  class ScreenData(
    val positiveButton: Int,
    val negativeButton: Int,
    val title: Int,
    val message: Int,
    val tender: BaseTender
  ) {
    companion object {
      @JvmStatic
      fun defaultScreenDataWithTender(tender: BaseTender): ScreenData =
          ScreenData(positiveButton = R.string.split_tender_cancel_payment_cancel,
              negativeButton = R.string.split_tender_cancel_payment_keep,
              title = R.string.split_tender_cancel_payment_title,
              message = R.string.split_tender_cancel_payment_message,
              tender = tender
          )
    }
  }

  sealed class Event {
    object DismissCancelSplitTenderPayment : Event()
    class ConfirmCancelSplitTenderPayment(val tender: BaseTender) : Event()
  }
}
