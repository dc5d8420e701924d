/*
 * Protobuf response message whose single known field is a nested Status under tag 1, kept
 * alongside any unrecognised fields from the wire. Its adapter hands the nested message to
 * Status.ADAPTER for size, encoding and decoding, so the Status bytes travel length-prefixed
 * inside this message. Redaction also goes through Status.ADAPTER before this message clears its
 * own unknown fields.
 */
package com.squareup.protos.client.bills;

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

public final class AddTendersResponse extends Message<AddTendersResponse, AddTendersResponse.Builder> {
  public static final ProtoAdapter<AddTendersResponse> ADAPTER = new ProtoAdapter_AddTendersResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public AddTendersResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public AddTendersResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The Status is stored as given and may be null.
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTendersResponse)) return false;
    AddTendersResponse o = (AddTendersResponse) other;
    // Equality delegates to Status.equals, so unknown fields inside the nested Status also matter.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested Status contributes its own cached hash, or 0 when it is absent.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Status prints through its own toString, e.g.
    // AddTendersResponse{status=Status{success=true}}.
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "AddTendersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddTendersResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public AddTendersResponse build() {
      return new AddTendersResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddTendersResponse extends ProtoAdapter<AddTendersResponse> {
    ProtoAdapter_AddTendersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AddTendersResponse.class);
    }

    @Override
    public int encodedSize(AddTendersResponse value) {
      // Status.ADAPTER.encodedSizeWithTag counts the tag, the length prefix and the nested bytes;
      // this sum must equal what encode writes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTendersResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTendersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Status rather than merging with it.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are kept as unknown fields, and encode writes them back after the status.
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
    public AddTendersResponse redact(AddTendersResponse value) {
      Builder builder = value.newBuilder();
      // An absent status stays null; a present one is replaced by the copy Status.ADAPTER.redact
      // returns, which drops its unknown fields but keeps the title, description and success.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
