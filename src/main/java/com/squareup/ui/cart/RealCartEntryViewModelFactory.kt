/*
 * Builds the CartEntryViewModel rows shown in a cart: each public method picks one Config.Style
 * (items, discount, taxes, tip, autoGratuity or totals) and passes its label and money through the
 * private name, amount, quantity and subLabel helpers, which apply that style's color and weight
 * and add a strikethrough when the Appearance asks for one. Item rows also get an Appearance from
 * appearance(item, ...) and a sub-label built from the CartItem's destination, unit price,
 * variation, duration, modifiers, notes, dining option and void or comp reason. The sub-label is
 * either one comma-joined phrase or an ellipsized list of name/value pairs. Rows with no quantity
 * or sub-label carry null in those slots.
 */
package com.squareup.ui.cart

import android.app.Application
import android.content.res.ColorStateList
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.checkout.CartItem
import com.squareup.marketfont.FontSpan
import com.squareup.marketfont.MarketFont.Weight
import com.squareup.marketfont.MarketFont.Weight.REGULAR
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.DurationFormatter
import com.squareup.text.Spannables
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.cart.CartEntryViewModel.Amount
import com.squareup.ui.cart.CartEntryViewModel.Name
import com.squareup.ui.cart.CartEntryViewModel.Quantity
import com.squareup.ui.cart.CartEntryViewModel.SubLabel
import com.squareup.ui.cart.CartEntryViewModel.SubLabelValue
import com.squareup.ui.cart.CartEntryViewModel.SubLabelValue.Ellipsized
import com.squareup.ui.cart.CartEntryViewModel.SubLabelValue.Static
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The fields below call res while the object is being built, so res must already resolve strings
 * and colors when this factory is created.
 */
class RealCartEntryViewModelFactory @Inject constructor(
  private val application: Application,
  private val perUnitFormatter: PerUnitFormatter,
  private val voidCompSettings: VoidCompSettings,
  private val res: Res,
  private val config: Config,
  private val durationFormatter: DurationFormatter
) : CartEntryViewModelFactory {
  /**
   * Carries one Style per row category plus the sub-label text size; every colour in it is a
   * resource id that is turned into a ColorStateList each time a row is built.
   */
  data class Config(
    val subLabelFontSize: Float,
    val items: Style,
    val taxes: Style,
    val discount: Style,
    val tip: Style,
    val autoGratuity: Style,
    val totals: Style
  ) {
    data class Style(@ColorRes val color: Int, val weight: Weight)
  }

  /**
   * Text colour for a struck-through quantity; color(appearance) picks between this and the next
   * field.
   */
  private val darkGrayDisabledMediumGray: ColorStateList =
    res.getColorStateList(R.color.marin_text_selector_dark_gray_disabled_medium_gray)

  /**
   * Text colour for a quantity that is not struck through.
   */
  private val darkGrayDisabledLightGray: ColorStateList =
    res.getColorStateList(R.color.marin_text_selector_dark_gray)

  /**
   * Shown instead of the item name when CartItem.itemName is null or blank, in both orderItem and
   * emptyCustomAmount.
   */
  private val defaultItemizationName = res.getString(R.string.default_itemization_name)

  /**
   * Separator phrase that ListPhrase uses to join the entries of the comma-separated sub-label.
   */
  private val longNonfinalSeparator = res.phrase(R.string.list_pattern_long_nonfinal_separator)

  /**
   * A comp row is always shown with colour (showColor true) and uses the discount style, so it
   * needs no enabled flag.
   */
  override fun comp(price: Money): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(res.getString(R.string.cart_comps), true, config.discount.weight, Appearance.DEFAULT, config.discount.color),
      quantity = hideQuantity(),
      amount = amount(price, true, config.discount.weight, Appearance.DEFAULT, config.discount.color),
      subLabel = noModifiers()
    )
  }

  override fun discount(
    labelId: Int,
    price: Money,
    enabled: Boolean,
    showWarning: Boolean
  ): CartEntryViewModel {
    // showWarning changes only the amount's Appearance; the name keeps Appearance.DEFAULT.
    return CartEntryViewModel(
      name = name(res.getString(labelId), enabled, config.discount.weight, Appearance.DEFAULT, config.discount.color),
      quantity = hideQuantity(),
      amount = amount(
        price,
        enabled,
        config.discount.weight,
        if (showWarning) Appearance.WARNED else Appearance.DEFAULT,
        config.discount.color
      ),
      subLabel = noModifiers()
    )
  }

  override fun discountItem(
    label: CharSequence,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    // Makes a discount read as a deduction: a price of 500 becomes -500, while 0 or -500 passes
    // through unchanged.
    val negatedPrice = if (MoneyMath.isPositive(price)) MoneyMath.negate(price) else price
    return CartEntryViewModel(
      name = name(label, enabled, config.discount.weight, Appearance.DEFAULT, config.discount.color),
      quantity = hideQuantity(),
      amount = amount(negatedPrice, enabled, config.discount.weight, Appearance.DEFAULT, config.discount.color),
      subLabel = noModifiers()
    )
  }

  override fun emptyCustomAmount(
    item: CartItem,
    width: Int,
    enabled: Boolean
  ): CartEntryViewModel {
    val name = if (item.itemName.isNullOrBlank()) defaultItemizationName else item.itemName
    // Passes false where orderItem passes allowGlyph.
    val appearance = appearance(item, false)
    // Name and amount are always built with showColor false. Here enabled only decides whether the
    // sub-label shows colour and strikethrough, and that sub-label always uses the newline form
    // with no dining option and no seating.
    return CartEntryViewModel(
      name = name(name, false, config.items.weight, appearance, config.items.color),
      quantity = quantity(item.quantity, appearance),
      amount = amount(item.total(), false, config.items.weight, appearance, config.items.color),
      subLabel = subLabel(item, cartDiningOption = null, showCommaSeparatedList = false, showColorAndStrikethrough = enabled, appearance = appearance, canSeeSeating = false)
    )
  }

  override fun lineItem(
    name: CharSequence,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(name, enabled, config.items.weight, Appearance.DEFAULT, config.items.color),
      quantity = hideQuantity(),
      amount = amount(price, enabled, config.items.weight, Appearance.DEFAULT, config.items.color),
      subLabel = noModifiers()
    )
  }

  override fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    availableWidth: Int,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel {
    val name = if (item.itemName.isNullOrBlank()) defaultItemizationName else item.itemName
    val appearance = appearance(item, allowGlyph)

    // A unit-priced variation hides the quantity column, because the sub-label already shows the
    // quantity next to the unit price.
    val quantity = when {
      item.selectedVariation.isUnitPriced() -> hideQuantity()
      else -> quantity(item.quantity, appearance)
    }

    // wrapModifierList selects the comma-separated sub-label; false gives the newline-separated,
    // ellipsized one.
    return CartEntryViewModel(
      name = name(name, enabled, config.items.weight, appearance, config.items.color),
      quantity = quantity,
      amount = amount(item.total(), enabled, config.items.weight, appearance, config.items.color),
      subLabel = subLabel(item, cartDiningOption, wrapModifierList, enabled, appearance, canSeeSeating = canSeeSeating)
    )
  }

  override fun subTotal(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(res.getString(labelId), enabled, config.totals.weight, Appearance.DEFAULT, config.totals.color),
      quantity = hideQuantity(),
      amount = amount(price, enabled, config.totals.weight, Appearance.DEFAULT, config.totals.color),
      subLabel = noModifiers()
    )
  }

  override fun taxes(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean,
    forceShowAmount: Boolean
  ): CartEntryViewModel {
    // Resolves the string resource and reuses the CharSequence overload, so both overloads build
    // the same row.
    return taxes(res.getString(labelId), price, enabled, forceShowAmount)
  }

  override fun taxes(
    label: CharSequence,
    price: Money,
    enabled: Boolean,
    forceShowAmount: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(label, enabled, config.taxes.weight, Appearance.DEFAULT, config.taxes.color),
      quantity = hideQuantity(),
      amount = price.takeIf { it.amount > 0L || forceShowAmount }
        ?.let { amount(it, enabled, config.taxes.weight, Appearance.DEFAULT, config.taxes.color) },
      subLabel = noModifiers()
    )
  }

  override fun tip(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(res.getString(labelId), enabled, config.tip.weight, Appearance.DEFAULT, config.tip.color),
      quantity = hideQuantity(),
      amount = amount(price, enabled, config.tip.weight, Appearance.DEFAULT, config.tip.color),
      subLabel = noModifiers()
    )
  }

  override fun surcharge(
    label: String,
    price: Money
  ): CartEntryViewModel {
    // Surcharge rows use the autoGratuity style and are always shown as enabled.
    return CartEntryViewModel(
      name = name(label, true, config.autoGratuity.weight, Appearance.DEFAULT, config.autoGratuity.color),
      quantity = hideQuantity(),
      amount = amount(price, true, config.autoGratuity.weight, Appearance.DEFAULT, config.autoGratuity.color),
      subLabel = noModifiers()
    )
  }

  override fun total(
    @StringRes labelId: Int,
    price: Money,
    enabled: Boolean
  ): CartEntryViewModel {
    return CartEntryViewModel(
      name = name(res.getString(labelId), enabled, config.totals.weight, Appearance.DEFAULT, config.totals.color),
      quantity = hideQuantity(),
      amount = amount(price, enabled, config.totals.weight, Appearance.DEFAULT, config.totals.color),
      subLabel = noModifiers()
    )
  }

  override fun loyaltyPoints(
    @StringRes labelId: Int,
    @StringRes subLabelId: Int?,
    formattedValue: String
  ): CartEntryViewModel {
    // Loyalty rows take an already formatted value and use the CharSequence overload of amount, so
    // no Money formatting happens here.
    return CartEntryViewModel(
      name = name(res.getString(labelId), true, config.totals.weight, Appearance.DEFAULT, config.totals.color),
      quantity = hideQuantity(),
      subLabel = subLabelId?.let { idWithinSubLabel ->
        SubLabel(Static(res.getString(idWithinSubLabel)), config.subLabelFontSize, true)
      } ?: noModifiers(),
      amount = amount(formattedValue, true, config.totals.weight, Appearance.DEFAULT, config.totals.color)
    )
  }

  private fun name(
    name: CharSequence,
    showColor: Boolean,
    weight: Weight,
    appearance: Appearance,
    @ColorRes color: Int
  ): Name {
    // The colour resource is resolved on every call, so rows pick up whatever res returns at that
    // moment.
    return Name(
      text = strikethroughIfNeeded(appearance, name),
      color = res.getColorStateList(color),
      contentFont = weight,
      showColor = showColor
    )
  }

  private fun quantity(
    quantity: BigDecimal,
    appearance: Appearance
  ): Quantity? {
    // A quantity is shown only when it is above one: 1 or 0.5 gives null, 2 gives a Quantity.
    return if (quantity > BigDecimal.ONE) {
      // The suffix text is trimmed and always coloured with the items style, whatever the row's
      // own style. When the Appearance strikes through, the whole text from 0 to its length is
      // struck through as well.
      Quantity(
        text = perUnitFormatter.quantity(quantity).asSuffix()
          .format().toString()
          .let { Spannables.span(it.trim(), ForegroundColorSpan(res.getColor(config.items.color))) }
          .apply { if (appearance.strikethrough) setSpan(StrikethroughSpan(), 0, length, SPAN_INCLUSIVE_EXCLUSIVE) },
        color = color(appearance)
      )
    } else null
  }

  private fun amount(
    price: Money,
    showColorAndGlyph: Boolean,
    weight: Weight,
    appearance: Appearance,
    @ColorRes color: Int
  ): Amount {
    // Formats the Money with perUnitFormatter, then shares the CharSequence path with
    // loyaltyPoints.
    return amount(perUnitFormatter.format(price), showColorAndGlyph, weight, appearance, color)
  }

  private fun amount(
    formattedValue: CharSequence,
    showColorAndGlyph: Boolean,
    weight: Weight,
    appearance: Appearance,
    @ColorRes color: Int
  ): Amount {
    return Amount(
      text = strikethroughIfNeeded(appearance, formattedValue),
      color = res.getColorStateList(color),
      showColor = showColorAndGlyph,
      contentFont = weight,
      glyph = appearance.glyph,
      glyphColor = res.getColorStateList(appearance.glyphColorStateListId ?: R.color.marin_dark_gray)
    )
  }

  private fun strikethroughIfNeeded(
    appearance: Appearance,
    label: CharSequence
  ) = if (appearance.strikethrough) Spannables.span(label, StrikethroughSpan()) else label

  /**
   * Sub-label is layed out without wrapping or commas, one modifier per line:
   *   (2 for $4.88)
   *   Hot Sauce
   *   Blue Cheese Dressing
   *
   * Or with [showCommaSeparatedList] it gets laid out with wrapping and commas:
   *   (2 for $4.88), Hot Sauce, Blue Cheese Dressing
   */
  private fun subLabel(
    item: CartItem,
    cartDiningOption: String?,
    showCommaSeparatedList: Boolean,
    showColorAndStrikethrough: Boolean,
    appearance: Appearance,
    canSeeSeating: Boolean
  ): SubLabel? {
    // Any one of these conditions is enough to build a sub-label. Voided and comped items count,
    // so their reasons can appear even without modifiers or notes.
    val hasSubLabel = item.isService ||
      item.selectedVariation.isUnitPriced() ||
      item.shouldShowVariationName() ||
      !item.notes.isNullOrBlank() ||
      item.hasSelectedModifiers() ||
      item.isVoided ||
      item.isComped ||
      item.shouldShowDiningOption(cartDiningOption) ||
      item.destination != null

    // Null tells the caller to show no sub-label at all.
    if (!hasSubLabel) return null

    // The comma form becomes a single Static phrase, while the newline form stays a list of pairs
    // wrapped in Ellipsized.
    val list = if (showCommaSeparatedList) {
      item.subLabelInCommaSeparatedList(
        cartDiningOption,
        canSeeSeating
      )
    } else {
      item.subLabelInNewlineSeparatedList(
        cartDiningOption,
        appearance,
        canSeeSeating
      )
    }

    return SubLabel(
      list,
      config.subLabelFontSize,
      showColorAndStrikethrough
    )
  }

  /**
   * Entries are added in a fixed order: destination, unit price, duration, variation name,
   * modifiers, notes, dining option, then comp reason. Unlike the newline form, this list never
   * includes a void reason.
   */
  private fun CartItem.subLabelInCommaSeparatedList(
    cartDiningOption: String?,
    canSeeSeating: Boolean
  ): SubLabelValue {
    val list = mutableListOf<CharSequence>()

    // The destination is listed only when canSeeSeating is true and description(res) returns
    // non-null.
    destination?.takeIf { canSeeSeating }?.description(res)?.let {
      list += it
    }

    selectedVariation.apply {
      if (isUnitPriced()) {
        // The unit price and the quantity go into one parenthesised entry here, whereas the
        // newline form splits them into name and value.
        val unitPrice = perUnitFormatter.money(unitPriceOrNull()).unit(unitAbbreviation).quantityAndPrecision(quantity, quantityPrecision).inParentheses().format()
        list += unitPrice
      }
    }

    if (isService) {
      list += durationFormatter.format(duration)
    }

    if (shouldShowVariationName()) {
      list += selectedVariation.displayName
    }

    // selectedModifiers is nested: each outer value is a group, and each of its values is one
    // modifier. Entries follow the iteration order of both maps.
    selectedModifiers.values.forEach { modifiers ->
      modifiers.values.forEach { modifier ->
        list += modifier.getDisplayName(res)
      }
    }

    if (!notes.isNullOrBlank()) {
      // Notes are set in the REGULAR weight variant chosen by resourceIdFor(REGULAR, 2).
      list += Spannables.span(notes, FontSpan(application, Weight.resourceIdFor(REGULAR, 2)))
    }

    if (shouldShowDiningOption(cartDiningOption)) {
      // requireNotNull throws if shouldShowDiningOption is true while selectedDiningOption is
      // null.
      list += requireNotNull(selectedDiningOption).name
    }

    // The comp reason is listed only when comps are enabled in VoidCompSettings and the item is
    // comped.
    if (voidCompSettings.isCompEnabled && isComped) {
      list += compReasonPhrased()
    }

    // ListPhrase joins the entries with longNonfinalSeparator; for example, three entries give one
    // phrase like the KDoc example above.
    return Static(ListPhrase.from(longNonfinalSeparator).format(list))
  }

  /**
   * Builds one NameValuePair per sub-label line in the same order as the comma form, then adds a
   * void reason and a comp reason at the end.
   */
  private fun CartItem.subLabelInNewlineSeparatedList(
    cartDiningOption: String?,
    appearance: Appearance,
    canSeeSeating: Boolean
  ): SubLabelValue {
    val list = mutableListOf<NameValuePair>()

    // The seating destination takes the whole line as its name, with an empty value.
    destination?.takeIf { canSeeSeating }?.description(res)?.let {
      list += NameValuePair(
        name = it,
        value = "",
        appearance = appearance
      )
    }

    selectedVariation.apply {
      if (isUnitPriced()) {
        // Only the price and unit go in the name; the quantity with its precision becomes the
        // value as a suffix.
        val unitPrice: CharSequence = perUnitFormatter.money(unitPriceOrNull())
          .run { unit(unitAbbreviation).inParentheses().format() }
        list += NameValuePair(
          name = unitPrice,
          value = perUnitFormatter.unit(unitAbbreviation)
            .quantityAndPrecision(quantity, quantityPrecision)
            .asSuffix()
            .format(),
          appearance = appearance
        )
      }
    }

    when {
      // Variation name followed by the service duration.
      shouldShowVariationName() && isService -> {
        // Gives one line holding the variation name with the duration after it, for example a name
        // followed by " (30 min)" if the formatter gives that text.
        list += NameValuePair(
          name = selectedVariation.displayName,
          value = " (${durationFormatter.format(duration)})",
          appearance = appearance
        )
      }

      // With both flags checked above, a variation name alone or a duration alone each get a line
      // with a null value.
      shouldShowVariationName() && !isService -> {
        list += NameValuePair(selectedVariation.displayName, null)
      }

      isService -> {
        list += NameValuePair(durationFormatter.format(duration), null)
      }
    }

    selectedModifiers.values.forEach { modifiers ->
      modifiers.values.forEach { modifier ->
        list += NameValuePair(
          name = modifier.getDisplayName(res),
          value = if (modifier.isFreeModifier) null else {
            " " + perUnitFormatter.money(modifier.basePriceTimesModifierQuantityOrNull)
              .run { unit(selectedVariation.unitAbbreviation).inParentheses().format() }
          },
          appearance = appearance
        )
      }
    }

    if (!notes.isNullOrBlank()) {
      val noteWithFont: CharSequence = Spannables.span(notes, FontSpan(application, Weight.resourceIdFor(REGULAR, 2)))
      // This pair is built without an appearance, so a strikethrough is added here by hand when
      // the Appearance asks for one.
      list += when {
        appearance.strikethrough -> NameValuePair(
          Spannables.span(noteWithFont, StrikethroughSpan()), null
        )

        else -> NameValuePair(noteWithFont, null)
      }
    }

    if (shouldShowDiningOption(cartDiningOption)) {
      list += NameValuePair(
        name = requireNotNull(selectedDiningOption).name,
        value = "",
        appearance = appearance
      )
    }

    // A void reason is shown for every voided item. A comp reason also needs isCompEnabled.
    if (isVoided) {
      list += NameValuePair(
        name = voidReasonPhrased(),
        value = ""
      )
    }

    if (voidCompSettings.isCompEnabled && isComped) {
      list += NameValuePair(
        name = compReasonPhrased(),
        value = ""
      )
    }

    return Ellipsized(list)
  }

  /**
   * Fills the reason key of the comped_with_reason phrase with compReason.
   */
  private fun CartItem.compReasonPhrased(): CharSequence {
    return res.phrase(R.string.comped_with_reason)
        .put("reason", compReason)
        .format()
  }

  /**
   * Same as compReasonPhrased, but with voidReason and void_with_reason.
   */
  private fun CartItem.voidReasonPhrased(): CharSequence {
    return res.phrase(R.string.void_with_reason)
        .put("reason", voidReason)
        .format()
  }

  /**
   * Picks the quantity text colour: darkGrayDisabledMediumGray when struck through, otherwise
   * darkGrayDisabledLightGray.
   */
  private fun color(appearance: Appearance) =
    if (appearance.strikethrough) darkGrayDisabledMediumGray else darkGrayDisabledLightGray

  /**
   * Returning null here leaves the quantity slot of the row empty.
   */
  private fun hideQuantity(): Quantity? = null

  /**
   * Returning null here makes a row with no sub-label.
   */
  private fun noModifiers(): SubLabel? = null
}
