/*
 * Holds an immutable request with two optional int32 fields, placement_id (tag 1) and limit (tag
 * 2), plus unrecognized fields kept from the wire. ADAPTER.decode fills a Builder tag by tag and
 * builds it, and newBuilder copies an instance back into a Builder for edits. encode writes the
 * known fields in tag order, then the stored unknown bytes. Absent fields stay null.
 */
package com.squareup.protos.messageservice.service;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetMessageUnitsRequest extends Message<GetMessageUnitsRequest, GetMessageUnitsRequest.Builder> {
  public static final ProtoAdapter<GetMessageUnitsRequest> ADAPTER = new ProtoAdapter_GetMessageUnitsRequest();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_PLACEMENT_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Zero matches the int32 protobuf default, yet equals still tells an explicit 0 apart from null,
   * and a null field is skipped when encoded.
   */
  public static final Integer DEFAULT_PLACEMENT_ID = 0;

  /**
   * Like DEFAULT_PLACEMENT_ID, this default is never applied to a null field.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer placement_id;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer limit;

  public GetMessageUnitsRequest(Integer placement_id, Integer limit) {
    this(placement_id, limit, ByteString.EMPTY);
  }

  public GetMessageUnitsRequest(Integer placement_id, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.placement_id = placement_id;
    this.limit = limit;
  }

  /**
   * Copies both fields and the unknown fields, so build() on the untouched builder yields a
   * request equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.placement_id = placement_id;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMessageUnitsRequest)) return false;
    GetMessageUnitsRequest o = (GetMessageUnitsRequest) other;
    // Unknown fields count toward equality, so two requests with the same placement_id and limit
    // still differ if one carried an extra tag. Two nulls compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(placement_id, o.placement_id)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // unknown-field hash u, placement_id 5 and limit null, the result is (u*37 + 5)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (placement_id != null ? placement_id.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (placement_id != null) builder.append(", placement_id=").append(placement_id);
    if (limit != null) builder.append(", limit=").append(limit);
    // Each present field starts with ", ", and replace swaps those first two characters for the
    // prefix. placement_id 7 alone gives GetMessageUnitsRequest{placement_id=7}, and no fields
    // gives GetMessageUnitsRequest{}.
    return builder.replace(0, 2, "GetMessageUnitsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessageUnitsRequest, Builder> {
    public Integer placement_id;

    public Integer limit;

    public Builder() {
    }

    public Builder placement_id(Integer placement_id) {
      this.placement_id = placement_id;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public GetMessageUnitsRequest build() {
      return new GetMessageUnitsRequest(placement_id, limit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessageUnitsRequest extends ProtoAdapter<GetMessageUnitsRequest> {
    public ProtoAdapter_GetMessageUnitsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessageUnitsRequest.class);
    }

    @Override
    public int encodedSize(GetMessageUnitsRequest value) {
      // A null field adds 0, and a set field costs one key byte plus its varint. So placement_id 5
      // and limit 300 cost 2 + 3 = 5 bytes before the unknown fields.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.placement_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessageUnitsRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.placement_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      // Appending the unknown bytes after the known fields lets a decode-encode round trip keep
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessageUnitsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must reach endMessage. nextTag returns -1 once this message's
      // bytes are consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.placement_id(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.limit(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are read with the raw adapter for their peeked wire encoding and
            // stored rather than dropped.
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
    public GetMessageUnitsRequest redact(GetMessageUnitsRequest value) {
      // Drops only the unknown fields. placement_id and limit are kept because neither is marked
      // for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
