/*
 * Builds the Android alert dialog for the cancel-split-tender screen from the first screen the
 * stream emits. Button taps are forwarded as events to that screen's workflow, and the dialog
 * keeps no state of its own.
 */
package com.squareup.cancelsplit

import android.app.Dialog
import android.content.Context
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.Event
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog.ScreenData
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen

class CancelSplitTenderPaymentDialogFactory(
  private val screens: Observable<Screen<ScreenData, Event>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emitted screen is used; if the stream completes without emitting, the Single
    // fails with an error instead of producing a dialog.
    return screens.firstOrError().map { screen ->
      val data = screen.data
      // The dialog is not cancelable, so the user must pick confirm or keep, and each choice sends
      // an event.
      ThemedAlertDialog.Builder(context)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.marin_white)
          .setPositiveButton(data.positiveButton) { _, _ ->
            screen.workflow.sendEvent(Event.ConfirmCancelSplitTenderPayment(data.tender))
          }
          .setNegativeButton(data.negativeButton) { _, _ ->
            screen.workflow.sendEvent(Event.DismissCancelSplitTenderPayment)
          }
          .setMessage(data.message)
          .setTitle(data.title)
          .setCancelable(false)
          .create()
    }
  }
}
