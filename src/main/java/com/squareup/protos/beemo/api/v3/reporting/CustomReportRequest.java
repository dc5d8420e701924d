/*
 * Immutable protobuf request for a custom report: optional request parameters from the v2
 * reporting API, a repeated list of group-by types and a repeated list of filters. The nested
 * ADAPTER reads tags 1 to 3 into a Builder and builds the request, writes the same tags back with
 * unknown bytes last, and redacts through newBuilder. Builder lists start empty and mutable so
 * decode can append to them, while the constructor takes immutable copies, so a built request does
 * not change afterward.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.beemo.api.v2.reporting.RequestParams;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CustomReportRequest extends Message<CustomReportRequest, CustomReportRequest.Builder> {
  /**
   * Single adapter passed to every instance's constructor and used for all encoding, decoding and
   * redaction of this type.
   */
  public static final ProtoAdapter<CustomReportRequest> ADAPTER = new ProtoAdapter_CustomReportRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REQUEST_PARAMS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v2.reporting.RequestParams#ADAPTER"
  )
  public final RequestParams request_params;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GroupByType> group_by_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Filter#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Filter> filter;

  public CustomReportRequest(RequestParams request_params, List<GroupByType> group_by_type, List<Filter> filter) {
    this(request_params, group_by_type, filter, ByteString.EMPTY);
  }

  public CustomReportRequest(RequestParams request_params, List<GroupByType> group_by_type, List<Filter> filter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_params = request_params;
    // Both lists are stored as immutable copies; later changes to the source lists do not affect
    // this request.
    this.group_by_type = Internal.immutableCopyOf("group_by_type", group_by_type);
    this.filter = Internal.immutableCopyOf("filter", filter);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_params = request_params;
    // The builder gets mutable copies so it can be edited without touching this request's
    // immutable lists.
    builder.group_by_type = Internal.copyOf("group_by_type", group_by_type);
    builder.filter = Internal.copyOf("filter", filter);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReportRequest)) return false;
    CustomReportRequest o = (CustomReportRequest) other;
    // Lists compare element by element in order, so the same group-by types or filters in a
    // different order make two requests unequal; unknown fields must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_params, o.request_params)
        && group_by_type.equals(o.group_by_type)
        && filter.equals(o.filter);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 as "not yet computed"; fields are folded in declaration order with a
    // multiplier of 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_params != null ? request_params.hashCode() : 0);
      result = result * 37 + group_by_type.hashCode();
      result = result * 37 + filter.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_params != null) builder.append(", request_params=").append(request_params);
    if (!group_by_type.isEmpty()) builder.append(", group_by_type=").append(group_by_type);
    if (!filter.isEmpty()) builder.append(", filter=").append(filter);
    // Empty lists are left out like a null field; with only a filter F set the result is
    // "CustomReportRequest{filter=[F]}".
    return builder.replace(0, 2, "CustomReportRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReportRequest, Builder> {
    public RequestParams request_params;

    public List<GroupByType> group_by_type;

    public List<Filter> filter;

    public Builder() {
      // Both lists start empty and mutable for decode to append to.
      group_by_type = Internal.newMutableList();
      filter = Internal.newMutableList();
    }

    public Builder request_params(RequestParams request_params) {
      this.request_params = request_params;
      return this;
    }

    public Builder group_by_type(List<GroupByType> group_by_type) {
      Internal.checkElementsNotNull(group_by_type);
      // The caller's list is held directly until build copies it.
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder filter(List<Filter> filter) {
      Internal.checkElementsNotNull(filter);
      this.filter = filter;
      return this;
    }

    @Override
    public CustomReportRequest build() {
      return new CustomReportRequest(request_params, group_by_type, filter, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReportRequest extends ProtoAdapter<CustomReportRequest> {
    ProtoAdapter_CustomReportRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReportRequest.class);
    }

    @Override
    public int encodedSize(CustomReportRequest value) {
      // Must agree with encode; each repeated adapter sums the tagged size of every element, so an
      // empty list adds 0.
      return RequestParams.ADAPTER.encodedSizeWithTag(1, value.request_params)
          + GroupByType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.group_by_type)
          + Filter.ADAPTER.asRepeated().encodedSizeWithTag(3, value.filter)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReportRequest value) throws IOException {
      RequestParams.ADAPTER.encodeWithTag(writer, 1, value.request_params);
      GroupByType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.group_by_type);
      Filter.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.filter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage; nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_params(RequestParams.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // Each tag 2 appends one group-by type; an unrecognized enum number is stored as an
              // unknown varint under tag 2 and not added, so the list can hold fewer entries than
              // were sent while that value still goes back out on encode.
              builder.group_by_type.add(GroupByType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag 3 appends one decoded filter.
          case 3: builder.filter.add(Filter.ADAPTER.decode(reader)); break;
          default: {
            // Unmapped tags are read raw by their wire encoding and kept as unknown fields.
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
    public CustomReportRequest redact(CustomReportRequest value) {
      Builder builder = value.newBuilder();
      // Request parameters and every filter are redacted by their own adapters, group-by types are
      // kept unchanged, and unknown fields are dropped.
      if (builder.request_params != null) builder.request_params = RequestParams.ADAPTER.redact(builder.request_params);
      Internal.redactElements(builder.filter, Filter.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
