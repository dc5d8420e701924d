package com.squareup.tenderpayment

import android.view.View
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Shows the seller the change to give back for the cash just received (or that none is due) and
 * the cash received; continue dismisses the sheet.
 */
class SellerCashReceivedCoordinator private constructor(
  private val screens: Observable<Screen<SellerCashReceived.ScreenData, Unit>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    val views = CashReceivedViews(view)
    screens.subscribeWith(view) { screen ->
      val tender = screen.data.tender
      views.show(res, moneyFormatter, MoneyMath.isPositive(tender.change), tender.change,
          tender.tendered) { screen.workflow.sendEvent(Unit) }
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    @JvmField val SellerCashReceivedBuilder:
        (Observable<Screen<SellerCashReceived.ScreenData, Unit>>) -> Coordinator =
      { screens -> SellerCashReceivedCoordinator(screens, moneyFormatter, res) }
  }
}

/** The views of seller_cash_received_layout, shared by both cash received coordinators. */
internal class CashReceivedViews(view: View) {
  private val title: TextView = view.findViewById(R.id.seller_cash_received_title)
  private val subtitle: TextView = view.findViewById(R.id.seller_cash_received_subtitle)
  private val continueButton: View = view.findViewById(R.id.seller_cash_received_continue)

  /**
   * The title is the change due ("6.50 change") or that no change is due; the subtitle the cash
   * received ("out of 20.00").
   */
  fun show(
    res: Res,
    moneyFormatter: Formatter<Money>,
    hasChange: Boolean,
    change: Money,
    received: Money,
    onContinue: () -> Unit
  ) {
    title.text = if (hasChange) {
      res.phrase(R.string.seller_cash_received_change)
          .put("change", moneyFormatter.format(change))
          .format()
    } else {
      res.getString(R.string.seller_cash_received_no_change)
    }
    subtitle.text = res.phrase(R.string.seller_cash_received_out_of)
        .put("received", moneyFormatter.format(received))
        .format()
    continueButton.setOnClickListener(Debouncers.debounce(View.OnClickListener { onContinue() }))
  }
}
