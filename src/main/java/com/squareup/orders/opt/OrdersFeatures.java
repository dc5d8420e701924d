/*
 * OrdersFeatures holds one optional Boolean, default_read_only, as protobuf field 1. ADAPTER, of
 * class ProtoAdapter_Range, moves it to and from wire bytes. Other tags met on decode are kept as
 * unknown fields and written back after field 1 on encode. Instances are immutable; newBuilder()
 * copies the flag and the unknown fields into a Builder to make a changed copy.
 */
package com.squareup.orders.opt;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * The orders-specific options of a field of the orders API: default_read_only marks a field that
 * clients may read but not write.
 */
public final class OrdersFeatures extends Message<OrdersFeatures, OrdersFeatures.Builder> {
  public static final ProtoAdapter<OrdersFeatures> ADAPTER = new ProtoAdapter_Range();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors or by decode: when field 1 is absent, default_read_only stays
   * null. A reader wanting false in that case must fall back to this constant itself.
   */
  public static final Boolean DEFAULT_DEFAULT_READ_ONLY = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean default_read_only;

  public OrdersFeatures(Boolean default_read_only) {
    this(default_read_only, ByteString.EMPTY);
  }

  public OrdersFeatures(Boolean default_read_only, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.default_read_only = default_read_only;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.default_read_only = default_read_only;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrdersFeatures)) return false;
    OrdersFeatures o = (OrdersFeatures) other;
    // Null, false and true are three distinct values here, so a message without the flag is not
    // equal to one with it set to false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(default_read_only, o.default_read_only);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached in the inherited hashCode field, with zero meaning not yet computed. The flag adds
      // Boolean.hashCode, which is 1231 for true and 1237 for false, or 0 when null.
      result = result * 37 + (default_read_only != null ? default_read_only.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Shows the flag only when set: true gives OrdersFeatures{default_read_only=true}, and null
    // gives OrdersFeatures{}.
    if (default_read_only != null) builder.append(", default_read_only=").append(default_read_only);
    return builder.replace(0, 2, "OrdersFeatures{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OrdersFeatures, Builder> {
    public Boolean default_read_only;

    public Builder() {
    }

    public Builder default_read_only(Boolean default_read_only) {
      this.default_read_only = default_read_only;
      return this;
    }

    @Override
    public OrdersFeatures build() {
      return new OrdersFeatures(default_read_only, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Range extends ProtoAdapter<OrdersFeatures> {
    ProtoAdapter_Range() {
      // The message is length-delimited, so encodedSize must equal what encode writes, for the
      // length prefix of a nested copy.
      super(FieldEncoding.LENGTH_DELIMITED, OrdersFeatures.class);
    }

    @Override
    public int encodedSize(OrdersFeatures value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.default_read_only)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrdersFeatures value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.default_read_only);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrdersFeatures decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier flag, so the last one wins.
          case 1: builder.default_read_only(ProtoAdapter.BOOL.decode(reader)); break;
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
    public OrdersFeatures redact(OrdersFeatures value) {
      // Keeps the flag and drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
