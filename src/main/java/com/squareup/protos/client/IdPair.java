/*
 * Protobuf message pairing two optional strings, client_id under tag 1 and server_id under tag 2,
 * together with unrecognised fields from the wire. Decode reads tags into a Builder until the
 * reader reports the end of the message, then builds it. Encode and encodedSize cover the same two
 * tags in order, followed by the kept unknown bytes, and their totals must agree. newBuilder and
 * build move values between the immutable message and its mutable Builder, and redact reuses that
 * path to drop unknown fields.
 */
package com.squareup.protos.client;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class IdPair extends Message<IdPair, IdPair.Builder> {
  public static final ProtoAdapter<IdPair> ADAPTER = new ProtoAdapter_IdPair();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode substitute these defaults, so an id that is never set
   * stays null.
   */
  public static final String DEFAULT_CLIENT_ID = "";

  public static final String DEFAULT_SERVER_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_id;

  public IdPair(String client_id, String server_id) {
    this(client_id, server_id, ByteString.EMPTY);
  }

  /**
   * Both ids are stored as given, and either or both may be null.
   */
  public IdPair(String client_id, String server_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_id = client_id;
    this.server_id = server_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_id = client_id;
    builder.server_id = server_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdPair)) return false;
    IdPair o = (IdPair) other;
    // Equality requires both ids and the unknown-field bytes to match, with null equal only to
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_id, o.client_id)
        && Internal.equals(server_id, o.server_id);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null id contributes 0 at its step; because each field sits at a different position under
      // the 37 multiplier, swapping the client_id and server_id values generally changes the hash.
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + (server_id != null ? server_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null ids are printed; with just server_id set to s, the result is
    // IdPair{server_id=s}, since the first ", " is replaced by the prefix.
    if (client_id != null) builder.append(", client_id=").append(client_id);
    if (server_id != null) builder.append(", server_id=").append(server_id);
    return builder.replace(0, 2, "IdPair{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IdPair, Builder> {
    public String client_id;

    public String server_id;

    public Builder() {
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public Builder server_id(String server_id) {
      this.server_id = server_id;
      return this;
    }

    @Override
    public IdPair build() {
      return new IdPair(client_id, server_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdPair extends ProtoAdapter<IdPair> {
    ProtoAdapter_IdPair() {
      super(FieldEncoding.LENGTH_DELIMITED, IdPair.class);
    }

    @Override
    public int encodedSize(IdPair value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.server_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdPair value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.server_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdPair decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated occurrence of a tag overwrites the earlier value, so the last one in the
          // input is kept.
          case 1: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.server_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are captured with their wire encoding and value, so encode can
            // write them back after the two ids.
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
    public IdPair redact(IdPair value) {
      // Both ids are kept; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
