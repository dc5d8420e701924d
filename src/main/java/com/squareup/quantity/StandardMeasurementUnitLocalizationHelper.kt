/*
 * Maps a MeasurementUnit proto to display strings: a short abbreviation and a full name, both
 * looked up through Res. The top-level functions check the proto's unit fields in a fixed order
 * and pass the first non-null one to a per-kind extension on Area, Length, Weight, Volume or
 * Generic. Each per-kind function maps known enum constants to string resources. Values it does
 * not list fall back to an empty string for abbreviations and to an unknown-unit name for names.
 * Custom units skip resources and return their own stored text.
 */
package com.squareup.quantity

import android.content.res.Resources
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit.Area.*
import com.squareup.protos.connect.v2.common.MeasurementUnit.Length.*
import com.squareup.protos.connect.v2.common.MeasurementUnit.Volume.*
import com.squareup.protos.connect.v2.common.MeasurementUnit.Weight.*
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/**
 * Returns a translated string for MeasurementUnits that have a standard unit populated,
 * otherwise the abbreviation stored on the custom unit.
 * If the proto is empty, or the standard unit is not recognized, this will return an empty string.
 */
fun MeasurementUnit.localizedAbbreviation(resources: Resources): String =
  localizedAbbreviation(Res.RealRes(resources))

/**
 * The branch order decides the result when more than one unit field is set: custom first, then
 * area, length, weight, volume and generic. For example, with weight_unit = METRIC_KILOGRAM and
 * every other field null, the first three checks fail and the result is the metric kilogram
 * abbreviation resource. If no field is set, the result is an empty string.
 */
fun MeasurementUnit.localizedAbbreviation(res: Res): String =
  when {
    // A custom unit wins over any standard unit on the same proto, even when its abbreviation is
    // null. In that case the result is an empty string, and the standard fields are not consulted.
    custom_unit != null -> custom_unit.abbreviation ?: ""
    area_unit != null -> area_unit.localizedAbbreviation(res)
    length_unit != null -> length_unit.localizedAbbreviation(res)
    weight_unit != null -> weight_unit.localizedAbbreviation(res)
    volume_unit != null -> volume_unit.localizedAbbreviation(res)
    generic_unit != null -> generic_unit.localizedAbbreviation(res)
    else -> ""
  }

/**
 * Returns a translated string for MeasurementUnits that have a standard unit populated,
 * otherwise the name stored on the custom unit.
 * If no unit is set at all, this will return a translatable name for an unknown unit.
 */
fun MeasurementUnit.localizedName(res: Res): String {
  // This is read on every call before the branch is chosen, so UNKNOWN_UNIT_NAME_ID must resolve
  // through res even when a unit is set and the value goes unused.
  val unknownUnitName = res.getString(UNKNOWN_UNIT_NAME_ID)
  return when {
    // Unlike the empty-proto case, a custom unit with a null name yields an empty string, not the
    // unknown-unit name.
    custom_unit != null -> custom_unit.name ?: ""
    area_unit != null -> area_unit.localizedName(res)
    length_unit != null -> length_unit.localizedName(res)
    weight_unit != null -> weight_unit.localizedName(res)
    volume_unit != null -> volume_unit.localizedName(res)
    generic_unit != null -> generic_unit.localizedName(res)
    else -> unknownUnitName
  }
}

/**
 * Area constants come in through the star import, so they appear unqualified here. Any value not
 * listed maps to an empty string, which matches the top-level abbreviation fallback.
 */
fun MeasurementUnit.Area.localizedAbbreviation(res: Res): String =
  when (this) {
    IMPERIAL_SQUARE_INCH -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareInch)
    IMPERIAL_ACRE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_imperialAcre)
    IMPERIAL_SQUARE_FOOT -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareFoot)
    IMPERIAL_SQUARE_YARD -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareYard)
    IMPERIAL_SQUARE_MILE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareMile)
    METRIC_SQUARE_CENTIMETER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_metricSquareCentimeter)
    METRIC_SQUARE_METER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_metricSquareMeter)
    METRIC_SQUARE_KILOMETER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_area_metricSquareKilometer)
    else -> ""
  }

/**
 * Same pattern as the area mapping: each listed Length constant maps to its own abbreviation
 * resource, and anything else gives an empty string.
 */
fun MeasurementUnit.Length.localizedAbbreviation(res: Res): String =
  when (this) {
    IMPERIAL_INCH -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_imperialInch)
    IMPERIAL_FOOT -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_imperialFoot)
    IMPERIAL_YARD -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_imperialYard)
    IMPERIAL_MILE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_imperialMile)
    METRIC_MILLIMETER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_metricMillimeter)
    METRIC_CENTIMETER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_metricCentimeter)
    METRIC_METER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_metricMeter)
    METRIC_KILOMETER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_length_metricKilometer)
    else -> ""
  }

/**
 * Weight constants map to abbreviation resources. Values not listed give an empty string rather
 * than an error.
 */
fun MeasurementUnit.Weight.localizedAbbreviation(res: Res): String =
  when (this) {
    IMPERIAL_WEIGHT_OUNCE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_imperialWeightOunce)
    IMPERIAL_POUND -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_imperialPound)
    IMPERIAL_STONE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_imperialStone)
    METRIC_MILLIGRAM -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_metricMilligram)
    METRIC_GRAM -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_metricGram)
    METRIC_KILOGRAM -> res.getString(R.string.catalogMeasurementUnitAbbreviation_weight_metricKilogram)
    else -> ""
  }

/**
 * The GENERIC_ constants here are members of Volume, not of Generic. They resolve through the
 * Volume star import.
 */
fun MeasurementUnit.Volume.localizedAbbreviation(res: Res): String =
  when (this) {
    GENERIC_FLUID_OUNCE -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericFluidOunce)
    GENERIC_SHOT -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericShot)
    GENERIC_CUP -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericCup)
    GENERIC_PINT -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericPint)
    GENERIC_QUART -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericQuart)
    GENERIC_GALLON -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_genericGallon)
    IMPERIAL_CUBIC_INCH -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicInch)
    IMPERIAL_CUBIC_FOOT -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicFoot)
    IMPERIAL_CUBIC_YARD -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicYard)
    METRIC_MILLILITER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_metricMilliliter)
    METRIC_LITER -> res.getString(R.string.catalogMeasurementUnitAbbreviation_volume_metricLiter)
    else -> ""
  }

/**
 * Every Generic value returns an empty string, including UNIT, so a unit of this kind never shows
 * an abbreviation. It does still have a name.
 */
fun MeasurementUnit.Generic.localizedAbbreviation(res: Res): String =
  when (this) {
    // This constant is qualified because Generic's members are not star-imported the way the other
    // four kinds are.
    MeasurementUnit.Generic.UNIT -> ""
    else -> ""
  }

/**
 * The unknown-unit name is fetched up front and returned for any Area value not listed. A name
 * lookup therefore never yields an empty string for a non-custom standard unit.
 */
fun MeasurementUnit.Area.localizedName(res: Res): String {
  val unknownUnitName = res.getString(UNKNOWN_UNIT_NAME_ID)
  return when (this) {
    IMPERIAL_SQUARE_INCH -> res.getString(R.string.catalogMeasurementUnitName_area_imperialSquareInch)
    IMPERIAL_ACRE -> res.getString(R.string.catalogMeasurementUnitName_area_imperialAcre)
    IMPERIAL_SQUARE_FOOT -> res.getString(R.string.catalogMeasurementUnitName_area_imperialSquareFoot)
    IMPERIAL_SQUARE_YARD -> res.getString(R.string.catalogMeasurementUnitName_area_imperialSquareYard)
    IMPERIAL_SQUARE_MILE -> res.getString(R.string.catalogMeasurementUnitName_area_imperialSquareMile)
    METRIC_SQUARE_CENTIMETER -> res.getString(R.string.catalogMeasurementUnitName_area_metricSquareCentimeter)
    METRIC_SQUARE_METER -> res.getString(R.string.catalogMeasurementUnitName_area_metricSquareMeter)
    METRIC_SQUARE_KILOMETER -> res.getString(R.string.catalogMeasurementUnitName_area_metricSquareKilometer)
    else -> unknownUnitName
  }
}

/**
 * Length names follow the area pattern. Listed constants map to name resources, and anything else
 * returns the unknown-unit name read just below.
 */
fun MeasurementUnit.Length.localizedName(res: Res): String {
  val unknownUnitName = res.getString(UNKNOWN_UNIT_NAME_ID)
  return when (this) {
    IMPERIAL_INCH -> res.getString(R.string.catalogMeasurementUnitName_length_imperialInch)
    IMPERIAL_FOOT -> res.getString(R.string.catalogMeasurementUnitName_length_imperialFoot)
    IMPERIAL_YARD -> res.getString(R.string.catalogMeasurementUnitName_length_imperialYard)
    IMPERIAL_MILE -> res.getString(R.string.catalogMeasurementUnitName_length_imperialMile)
    METRIC_MILLIMETER -> res.getString(R.string.catalogMeasurementUnitName_length_metricMillimeter)
    METRIC_CENTIMETER -> res.getString(R.string.catalogMeasurementUnitName_length_metricCentimeter)
    METRIC_METER -> res.getString(R.string.catalogMeasurementUnitName_length_metricMeter)
    METRIC_KILOMETER -> res.getString(R.string.catalogMeasurementUnitName_length_metricKilometer)
    else -> unknownUnitName
  }
}

/**
 * Weight names map each listed constant to its resource. Unlisted values fall back to the
 * unknown-unit name, which is read on every call.
 */
fun MeasurementUnit.Weight.localizedName(res: Res): String {
  val unknownUnitName = res.getString(UNKNOWN_UNIT_NAME_ID)
  return when (this) {
    IMPERIAL_WEIGHT_OUNCE -> res.getString(R.string.catalogMeasurementUnitName_weight_imperialWeightOunce)
    IMPERIAL_POUND -> res.getString(R.string.catalogMeasurementUnitName_weight_imperialPound)
    IMPERIAL_STONE -> res.getString(R.string.catalogMeasurementUnitName_weight_imperialStone)
    METRIC_MILLIGRAM -> res.getString(R.string.catalogMeasurementUnitName_weight_metricMilligram)
    METRIC_GRAM -> res.getString(R.string.catalogMeasurementUnitName_weight_metricGram)
    METRIC_KILOGRAM -> res.getString(R.string.catalogMeasurementUnitName_weight_metricKilogram)
    else -> unknownUnitName
  }
}

/**
 * Volume names cover the same constants as the volume abbreviation mapping. Here the fallback is
 * the unknown-unit name rather than an empty string.
 */
fun MeasurementUnit.Volume.localizedName(res: Res): String {
  val unknownUnitName = res.getString(UNKNOWN_UNIT_NAME_ID)
  return when (this) {
    GENERIC_FLUID_OUNCE -> res.getString(R.string.catalogMeasurementUnitName_volume_genericFluidOunce)
    GENERIC_SHOT -> res.getString(R.string.catalogMeasurementUnitName_volume_genericShot)
    GENERIC_CUP -> res.getString(R.string.catalogMeasurementUnitName_volume_genericCup)
    GENERIC_PINT -> res.getString(R.string.catalogMeasurementUnitName_volume_genericPint)
    GENERIC_QUART -> res.getString(R.string.catalogMeasurementUnitName_volume_genericQuart)
    GENERIC_GALLON -> res.getString(R.string.catalogMeasurementUnitName_volume_genericGallon)
    IMPERIAL_CUBIC_INCH -> res.getString(R.string.catalogMeasurementUnitName_volume_imperialCubicInch)
    IMPERIAL_CUBIC_FOOT -> res.getString(R.string.catalogMeasurementUnitName_volume_imperialCubicFoot)
    IMPERIAL_CUBIC_YARD -> res.getString(R.string.catalogMeasurementUnitName_volume_imperialCubicYard)
    METRIC_MILLILITER -> res.getString(R.string.catalogMeasurementUnitName_volume_metricMilliliter)
    METRIC_LITER -> res.getString(R.string.catalogMeasurementUnitName_volume_metricLiter)
    else -> unknownUnitName
  }
}

/**
 * GENERIC_UNIT_NAME_ID is resolved on every call, even for values that end up returning an empty
 * string.
 */
fun MeasurementUnit.Generic.localizedName(res: Res): String {
  val genericUnitName = res.getString(GENERIC_UNIT_NAME_ID)
  return when (this) {
    // Only UNIT gets a name. Any other Generic value returns an empty string, not the unknown-unit
    // name that the other kinds use as their fallback.
    MeasurementUnit.Generic.UNIT -> genericUnitName
    else -> ""
  }
}
