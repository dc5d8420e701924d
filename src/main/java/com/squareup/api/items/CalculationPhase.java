/*
 * Wire enum for the phase a calculation runs in, with each constant tied to a fixed protobuf
 * number. fromValue maps a number back to its constant. ADAPTER uses fromValue to read the enum
 * from the wire and getValue to write it, as Fee does for its calculation_phase under tag 4.
 */
package com.squareup.api.items;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CalculationPhase implements WireEnum {
  SWEDISH_ROUNDING_PHASE(1),
  SURCHARGE_PHASE(2),
  SURCHARGE_TOTAL_PHASE(3),
  DISCOUNT_PERCENTAGE_PHASE(4),
  DISCOUNT_AMOUNT_PHASE(5);

  public static final ProtoAdapter<CalculationPhase> ADAPTER = new ProtoAdapter_CalculationPhase();

  private final int value;

  CalculationPhase(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CalculationPhase fromValue(int value) {
    // Any number outside 1 to 5 returns null, which EnumAdapter reports during decoding as an
    // EnumConstantNotFoundException.
    switch (value) {
      case 1: return SWEDISH_ROUNDING_PHASE;
      case 2: return SURCHARGE_PHASE;
      case 3: return SURCHARGE_TOTAL_PHASE;
      case 4: return DISCOUNT_PERCENTAGE_PHASE;
      case 5: return DISCOUNT_AMOUNT_PHASE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CalculationPhase extends EnumAdapter<CalculationPhase> {
    ProtoAdapter_CalculationPhase() {
      super(CalculationPhase.class);
    }

    @Override
    protected CalculationPhase fromValue(int value) {
      return CalculationPhase.fromValue(value);
    }
  }
}
