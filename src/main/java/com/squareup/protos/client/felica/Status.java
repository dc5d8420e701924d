/*
 * Lists the two transaction outcomes, SUCCESS and FAILURE, each bound to its protobuf number,
 * together with the Wire adapter that turns numbers back into constants.
 */
package com.squareup.protos.client.felica;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Status implements WireEnum {
  SUCCESS(1),
  FAILURE(2);

  public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

  private final int value;

  Status(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Status fromValue(int value) {
    // Nothing is numbered 0, so 0 and any number other than 1 or 2 give null. The decoding code
    // then catches this as EnumConstantNotFoundException.
    switch (value) {
      case 1: return SUCCESS;
      case 2: return FAILURE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
    ProtoAdapter_Status() {
      super(Status.class);
    }

    @Override
    protected Status fromValue(int value) {
      return Status.fromValue(value);
    }
  }
}
