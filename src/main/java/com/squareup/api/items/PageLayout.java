/*
 * Maps the wire integer of a page-layout enum field to its single constant, UNKNOWN_PAGE_LAYOUT
 * with value 0, and back through getValue.
 */
package com.squareup.api.items;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum PageLayout implements WireEnum {
  UNKNOWN_PAGE_LAYOUT(0);

  public static final ProtoAdapter<PageLayout> ADAPTER = new ProtoAdapter_PageLayout();

  private final int value;

  PageLayout(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PageLayout fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_PAGE_LAYOUT;
      // Any value other than 0 returns null, which makes a decode through ADAPTER throw
      // EnumConstantNotFoundException for the caller to handle.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PageLayout extends EnumAdapter<PageLayout> {
    ProtoAdapter_PageLayout() {
      super(PageLayout.class);
    }

    @Override
    protected PageLayout fromValue(int value) {
      return PageLayout.fromValue(value);
    }
  }
}
