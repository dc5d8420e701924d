/*
 * Binds the other tender screen to its view. Each emitted screen sets the title, the optional
 * helper text, the disclaimer and the record button's amount, and rewires record, cancel and back
 * to that screen's workflow. The Factory holds the formatter and resources and hands out a builder
 * making one coordinator per screen stream.
 */
package com.squareup.tenderpayment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.ui.setBackHandler

/**
 * Records the amount due as an "other" tender (a check, a card taken on another terminal...): the
 * seller may add a note, then records the payment or cancels back to choosing a tender.
 */
class PayOtherTenderCoordinator private constructor(
  private val screens: Observable<Screen<PayOtherTender.ScreenData, PayOtherTender.Event>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    // Views are looked up once per attach; each screen then only rebinds them.
    val title: TextView = view.findViewById(R.id.pay_other_tender_title)
    val helper: TextView = view.findViewById(R.id.pay_other_tender_helper)
    val note: EditText = view.findViewById(R.id.pay_other_tender_note)
    val disclaimer: TextView = view.findViewById(R.id.pay_other_tender_disclaimer)
    val record: TextView = view.findViewById(R.id.pay_other_tender_record)
    val cancel: View = view.findViewById(R.id.pay_other_tender_cancel)

    // Each emitted screen replaces the click listeners and back handler, so taps reach the newest
    // screen's workflow.
    screens.subscribeWith(view) { screen ->
      val data = screen.data
      title.text = data.tenderTypeDisplayName
      // Types without helper text hide the line.
      Views.setVisibleOrGone(helper, data.helperTextId != PayOtherTender.NO_TEXT_ID)
      // Text is set only when there is a resource; a hidden helper keeps whatever text it had.
      if (data.helperTextId != PayOtherTender.NO_TEXT_ID) {
        helper.text = res.getString(data.helperTextId)
      }
      disclaimer.text = res.getString(data.disclaimerTextId)
      record.text = res.phrase(R.string.record_payment_amount)
          .put("amount", moneyFormatter.format(data.amountDue))
          .format()
      // Debounced so a quick double tap sends one charge; the note goes as typed, possibly empty.
      record.setOnClickListener(Debouncers.debounce(View.OnClickListener {
        Views.hideSoftKeyboard(note)
        screen.workflow.sendEvent(PayOtherTender.Event.ChargeClicked(note.text.toString()))
      }))
      // One lambda serves the cancel button and system back, so both send the same cancel event.
      val onCancel = { screen.workflow.sendEvent(PayOtherTender.Event.CancelOtherTender) }
      cancel.setOnClickListener(Debouncers.debounce(View.OnClickListener { onCancel() }))
      view.setBackHandler(onCancel)
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    /**
     * Each call makes a new coordinator for the given stream, sharing the factory's formatter and
     * resources.
     */
    @JvmField val PayOtherTenderBuilder:
        (Observable<Screen<PayOtherTender.ScreenData, PayOtherTender.Event>>) -> Coordinator =
      { screens -> PayOtherTenderCoordinator(screens, moneyFormatter, res) }
  }
}
