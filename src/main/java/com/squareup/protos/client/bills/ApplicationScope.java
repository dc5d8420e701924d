/*
 * Protobuf enum of five application scopes numbered 1 to 5, with an adapter that resolves wire
 * numbers through fromValue.
 */
package com.squareup.protos.client.bills;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum ApplicationScope implements WireEnum {
  CART_LEVEL(1),
  CART_LEVEL_FIXED(2),
  ITEMIZATION_LEVEL_PER_QUANTITY(3),
  ITEMIZATION_LEVEL(4),
  /**
   * UNKNOWN is an ordinary constant with number 5; it is distinct from the null that fromValue
   * returns for unmapped numbers.
   */
  UNKNOWN(5);

  public static final ProtoAdapter<ApplicationScope> ADAPTER = new ProtoAdapter_ApplicationScope();

  private final int value;

  ApplicationScope(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ApplicationScope fromValue(int value) {
    // Numbers 1 to 5 map to constants; 0, 6 or any other value returns null.
    switch (value) {
      case 1: return CART_LEVEL;
      case 2: return CART_LEVEL_FIXED;
      case 3: return ITEMIZATION_LEVEL_PER_QUANTITY;
      case 4: return ITEMIZATION_LEVEL;
      case 5: return UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ApplicationScope extends EnumAdapter<ApplicationScope> {
    ProtoAdapter_ApplicationScope() {
      super(ApplicationScope.class);
    }

    @Override
    protected ApplicationScope fromValue(int value) {
      return ApplicationScope.fromValue(value);
    }
  }
}
