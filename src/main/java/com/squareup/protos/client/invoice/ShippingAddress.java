/*
 * A Wire message type with no declared fields: whatever arrives on the wire is held as
 * unknown-field bytes and re-emitted as is by encode. equals, hashCode and encodedSize depend only
 * on those bytes. toString prints just the class name and braces, and redact returns an empty
 * instance.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ShippingAddress extends Message<ShippingAddress, ShippingAddress.Builder> {
  public static final ProtoAdapter<ShippingAddress> ADAPTER = new ProtoAdapter_ShippingAddress();

  private static final long serialVersionUID = 0L;

  /**
   * Creates an instance that holds no bytes.
   */
  public ShippingAddress() {
    this(ByteString.EMPTY);
  }

  public ShippingAddress(ByteString unknownFields) {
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
    if (!(other instanceof ShippingAddress)) return false;
    // The comparison is on the raw retained bytes, so byte order matters even when the decoded
    // fields would match.
    return unknownFields().equals(((ShippingAddress) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Lazily computed and stored in super.hashCode. A value of 0 is treated as "not cached".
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
    // Nothing is ever appended, so the output is always ShippingAddress{}.
    return builder.replace(0, 2, "ShippingAddress{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShippingAddress, Builder> {
    public Builder() {
    }

    @Override
    public ShippingAddress build() {
      return new ShippingAddress(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShippingAddress extends ProtoAdapter<ShippingAddress> {
    ProtoAdapter_ShippingAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, ShippingAddress.class);
    }

    @Override
    public int encodedSize(ShippingAddress value) {
      // Only the unknown bytes count toward the size, which matches encode writing only those
      // bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShippingAddress value) throws IOException {
      // The retained bytes go out verbatim, with no tags added or removed.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShippingAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There are no case labels, so each field read until nextTag returns -1 is stored as
      // unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShippingAddress redact(ShippingAddress value) {
      // Clearing the unknown fields removes all content, so the result always equals new
      // ShippingAddress().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
