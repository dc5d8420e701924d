/*
 * Shows the split tender warning as an alert built from the first screen emitted. Both OK and
 * cancelling the dialog send that screen's single Unit event.
 */
package com.squareup.tenderpayment

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen

/** The dialog of [SplitTenderWarningDialog]; dismissing it in any way sends its one event. */
class SplitTenderWarningDialogFactory(
  private val screens: Observable<Screen<Unit, Unit>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first screen is used; if the stream completes without one, the Single fails
    // instead.
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.ok) { _, _ -> screen.workflow.sendEvent(Unit) }
          .setOnCancelListener { screen.workflow.sendEvent(Unit) }
          .setTitle(R.string.split_tender_warning_title)
          .setMessage(R.string.split_tender_warning_message)
          .create()
    }
  }
}
