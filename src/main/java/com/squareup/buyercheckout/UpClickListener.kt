package com.squareup.buyercheckout

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import shadow.com.squareup.workflow.legacy.Screen

/** The payment prompt's up button: the same as cancelling the payment. */
internal class UpClickListener(
  private val screen: Screen<*, BuyerCheckoutEvent>
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    screen.workflow.sendEvent(OnCancelPaymentClicked)
  }
}
