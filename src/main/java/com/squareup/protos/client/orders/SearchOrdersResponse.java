/*
 * Immutable response to an order search: a status, the page of matching orders and a cursor,
 * together with its Builder and wire adapter. The adapter's decode fills a Builder from tags 1 to
 * 3 and builds the response. encode and encodedSize cover the same three fields and then the
 * unknown-field bytes, so they must change together. The cursor is the value to send back as the
 * request's cursor to fetch the next page.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.Status;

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
 * List of orders and cursor information to provide to a follow-up call.
 */
public final class SearchOrdersResponse extends Message<SearchOrdersResponse, SearchOrdersResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SearchOrdersResponse> ADAPTER = new ProtoAdapter_SearchOrdersResponse();

  /**
   * Marks status as required for validation. build does not check this option, so a response can
   * be built with a null status.
   */
  public static final FieldOptions FIELD_OPTIONS_STATUS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * The constructor does not apply this default, so a missing cursor stays null and toString
   * leaves it out.
   */
  public static final String DEFAULT_CURSOR = "";

  /**
   * Required.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Orders matching the search.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.orders.model.Order#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Order> orders;

  /**
   * Information to provide to a subsequent call to get additional results.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  public SearchOrdersResponse(Status status, List<Order> orders, String cursor) {
    this(status, orders, cursor, ByteString.EMPTY);
  }

  /**
   * Called by build and therefore by the decoder. orders goes through Internal.immutableCopyOf,
   * while status and cursor are stored as given.
   */
  public SearchOrdersResponse(Status status, List<Order> orders, String cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.orders = Internal.immutableCopyOf("orders", orders);
    this.cursor = cursor;
  }

  /**
   * Carries all fields and the unknown fields into a new Builder, so a changed copy keeps tags
   * this class does not know.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.orders = Internal.copyOf("orders", orders);
    builder.cursor = cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality. status and cursor go through Internal.equals, so two
   * nulls match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchOrdersResponse)) return false;
    SearchOrdersResponse o = (SearchOrdersResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && orders.equals(o.orders)
        && Internal.equals(cursor, o.cursor);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, and 0 means not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, using 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + orders.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // For example, a response with only a cursor "c1" builds ", cursor=c1", and replace(0, 2, ...)
    // turns it into "SearchOrdersResponse{cursor=c1}". With nothing set the result is
    // "SearchOrdersResponse{}".
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!orders.isEmpty()) builder.append(", orders=").append(orders);
    if (cursor != null) builder.append(", cursor=").append(cursor);
    return builder.replace(0, 2, "SearchOrdersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchOrdersResponse, Builder> {
    public Status status;

    public List<Order> orders;

    public String cursor;

    /**
     * orders starts as an empty list so that decode can add each order as it reads tag 2.
     */
    public Builder() {
      orders = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * Null elements are rejected here. The list itself is kept and reaches immutableCopyOf only
     * when build runs the constructor.
     */
    public Builder orders(List<Order> orders) {
      Internal.checkElementsNotNull(orders);
      this.orders = orders;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public SearchOrdersResponse build() {
      return new SearchOrdersResponse(status, orders, cursor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchOrdersResponse extends ProtoAdapter<SearchOrdersResponse> {
    public ProtoAdapter_SearchOrdersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchOrdersResponse.class);
    }

    @Override
    public int encodedSize(SearchOrdersResponse value) {
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Order.ADAPTER.asRepeated().encodedSizeWithTag(2, value.orders)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchOrdersResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchOrdersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag 2 adds one order, so the orders keep their wire order. A repeated tag 1 or 3
      // keeps the last value read, and other tags are kept as unknown fields with their encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.orders.add(Order.ADAPTER.decode(reader)); break;
          case 3: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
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

    /**
     * Status is redacted by its own adapter, and each element of the builder's orders list is
     * redacted through Internal.redactElements. cursor is kept as is and unknown fields are
     * cleared.
     */
    @Override
    public SearchOrdersResponse redact(SearchOrdersResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.orders, Order.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
