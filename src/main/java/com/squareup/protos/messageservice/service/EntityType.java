/*
 * Maps the two EntityType constants to protobuf numbers 0 and 1 and back. getValue supplies the
 * wire number, and the nested adapter decodes by delegating to fromValue.
 */
package com.squareup.protos.messageservice.service;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum EntityType implements WireEnum {
  DO_NOT_USE_ENTITY_TYPE(0),

  EMPLOYEE(1);

  public static final ProtoAdapter<EntityType> ADAPTER = new ProtoAdapter_EntityType();

  private final int value;

  EntityType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EntityType fromValue(int value) {
    // Only 0 and 1 are recognized. Any other number, such as 2 or -1, returns null, which makes
    // the adapter throw EnumConstantNotFoundException.
    switch (value) {
      case 0: return DO_NOT_USE_ENTITY_TYPE;
      case 1: return EMPLOYEE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EntityType extends EnumAdapter<EntityType> {
    ProtoAdapter_EntityType() {
      super(EntityType.class);
    }

    @Override protected EntityType fromValue(int value) {
      return EntityType.fromValue(value);
    }
  }
}
