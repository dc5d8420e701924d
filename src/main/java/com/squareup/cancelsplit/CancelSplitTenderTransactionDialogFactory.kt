/*
 * Builds the alert dialog that asks whether to cancel a split tender transaction, using the first
 * screen the given stream emits. The dialog sends its answer to that screen's workflow: true to
 * cancel, false to keep. It is not cancelable, so it closes only when one of the two buttons is
 * tapped.
 */
package com.squareup.cancelsplit

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen

/** The dialog of [CancelSplitTenderTransactionDialog]; each button sends one answer. */
class CancelSplitTenderTransactionDialogFactory(
  private val screens: Observable<Screen<Unit, Boolean>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first screen emitted is used. If the stream completes without emitting one,
    // firstOrError makes the Single fail with NoSuchElementException instead of giving a dialog.
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.marin_white)
          .setPositiveButton(R.string.split_tender_cancel_transaction_cancel) { _, _ ->
            screen.workflow.sendEvent(true)
          }
          .setNegativeButton(R.string.split_tender_cancel_transaction_keep) { _, _ ->
            screen.workflow.sendEvent(false)
          }
          .setTitle(R.string.split_tender_cancel_transaction_title)
          .setMessage(R.string.split_tender_cancel_transaction_message)
          .setCancelable(false)
          .create()
    }
  }
}
