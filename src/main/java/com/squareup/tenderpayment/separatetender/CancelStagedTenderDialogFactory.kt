package com.squareup.tenderpayment.separatetender

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Asks the seller to confirm cancelling a split already paid (the separate tender flow's staged
 * tender); keeping it goes back to the split amount.
 */
class CancelStagedTenderDialogFactory(
  private val screens: Observable<Screen<Unit, SeparateTenderEvent>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    return screens.firstOrError().map { screen ->
      // Not cancelable: each of the two buttons sends its one event.
      ThemedAlertDialog.Builder(context)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.marin_white)
          .setPositiveButton(R.string.split_tender_cancel_payment_cancel) { _, _ ->
            screen.workflow.sendEvent(SeparateTenderEvent.ConfirmedCancelTender)
          }
          .setNegativeButton(R.string.split_tender_cancel_payment_keep) { _, _ ->
            screen.workflow.sendEvent(SeparateTenderEvent.CanceledCancelTender)
          }
          .setMessage(R.string.split_tender_cancel_payment_message)
          .setTitle(R.string.split_tender_cancel_payment_title)
          .setCancelable(false)
          .create()
    }
  }
}
