/*
 * Lists the grouping choices a Filter can carry, each bound to a fixed wire number from 1 to 13,
 * and supplies the adapter that turns wire numbers back into constants through fromValue.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum GroupByType implements WireEnum {
  DAY(1),
  DAY_OF_WEEK(2),
  DISCOUNT(3),
  HOUR_OF_DAY(4),
  ITEM(5),
  ITEM_CATEGORY(6),
  ITEM_VARIATION(7),
  ITEM_VARIATION_MEASUREMENT_UNIT(8),
  MONTH(9),
  NONE(10),
  PAYMENT_METHOD_SEPARATED(11),
  DEVICE_TOKEN(12),
  EMPLOYEE(13);

  public static final ProtoAdapter<GroupByType> ADAPTER = new ProtoAdapter_GroupByType();

  /**
   * This is the wire number, not the ordinal: DAY has ordinal 0 but value 1, so reordering the
   * constants leaves encodings unchanged.
   */
  private final int value;

  GroupByType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GroupByType fromValue(int value) {
    switch (value) {
      case 1: return DAY;
      case 2: return DAY_OF_WEEK;
      case 3: return DISCOUNT;
      case 4: return HOUR_OF_DAY;
      case 5: return ITEM;
      case 6: return ITEM_CATEGORY;
      case 7: return ITEM_VARIATION;
      case 8: return ITEM_VARIATION_MEASUREMENT_UNIT;
      case 9: return MONTH;
      case 10: return NONE;
      case 11: return PAYMENT_METHOD_SEPARATED;
      case 12: return DEVICE_TOKEN;
      case 13: return EMPLOYEE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GroupByType extends EnumAdapter<GroupByType> {
    ProtoAdapter_GroupByType() {
      super(GroupByType.class);
    }

    /**
     * Delegates to the static lookup; its null result for numbers outside 1 to 13 is what makes
     * the base adapter reject the value.
     */
    @Override
    protected GroupByType fromValue(int value) {
      return GroupByType.fromValue(value);
    }
  }
}
