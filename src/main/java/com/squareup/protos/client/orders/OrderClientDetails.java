/*
 * Immutable Wire protobuf message with no declared fields. Its content is only the unknown-field
 * bytes kept from decoding or passed to the constructor. decode feeds each tag into a Builder as
 * an unknown field, and encode writes those bytes back unchanged. equals and hashCode compare only
 * those bytes.
 */
package com.squareup.protos.client.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class OrderClientDetails extends Message<OrderClientDetails, OrderClientDetails.Builder> {
  /**
   * Codec for the message, LENGTH_DELIMITED so it can be written as a length-prefixed nested
   * message.
   */
  public static final ProtoAdapter<OrderClientDetails> ADAPTER = new ProtoAdapter_OrderClientDetails();

  private static final long serialVersionUID = 0L;

  public OrderClientDetails() {
    this(ByteString.EMPTY);
  }

  public OrderClientDetails(ByteString unknownFields) {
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
    if (!(other instanceof OrderClientDetails)) return false;
    // Equality depends only on the unknown bytes. Instances without any are equal.
    return unknownFields().equals(((OrderClientDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 used as the not-yet-computed marker.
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
    // Gives "OrderClientDetails{}", because replace on the empty builder only inserts the prefix.
    return builder.replace(0, 2, "OrderClientDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OrderClientDetails, Builder> {
    public Builder() {
    }

    @Override
    public OrderClientDetails build() {
      return new OrderClientDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrderClientDetails extends ProtoAdapter<OrderClientDetails> {
    ProtoAdapter_OrderClientDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderClientDetails.class);
    }

    @Override
    public int encodedSize(OrderClientDetails value) {
      // Zero for an instance with no unknown fields, matching encode.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderClientDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderClientDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Only the default branch exists, so each tag is stored as an unknown field.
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
    public OrderClientDetails redact(OrderClientDetails value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves an instance equal to new OrderClientDetails().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
