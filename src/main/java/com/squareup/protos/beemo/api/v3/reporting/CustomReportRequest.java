package com.squareup.protos.beemo.api.v3.reporting;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CustomReportRequest extends Message<CustomReportRequest, CustomReportRequest.Builder> {
  public static final ProtoAdapter<CustomReportRequest> ADAPTER = new ProtoAdapter_CustomReportRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REQUEST_PARAMS = "";

  public static final String DEFAULT_GROUP_BY_TYPE = "";

  public static final String DEFAULT_FILTER = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_params;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_by_type;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String filter;

  public CustomReportRequest(String request_params, String group_by_type, String filter) {
    this(request_params, group_by_type, filter, ByteString.EMPTY);
  }

  public CustomReportRequest(String request_params, String group_by_type, String filter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_params = request_params;
    this.group_by_type = group_by_type;
    this.filter = filter;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_params = request_params;
    builder.group_by_type = group_by_type;
    builder.filter = filter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReportRequest)) return false;
    CustomReportRequest o = (CustomReportRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_params, o.request_params)
        && Internal.equals(group_by_type, o.group_by_type)
        && Internal.equals(filter, o.filter);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_params != null ? request_params.hashCode() : 0);
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_params != null) builder.append(", request_params=").append(request_params);
    if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
    if (filter != null) builder.append(", filter=").append(filter);
    return builder.replace(0, 2, "CustomReportRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReportRequest, Builder> {
    public String request_params;

    public String group_by_type;

    public String filter;

    public Builder() {
    }

    public Builder request_params(String request_params) {
      this.request_params = request_params;
      return this;
    }

    public Builder group_by_type(String group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder filter(String filter) {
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
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_params)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_by_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.filter)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReportRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_params);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_by_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_params(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.group_by_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.filter(ProtoAdapter.STRING.decode(reader)); break;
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
    public CustomReportRequest redact(CustomReportRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
