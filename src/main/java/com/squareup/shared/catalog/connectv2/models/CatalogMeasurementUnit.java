/*
 * An immutable value object for a catalog measurement unit. Equality and hashing cover all four
 * fields.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.common.MeasurementUnit;

/** A catalog measurement unit: the unit an item variation is sold in and its quantity precision. */
public final class CatalogMeasurementUnit {
  private final String id;
  /**
   * Boxed, so the version may be null. In that case equals matches it only against another null
   * version.
   */
  private final Long version;
  private final MeasurementUnit measurementUnit;
  private final int precision;

  public CatalogMeasurementUnit(String id, Long version, MeasurementUnit measurementUnit,
      int precision) {
    this.id = id;
    this.version = version;
    this.measurementUnit = measurementUnit;
    this.precision = precision;
  }

  public String getId() {
    return id;
  }

  public Long getVersion() {
    return version;
  }

  public MeasurementUnit getMeasurementUnit() {
    return measurementUnit;
  }

  /** Digits after the decimal point that quantities in this unit carry. */
  public int getPrecision() {
    return precision;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Through instanceof, a null argument or any other type returns false.
    if (!(o instanceof CatalogMeasurementUnit)) return false;
    CatalogMeasurementUnit that = (CatalogMeasurementUnit) o;
    // Precision is compared first as a cheap primitive check. Objects.equals then treats two null
    // ids, versions or units as equal.
    return precision == that.precision
        && java.util.Objects.equals(id, that.id)
        && java.util.Objects.equals(version, that.version)
        && java.util.Objects.equals(measurementUnit, that.measurementUnit);
  }

  @Override public int hashCode() {
    // Hashes the same four fields that equals compares, so equal units hash alike, as hash-based
    // collections require.
    return java.util.Objects.hash(id, version, measurementUnit, precision);
  }
}
