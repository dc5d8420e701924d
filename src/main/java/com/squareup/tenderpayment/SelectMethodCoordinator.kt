/*
 * Binds a select method screen stream to its view; one class serves the primary screen and the
 * secondary, more tenders, screen, picked by the flag the Factory's two builders pass. Each
 * emitted screen rebinds the amount, split label, back path and tender rows, and the primary one
 * also the prompts, quick cash and the more and split buttons. Text comes from TextData through
 * textOf; every tap is debounced and sends an Event or runs a side effect.
 */
package com.squareup.tenderpayment

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.SelectMethod.Event
import com.squareup.tenderpayment.SelectMethod.ScreenData
import com.squareup.tenderpayment.SelectMethod.SplitTenderState
import com.squareup.tenderpayment.SelectMethod.TextData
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
 * The select method screens: the primary one shows the amount due, quick cash amounts, the primary
 * tenders and the way to more tenders and to split tender; the secondary one the other tenders.
 * Every row and text does what its [TextData] or tender row says when tapped.
 */
class SelectMethodCoordinator private constructor(
  private val screens: Observable<Screen<ScreenData, Event>>,
  private val secondary: Boolean,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    val title: TextView = view.findViewById(R.id.select_method_title)
    val splitLabel: TextView = view.findViewById(R.id.select_method_split_label)
    val up: View = view.findViewById(R.id.select_method_up)
    val tenders: LinearLayout = view.findViewById(R.id.select_method_tenders)

    // Each screen rebuilds the rows and replaces the listeners, so nothing from the previous
    // screen stays wired.
    screens.subscribeWith(view) { screen ->
      val data = screen.data
      val input = screen.workflow
      title.text = moneyFormatter.format(data.amountDue)
      // The split label shows only during a split tender, and only when its text is non-empty.
      bindText(splitLabel, data.splitTenderLabel, data.isSplitTender)

      val back = { input.sendEvent(Event.BackPressed) }
      up.setOnClickListener(Debouncers.debounce(View.OnClickListener { back() }))
      // The up button and system back send the same BackPressed event.
      view.setBackHandler(back)

      // Rows are cleared first, else each new screen would append its rows under the last one's.
      tenders.removeAllViews()
      for (tender in if (secondary) data.secondaryTenders else data.primaryTenders) {
        tenders.addView(tenderRow(view, tender))
      }
      if (!secondary) showPrimary(view, data, input)
    }
  }

  private fun showPrimary(
    view: View,
    data: ScreenData,
    input: shadow.com.squareup.workflow.legacy.WorkflowInput<Event>
  ) {
    bindText(view.findViewById(R.id.select_method_prompt), data.paymentPromptText, true)
    bindText(view.findViewById(R.id.select_method_actionable_prompt), data.actionablePromptText,
        true)
    bindText(view.findViewById(R.id.select_method_customer_checkout), data.customerCheckoutText,
        true)

    // Quick cash: one button per suggested amount, each paying it in cash at once.
    val quickCash: LinearLayout = view.findViewById(R.id.select_method_quick_cash)
    quickCash.removeAllViews()
    // With quick cash off or the payment out of range the container stays empty, as it was cleared
    // above. Example: amounts $20 and $40 give two buttons, a tap on the second sending
    // QuickCashTenderReceived($40).
    if (data.quickCashEnabled && data.paymentInRange) {
      for (amount in data.quickCashAmounts) {
        quickCash.addView(button(view, moneyFormatter.format(amount), true) {
          input.sendEvent(Event.QuickCashTenderReceived(amount))
        })
      }
    }

    val more: View = view.findViewById(R.id.select_method_more)
    // The more button is hidden when the secondary screen would have nothing to list.
    Views.setVisibleOrGone(more, data.secondaryTenders.isNotEmpty())
    more.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      input.sendEvent(Event.SecondaryTendersSelected)
    }))

    val split: View = view.findViewById(R.id.select_method_split)
    // HIDDEN removes the split button, DISABLED shows it untappable, and only NORMAL lets it send
    // SplitTender.
    Views.setVisibleOrGone(split, data.splitTenderState != SplitTenderState.HIDDEN)
    split.isEnabled = data.splitTenderState == SplitTenderState.NORMAL
    split.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      input.sendEvent(Event.SplitTender)
    }))
  }

  /** A tender row: its title, enabled as the row says; a tap runs the row's action. */
  private fun tenderRow(
    view: View,
    tender: SelectMethod.TenderViewData
  ): Button = button(view, textOf(tender.title), tender.enabled) {
    // A row without a tap action does nothing when tapped, even if enabled.
    tender.tapAction?.performSideEffect()
  }

  /**
   * Builds a plain Button in code for tender rows and quick cash amounts.
   */
  private fun button(
    view: View,
    text: CharSequence,
    enabled: Boolean,
    onClick: () -> Unit
  ): Button = Button(view.context).apply {
    this.text = text
    isEnabled = enabled
    setOnClickListener(Debouncers.debounce(View.OnClickListener { onClick() }))
  }

  private fun bindText(
    textView: TextView,
    textData: TextData,
    shown: Boolean
  ) {
    val text = textOf(textData)
    // The TextData's own visibility applies only when the text is shown and non-empty; otherwise
    // the view is GONE.
    textView.visibility = if (shown && text.isNotEmpty()) textData.visibility else View.GONE
    textView.text = text
    textView.isEnabled = textData.enabled
    val action = textData.action
    // A null action clears any listener left from an earlier screen's binding.
    textView.setOnClickListener(
        if (action == null) null
        else Debouncers.debounce(View.OnClickListener { action.performSideEffect() })
    )
  }

  /**
   * A seller-named tender shows its name; otherwise the text, or the string resource with its one
   * phrase value put in.
   */
  private fun textOf(textData: TextData): CharSequence = textData.tenderName ?: textData.text ?: when {
    // A zero resource id with no name or text gives an empty string, which bindText hides. With a
    // phrase key, a null value goes in as empty; e.g. key amount with value $5 puts $5 in the
    // resource's amount slot.
    textData.textResId == 0 -> ""
    textData.phraseKey != null -> res.phrase(textData.textResId)
        .put(textData.phraseKey, textData.phraseValue ?: "")
        .format()
    else -> res.getString(textData.textResId)
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    /**
     * The two builders differ only in the secondary flag they pass.
     */
    @JvmField val PrimarySelectMethodBuilder: (Observable<Screen<ScreenData, Event>>) -> Coordinator =
      { screens -> SelectMethodCoordinator(screens, false, moneyFormatter, res) }

    @JvmField val SecondarySelectMethodBuilder: (Observable<Screen<ScreenData, Event>>) -> Coordinator =
      { screens -> SelectMethodCoordinator(screens, true, moneyFormatter, res) }
  }
}
