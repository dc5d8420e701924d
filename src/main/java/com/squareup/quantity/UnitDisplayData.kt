/*
 * Holds the unit name, abbreviation and quantity precision shown with a quantity. It can be built
 * from a catalog measurement unit, an order quantity unit or an itemization's selected variation
 * details. Each factory falls back to empty() when its source is null, and localizes the name and
 * abbreviation through Res.
 */
package com.squareup.quantity

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import kotlin.jvm.JvmStatic

data class UnitDisplayData(
  val unitName: String = DEFAULT_UNIT_NAME,
  val unitAbbreviation: String = DEFAULT_UNIT_ABBREVIATION,
  val quantityPrecision: Int = 0
) {
  /**
   * Uses data-class equality, so it is true only when all three fields match empty(); a named unit
   * with precision 0 is not empty.
   */
  val isEmpty: Boolean
    get() = this == empty()

  /**
   * Maps precision 0 through 5 to its display string; any other value, such as 6 or -1, throws
   * IllegalArgumentException.
   */
  fun getQuantityPrecisionHint(res: Res): String {
    return when (quantityPrecision) {
      0 -> res.getString(R.string.precision_display_value_0)
      1 -> res.getString(R.string.precision_display_value_1)
      2 -> res.getString(R.string.precision_display_value_2)
      3 -> res.getString(R.string.precision_display_value_3)
      4 -> res.getString(R.string.precision_display_value_4)
      5 -> res.getString(R.string.precision_display_value_5)
      else -> throw IllegalArgumentException("invalid precision set")
    }
  }

  companion object {
    @JvmStatic
    fun empty(): UnitDisplayData {
      return UnitDisplayData(DEFAULT_UNIT_NAME, DEFAULT_UNIT_ABBREVIATION, 0)
    }

    @JvmStatic
    fun of(
      unitName: String,
      unitAbbreviation: String,
      quantityPrecision: Int
    ): UnitDisplayData {
      return UnitDisplayData(unitName, unitAbbreviation, quantityPrecision)
    }

    @JvmStatic
    fun fromCatalogMeasurementUnit(
      res: Res,
      catalogMeasurementUnit: CatalogMeasurementUnit?
    ): UnitDisplayData {
      return if (catalogMeasurementUnit != null) {
        of(
            catalogMeasurementUnit.measurementUnit.localizedName(res),
            catalogMeasurementUnit.measurementUnit.localizedAbbreviation(res),
            catalogMeasurementUnit.precision
        )
      } else {
        empty()
      }
    }

    @JvmStatic
    fun fromQuantityUnit(res: Res, quantityUnit: Order.QuantityUnit?): UnitDisplayData {
      return if (quantityUnit != null) {
        of(
            quantityUnit.measurement_unit.localizedName(res),
            quantityUnit.measurement_unit.localizedAbbreviation(res),
            quantityUnit.precision?.toInt() ?: DEFAULT_QUANTITY_PRECISION
        )
      } else {
        empty()
      }
    }

    @JvmStatic
    fun fromItemization(res: Res, itemization: Itemization): UnitDisplayData {
      // Follows the same variation-details path as measurementUnit() but stops at the quantity
      // unit, so a missing link anywhere yields empty().
      return fromQuantityUnit(
          res,
          itemization.configuration?.selected_options?.item_variation_details
              ?.write_only_backing_details?.measurement_unit
      )
    }
  }
}
