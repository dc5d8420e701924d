/*
 * Maps three invoice money metrics to the wire numbers 1 to 3. When encoding, ADAPTER gets a
 * constant's number from getValue; when decoding, it gets the constant back from fromValue.
 */
package com.squareup.protos.client.invoice;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum MetricType implements WireEnum {
  PAID_MONEY(1),
  OUTSTANDING_MONEY(2),
  DRAFT_MONEY(3);

  public static final ProtoAdapter<MetricType> ADAPTER = new ProtoAdapter_MetricType();

  private final int value;

  MetricType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MetricType fromValue(int value) {
    // Any number outside 1 to 3, such as 0, yields null, which the Wire enum adapter reports as an
    // unknown constant instead of returning it.
    switch (value) {
      case 1: return PAID_MONEY;
      case 2: return OUTSTANDING_MONEY;
      case 3: return DRAFT_MONEY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MetricType extends EnumAdapter<MetricType> {
    ProtoAdapter_MetricType() {
      super(MetricType.class);
    }

    @Override
    protected MetricType fromValue(int value) {
      return MetricType.fromValue(value);
    }
  }
}
