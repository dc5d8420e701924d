/*
 * Models a reply carrying an error string, a packet as raw bytes and a connection id, and converts
 * it to and from the protobuf wire format through the Wire library. Messages are immutable. To
 * change one, newBuilder copies every field and the kept unknown-field bytes into a mutable
 * Builder, whose build makes a new message. The nested adapter is the only codec: decode fills a
 * Builder tag by tag, encode writes tags 1 to 3 and then the unknown bytes, and encodedSize must
 * report the same byte count.
 */
package com.squareup.protos.client.felica;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ProxyMessageResponse extends Message<ProxyMessageResponse, ProxyMessageResponse.Builder> {
  /**
   * Shared codec for this type, also handed to the Message superclass by each constructor.
   */
  public static final ProtoAdapter<ProxyMessageResponse> ADAPTER = new ProtoAdapter_ProxyMessageResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ERROR = "";

  public static final String DEFAULT_PACKET_DATA = "";

  public static final String DEFAULT_CONNECTION_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString packet_data;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String connection_id;

  public ProxyMessageResponse(String error, ByteString packet_data, String connection_id) {
    // A message made in code rather than decoded has no unrecognised tags, so it is given
    // ByteString.EMPTY.
    this(error, packet_data, connection_id, ByteString.EMPTY);
  }

  public ProxyMessageResponse(String error, ByteString packet_data, String connection_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
    this.packet_data = packet_data;
    this.connection_id = connection_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error = error;
    builder.packet_data = packet_data;
    builder.connection_id = connection_id;
    // Carrying the unknown fields over lets a message decoded from a newer schema keep the tags
    // this class lacks when it is edited and encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyMessageResponse)) return false;
    ProxyMessageResponse o = (ProxyMessageResponse) other;
    // Unknown fields count toward equality, so two messages with the same three values but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error, o.error)
        && Internal.equals(packet_data, o.packet_data)
        && Internal.equals(connection_id, o.connection_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed. A message whose
    // hash really is 0 recomputes it on each call, which gives the same answer because every field
    // is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counted as 0. Field
      // order therefore matters: swapping the values of error and connection_id changes the
      // result.
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (packet_data != null ? packet_data.hashCode() : 0);
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error != null) builder.append(", error=").append(error);
    if (packet_data != null) builder.append(", packet_data=").append(packet_data);
    if (connection_id != null) builder.append(", connection_id=").append(connection_id);
    // Each appended field starts with ", ", so replacing the first two characters drops the
    // leading separator: error "x" alone gives "ProxyMessageResponse{error=x}". With every field
    // null the buffer is empty, the end of the replace is clamped to 0, and the result is
    // "ProxyMessageResponse{}".
    return builder.replace(0, 2, "ProxyMessageResponse{").append('}').toString();
  }

  /**
   * Mutable staging for a message. Setters store values without checks and return the builder for
   * chaining, so a null set here stays null in the built message.
   */
  public static final class Builder extends Message.Builder<ProxyMessageResponse, Builder> {
    public String error;

    public ByteString packet_data;

    public String connection_id;

    public Builder() {
    }

    public Builder error(String error) {
      this.error = error;
      return this;
    }

    public Builder packet_data(ByteString packet_data) {
      this.packet_data = packet_data;
      return this;
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    @Override
    public ProxyMessageResponse build() {
      // buildUnknownFields packs the tags collected during decode, or copied in by newBuilder,
      // into the bytes the message keeps.
      return new ProxyMessageResponse(error, packet_data, connection_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyMessageResponse extends ProtoAdapter<ProxyMessageResponse> {
    ProtoAdapter_ProxyMessageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyMessageResponse.class);
    }

    @Override
    public int encodedSize(ProxyMessageResponse value) {
      // Must match what encode writes byte for byte, because a parent that embeds this message
      // writes this count as the length ahead of its body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.packet_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.connection_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProxyMessageResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.packet_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.connection_id);
      // Unrecognised tags go out after the known fields, so a decoded message re-encodes with them
      // kept, though possibly moved.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProxyMessageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage after the loop. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the builder value, so the last occurrence wins.
          case 1: builder.error(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.packet_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field, not dropped.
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
    public ProxyMessageResponse redact(ProxyMessageResponse value) {
      Builder builder = value.newBuilder();
      // No field of this type is removed by redaction; only the unknown-field bytes are discarded.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
