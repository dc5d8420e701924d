/*
 * Lists two contact sort orders with the wire numbers 1 and 2 and provides the enum codec that
 * maps those numbers back to constants.
 */
package com.squareup.protos.client.rolodex;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum ListContactsSortType implements WireEnum {
  CREATED_AT_DESCENDING(1),
  DISPLAY_NAME_ASCENDING(2);

  public static final ProtoAdapter<ListContactsSortType> ADAPTER = new ProtoAdapter_ListContactsSortType();

  private final int value;

  ListContactsSortType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ListContactsSortType fromValue(int value) {
    // Numbers other than 1 and 2, such as 0, return null. The codec treats null as an unrecognized
    // value rather than falling back to a default order.
    switch (value) {
      case 1: return CREATED_AT_DESCENDING;
      case 2: return DISPLAY_NAME_ASCENDING;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ListContactsSortType extends EnumAdapter<ListContactsSortType> {
    ProtoAdapter_ListContactsSortType() {
      super(ListContactsSortType.class);
    }

    @Override
    protected ListContactsSortType fromValue(int value) {
      return ListContactsSortType.fromValue(value);
    }
  }
}
