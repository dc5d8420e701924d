/*
 * Turns the current transaction into the rows and banner that a buyer-facing cart display shows.
 * getDisplayItems reads transaction.order and builds item rows, then optional aggregate rows for
 * discounts, comps, auto gratuity and taxes, then return sections. getDisplayCart does not call
 * getDisplayItems: it wraps whatever row list the caller passes with a banner built from the
 * CartChanged event, the amount due, offline mode and the card-inserted flag. Discounts applied to
 * every interesting item count as cart-level and are left out of per-item discount lists.
 * Synthetic rows carry client ids from the companion object.
 */
package com.squareup.ui.cart

import com.squareup.CountryCode
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.comms.protos.seller.DisplayBanner
import com.squareup.comms.protos.seller.DisplayCart
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.comms.protos.seller.Tax
import com.squareup.money.MoneyMath
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Order
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.OrderEntryEvents.ItemChangeType
import com.squareup.payment.OrderEntryEvents.ItemChangeType.ADD
import com.squareup.payment.OrderEntryEvents.ItemChangeType.DELETE
import com.squareup.payment.OrderEntryEvents.ItemChangeType.EDIT
import com.squareup.payment.OrderEntryEvents.ItemType.DISCOUNT
import com.squareup.payment.OrderEntryEvents.ItemType.TAX
import com.squareup.payment.Transaction
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Strings
import java.util.UUID
import javax.inject.Inject
import com.squareup.comms.protos.seller.Discount as CommsDiscount

/**
 * Holds no mutable state of its own; each call reads the injected Transaction again, so results
 * follow the transaction as it changes.
 */
class BuyerCartFormatter
@Inject constructor(
  private val transaction: Transaction,
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val countryCode: CountryCode
) {

  // The banner is null when event is null, its status is null, or the change type is not ADD, EDIT
  // or DELETE; total_amount is the amount field of order.amountDue.
  fun getDisplayCart(
    displayItems: MutableList<DisplayItem>,
    event: CartChanged?,
    isCardStillInsertedFromPreviousTransaction: Boolean
  ): DisplayCart {
    val banner = getBanner(event)

    return DisplayCart.Builder()
        .items(displayItems)
        .banner(banner)
        .total_amount(transaction.order.amountDue.amount)
        .offline_mode(offlineModeMonitor.isInOfflineMode)
        .is_card_still_inserted(isCardStillInsertedFromPreviousTransaction)
        .has_return(transaction.hasReturn())
        .build()
  }

  /**
   * Returns a list of DisplayItem objects to represent the current cart.
   */
  fun getDisplayItems(): List<DisplayItem> = transaction.order.run {
    // Inside apply, this is the list being built and this@run is the Order; rows go in this order:
    // items, discount, comp, pre-tax gratuity, tax, post-tax gratuity, then return rows.
    ArrayList<DisplayItem>().apply {
      addAll(getItemsRows(this@run))

      if (transaction.shouldShowDiscountRow()) {
        add(getDiscountRow(this@run))
      }

      if (transaction.shouldShowCompRow()) {
        add(getCompRow(this@run))
      }

      if (transaction.shouldShowPreTaxAutoGratuityRow()) {
        add(autoGratuityDisplayItem())
      }

      // Besides the two transaction checks, the order's additionalTaxesAmount must be positive, so
      // a zero additive tax never gets a row.
      if (transaction.shouldShowTaxRow() &&
          transaction.hasInterestingTaxState() &&
          additionalTaxesAmount > 0) {
        add(getTaxRow(this@run))
      }

      if (transaction.shouldShowPostTaxAutoGratuityRow()) {
        add(autoGratuityDisplayItem())
      }

      // addReturnRows mutates this list and may insert a purchase header at index 0; returnCart!!
      // throws if hasReturn() is true while returnCart is null.
      if (hasReturn()) addReturnRows(this, returnCart!!)
    }
  }

  private fun getItemsRows(order: Order): List<DisplayItem> {
    // Computed once here and passed to each item's discount list, so the cart-level test sees the
    // whole order.
    val cartLevelDiscountIds = getCartLevelDiscountIds(order)
    // Items are shown in the reverse of getNotVoidedItems order, and items that are not
    // interesting are dropped before mapping.
    return order.getNotVoidedItems()
        .reversed()
        .filter { it.isInteresting }
        .map { cartItem ->
          DisplayItem.Builder()
              .name(if (Strings.isBlank(cartItem.itemName)) {
                res.getString(R.string.default_itemization_name)
              } else {
                cartItem.itemName
              })
              .price(perUnitFormatter.format(cartItem.total()).toString())
              .description(getVariationAndModifiers(cartItem))
              .client_id(cartItem.idPair.client_id)
              .taxes(listOf())
              .is_discount_row(false)
              .quantity(getDisplayQuantity(cartItem))
              .per_unit_price_and_quantity(getPerUnitPriceAndQuantity(cartItem))
              .discounts(getPerItemProtoDiscounts(cartItem, cartLevelDiscountIds))
              .is_section_header_row(false)
              .build()
        }
  }

  // Unit-priced items report 1 here, since their real amount is shown by
  // getPerUnitPriceAndQuantity instead.
  private fun getDisplayQuantity(cartItem: CartItem): Int =
    if (cartItem.selectedVariation.isUnitPriced) {
      // Unit-priced items always show a quantity of 1
      1
    } else {
      // intValueExact throws ArithmeticException when the quantity has a fractional part or does
      // not fit an Int.
      cartItem.quantity.intValueExact()
    }

  // The only row built with is_discount_row true; its price is negativeAllNonCompDiscounts and it
  // lists every applied discount that is not a comp.
  private fun getDiscountRow(order: Order): DisplayItem =
      DisplayItem.Builder()
          .name(res.getString(R.string.cart_discounts))
          .price(perUnitFormatter.format(order.negativeAllNonCompDiscounts).toString())
          .description(null)
          .client_id(DISCOUNT_CLIENT_ID)
          .taxes(listOf())
          .is_discount_row(true)
          .quantity(1)
          .discounts(getDisplayDiscounts(order))
          .is_section_header_row(false)
          .build()

  // Lists only comps, each formatted by getDisplayComp with its amount taken from the order.
  private fun getCompRow(order: Order): DisplayItem =
      DisplayItem.Builder()
          .name(res.getString(R.string.cart_comps))
          .price(perUnitFormatter.format(order.allComps).toString())
          .description(null)
          .client_id(COMP_CLIENT_ID)
          .taxes(listOf())
          .is_discount_row(false)
          .quantity(1)
          .discounts(getDisplayComps(order))
          .is_section_header_row(false)
          .build()

  // Title is plural only for more than one additive adjustment: two adjustments give
  // cart_taxes_title, one or none give cart_tax_row.
  private fun getTaxRow(order: Order): DisplayItem {
    val calculatedAdditiveTaxes = getCalculatedAdditiveTaxes(order)
    return DisplayItem.Builder()
        .name(
            if (calculatedAdditiveTaxes.size > 1) res.getString(R.string.cart_taxes_title)
            else res.getString(R.string.cart_tax_row)
        )
        .price(perUnitFormatter.format(order.additionalTaxes).toString())
        .description(null)
        .client_id(TAX_CLIENT_ID)
        .taxes(calculatedAdditiveTaxes)
        .is_discount_row(false)
        .quantity(1)
        .discounts(listOf())
        .is_section_header_row(false)
        .build()
  }

  // Synthetic cart item used only by the banner; its price is transaction.allTaxes under the
  // shared TAX_CLIENT_ID.
  private fun getTaxOrderItem(): CartItem =
      CartItem.Builder()
          .itemName(res.getString(R.string.cart_taxes_title))
          .idPair(IdPair.Builder().client_id(TAX_CLIENT_ID).build()).variablePrice(transaction.allTaxes)
          .build()

  private fun getCartLevelDiscountIds(order: Order): Set<String> =
      order.getAllAppliedDiscountsInDisplayOrder().values.toList()
          .getCartLevelDiscounts(order.getNotVoidedItems())

  private fun getReturnCartLevelDiscountIds(returnCart: ReturnCart): Set<String> =
      returnCart.getReturnDiscountsAsDiscounts()
          .getCartLevelDiscounts(returnCart.getReturnItemsAsCartItems())

  // A discount is cart-level when every interesting item has it applied; items that are not
  // interesting are ignored. Example: A and B both carry d1, only B carries d2, giving {d1}. With
  // no interesting items, all() is true, so every discount qualifies.
  private fun List<Discount>.getCartLevelDiscounts(cartItems: List<CartItem>) =
      HashSet<String>().apply {
        this@getCartLevelDiscounts.forEach { discount ->
          if (cartItems.all { item ->
                !item.isInteresting || item.appliedDiscounts.containsKey(discount.id)
              }) {
            add(discount.id)
          }
        }
      }

  private fun getDisplayDiscounts(order: Order): List<CommsDiscount> =
      order.getAllAppliedDiscountsInDisplayOrder()
          .values
          .filter { !it.isComp() }
          .map { discount -> getDisplayDiscount(discount) }

  private fun getDisplayComps(order: Order): List<CommsDiscount> =
      order.getAllAppliedDiscountsInDisplayOrder()
          .values
          .filter { it.isComp() }
          .map { comp -> getDisplayComp(comp) }

  // Name of the first applied discount on the first not-voided item that has any, or null when no
  // item has one.
  private val firstDiscountName: String?
    get() {
      for (item in transaction.order.getNotVoidedItems()) {
        val discounts = item.appliedDiscounts.values.iterator()
        if (discounts.hasNext()) return discounts.next().name
      }
      return null
    }

  // Same shape as getItemsRows, but prices are negated and quantity uses toInt(), which does not
  // throw on a fractional or oversized quantity the way intValueExact does.
  private fun getReturnItems(
    returnCart: ReturnCart,
    cartLevelDiscountIds: Set<String?>
  ): List<DisplayItem> =
      returnCart.getReturnItemsAsCartItems()
          .filter { it.isInteresting }
          .map { cartItem: CartItem ->
            DisplayItem.Builder()
                .name(
                    if (Strings.isBlank(cartItem.itemName)) {
                      res.getString(R.string.default_itemization_name)
                    } else {
                      cartItem.itemName
                    }
                )
                .price(
                    perUnitFormatter.format(MoneyMath.negate(cartItem.total())).toString()
                )
                .description(getVariationAndModifiers(cartItem))
                .client_id(cartItem.idPair.client_id)
                .taxes(listOf())
                .is_discount_row(false)
                .quantity(cartItem.quantity.toInt())
                .per_unit_price_and_quantity(getPerUnitPriceAndQuantity(cartItem))
                .discounts(getPerItemProtoDiscounts(cartItem, cartLevelDiscountIds))
                .is_section_header_row(false)
                .build()
          }

  private fun getBanner(event: CartChanged?): DisplayBanner? {
    // Returns null early when there is no event or the event has no status.
    val status = event?.status ?: return null

    val cartItem: CartItem
    val quantity: Int
    // Discount and tax changes are shown as one aggregate line with quantity 1; item changes use
    // the item itself, renamed to the default name when blank.
    if (status.itemType == DISCOUNT) {
      cartItem = getDiscountOrderItem(status.changeType)
      quantity = 1
    } else if (status.itemType == TAX) {
      cartItem = getTaxOrderItem()
      quantity = 1
    } else {
      val itemName = status.item.itemName
      if (itemName.isNullOrBlank()) {
        cartItem = status.item.buildUpon()
            .itemName(res.getString(R.string.default_itemization_name))
            .build()
        quantity = getDisplayQuantity(cartItem)
      } else {
        cartItem = status.item
        quantity = getDisplayQuantity(cartItem)
      }
    }

    // ADD shows the bare name, EDIT and DELETE wrap it in a phrase; any other change type gives no
    // banner.
    val displayName = when (status.changeType) {
      ADD -> cartItem.itemName
      EDIT -> {
        res.phrase(R.string.buyer_banner_item_edited).put(
            "name",
            cartItem.itemName
        ).format().toString()
      }
      DELETE -> {
        res.phrase(R.string.buyer_banner_item_removed).put(
            "name",
            cartItem.itemName
        ).format().toString()
      }
      else -> return null
    }

    // Price is the total of the chosen cart item, so a discount banner shows the negated sum of
    // all discounts and a tax banner shows all taxes.
    return DisplayBanner.Builder()
        .name(displayName)
        .price(perUnitFormatter.format(cartItem.total()).toString())
        .item_client_id(cartItem.idPair.client_id)
        .quantity(quantity)
        .build()
  }

  private fun getDiscountOrderItem(changeType: ItemChangeType): CartItem {
    // The specific discount name is used only when adding and exactly one discount exists; the
    // price uses negativeAllDiscounts, unlike the discount row's negativeAllNonCompDiscounts.
    val itemName = if (transaction.hasExactlyOneDiscount() && changeType == ADD) {
      firstDiscountName
    } else {
      res.getString(R.string.cart_discounts)
    }
    return CartItem.Builder()
        .itemName(itemName)
        .idPair(IdPair.Builder().client_id(DISCOUNT_CLIENT_ID).build())
        .variablePrice(transaction.order.negativeAllDiscounts)
        .build()
  }

  private fun getCalculatedAdditiveTaxes(order: Order): List<Tax> =
      order.additiveTaxOrderAdjustments.map { adjustment ->
        Tax(
            adjustment.name,
            perUnitFormatter.format(adjustment.appliedMoney).toString()
        )
      }

  // Throws if autoGratuity is null; the same row serves the pre-tax and post-tax positions, always
  // with AUTO_GRAT_CLIENT_ID.
  private fun autoGratuityDisplayItem() = transaction.autoGratuity!!.let { autoGratuity ->
    DisplayItem.Builder().apply {
      name(autoGratuity.formattedName(res, true, countryCode))
      price(perUnitFormatter.format(transaction.autoGratuityAmountDue).toString())
      description(autoGratuity.disclosureText(res,transaction.order.enabledSeatCount,countryCode))
      client_id(AUTO_GRAT_CLIENT_ID)
      taxes(listOf())
      is_discount_row(false)
      is_section_header_row(false)
      quantity(1)
      discounts(listOf())
    }
        .build()
  }

  private fun addReturnRows(
    displayItems: MutableList<DisplayItem>,
    returnCart: ReturnCart
  ) {
    // A purchase header is added at the front only when purchase rows exist, so a return-only cart
    // starts directly with the return header.
    if (!displayItems.isEmpty()) {
      val sectionHeader = DisplayItem.Builder()
          .name(res.getString(R.string.buyer_cart_section_header_purchase))
          .quantity(0)
          .client_id(PURCHASE_HEADER_CLIENT_ID)
          .taxes(listOf())
          .discounts(listOf())
          .is_discount_row(false)
          .is_section_header_row(true)
          .build()
      displayItems.add(0, sectionHeader)
    }
    val sectionHeader = DisplayItem.Builder()
        .name(res.getString(R.string.buyer_cart_section_header_return))
        .quantity(0)
        .client_id(RETURN_HEADER_CLIENT_ID)
        .taxes(listOf())
        .discounts(listOf())
        .is_discount_row(false)
        .is_section_header_row(true)
        .build()
    // The return header always follows the purchase rows, and the return items, discount row and
    // tax row come after it.
    displayItems.add(sectionHeader)
    val cartLevelDiscountIds = getReturnCartLevelDiscountIds(returnCart)
    displayItems.addAll(getReturnItems(returnCart, cartLevelDiscountIds))
    if (returnCart.shouldShowReturnDiscountRow()) {
      displayItems.add(
          returnCart.getReturnDiscountsDisplayItem(
              percentageFormatter,
              perUnitFormatter,
              res
          )
      )
    }
    if (returnCart.shouldShowReturnTaxRow()) {
      displayItems.add(
          returnCart.getReturnTaxesDisplayItem(
              perUnitFormatter,
              res
          )
      )
    }
  }

  // Builds a comma-separated description, e.g. a variation Large and a priced modifier Oat milk
  // give "Large, Oat milk (price)"; returns null when nothing was added.
  private fun getVariationAndModifiers(cartItem: CartItem): String? {
    val descriptionBuilder = StringBuilder()

    // Appends one "name (price)" entry to the description.
    fun decorator(name: CharSequence?, price: CharSequence?) {
      if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append(", ")
      descriptionBuilder.append(name)
      if (price != null) descriptionBuilder.append(' ').append(price)
    }

    if (cartItem.shouldShowVariationName()) {
      decorator(cartItem.selectedVariation.displayName, null)
    }

    // Running total of prices from modifiers hidden from the customer, in the item total's
    // currency.
    var aggregatedFreeModifierAmount = Money(0L, cartItem.total().currency_code)
    for ((_, selectedModifiers) in cartItem.selectedModifiers) {
      for ((_, selectedModifier) in selectedModifiers) {
        val hasPrice = !selectedModifier.isFreeModifier
        val priceDelta = selectedModifier.basePriceTimesModifierQuantityOrNull
        // Hidden modifiers are never listed by name; only those with a price add to the running
        // total, free ones add nothing.
        if (selectedModifier.hideFromCustomer) {
          if (hasPrice) aggregatedFreeModifierAmount =
              MoneyMath.sum(aggregatedFreeModifierAmount, priceDelta)
          continue
        }
        decorator(
            selectedModifier.getDisplayName(res),
            if (hasPrice) perUnitFormatter.money(priceDelta)
                .unit(cartItem.selectedVariation.unitAbbreviation)
                .inParentheses()
                .format() else null
        )
      }
    }
    // The hidden total appears as one extra entry only when it is positive.
    if (aggregatedFreeModifierAmount.amount > 0) {
      decorator(
          res.getString(R.string.additional),
          perUnitFormatter.money(aggregatedFreeModifierAmount)
              .unit(cartItem.selectedVariation.unitAbbreviation)
              .inParentheses()
              .format()
      )
    }
    return if (descriptionBuilder.isNotEmpty()) descriptionBuilder.toString() else null
  }

  // Drops discounts that cannot apply per item and those already judged cart-level; comps show
  // their reason, other discounts their amount or percentage.
  private fun getPerItemProtoDiscounts(
    cartItem: CartItem,
    cartLevelDiscountIds: Set<String?>
  ): List<CommsDiscount> =
      cartItem.appliedDiscounts.values
          .filter { it.canBeAppliedPerItem() }
          .filter { !cartLevelDiscountIds.contains(it.id) }
          .map {
            if (it.isComp()) {
              getDisplayCompReason(it)
            } else {
              getDisplayDiscount(it)
            }
          }

  // Null for items that are not unit-priced; otherwise the unit price in parentheses with the
  // quantity at the variation's precision and unit abbreviation.
  private fun getPerUnitPriceAndQuantity(cartItem: CartItem): String? {
    val variation = cartItem.selectedVariation
    if (!variation.isUnitPriced) {
      return null
    }

    val priceAndUnitQuantityFormat = perUnitFormatter.money(cartItem.unitPriceOrNull())
        .inParentheses()
        .quantityAndPrecision(cartItem.quantity, variation.quantityPrecision)
        .unit(variation.unitAbbreviation)
    return priceAndUnitQuantityFormat.format().toString()
  }

  private fun getDisplayDiscount(discount: Discount): CommsDiscount {
    val discountString =
        if (discount.percentage !== null)
          percentageFormatter.format(discount.percentage)
        else
          perUnitFormatter.format(discount.amount)
    return CommsDiscount(discount.id, String.format("%s (%s)", discount.name, discountString.toString()))
  }

  private fun getDisplayCompReason(discount: Discount): CommsDiscount {
    return CommsDiscount(
        discount.id,
        res.phrase(R.string.comped_with_reason)
            .put("reason", discount.name)
            .format()
            .toString()
    )
  }

  private fun getDisplayComp(discount: Discount): CommsDiscount {
    // The comp amount comes from the order for this discount id and is negated for display.
    val compAmount = MoneyMath.negate(transaction.order.getCompAmountFromDiscount(discount.id))
    return CommsDiscount(
        discount.id,
        String.format("%s (%s)", discount.name, perUnitFormatter.format(compAmount).toString())
    )
  }

  // Each id is a random UUID made once when the class loads, so it stays the same for the life of
  // the process but differs between runs.
  companion object {
    val DISCOUNT_CLIENT_ID = UUID.randomUUID().toString()
    val COMP_CLIENT_ID = UUID.randomUUID().toString()
    val TAX_CLIENT_ID = UUID.randomUUID().toString()
    val AUTO_GRAT_CLIENT_ID = UUID.randomUUID().toString()
    val PURCHASE_HEADER_CLIENT_ID = UUID.randomUUID().toString()
    val RETURN_DISCOUNT_CLIENT_ID = UUID.randomUUID().toString()
    val RETURN_TAX_CLIENT_ID = UUID.randomUUID().toString()
    val RETURN_HEADER_CLIENT_ID = UUID.randomUUID().toString()
  }
}
