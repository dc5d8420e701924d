/*
 * Shows a brand picker for an e-money payment. Each screen emitted by the injected stream is
 * unwrapped to its brand-selection data. That data sets the action bar title to the formatted
 * amount and rebuilds one tappable row per brand. Taps and back presses go straight to the
 * callbacks carried in the data, so the view keeps no selection state of its own.
 */
package com.squareup.checkoutflow.emoney.brandselection

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.BorderedLinearLayout
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.account.view.LineRow
import com.squareup.util.Res
import com.squareup.util.ViewString
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen
import shadow.com.squareup.workflow.ui.setBackHandler

class EmoneyBrandSelectionCoordinator @Inject constructor(
  private val screens: @JvmSuppressWildcards Observable<Screen<*, *>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  /**
   * Both views are looked up in attach, so update must not run before attach has assigned them.
   */
  private lateinit var actionBar: NohoActionBar
  private lateinit var container: ViewGroup

  override fun attach(view: View) {
    super.attach(view)
    actionBar = view.findViewById(R.id.stable_action_bar)
    container = view.findViewById(R.id.emoney_payment_selection_container)

    // The subscription lasts until the view detaches. The cast throws if an emitted screen unwraps
    // to anything other than EmoneyBrandSelectionScreenData.
    screens
        .subscribe { screen -> update(view, screen.unwrapV2Screen as EmoneyBrandSelectionScreenData) }
        .disposeOnDetach(view)
  }

  private fun update(view: View, data: EmoneyBrandSelectionScreenData) {
    val title = Phrase.from(res.getString(R.string.emoney_amount))
        .put("amount", moneyFormatter.format(data.money))
        .format().toString()

    actionBar.config = (
        NohoActionBar.Config.Builder()
            .setTitle(ViewString.TextString(title))
            .setUpButton(UpIcon.BACK_ARROW) {
              data.onBackPressed(Unit)
            }
            .build()
    )

    // Each emission rebuilds the rows from scratch, so repeated screens never stack duplicates. An
    // empty brand list leaves the container empty.
    container.removeAllViews()

    for (brand in data.brands) {
      val emoneyRow = createEmoneyRow(brand, data.onBrandSelected)
      container.addView(
          emoneyRow,
          LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      )
    }

    // The system back handler and the action bar's up arrow both call onBackPressed. Each update
    // registers them again, so the newest data's callback is the one used.
    view.setBackHandler {
      data.onBackPressed(Unit)
    }
  }

  private fun createEmoneyRow(
    brand: EmoneyBrand,
    onBrandSelected: (EmoneyBrand) -> Unit
  ) : BorderedLinearLayout {
    val row = LineRow.Builder(container.context)
    .setTitle(res.getString(EmoneyBrandUtil.getDisplayNameForBrand(brand)))
    .setChevronVisibility(ChevronVisibility.VISIBLE)
    .build()

    // The listener is debounced so that rapid repeated taps are filtered before they reach
    // onBrandSelected.
    row.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onBrandSelected(brand)
      }
    })

    row.setPadding(0, 0, 0, 0)
    row.setBackgroundResource(R.drawable.noho_selector_row_background)

    // The row is wrapped in a layout with both horizontal borders enabled, and its content is
    // centred vertically.
    return BorderedLinearLayout(row.context).apply {
      setHorizontalBorders(true, true)
      addView(row)
      gravity = Gravity.CENTER_VERTICAL
    }
  }

  /**
   * Builds coordinators from the injected formatter and resources, for a screen stream the caller
   * supplies.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun create(screens: Observable<Screen<*, *>>): EmoneyBrandSelectionCoordinator {
      return EmoneyBrandSelectionCoordinator(screens, moneyFormatter, res)
    }
  }
}
