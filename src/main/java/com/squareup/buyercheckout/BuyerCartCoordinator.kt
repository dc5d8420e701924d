/*
 * Renders the buyer's cart in a RecyclerView and forwards back and confirm-and-pay taps to the
 * current screen's workflow. Factory injects the formatters and resources, and build supplies the
 * stream of screens. On attach, the views and adapter are set up once. Every emitted screen then
 * rebinds the click and back handlers and rebuilds the adapter list from buyerCartFormatter,
 * headed by the formatted total.
 */
package com.squareup.buyercheckout

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.FormattedTotalProvider
import com.squareup.ui.buyercart.BuyerCartAdapter
import com.squareup.ui.buyercart.BuyerCartAdapterItem
import com.squareup.ui.cart.BuyerCartFormatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.ui.setBackHandler

class BuyerCartCoordinator private constructor(
  private val screens: Observable<Screen<BuyerCart.ScreenData, BuyerCheckoutEvent>>,
  private val formattetTotalProvider: FormattedTotalProvider,
  private val buyerCartFormatter: BuyerCartFormatter,
  private val res: Res
) : Coordinator() {
  private lateinit var cartAdapter: BuyerCartAdapter
  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var upGlyph: View
  private lateinit var cart: RecyclerView
  private lateinit var confirmAndPayButton: Button

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    cartAdapter = BuyerCartAdapter()
    layoutManager = LinearLayoutManager(view.context)

    cart.layoutManager = layoutManager
    cart.adapter = cartAdapter

    // Each emission calls update; the subscription is handed to disposeOnDetach so it does not
    // outlive the view.
    screens.subscribe { update(view, it) }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    screen: Screen<BuyerCart.ScreenData, BuyerCheckoutEvent>
  ) {
    // Listeners are replaced on each screen so taps reach the workflow of the most recent screen.
    upGlyph.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            screen.workflow.sendEvent(OnBackFromCart)
          }
        })
    view.setBackHandler { screen.workflow.sendEvent(OnBackFromCart) }

    confirmAndPayButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            screen.workflow.sendEvent(OnConfirmAndPayClicked)
          }
        })

    // The list is rebuilt from the formatter on every screen; the emitted ScreenData carries
    // nothing.
    cartAdapter.displayItems = fromDisplayItems(buyerCartFormatter.getDisplayItems(),
        formattetTotalProvider.formattedTotalAmount)
  }

  private fun fromDisplayItems(
    displayItems: List<DisplayItem>,
    total: String
  ): List<BuyerCartAdapterItem> {
    // Capacity is one more than the item count to leave room for the header; two display items
    // give three entries, header first.
    val result = ArrayList<BuyerCartAdapterItem>(displayItems.size + 1)

    result.add(BuyerCartAdapterItem.BuyerCartHeader(total))

    displayItems.forEach {
      // Comparing to true treats a null flag as an ordinary item; header rows need a non-null name
      // and item rows a non-null quantity, or the !! throws.
      val cartItem = if (it.is_section_header_row == true) {
        BuyerCartAdapterItem.BranSectionHeader(it.name!!)
      } else {
        val quantity = formatQuantity(it.quantity!!)
        BuyerCartAdapterItem.BuyerCartItem(displayItem = it, quantity = quantity)
      }

      result.add(cartItem)
    }

    return result
  }

  private fun formatQuantity(quantity: Int): String {
    // A quantity of 1 or less, including zero or negatives, shows nothing; 3 yields a leading
    // space followed by the formatted phrase.
    if (quantity <= 1) return ""
    return " " + res.phrase(R.string.buyer_cart_quantity)
        .put("quantity", quantity)
        .format()
        .toString()
  }

  private fun bindViews(view: View) {
    upGlyph = Views.findById(view, R.id.buyer_up_button)
    cart = Views.findById(view, R.id.cart_recycler)
    confirmAndPayButton = Views.findById(view, R.id.confirm_and_pay_button)
  }

  class Factory @Inject constructor(
    private val formattetTotalProvider: FormattedTotalProvider,
    private val buyerCartFormatter: BuyerCartFormatter,
    private val res: Res
  ) {
    fun build(screens: Observable<Screen<BuyerCart.ScreenData, BuyerCheckoutEvent>>): BuyerCartCoordinator {
      return BuyerCartCoordinator(screens, formattetTotalProvider, buyerCartFormatter, res)
    }
  }
}
