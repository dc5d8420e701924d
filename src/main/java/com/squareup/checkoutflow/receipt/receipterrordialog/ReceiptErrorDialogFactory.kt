/*
 * Builds the alert dialog shown when a receipt email or SMS entry is rejected. The dialog factory
 * reads the first screen from the stream and casts it to ReceiptErrorDialogScreen. It then picks a
 * message by the input type that failed and wires the OK button to the screen's callback. The
 * nested Factory supplies resources in the buyer's language.
 */
package com.squareup.checkoutflow.receipt.receipterrordialog

import android.app.Dialog
import android.content.Context
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.receipt.ReceiptState
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen

class ReceiptErrorDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  private val res: Res
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used; an empty stream makes the Single fail.
    return screens.firstOrError()
        .map { screen ->
          val errorDialogScreen = screen.unwrapV2Screen as ReceiptErrorDialogScreen
          // Email input yields the invalid-email message; SMS input yields the invalid-SMS
          // message.
          val errorMessageStringRes = when (errorDialogScreen.previousInputState) {
            is ReceiptState.InputState.EmailInput -> R.string.buyer_receipt_invalid_email
            is ReceiptState.InputState.SmsInput -> R.string.buyer_receipt_invalid_sms
          }
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.buyer_receipt_invalid_input)
              .setMessage(res.getString(errorMessageStringRes))
              .setPositiveButton(android.R.string.ok) { _, _ ->
                errorDialogScreen.onOkayClicked(Unit)
              }
              .setCancelable(false)
              .create()
        }
  }

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(screens: Observable<Screen<*, *>>): ReceiptErrorDialogFactory {
      // Buyer-localized resources, so the message text follows the buyer's language.
      val buyerRes = buyerLocaleOverride.buyerRes

      return ReceiptErrorDialogFactory(screens, buyerRes)
    }
  }
}
