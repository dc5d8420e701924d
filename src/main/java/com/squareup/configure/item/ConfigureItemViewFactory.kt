/*
 * Builds the configure-item screen by inflating section layouts into a caller-supplied parent and
 * filling them with variations, modifiers, dining options, taxes, discounts, notes and price
 * inputs. Each section is inflated with attachToRoot set to true, so inflate returns the parent
 * and every findViewById searches the whole parent, not just the new section. Reused layouts such
 * as the checkable group layout therefore have their header and group ids reassigned right after
 * lookup; otherwise the next inflation would find the earlier section's views first. Callers keep
 * the returned groups, rows and maps to read selections and push later state, as
 * updateTaxesSwitchGroup does by group id and tag.
 */
package com.squareup.configure.item

import android.content.Context
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderVariation
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.TaxRateStrings
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.phrase.Phrase
import com.squareup.quantity.formatWithUnit
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.ColumnLayout
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText
import com.squareup.widgets.PreservedLabelView
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.widgets.list.WrappingNameValueRow
import java.util.SortedMap

/** Factory methods for creating views for the configure item flow. */

fun createConfigurationRow(
  context: Context,
  parent: ViewGroup,
  configurationText: CharSequence
) {
  // The top padding uses the same half gutter as the sides, while the bottom uses the separate
  // multiline gap.
  val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
  val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.marin_gap_multiline_padding)
  MessageView(context, null).apply {
    text = configurationText
    gravity = Gravity.CENTER
    setPadding(horizontalPadding, horizontalPadding, horizontalPadding, bottomPadding)
    parent.addView(this)
  }
}

fun createVariationsGroup(
  context: Context,
  parent: ViewGroup,
  perUnitFormatter: PerUnitFormatter,
  groupTitle: CharSequence,
  variations: List<OrderVariation>,
  groupId: Int
): CheckableGroup {
  // inflate returns parent here, so the lookups below search all sections added so far and pick
  // the first match.
  LayoutInflater.from(context).inflate(R.layout.configure_item_checkablegroup, parent, true)
      .run {
        val header = findViewById<PreservedLabelView>(R.id.section_header)
        // The fixed layout id is replaced so that a later inflation of the same layout into this
        // parent finds its own header and not this one.
        header.id = Views.generateViewId()
        header.title = groupTitle
        header.preservedLabel = context.getString(R.string.uppercase_choose_one)
        alterTopPadding(header, context)

        val group = findViewById<CheckableGroup>(R.id.section_checkablegroup)
        // The group takes the caller's id, which also removes the layout id so later lookups skip
        // this group.
        group.id = groupId
        // The parent's state save and restore skips this group and its children, so saved state
        // does not reselect a variation by row id.
        group.isSaveFromParentEnabled = false

        // Row ids are the list positions, for example 0, 1 and 2 for three variations, so a row id
        // gives its variation's index in the list.
        variations.forEachIndexed { index, variation ->
          val vh = WrappingNameValueRow(context).apply {
            bindVariation(variation, perUnitFormatter, index)
          }
          val params = CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
          group.addView(vh, params)
        }

        return group
      }
}

private fun WrappingNameValueRow.bindVariation(
  variation: OrderVariation,
  perUnitFormatter: PerUnitFormatter,
  rowId: Int
) {
  id = rowId

  val textColor = resources.getColorStateList(R.color.marin_text_selector_list)

  // A variable-priced variation has no fixed price to show, so it shows the variable-price text
  // with the unit abbreviation applied by formatWithUnit. Any other variation shows its price
  // formatted together with the unit.
  var priceString: CharSequence = if (variation.isVariablePriced) {
    resources.getString(R.string.item_library_variable_price)
        .formatWithUnit(variation.unitAbbreviation)
  } else {
    perUnitFormatter.format(variation.price, variation.unitAbbreviation)
  }

  setName(variation.displayName, textColor)
  setValue(priceString, textColor)
}

fun createSingleChoiceGroup(
  context: Context,
  parent: ViewGroup,
  perUnitFormatter: PerUnitFormatter,
  title: CharSequence,
  modifiers: SortedMap<Int, OrderModifier>,
  unitAbbreviation: String,
  groupId: Int,
  modifierViews: MutableMap<WrappingNameValueRow, OrderModifier>
): CheckableGroup {
  // Single-choice groups always use the same "choose one" label, while multi-choice callers supply
  // their own selection-mode text.
  val singleChoiceModeText = context.getString(R.string.uppercase_choose_one)
  return createCheckableGroup(
      context, parent, perUnitFormatter, title, modifiers, unitAbbreviation, groupId, true,
      singleChoiceModeText, modifierViews
  )
}

fun createMultiChoiceGroup(
  context: Context,
  parent: ViewGroup,
  perUnitFormatter: PerUnitFormatter,
  title: CharSequence,
  modifiers: SortedMap<Int, OrderModifier>,
  unitAbbreviation: String,
  groupId: Int,
  selectMode: CharSequence,
  modifierViews: MutableMap<WrappingNameValueRow, OrderModifier>
): CheckableGroup {
  return createCheckableGroup(
      context, parent, perUnitFormatter, title, modifiers, unitAbbreviation, groupId, false,
      selectMode, modifierViews
  )
}

private fun createCheckableGroup(
  context: Context,
  parent: ViewGroup,
  perUnitFormatter: PerUnitFormatter,
  groupTitle: CharSequence,
  modifiers: SortedMap<Int, OrderModifier>,
  unitAbbreviation: String,
  groupId: Int,
  singleChoice: Boolean,
  selectMode: CharSequence,
  modifierViews: MutableMap<WrappingNameValueRow, OrderModifier>
): CheckableGroup {
  // Same inflate-and-relabel steps as createVariationsGroup, except the header padding changes
  // only when this section is the first content in the parent.
  LayoutInflater.from(context).inflate(R.layout.configure_item_checkablegroup, parent, true)
      .run {
        val header = findViewById<PreservedLabelView>(R.id.section_header)
        header.id = Views.generateViewId()
        header.title = groupTitle
        header.preservedLabel = selectMode
        // The value 2 is compared with the parent's child count, so the larger top padding applies
        // only when the parent holds exactly two children after this inflation.
        maybeAlterTopPadding(header, parent, context, 2)

        val group = findViewById<CheckableGroup>(R.id.section_checkablegroup)
        group.id = groupId
        group.isSingleChoiceMode = singleChoice

        // SortedMap iteration adds rows in ascending key order, and each key becomes the row id,
        // so a checked row id maps back to its modifier key.
        for ((id, modifier) in modifiers) {
          val vh = WrappingNameValueRow(context).apply {
            bindModifier(modifier, perUnitFormatter, unitAbbreviation, id)
          }
          val params = CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
          group.addView(vh, params)

          // The caller's map gets one entry per created row, so the caller can resolve a row view
          // to its modifier without going through ids. Entries already in the map are kept.
          modifierViews[vh] = modifier
        }

        return group
      }
}

private fun WrappingNameValueRow.bindModifier(
  modifier: OrderModifier,
  perUnitFormatter: PerUnitFormatter,
  unitAbbreviation: String,
  rowId: Int
) {
  id = rowId
  val textColor = resources.getColorStateList(R.color.marin_text_selector_list)

  // Free modifiers pass a null value, so no price is shown. The others show the base price times
  // the modifier quantity, formatted with the item's unit abbreviation.
  var priceString: CharSequence? = when {
    modifier.isFreeModifier -> null
    else -> perUnitFormatter.format(modifier.basePriceTimesModifierQuantityOrNull,
        unitAbbreviation)
  }

  setName(modifier.getDisplayName(Res.RealRes(resources)), textColor)
  setValue(priceString, textColor)
}

fun createDiningOptionsGroup(
  context: Context,
  parent: ViewGroup,
  groupTitle: CharSequence,
  diningOptions: List<DiningOption>,
  groupId: Int
): CheckableGroup {
  LayoutInflater.from(context).inflate(R.layout.configure_item_checkablegroup, parent, true)
      .run {
        val header = findViewById<PreservedLabelView>(R.id.section_header)
        header.id = Views.generateViewId()
        header.title = groupTitle
        alterTopPadding(header, context)

        val group = findViewById<CheckableGroup>(R.id.section_checkablegroup)
        group.id = groupId

        diningOptions.forEachIndexed { index, diningOption ->
          val vh = WrappingNameValueRow(context).apply {
            bindDiningOption(diningOption, index)
          }
          val params = CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
          group.addView(vh, params)
        }

        return group
      }
}

private fun WrappingNameValueRow.bindDiningOption(diningOption: DiningOption, ordinal: Int) {
  // The dining option's position in the list becomes the row id, matching the index scheme used
  // for variations.
  setId(ordinal)
  val textColor = resources.getColorStateList(R.color.marin_text_selector_list)
  setName(diningOption.name, textColor)
}

fun createNohoDiningOptionsGroup(
  context: Context,
  parent: ViewGroup,
  groupTitle: CharSequence,
  diningOptions: List<DiningOption>,
  groupId: Int
): NohoCheckableGroup {
  // Same structure as createDiningOptionsGroup, built on the Noho layout and row types. Rows get a
  // label instead of a name-value pair and no text color.
  LayoutInflater.from(context).inflate(R.layout.configure_item_checkablegroup_noho, parent, true)
      .run {
        val header = findViewById<PreservedLabelView>(R.id.section_header)
        header.id = Views.generateViewId()
        header.title = groupTitle
        alterTopPadding(header, context)

        val group = findViewById<NohoCheckableGroup>(R.id.section_checkablegroup)
        group.id = groupId

        diningOptions.forEachIndexed { index, diningOption ->
          val vh = NohoCheckableRow(context).apply {
            bindDiningOption(diningOption, index)
          }
          val params = NohoCheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
          group.addView(vh, params)
        }

        return group
      }
}

private fun NohoCheckableRow.bindDiningOption(
  diningOption: DiningOption,
  ordinal: Int
) {
  id = ordinal
  label = diningOption.name
}

fun createQuantitySection(
  context: Context,
  parent: ViewGroup
): View {
  // it is the parent, not the section root, because of attachToRoot, and the parent is what this
  // function returns.
  LayoutInflater.from(context).inflate(R.layout.configure_item_quantity_section, parent, true)
      .also {
        maybeAlterTopPadding(it.findViewById(R.id.quantity_section_header), parent, context, 2)
        return it
      }
}

fun createNotesRow(
  context: Context,
  parent: ViewGroup,
  textWatcher: TextWatcher
): View {
  LayoutInflater.from(context).inflate(R.layout.configure_item_notes_section, parent, true)
      .also {
        // The caller's watcher receives every edit of the note field, and the returned view is the
        // parent.
        Views.findById<XableEditText>(it, R.id.configure_item_note)
            .addTextChangedListener(textWatcher)
        maybeAlterTopPadding(it.findViewById(R.id.notes_section_header), parent, context, 2)
        return it
      }
}

fun createDurationRow(
  context: Context,
  parent: ViewGroup
): View {
  // Returns the parent, not the duration section's own root view.
  return LayoutInflater.from(context).inflate(R.layout.configure_item_duration_section, parent, true)
}

/**
 * No formatter is passed, so every tax reaching createSwitchGroup must carry a percentage or the
 * check there throws.
 */
fun createTaxSwitchGroup(
  context: Context,
  parent: ViewGroup,
  adjustmentPairs: List<AdjustmentPair>,
  taxRowListener: CompoundButton.OnCheckedChangeListener,
  groupId: Int,
  helpText: CharSequence?
): Map<String, ToggleButtonRow> = createSwitchGroup(
    context, parent, adjustmentPairs, taxRowListener, groupId, SwitchGroupType.TAX, helpText, null
)

/**
 * Discounts may be amount-based, so they need the formatter. No help text is shown for them.
 */
fun createDiscountSwitchGroup(
  context: Context,
  parent: ViewGroup,
  adjustmentPairs: List<AdjustmentPair>,
  discountRowListener: CompoundButton.OnCheckedChangeListener,
  groupId: Int,
  perUnitFormatter: PerUnitFormatter
): Map<String, ToggleButtonRow> = createSwitchGroup(
    context, parent, adjustmentPairs, discountRowListener, groupId, SwitchGroupType.DISCOUNT, null,
    perUnitFormatter
)

/**
 * The returned map is keyed by adjustment id and holds one switch row per enabled adjustment. A
 * duplicate id keeps only the last row in the map, although both rows are added to the layout.
 */
private fun createSwitchGroup(
  context: Context,
  parent: ViewGroup,
  adjustmentPairs: List<AdjustmentPair>,
  switchRowListener: CompoundButton.OnCheckedChangeListener,
  groupId: Int,
  type: SwitchGroupType,
  helpText: CharSequence?,
  perUnitFormatter: PerUnitFormatter?
): Map<String, ToggleButtonRow> {
  val layoutId = when (type) {
    SwitchGroupType.TAX -> R.layout.configure_item_taxes
    SwitchGroupType.DISCOUNT -> R.layout.configure_item_discounts
  }

  // Tracks which column the next enabled row belongs to. In one-column layouts it stays true.
  var isLeftPadded = true
  val taxContainerView = LayoutInflater.from(context).inflate(
      layoutId, parent, true
  )
  val switchRowsMap: MutableMap<String, ToggleButtonRow> = mutableMapOf()
  val layout = taxContainerView.findViewById<ColumnLayout>(R.id.section_container)
  layout.id = groupId
  // Dividers must be set before rows are added, and their style depends on whether the layout has
  // one column or two.
  layout.addDividers(context)

  adjustmentPairs.forEach { feePair ->

    check(feePair.adjustment.percentage != null || perUnitFormatter != null) {
      "perUnitFormatter must not be null for amount discounts"
    }

    if (feePair.adjustment.enabled) {
      // Disabled adjustments never reach this point, so they do not flip the column. For enabled
      // rows A, B and C in two columns, A and C get left-column padding and B gets right-column
      // padding.
      val (left, right) = layout.leftRightPaddingForSwitchRow(isLeftPadded)
      // In two columns, rows alternate between the left and right column.
      if (layout.isTwoColumn) isLeftPadded = !isLeftPadded

      // The formatter can be null here only for percentage adjustments, which is guaranteed by the
      // check above.
      val value = feePair.formatValue(context, perUnitFormatter)

      // left and right are dimension resource ids, not pixel sizes, and the row resolves them
      // itself.
      ToggleButtonRow.switchRowPreservedLabel(
          context,
          feePair.adjustment.name,
          value,
          left,
          right,
          R.drawable.marin_selector_ultra_light_gray_when_pressed
      ).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The adjustment id tag is what updateTaxesSwitchGroup later searches for with
        // findViewWithTag.
        buttonTag = feePair.adjustment.id
        // The listener is attached before the initial checked state is set. The second argument to
        // setChecked decides whether that initial change reaches it.
        setOnCheckedChangeListener(switchRowListener)
        setChecked(feePair.applied, false)
        layout.addView(this)
        switchRowsMap += feePair.adjustment.id to this
      }
    }
  }

  // The help text view exists in the inflated layout and becomes visible only when text is given,
  // which is only for taxes.
  if (helpText != null) {
    val ctaHelpText = taxContainerView.findViewById<MessageView>(R.id.conditional_taxes_help_text)
    ctaHelpText.visibility = View.VISIBLE
    ctaHelpText.text = helpText
  }

  return switchRowsMap
}

private fun ColumnLayout.addDividers(
  context: Context
) {
  if (isTwoColumn) {
    setColumnDividers(
        context.resources.getDrawable(R.drawable.noho_divider_column_left, null),
        context.resources.getDrawable(R.drawable.noho_divider_column_right, null)
    )
  } else {
    dividerDrawable =
      context.resources.getDrawable(R.drawable.noho_divider_gutter_half, null)
  }
}

/**
 * Returns dimension resource ids. In one column both sides get half-gutter insets. In two columns,
 * the side facing the other column gets the medium gap.
 */
private fun ColumnLayout.leftRightPaddingForSwitchRow(
  leftColumn: Boolean
): Pair<Int, Int> {
  var left = R.dimen.marin_gutter_half
  var right = R.dimen.marin_gutter_half_lollipop

  if (isTwoColumn) {
    left = if (leftColumn) R.dimen.marin_gutter_half else R.dimen.marin_gap_medium
    right = if (leftColumn) R.dimen.marin_gap_medium_lollipop else R.dimen.marin_gutter_half_lollipop
  }
  return Pair(left, right)
}

private fun AdjustmentPair.formatValue(
  context: Context,
  perUnitFormatter: PerUnitFormatter?
): CharSequence {
  // A percentage is inserted into the localized percent template under the "content" key.
  // Otherwise the fixed amount is formatted, and requireNotNull throws IllegalArgumentException if
  // no formatter was given.
  return if (adjustment.percentage != null) {
    Phrase.from(context.getString(R.string.percent))
        .put("content", TaxRateStrings.format(adjustment.percentage))
        .format()
  } else {
    requireNotNull(perUnitFormatter).format(adjustment.amount)
  }
}

fun updateTaxesSwitchGroup(
  parent: ViewGroup,
  feePairs: List<AdjustmentPair>,
  taxGroupId: Int
) {
  // The tax group is found by the id createSwitchGroup assigned to its ColumnLayout, so the same
  // groupId must be passed to both functions.
  val taxGroup = parent.findViewById<View>(taxGroupId)
  feePairs.forEach { feePair ->
    if (!feePair.adjustment.enabled) return@forEach
    // Rows are matched by the adjustment id used as their button tag. Setting isChecked here goes
    // through the normal path, so the row's change listener is notified.
    val switchRow = taxGroup.findViewWithTag<CompoundButton>(feePair.adjustment.id)
    switchRow.isChecked = feePair.applied
  }
}

fun createTitle(
  context: Context,
  parent: ViewGroup,
  textWatcher: EmptyTextWatcher,
  title: CharSequence
): OnScreenRectangleEditText {
  LayoutInflater.from(context).inflate(R.layout.configure_item_title_section, parent, true).run {
    val editText = findViewById<OnScreenRectangleEditText>(R.id.title_text)

    // The initial title is set before the watcher is attached, so the watcher does not see the
    // initial text.
    editText.setText(title)
    editText.addTextChangedListener(textWatcher)

    return editText
  }
}

fun createVariablePriceOnlySection(
  context: Context,
  parent: ViewGroup,
  buttonText: CharSequence,
  clickListener: View.OnClickListener
): Button {
  LayoutInflater.from(context).inflate(R.layout.configure_item_variable_price_section, parent, true)
      .run {
        val button = findViewById<Button>(R.id.price_button)
        button.text = buttonText
        button.setOnClickListener(clickListener)

        return button
      }
}

fun createVariablePriceOnlySectionCustomItemVariation(
  context: Context,
  parent: ViewGroup,
  text: CharSequence?,
  textWatcher: EmptyTextWatcher,
  priceLocaleHelper: PriceLocaleHelper
): OnScreenRectangleEditText {
  // The edit text is filled and its watcher attached before the price locale helper configures it
  // below.
  val editText = LayoutInflater.from(context).inflate(R.layout.configure_item_variable_price_item_variation_section, parent, true)
      .run {
        findViewById<OnScreenRectangleEditText>(R.id.price_edit_text).also {
          it.setText(text)
          it.addTextChangedListener(textWatcher)
        }
      }

  // On every focus change, gained or lost, the hint is reset to the unfocused price hint.
  editText.setOnFocusChangeListener { view, hasFocus ->
    priceLocaleHelper.setHint(editText, R.string.item_variation_price_hint_unfocused)
  }

  // Configuration happens after the text, watcher and focus listener are set, so it applies to the
  // fully wired field.
  priceLocaleHelper.configure(editText)
  return editText
}

fun createFixedPriceOverrideSection(
  context: Context,
  parent: ViewGroup,
  clickListener: View.OnClickListener
): Button {
  // Unlike the variable-price button, this button's text comes from its layout and is not set by
  // the caller.
  LayoutInflater.from(context).inflate(R.layout.configure_item_fixed_price_override_section, parent, true)
      .run {
        val button = findViewById<Button>(R.id.fixed_price_override_button)
        button.setOnClickListener(clickListener)

        return button
      }
}

fun createItemDescriptionSection(
  context: Context,
  parent: ViewGroup,
  itemDescription: String
) {
  LayoutInflater.from(context).inflate(R.layout.configure_item_description, parent, true).run {
    // Views.findById searches the parent, so the first matching description view in the parent
    // receives the text.
    val descriptionTextView = Views.findById<TextView>(this, R.id.configure_item_description)
    descriptionTextView.text = itemDescription
  }
}

fun createButtonsContainer(
  context: Context,
  parent: ViewGroup,
  smallTopMargin: Boolean
) {
  val buttonsContainer = LayoutInflater.from(context)
      .inflate(R.layout.configure_item_buttons, parent, true)
      .findViewById<ViewGroup>(R.id.buttons_container)

  if (smallTopMargin) {
    // The container's existing margin params are changed in place. This assumes its parent layout
    // uses margin-capable params, or the cast throws.
    val layoutParams = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
  }
}

private fun maybeAlterTopPadding(
  header: View,
  parent: ViewGroup,
  context: Context,
  childrenJustAdded: Int
) {
  // Compares the parent's total child count with the number of children the caller just added.
  // This is true only when those are the parent's only children, meaning the section is the first
  // one.
  if (parent.childCount == childrenJustAdded) {
    alterTopPadding(header, context)
  }
}

private fun alterTopPadding(
  header: View,
  context: Context
) {
  // Replaces only the top padding with the medium section-header gap and keeps the other three
  // sides as inflated.
  header.setPadding(
      header.paddingLeft,
      context.resources.getDimensionPixelSize(R.dimen.marin_gap_section_header_medium),
      header.paddingRight,
      header.paddingBottom
  )
}

/**
 * Chooses the layout inflated by createSwitchGroup.
 */
private enum class SwitchGroupType { TAX, DISCOUNT }
