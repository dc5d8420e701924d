/*
 * The interface for building the view model of each kind of cart row, with one method per row
 * kind. Most of them take a label, a Money price and an enabled flag. The label comes either as a
 * string resource or as ready text.
 */
package com.squareup.ui.cart

import androidx.annotation.StringRes
import com.squareup.checkout.CartItem
import com.squareup.protos.common.Money

/** Makes the [CartEntryViewModel] of each kind of cart row. */
interface CartEntryViewModelFactory {
  fun comp(price: Money): CartEntryViewModel

  fun discount(labelId: Int, price: Money, enabled: Boolean, showWarning: Boolean): CartEntryViewModel

  fun discountItem(label: CharSequence, price: Money, enabled: Boolean): CartEntryViewModel

  fun emptyCustomAmount(item: CartItem, width: Int, enabled: Boolean): CartEntryViewModel

  fun lineItem(name: CharSequence, price: Money, enabled: Boolean): CartEntryViewModel

  fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    availableWidth: Int,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel

  fun subTotal(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  /**
   * The two taxes overloads differ only in how the label is given: as a resource id here, or as
   * ready text below.
   */
  fun taxes(@StringRes labelId: Int, price: Money, enabled: Boolean, forceShowAmount: Boolean): CartEntryViewModel

  fun taxes(label: CharSequence, price: Money, enabled: Boolean, forceShowAmount: Boolean): CartEntryViewModel

  fun tip(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  fun surcharge(label: String, price: Money): CartEntryViewModel

  fun total(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  /**
   * subLabelId is nullable, so a loyalty row may have no sub label, and its value arrives already
   * formatted rather than as Money.
   */
  fun loyaltyPoints(
    @StringRes labelId: Int,
    @StringRes subLabelId: Int?,
    formattedValue: String
  ): CartEntryViewModel
}
