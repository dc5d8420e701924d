package com.squareup.ui.buyer.tip

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.util.Percentage
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

/**
 * Buyer facing screen to choose a tip option.
 *
 * @param totalAmount in the transaction.
 * @param hasAutoGratuity true if an auto-gratuity is part of this tip screen.
 * @param isTablet10Inch if we are rendering as a tablet (10in).
 * @param isUsingCustomTip true if a custom tip should be used instead of the default tip options.
 * @param showLanguageSelection if we should show a language selection button.
 * @param tipOptions List of tip options to offer.
 */
data class TipScreen(
  val totalAmount: Money,
  val hasAutoGratuity: Boolean,
  val isTablet10Inch: Boolean,
  val isUsingCustomTip: Boolean,
  val showLanguageSelection: Boolean,
  val tipOptions: List<TipOption>,
  val onEvent: (Event) -> Unit
) : V2Screen {
  /**
   * Events the buyer can raise from this screen; each is delivered through onEvent.
   */
  sealed class Event {
    /**
     * Fields are var, so mutating one after creation changes this event's equals and hashCode. A
     * null percentage lets a tip be reported as an amount alone.
     */
    data class TipSelected(var money: Money, var percentage: Percentage?) : Event()
    object CustomTipClicked : Event()
    object ExitTipClicked : Event()
    object BuyerLanguageClicked : Event()
  }

  companion object {
    /**
     * Built from the class, not from field values, so every TipScreen instance shares this one
     * key.
     */
    @JvmStatic val KEY = TipScreen::class.asLegacyScreenKey()

    const val SHOWN: String = "Shown TipScreen"

    /**
     * Determine if the [ContainerTreeKey] is for a [TipScreen].
     */
    @JvmStatic fun isTipScreen(key: ContainerTreeKey): Boolean {
      // The safe cast makes any key that is not a WorkflowTreeKey return false instead of
      // throwing.
      return (key as? WorkflowTreeKey)?.screenKey == KEY
    }
  }
}
