/*
 * Enumerates blocker codes with their protobuf numbers and supplies the adapter that maps wire
 * integers to constants.
 */
package com.squareup.protos.client.instantdeposits;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum EligibilityBlocker implements WireEnum {
  NO_FUNDING_SOURCE(1),
  UNKNOWN(2);

  public static final ProtoAdapter<EligibilityBlocker> ADAPTER = new ProtoAdapter_EligibilityBlocker();

  private final int value;

  EligibilityBlocker(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EligibilityBlocker fromValue(int value) {
    switch (value) {
      case 1: return NO_FUNDING_SOURCE;
      case 2: return UNKNOWN;
      // Any number other than 1 and 2, including 0, gives null, and EnumAdapter then raises
      // EnumConstantNotFoundException during decoding.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // This number, not ordinal(), is what goes on the wire, so NO_FUNDING_SOURCE writes 1.
    return value;
  }

  private static final class ProtoAdapter_EligibilityBlocker extends EnumAdapter<EligibilityBlocker> {
    ProtoAdapter_EligibilityBlocker() {
      super(EligibilityBlocker.class);
    }

    @Override
    protected EligibilityBlocker fromValue(int value) {
      return EligibilityBlocker.fromValue(value);
    }
  }
}
