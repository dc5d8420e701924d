/*
 * Defines an immutable protocol buffer message that returns a status and an order, and keeps any
 * unrecognized fields read off the wire. Constructors or the nested Builder create instances, and
 * newBuilder loads them back into a Builder for editing. A private adapter sizes, writes, reads
 * and redacts the message, writing tag 1, then tag 2, then the raw unknown-field bytes.
 * encodedSize must count exactly the bytes encode writes, or length-prefixed output will not line
 * up.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.Status;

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
 * Response message for an order update.
 */
public final class UpdateOrderResponse extends Message<UpdateOrderResponse, UpdateOrderResponse.Builder> {
  public static final ProtoAdapter<UpdateOrderResponse> ADAPTER = new ProtoAdapter_UpdateOrderResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Option metadata marking status as required; nothing in this class checks it, so a null status
   * still builds.
   */
  public static final FieldOptions FIELD_OPTIONS_STATUS =
      new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  public final Order order;

  public UpdateOrderResponse(Status status, Order order) {
    // Form for responses made in code, with no unrecognized fields to keep.
    this(status, order, ByteString.EMPTY);
  }

  public UpdateOrderResponse(Status status, Order order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.order = order;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.order = order;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateOrderResponse)) return false;
    UpdateOrderResponse o = (UpdateOrderResponse) other;
    // Unknown fields take part in equality, so two responses with the same status and order but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(order, o.order);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Example:
    // unknown-fields hash h, status hash s and a null order give (h*37+s)*37+0, wrapping on
    // overflow as plain int arithmetic does.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (order != null ? order.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (order != null) builder.append(", order=").append(order);
    // Drops the first ", " separator; with both fields null the result is UpdateOrderResponse{}.
    return builder.replace(0, 2, "UpdateOrderResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateOrderResponse, Builder> {
    public Status status;

    public Order order;

    /**
     * There is no repeated field, so both fields simply start null.
     */
    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder order(Order order) {
      this.order = order;
      return this;
    }

    @Override
    public UpdateOrderResponse build() {
      // Attaches the unknown fields gathered by addUnknownField, which decode relies on to carry
      // unrecognized tags through.
      return new UpdateOrderResponse(status, order, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateOrderResponse extends ProtoAdapter<UpdateOrderResponse> {
    ProtoAdapter_UpdateOrderResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateOrderResponse.class);
    }

    @Override
    public int encodedSize(UpdateOrderResponse value) {
      // Sums the same two tagged fields that encode writes, plus the unknown bytes; changing one
      // method means changing the other.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Order.ADAPTER.encodedSizeWithTag(2, value.order)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateOrderResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Order.ADAPTER.encodeWithTag(writer, 2, value.order);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateOrderResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; if a tag appears twice, the later value replaces the
      // earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.order(Order.ADAPTER.decode(reader)); break;
          default: {
            // Reads an unrecognized tag by its wire type so the bytes can be kept and written back
            // by encode.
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
    public UpdateOrderResponse redact(UpdateOrderResponse value) {
      Builder builder = value.newBuilder();
      // Nested status and order are redacted by their own adapters, and unknown fields are
      // cleared.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.order != null) builder.order = Order.ADAPTER.redact(builder.order);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
