/*
 * Quantity and measurement-unit helpers for itemizations and catalog units. They hold precision
 * and rounding defaults, convert a catalog unit into an order quantity unit, and add a unit suffix
 * to price labels. They also find an itemization's measurement unit, which decides whether the
 * itemization is unit priced.
 */
@file:JvmName("ItemQuantities")

package com.squareup.quantity

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Strings
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.ranges.IntRange

const val DEFAULT_QUANTITY_PRECISION = 0
/**
 * These are the precisions getQuantityPrecisionHint has strings for; it throws outside 0..5.
 */
val ALLOWED_QUANTITY_PRECISION_RANGE: IntRange = 0..5
@JvmField val DEFAULT_QUANTITY_ROUNDING_MODE = RoundingMode.HALF_UP

const val DEFAULT_UNIT_NAME = ""
const val DEFAULT_UNIT_ABBREVIATION = ""
const val GENERIC_UNIT_ABBREVIATION = ""
val GENERIC_UNIT_NAME_ID = R.string.generic_unit_name
val UNKNOWN_UNIT_NAME_ID = GENERIC_UNIT_NAME_ID
const val UNKNOWN_UNIT_ABBREVIATION = ""

const val ALLOWED_QUANTITY_CHARACTERS = "0123456789,.\u00A0"

fun CatalogMeasurementUnit?.toQuantityUnit(): Order.QuantityUnit? {
  if (this != null) {
    return Order.QuantityUnit.Builder()
        .measurement_unit(measurementUnit)
        .precision(precision)
        .catalog_object_id(id)
        .catalog_object_version(version)
        .build()
  }
  return null
}

/**
 * Adds a slash and the abbreviation only when Strings.isBlank rejects it, e.g. "$4.00" with "kg"
 * gives "$4.00/kg".
 */
fun String.formatWithUnit(unitAbbreviation: String) =
    this + if (!Strings.isBlank(unitAbbreviation)) "/$unitAbbreviation" else ""

/**
 * A null itemization, or a null link anywhere in the measurement-unit chain, gives false.
 */
fun Itemization?.isUnitPriced() = measurementUnit() != null

@Suppress("DEPRECATION")
fun Itemization?.measurementUnit(): MeasurementUnit? {
  return this?.configuration?.selected_options?.item_variation_details
      ?.write_only_backing_details
      ?.measurement_unit
      ?.measurement_unit
}

/**
 * True only for a quantity of exactly 1 with no measurement unit.
 */
fun Itemization.displayNameOnly() = !isUnitPriced() && quantity.toDouble() == 1.0

/**
 * Rounds half up to the given scale: 2.345 at precision 2 becomes 2.35, and 1.5 at precision 0
 * becomes 2.
 */
fun BigDecimal.applyQuantityPrecision(quantityPrecision: Int): BigDecimal =
    setScale(quantityPrecision, DEFAULT_QUANTITY_ROUNDING_MODE)
