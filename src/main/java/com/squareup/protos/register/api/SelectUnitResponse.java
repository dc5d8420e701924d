/*
 * Holds a protobuf message with one optional string field, session_token, at tag 1, along with the
 * bytes of any unrecognised fields. The nested Builder assembles instances. ADAPTER converts them
 * to and from the protobuf binary form, reports their encoded size and strips unknown fields when
 * redacting. newBuilder reverses build, so a copy with a changed field can be made without
 * touching the original, whose fields are final.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SelectUnitResponse extends Message<SelectUnitResponse, SelectUnitResponse.Builder> {
  /**
   * This one adapter is passed to the superclass by both constructors and also drives encoding,
   * decoding and redaction.
   */
  public static final ProtoAdapter<SelectUnitResponse> ADAPTER = new ProtoAdapter_SelectUnitResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  public SelectUnitResponse(String session_token) {
    this(session_token, ByteString.EMPTY);
  }

  public SelectUnitResponse(String session_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    // Carrying the unknown bytes into the builder lets build reproduce an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelectUnitResponse)) return false;
    SelectUnitResponse o = (SelectUnitResponse) other;
    // Two responses match only when both their unknown-field bytes and their session_token match.
    // A null token equals only another null token.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The superclass field caches the hash, and zero stands for not yet computed, so a result of
    // exactly zero is worked out again on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-fields hash of 3 and a token hash of 5 give 3 * 37 + 5 = 116.
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    // replace(0, 2, ...) overwrites the leading comma and space of the first field. With
    // session_token "t" the result is SelectUnitResponse{session_token=t}, and with null it is
    // SelectUnitResponse{}.
    return builder.replace(0, 2, "SelectUnitResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SelectUnitResponse, Builder> {
    public String session_token;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    @Override
    public SelectUnitResponse build() {
      return new SelectUnitResponse(session_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SelectUnitResponse extends ProtoAdapter<SelectUnitResponse> {
    ProtoAdapter_SelectUnitResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SelectUnitResponse.class);
    }

    @Override
    public int encodedSize(SelectUnitResponse value) {
      // A null token adds nothing. A 130-byte token needs one key byte, two length bytes (130 is
      // above the one-byte varint limit of 127) and 130 data bytes, 133 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelectUnitResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      // The unknown bytes are appended after tag 1 as they were stored, so encodedSize must count
      // them too, or the sizes would disagree.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelectUnitResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired so that the reader checks it consumed exactly
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value through the builder setter.
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The wire type of the unrecognised tag decides how its raw value is read before it is
            // stored as an unknown field.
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
    public SelectUnitResponse redact(SelectUnitResponse value) {
      Builder builder = value.newBuilder();
      // session_token is not marked as redacted, so only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
