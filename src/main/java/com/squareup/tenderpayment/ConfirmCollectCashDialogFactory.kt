/*
 * Builds the collect cash confirmation as an alert dialog from the first screen the stream emits.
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

/**
 * The dialog of [ConfirmCollectCashDialog]: collecting sends true, cancelling (button or back)
 * sends false.
 */
class ConfirmCollectCashDialogFactory(
  private val screens: Observable<Screen<ConfirmCollectCashDialog.ScreenData, Boolean>>
) : DialogFactory {
  /**
   * Each subscription to the returned Single subscribes to the screens anew, so the dialog binds
   * to whichever screen comes first at that time.
   */
  override fun create(context: Context): Single<Dialog> {
    // firstOrError takes only the first screen and fails the Single if the stream completes
    // without one; later screens neither rebuild nor rebind the dialog.
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.marin_white)
          .setPositiveButton(R.string.collect_cash_confirm) { _, _ ->
            screen.workflow.sendEvent(true)
          }
          .setNegativeButton(R.string.cancel) { _, _ -> screen.workflow.sendEvent(false) }
          .setOnCancelListener { screen.workflow.sendEvent(false) }
          .setTitle(R.string.collect_cash_title)
          .setMessage(R.string.collect_cash_message)
          .create()
    }
  }
}
