/*
 * Immutable request message for searching orders, with its mutable Builder and the ProtoAdapter
 * that converts it to and from protobuf wire bytes. The adapter's decode reads tags into a fresh
 * Builder and then calls build, which runs the full constructor. encode and encodedSize walk the
 * same eight fields in tag order and must stay in step, because encodedSize has to predict exactly
 * what encode writes. Tags the adapter does not know are kept as unknown fields and written back
 * after the known ones, so a message passed through this class keeps data it cannot interpret.
 * newBuilder and build let callers copy a request, change some fields and get a new immutable
 * instance.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.SearchOrdersFulfillmentFilter;
import com.squareup.orders.SearchOrdersSort;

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
 * Fields are public and final. Repeated fields are lists set in the constructor, while single
 * fields stay null when absent.
 */
public final class SearchOrdersRequest extends Message<SearchOrdersRequest, SearchOrdersRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter. The constructor hands it to Message, and encoding and decoding of every
   * SearchOrdersRequest go through it.
   */
  public static final ProtoAdapter<SearchOrdersRequest> ADAPTER = new ProtoAdapter_SearchOrdersRequest();

  /**
   * Marks client_support, order_groups and sort as required for validation. build does not check
   * these options, so a request can still be built with these fields null or empty.
   */
  public static final FieldOptions FIELD_OPTIONS_CLIENT_SUPPORT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ORDER_GROUPS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_SORT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * The constructor does not apply these defaults, so an unset limit or cursor stays null in the
   * message rather than becoming 0 or an empty string.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  public static final String DEFAULT_CURSOR = "";

  /**
   * Required. Which features of the API the client can support.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER"
  )
  public final ClientSupport client_support;

  /**
   * Location ids used to filter the orders.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> location_ids;

  /**
   * Maximum number of orders returned in the response.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Pagination cursor returned by a previous search, used to fetch the next page.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  /**
   * Required. Order groups used to filter the orders.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.orders.OrderGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<OrderGroup> order_groups;

  /**
   * Required. Instructions for how to sort the returned orders.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.orders.SearchOrdersSort#ADAPTER"
  )
  public final SearchOrdersSort sort;

  /**
   * Filter based on properties of the orders' underlying fulfillments.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.SearchOrdersFulfillmentFilter#ADAPTER"
  )
  public final SearchOrdersFulfillmentFilter fulfillments;

  /**
   * Order source names used to filter the orders.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> order_source_name;

  /**
   * Use this form when building a request from scratch. The decoder goes through Builder.build
   * instead, so that skipped tags are kept as unknown fields.
   */
  public SearchOrdersRequest(ClientSupport client_support, List<String> location_ids, Integer limit, String cursor, List<OrderGroup> order_groups, SearchOrdersSort sort, SearchOrdersFulfillmentFilter fulfillments, List<String> order_source_name) {
    this(client_support, location_ids, limit, cursor, order_groups, sort, fulfillments, order_source_name, ByteString.EMPTY);
  }

  /**
   * Full constructor, called by build. Repeated fields are passed through
   * Internal.immutableCopyOf, labelled with their field name, rather than stored directly as the
   * single fields are.
   */
  public SearchOrdersRequest(ClientSupport client_support, List<String> location_ids, Integer limit, String cursor, List<OrderGroup> order_groups, SearchOrdersSort sort, SearchOrdersFulfillmentFilter fulfillments, List<String> order_source_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_support = client_support;
    this.location_ids = Internal.immutableCopyOf("location_ids", location_ids);
    this.limit = limit;
    this.cursor = cursor;
    this.order_groups = Internal.immutableCopyOf("order_groups", order_groups);
    this.sort = sort;
    this.fulfillments = fulfillments;
    this.order_source_name = Internal.immutableCopyOf("order_source_name", order_source_name);
  }

  /**
   * Preloads every field and the unknown fields, so changing one field and calling build keeps
   * everything else, including tags this class does not know. Lists go through Internal.copyOf
   * rather than being handed over as they are.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_support = client_support;
    builder.location_ids = Internal.copyOf("location_ids", location_ids);
    builder.limit = limit;
    builder.cursor = cursor;
    builder.order_groups = Internal.copyOf("order_groups", order_groups);
    builder.sort = sort;
    builder.fulfillments = fulfillments;
    builder.order_source_name = Internal.copyOf("order_source_name", order_source_name);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so two requests with the same known fields but different
   * extra tags are not equal. Lists use their own equals because the constructor always sets them.
   * Single fields use Internal.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchOrdersRequest)) return false;
    SearchOrdersRequest o = (SearchOrdersRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_support, o.client_support)
        && location_ids.equals(o.location_ids)
        && Internal.equals(limit, o.limit)
        && Internal.equals(cursor, o.cursor)
        && order_groups.equals(o.order_groups)
        && Internal.equals(sort, o.sort)
        && Internal.equals(fulfillments, o.fulfillments)
        && order_source_name.equals(o.order_source_name);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed. A message
    // whose hash really is 0 therefore recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, using 0 for an absent single
      // field. The order of fields matters, so swapping two lines changes every hash value.
      result = result * 37 + (client_support != null ? client_support.hashCode() : 0);
      result = result * 37 + location_ids.hashCode();
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + order_groups.hashCode();
      result = result * 37 + (sort != null ? sort.hashCode() : 0);
      result = result * 37 + (fulfillments != null ? fulfillments.hashCode() : 0);
      result = result * 37 + order_source_name.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only set fields are printed, each with a leading ", ", and replace(0, 2, ...) swaps the
    // first separator for the class name. For example, limit=5 alone gives ", limit=5", which
    // becomes "SearchOrdersRequest{limit=5}". With nothing set the builder is empty, replace
    // clamps its end to length 0, and the result is "SearchOrdersRequest{}".
    StringBuilder builder = new StringBuilder();
    if (client_support != null) builder.append(", client_support=").append(client_support);
    if (!location_ids.isEmpty()) builder.append(", location_ids=").append(location_ids);
    if (limit != null) builder.append(", limit=").append(limit);
    if (cursor != null) builder.append(", cursor=").append(cursor);
    if (!order_groups.isEmpty()) builder.append(", order_groups=").append(order_groups);
    if (sort != null) builder.append(", sort=").append(sort);
    if (fulfillments != null) builder.append(", fulfillments=").append(fulfillments);
    if (!order_source_name.isEmpty()) builder.append(", order_source_name=").append(order_source_name);
    return builder.replace(0, 2, "SearchOrdersRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart used by newBuilder and decode. Its fields are public, and decode adds to
   * the lists directly rather than through the setters. Each build call creates a new request from
   * the current state.
   */
  public static final class Builder extends Message.Builder<SearchOrdersRequest, Builder> {
    public ClientSupport client_support;

    public List<String> location_ids;

    public Integer limit;

    public String cursor;

    public List<OrderGroup> order_groups;

    public SearchOrdersSort sort;

    public SearchOrdersFulfillmentFilter fulfillments;

    public List<String> order_source_name;

    /**
     * Lists start empty rather than null, so decode and callers can add elements without calling a
     * setter first.
     */
    public Builder() {
      location_ids = Internal.newMutableList();
      order_groups = Internal.newMutableList();
      order_source_name = Internal.newMutableList();
    }

    public Builder client_support(ClientSupport client_support) {
      this.client_support = client_support;
      return this;
    }

    /**
     * Rejects null elements up front, then keeps the given list itself as the builder's list. That
     * list reaches immutableCopyOf only when build runs the constructor.
     */
    public Builder location_ids(List<String> location_ids) {
      Internal.checkElementsNotNull(location_ids);
      this.location_ids = location_ids;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder order_groups(List<OrderGroup> order_groups) {
      Internal.checkElementsNotNull(order_groups);
      this.order_groups = order_groups;
      return this;
    }

    public Builder sort(SearchOrdersSort sort) {
      this.sort = sort;
      return this;
    }

    public Builder fulfillments(SearchOrdersFulfillmentFilter fulfillments) {
      this.fulfillments = fulfillments;
      return this;
    }

    public Builder order_source_name(List<String> order_source_name) {
      Internal.checkElementsNotNull(order_source_name);
      this.order_source_name = order_source_name;
      return this;
    }

    /**
     * Can be called more than once. Unknown fields collected through addUnknownField are included
     * via buildUnknownFields.
     */
    @Override
    public SearchOrdersRequest build() {
      return new SearchOrdersRequest(client_support, location_ids, limit, cursor, order_groups, sort, fulfillments, order_source_name, super.buildUnknownFields());
    }
  }

  /**
   * Adapter for the length-delimited message form. Every method addresses fields by the tag
   * numbers in the WireField annotations, and those numbers must not change, or bytes written
   * earlier will decode into the wrong fields.
   */
  private static final class ProtoAdapter_SearchOrdersRequest extends ProtoAdapter<SearchOrdersRequest> {
    public ProtoAdapter_SearchOrdersRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchOrdersRequest.class);
    }

    /**
     * Sum of each field's tagged size plus the raw unknown-field bytes. It must list the same
     * fields as encode, or the length prefix written for this message when nested will not match
     * its content.
     */
    @Override
    public int encodedSize(SearchOrdersRequest value) {
      return ClientSupport.ADAPTER.encodedSizeWithTag(1, value.client_support)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.location_ids)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.cursor)
          + OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(5, value.order_groups)
          + SearchOrdersSort.ADAPTER.encodedSizeWithTag(6, value.sort)
          + SearchOrdersFulfillmentFilter.ADAPTER.encodedSizeWithTag(7, value.fulfillments)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.order_source_name)
          + value.unknownFields().size();
    }

    /**
     * Writes known fields in tag order, then the unknown-field bytes verbatim. A message that is
     * decoded and re-encoded therefore moves any unknown tags to the end.
     */
    @Override
    public void encode(ProtoWriter writer, SearchOrdersRequest value) throws IOException {
      ClientSupport.ADAPTER.encodeWithTag(writer, 1, value.client_support);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.location_ids);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cursor);
      OrderGroup.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.order_groups);
      SearchOrdersSort.ADAPTER.encodeWithTag(writer, 6, value.sort);
      SearchOrdersFulfillmentFilter.ADAPTER.encodeWithTag(writer, 7, value.fulfillments);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.order_source_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchOrdersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this message's bounds, and
      // nextTag returns -1 once they are reached. Repeated tags 2, 5 and 8 append one element per
      // occurrence, while a repeated single field such as tag 3 keeps the last value read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_support(ClientSupport.ADAPTER.decode(reader)); break;
          case 2: builder.location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          // If the value read for tag 5 has no known OrderGroup constant, its raw number is kept
          // as a varint unknown field under tag 5 instead of failing the whole decode. Re-encoding
          // writes that value back.
          case 5: try {
            builder.order_groups.add(OrderGroup.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          } break;
          case 6: builder.sort(SearchOrdersSort.ADAPTER.decode(reader)); break;
          case 7: builder.fulfillments(SearchOrdersFulfillmentFilter.ADAPTER.decode(reader)); break;
          case 8: builder.order_source_name.add(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field together with that encoding.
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
     * Nested messages are redacted through their own adapters, and the three lists and the scalars
     * are left as they are. Unknown fields are cleared, so the result carries no tags beyond the
     * eight known ones.
     */
    @Override
    public SearchOrdersRequest redact(SearchOrdersRequest value) {
      Builder builder = value.newBuilder();
      if (builder.client_support != null) builder.client_support = ClientSupport.ADAPTER.redact(builder.client_support);
      if (builder.sort != null) builder.sort = SearchOrdersSort.ADAPTER.redact(builder.sort);
      if (builder.fulfillments != null) builder.fulfillments = SearchOrdersFulfillmentFilter.ADAPTER.redact(builder.fulfillments);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
