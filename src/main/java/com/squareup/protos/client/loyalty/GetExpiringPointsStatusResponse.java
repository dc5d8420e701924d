package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetExpiringPointsStatusResponse extends Message<GetExpiringPointsStatusResponse, GetExpiringPointsStatusResponse.Builder> {
  public static final ProtoAdapter<GetExpiringPointsStatusResponse> ADAPTER = new ProtoAdapter_GetExpiringPointsStatusResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UPCOMING_DEADLINES = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upcoming_deadlines;

  public GetExpiringPointsStatusResponse(String upcoming_deadlines) {
    this(upcoming_deadlines, ByteString.EMPTY);
  }

  public GetExpiringPointsStatusResponse(String upcoming_deadlines, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.upcoming_deadlines = upcoming_deadlines;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.upcoming_deadlines = upcoming_deadlines;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetExpiringPointsStatusResponse)) return false;
    GetExpiringPointsStatusResponse o = (GetExpiringPointsStatusResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(upcoming_deadlines, o.upcoming_deadlines);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (upcoming_deadlines != null ? upcoming_deadlines.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (upcoming_deadlines != null) builder.append(", upcoming_deadlines=").append(upcoming_deadlines);
    return builder.replace(0, 2, "GetExpiringPointsStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetExpiringPointsStatusResponse, Builder> {
    public String upcoming_deadlines;

    public Builder() {
    }

    public Builder upcoming_deadlines(String upcoming_deadlines) {
      this.upcoming_deadlines = upcoming_deadlines;
      return this;
    }

    @Override
    public GetExpiringPointsStatusResponse build() {
      return new GetExpiringPointsStatusResponse(upcoming_deadlines, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetExpiringPointsStatusResponse extends ProtoAdapter<GetExpiringPointsStatusResponse> {
    ProtoAdapter_GetExpiringPointsStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetExpiringPointsStatusResponse.class);
    }

    @Override
    public int encodedSize(GetExpiringPointsStatusResponse value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.upcoming_deadlines)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetExpiringPointsStatusResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.upcoming_deadlines);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetExpiringPointsStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.upcoming_deadlines(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetExpiringPointsStatusResponse redact(GetExpiringPointsStatusResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
