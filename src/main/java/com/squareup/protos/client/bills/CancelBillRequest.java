/*
 * Defines a protobuf message that declares no fields, plus a nested enum, both for the Wire
 * runtime. Every tag read while decoding is kept as an unknown field, so equality, hashing and
 * encoding all rest on those raw bytes. The Builder gathers unknown fields and build() freezes
 * them into an immutable instance. The adapter writes the kept bytes back unchanged, and redact
 * drops them, leaving an empty message.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.okio.ByteString;

public final class CancelBillRequest extends Message<CancelBillRequest, CancelBillRequest.Builder> {
  /**
   * This one codec instance is passed to each constructor, so every message keeps a reference to
   * the adapter that encodes it.
   */
  public static final ProtoAdapter<CancelBillRequest> ADAPTER = new ProtoAdapter_CancelBillRequest();

  private static final long serialVersionUID = 0L;

  public CancelBillRequest() {
    // Carries no unknown bytes, so it equals any other instance built with none.
    this(ByteString.EMPTY);
  }

  public CancelBillRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelBillRequest)) return false;
    // With no declared fields, two requests are equal exactly when their kept unknown bytes match
    // byte for byte.
    return unknownFields().equals(((CancelBillRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero marks the cache as empty, so a hash that really is 0 gets recomputed on every call; the
    // cached value is safe to keep because the message is immutable.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, …) clamps its end to length 0 and just inserts the
    // prefix, giving CancelBillRequest{}.
    return builder.replace(0, 2, "CancelBillRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelBillRequest, Builder> {
    public Builder() {
    }

    @Override
    public CancelBillRequest build() {
      return new CancelBillRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelBillRequest extends ProtoAdapter<CancelBillRequest> {
    ProtoAdapter_CancelBillRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelBillRequest.class);
    }

    @Override
    public int encodedSize(CancelBillRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelBillRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each tag is unrecognised here, so its raw value is read with the adapter for its
            // wire encoding and kept, which lets re-encoding reproduce it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the token from beginMessage so the reader leaves this nested message before
      // build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CancelBillRequest redact(CancelBillRequest value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing is left, so every redacted request is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire values start at 1 and there is no constant for 0, so a 0 read from the wire has no match.
   */
  public enum CancelBillType implements WireEnum {
    CANCEL_BILL_CLIENT_INITIATED_TIMEOUT(1),
    CANCEL_BILL_HUMAN_INITIATED(2),
    CANCEL_BILL_OTHER(3),
    CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION(4),
    CANCEL_BILL_READER_INITIATED(5);

    public static final ProtoAdapter<CancelBillType> ADAPTER = new ProtoAdapter_CancelBillType();

    private final int value;

    CancelBillType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CancelBillType fromValue(int value) {
      // Any number outside 1 to 5 gives null; for example fromValue(6) returns null, and the enum
      // adapter then reports an unknown constant instead of returning a value.
      switch (value) {
        case 1: return CANCEL_BILL_CLIENT_INITIATED_TIMEOUT;
        case 2: return CANCEL_BILL_HUMAN_INITIATED;
        case 3: return CANCEL_BILL_OTHER;
        case 4: return CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION;
        case 5: return CANCEL_BILL_READER_INITIATED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CancelBillType extends EnumAdapter<CancelBillType> {
      ProtoAdapter_CancelBillType() {
        super(CancelBillType.class);
      }

      @Override
      protected CancelBillType fromValue(int value) {
        // Delegates so that the static switch is the only mapping from wire integers to constants.
        return CancelBillType.fromValue(value);
      }
    }
  }
}
