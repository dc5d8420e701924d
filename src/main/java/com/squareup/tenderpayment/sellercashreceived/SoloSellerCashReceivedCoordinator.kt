/*
 * Binds each emitted cash received screen to the cash received views. The screen's data (whether
 * there is change, the change amount and the total received) fills the views, and the continue
 * action goes back to that screen's workflow as SellerCashReceivedContinue. The caller builds the
 * coordinator through the injected Factory and passes in only the screen stream.
 */
package com.squareup.tenderpayment.sellercashreceived

import android.view.View
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.CashReceivedViews
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The cash received sheet of a quick cash payment: the change due and the cash received; continue
 * goes back to choosing how to pay.
 */
class SoloSellerCashReceivedCoordinator private constructor(
  private val screens: Observable<Screen<SoloSellerCashReceived.Data, SellerCashReceivedContinue>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    // Built once per attach and reused for every later screen.
    val views = CashReceivedViews(view)
    screens.subscribeWith(view) { screen ->
      val data = screen.data
      views.show(res, moneyFormatter, data.hasChange, data.changeAmount, data.total) {
        // SoloSellerCashReceivedReactor answers this event by finishing.
        screen.workflow.sendEvent(SellerCashReceivedContinue)
      }
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun build(
      screens: Observable<Screen<SoloSellerCashReceived.Data, SellerCashReceivedContinue>>
    ): Coordinator = SoloSellerCashReceivedCoordinator(screens, moneyFormatter, res)
  }
}
