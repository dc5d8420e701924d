/*
 * Models a protobuf message that declares no fields, so every field read from the wire is kept
 * only as unknown fields and written back unchanged. decode collects those fields into the
 * Builder, build() freezes them into an OrderGroup, and encode writes unknownFields() straight
 * out. Equality, hashing and redaction therefore depend on the unknown bytes alone.
 */
package com.squareup.protos.client.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class OrderGroup extends Message<OrderGroup, OrderGroup.Builder> {
  public static final ProtoAdapter<OrderGroup> ADAPTER = new ProtoAdapter_OrderGroup();

  private static final long serialVersionUID = 0L;

  public OrderGroup() {
    this(ByteString.EMPTY);
  }

  public OrderGroup(ByteString unknownFields) {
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
    if (!(other instanceof OrderGroup)) return false;
    return unknownFields().equals(((OrderGroup) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the hash, with 0 meaning not yet computed; a hash that really comes
    // out as 0 is simply recomputed on each call.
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
    // Nothing is appended first, so replace on the empty buffer only inserts the prefix and the
    // result is always OrderGroup{}.
    return builder.replace(0, 2, "OrderGroup{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OrderGroup, Builder> {
    public Builder() {
    }

    @Override
    public OrderGroup build() {
      return new OrderGroup(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrderGroup extends ProtoAdapter<OrderGroup> {
    ProtoAdapter_OrderGroup() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderGroup.class);
    }

    @Override
    public int encodedSize(OrderGroup value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderGroup value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderGroup decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here: its wire encoding is peeked so the raw value can be read and
          // kept for re-encoding.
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
    public OrderGroup redact(OrderGroup value) {
      Builder builder = value.newBuilder();
      // With unknown fields cleared nothing is left, so redacting any OrderGroup gives an empty
      // one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
