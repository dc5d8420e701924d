/*
 * Defines an immutable protocol buffer message that carries a client-support record, an order and
 * a list of field names to clear, and also keeps any unrecognized fields read off the wire.
 * Instances come from the constructors or the nested Builder, and newBuilder loads an existing
 * message back into a Builder for editing. The private adapter writes tags 1, 2 and 3 in that
 * order and then the raw unknown-field bytes. It decodes through a fresh Builder and produces
 * redacted copies. encodedSize has to add up exactly what encode writes.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.model.Order;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Request message for updating an order.
 */
public final class UpdateOrderRequest extends Message<UpdateOrderRequest, UpdateOrderRequest.Builder> {
  /**
   * Single adapter instance handed to the superclass by the constructor; as the first static field
   * it is set before any instance can be built.
   */
  public static final ProtoAdapter<UpdateOrderRequest> ADAPTER = new ProtoAdapter_UpdateOrderRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Option metadata marking client_support as required; neither the constructors nor build()
   * consult it, so a null value still yields a message.
   */
  public static final FieldOptions FIELD_OPTIONS_CLIENT_SUPPORT =
      new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ORDER =
      new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER"
  )
  public final ClientSupport client_support;

  @WireField(
      tag = 2,
      adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  public final Order order;

  /**
   * Tag 3 is repeated: each string is written as its own tagged entry, and decoding appends one
   * element per occurrence, so wire order becomes list order.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> fields_to_clear;

  public UpdateOrderRequest(
      ClientSupport client_support,
      Order order,
      List<String> fields_to_clear
  ) {
    // Form for messages made in code, with no unrecognized fields to keep.
    this(client_support, order, fields_to_clear, ByteString.EMPTY);
  }

  public UpdateOrderRequest(
      ClientSupport client_support,
      Order order,
      List<String> fields_to_clear,
      ByteString unknownFields
  ) {
    super(ADAPTER, unknownFields);
    this.client_support = client_support;
    this.order = order;
    // The list is stored through Internal.immutableCopyOf; equals, hashCode and toString later
    // dereference it without a null check.
    this.fields_to_clear = Internal.immutableCopyOf("fields_to_clear", fields_to_clear);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_support = client_support;
    builder.order = order;
    builder.fields_to_clear = Internal.copyOf("fields_to_clear", fields_to_clear);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateOrderRequest)) return false;
    UpdateOrderRequest o = (UpdateOrderRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_support, o.client_support)
        && Internal.equals(order, o.order)
        && fields_to_clear.equals(o.fields_to_clear);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, with 0 meaning not yet computed, so a
    // message whose hash is truly 0 recomputes on every call. Example: unknown-fields hash 0, both
    // fields null and an empty list (hash 1) give ((0*37+0)*37+0)*37+1 = 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_support != null ? client_support.hashCode() : 0);
      result = result * 37 + (order != null ? order.hashCode() : 0);
      result = result * 37 + fields_to_clear.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_support != null) builder.append(", client_support=").append(client_support);
    if (order != null) builder.append(", order=").append(order);
    if (!fields_to_clear.isEmpty()) builder.append(", fields_to_clear=").append(fields_to_clear);
    // Each present field adds a leading ", "; replace swaps the first separator for the class
    // name, and with nothing set the empty builder becomes UpdateOrderRequest{} because replace
    // clamps its end to the length.
    return builder.replace(0, 2, "UpdateOrderRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateOrderRequest, Builder> {
    public ClientSupport client_support;

    public Order order;

    public List<String> fields_to_clear;

    public Builder() {
      // Starts with a mutable list because decode appends to builder.fields_to_clear directly.
      fields_to_clear = Internal.newMutableList();
    }

    public Builder client_support(ClientSupport client_support) {
      this.client_support = client_support;
      return this;
    }

    public Builder order(Order order) {
      this.order = order;
      return this;
    }

    public Builder fields_to_clear(List<String> fields_to_clear) {
      // Checks the elements, then keeps the caller's list object itself, so the caller's later
      // changes to that list are seen by build().
      Internal.checkElementsNotNull(fields_to_clear);
      this.fields_to_clear = fields_to_clear;
      return this;
    }

    @Override
    public UpdateOrderRequest build() {
      // Passes along the unknown fields gathered through addUnknownField or addUnknownFields.
      return new UpdateOrderRequest(client_support, order, fields_to_clear, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateOrderRequest extends ProtoAdapter<UpdateOrderRequest> {
    ProtoAdapter_UpdateOrderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateOrderRequest.class);
    }

    @Override
    public int encodedSize(UpdateOrderRequest value) {
      return ClientSupport.ADAPTER.encodedSizeWithTag(1, value.client_support)
          + Order.ADAPTER.encodedSizeWithTag(2, value.order)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.fields_to_clear)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateOrderRequest value) throws IOException {
      ClientSupport.ADAPTER.encodeWithTag(writer, 1, value.client_support);
      Order.ADAPTER.encodeWithTag(writer, 2, value.order);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.fields_to_clear);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateOrderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out; a repeated tag 1 or 2 leaves the
      // last value read, while tag 3 accumulates.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_support(ClientSupport.ADAPTER.decode(reader)); break;
          case 2: builder.order(Order.ADAPTER.decode(reader)); break;
          case 3: builder.fields_to_clear.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so
            // encode writes them back after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage; the token pairs the two calls.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateOrderRequest redact(UpdateOrderRequest value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters, fields_to_clear stays as it is, and
      // unknown fields are dropped.
      if (builder.client_support != null) builder.client_support = ClientSupport.ADAPTER.redact(builder.client_support);
      if (builder.order != null) builder.order = Order.ADAPTER.redact(builder.order);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
