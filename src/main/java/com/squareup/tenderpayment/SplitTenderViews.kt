package com.squareup.tenderpayment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.money.MoneyLocaleHelper
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.Views
import shadow.com.squareup.workflow.ui.setBackHandler

/** Even split buttons offered on the amount screen: 2 to this many parts, at most maxSplits. */
private const val MAX_EVEN_SPLIT_BUTTONS = 4L

/**
 * The views of split_tender_amount_layout: the next split's amount, what stays due after it, even
 * split buttons, a custom even split, and the splits already paid, each of which can be cancelled.
 * The split tender and the separate tender screens both show it.
 */
internal class SplitAmountViews(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val res: Res
) {
  private val cancel: View = view.findViewById(R.id.split_tender_cancel)
  private val done: View = view.findViewById(R.id.split_tender_done)
  private val amount: EditText = view.findViewById(R.id.split_tender_amount)
  private val remaining: TextView = view.findViewById(R.id.split_tender_remaining)
  private val evenSplits: LinearLayout = view.findViewById(R.id.split_tender_even_splits)
  private val completed: LinearLayout = view.findViewById(R.id.split_tender_completed)
  private var onAmountChanged: ((Money) -> Unit)? = null

  init {
    amount.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable) {
        // Text that is no amount (yet) changes nothing.
        moneyLocaleHelper.extractMoney(s)?.let { onAmountChanged?.invoke(it) }
      }
    })
  }

  fun show(
    enteredAmount: Money,
    amountRemaining: Money,
    maxSplits: Long,
    doneEnabled: Boolean,
    completedTenders: List<BaseTender>,
    onAmountChanged: (Money) -> Unit,
    onDone: () -> Unit,
    onEvenSplit: (Long) -> Unit,
    onCustomEvenSplit: () -> Unit,
    onCancel: () -> Unit,
    onCancelTender: (BaseTender) -> Unit
  ) {
    // The typed text is the seller's: it is filled in only while empty, so each keystroke's
    // update doesn't rewrite it.
    this.onAmountChanged = null
    if (amount.text.isEmpty()) amount.setText(moneyFormatter.format(enteredAmount))
    this.onAmountChanged = onAmountChanged

    remaining.text = res.phrase(R.string.split_tender_amount_remaining)
        .put("amount", moneyFormatter.format(amountRemaining))
        .format()
    done.isEnabled = doneEnabled
    done.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      Views.hideSoftKeyboard(amount)
      onDone()
    }))
    cancel.setOnClickListener(Debouncers.debounce(View.OnClickListener { onCancel() }))
    view.setBackHandler(onCancel)

    evenSplits.removeAllViews()
    for (parts in 2L..minOf(maxSplits, MAX_EVEN_SPLIT_BUTTONS)) {
      evenSplits.addView(button(res.phrase(R.string.split_tender_even_split)
          .put("number", parts.toString())
          .format()) { onEvenSplit(parts) })
    }
    // More parts than the buttons offer are typed in on the custom even split screen.
    if (maxSplits > MAX_EVEN_SPLIT_BUTTONS) {
      evenSplits.addView(
          button(res.getString(R.string.split_tender_custom_even_split), onCustomEvenSplit))
    }

    completed.removeAllViews()
    for (tender in completedTenders) {
      completed.addView(button(res.phrase(R.string.split_tender_cancel_tender)
          .put("amount", moneyFormatter.format(tender.amount))
          .format()) { onCancelTender(tender) })
    }
  }

  private fun button(
    text: CharSequence,
    onClick: () -> Unit
  ): Button = Button(view.context).apply {
    this.text = text
    setOnClickListener(Debouncers.debounce(View.OnClickListener { onClick() }))
  }
}

/**
 * The views of split_tender_custom_even_split_layout: the seller types how many equal parts what
 * is due splits into, 2 to maxSplits.
 */
internal class EvenSplitViews(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) {
  private val cancel: View = view.findViewById(R.id.split_tender_even_cancel)
  private val done: View = view.findViewById(R.id.split_tender_even_done)
  private val title: TextView = view.findViewById(R.id.split_tender_even_title)
  private val number: EditText = view.findViewById(R.id.split_tender_even_number)
  private val hint: TextView = view.findViewById(R.id.split_tender_even_hint)
  private var maxSplits = 0L

  init {
    number.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable) {
        done.isEnabled = parts() != null
      }
    })
  }

  /** The typed number of parts, if it is one the amount can be split into. */
  private fun parts(): Long? = number.text.toString().toLongOrNull()?.takeIf { it in 2..maxSplits }

  fun show(
    amountToSplit: Money,
    maxSplits: Long,
    onDone: (Long) -> Unit,
    onCancel: () -> Unit
  ) {
    this.maxSplits = maxSplits
    title.text = res.phrase(R.string.split_tender_even_split_title)
        .put("amount", moneyFormatter.format(amountToSplit))
        .format()
    hint.text = res.phrase(R.string.split_tender_even_split_max)
        .put("number", maxSplits.toString())
        .format()
    done.isEnabled = parts() != null
    done.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      parts()?.let {
        Views.hideSoftKeyboard(number)
        onDone(it)
      }
    }))
    cancel.setOnClickListener(Debouncers.debounce(View.OnClickListener { onCancel() }))
    view.setBackHandler(onCancel)
  }
}
