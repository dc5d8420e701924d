/*
 * Coordinator that builds its views in code and refreshes them from a stream of select tender
 * screens. On attach it replaces the container's children with an action bar and a split tender
 * row. For each screen it then sets the title, up button, row visibility, row click and back
 * handler from that screen's data. The subscription is disposed when the view detaches, and
 * Factory supplies the formatter and resources given to each new coordinator.
 */
package com.squareup.checkoutflow.selecttender

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.account.view.LineRow
import com.squareup.util.Res
import com.squareup.util.ViewString
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.ui.setBackHandler

/**
 * Binds select_tender_view to the latest [SelectTenderScreenData]: an action bar titled with the
 * amount due whose up button goes back, and a split tender row while split tender is enabled.
 */
class SelectTenderCoordinator(
  private val screens: Observable<out Screen<*, *>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  private lateinit var actionBar: NohoActionBar
  private lateinit var splitTenderRow: View

  override fun attach(view: View) {
    super.attach(view)
    // The attached view must be a ViewGroup, since any other view makes this cast throw.
    val container = view as ViewGroup
    actionBar = NohoActionBar(view.context, null)
    splitTenderRow = LineRow.Builder(view.context)
        .setTitle(res.getString(R.string.split_tender))
        .setChevronVisibility(ChevronVisibility.VISIBLE)
        .build()
    // Clearing first keeps a repeated attach from adding a second action bar and row.
    container.removeAllViews()
    container.addView(actionBar, rowParams())
    container.addView(splitTenderRow, rowParams())

    // Each screen's data is cast to SelectTenderScreenData, so a screen carrying other data throws
    // here.
    screens
        .subscribe { screen -> update(view, screen.data as SelectTenderScreenData) }
        .disposeOnDetach(view)
  }

  private fun update(view: View, data: SelectTenderScreenData) {
    actionBar.config = NohoActionBar.Config.Builder()
        .setTitle(ViewString.TextString(moneyFormatter.format(data.amountDue)))
        .setUpButton(UpIcon.BACK_ARROW) { data.onBackPressed(Unit) }
        .build()

    splitTenderRow.visibility = if (data.splitTenderEnabled) View.VISIBLE else View.GONE
    // A new listener replaces the previous one on each update, so a tap reaches the latest data's
    // callback, and debouncing absorbs rapid repeat taps.
    splitTenderRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        data.onSplitTenderPressed(Unit)
      }
    })

    // Set on each update, so back calls the callback of the latest data.
    view.setBackHandler { data.onBackPressed(Unit) }
  }

  private fun rowParams() = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
  )

  class Factory @javax.inject.Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    /** Each call returns a new coordinator bound to the given screen stream. */
    fun create(screens: Observable<out Screen<*, *>>): SelectTenderCoordinator =
      SelectTenderCoordinator(screens, moneyFormatter, res)
  }
}
