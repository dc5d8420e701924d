/*
 * Defines an immutable protobuf message with two required booleans, can_swipe and can_dip_tap,
 * along with its adapter for encoding, decoding and redacting. Builder.build() enforces the
 * required fields by throwing when either is null, and decode ends in build(), so bytes that lack
 * tag 1 or tag 2 fail to decode. Unknown tags are kept across a decode and encode round trip.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class EnteringOpenTickets extends AndroidMessage<EnteringOpenTickets, EnteringOpenTickets.Builder> {
  private static final long serialVersionUID = 0L;
  public static final ProtoAdapter<EnteringOpenTickets> ADAPTER = new ProtoAdapter_EnteringOpenTickets();
  public static final Creator<EnteringOpenTickets> CREATOR = newCreator(ADAPTER);
  /**
   * These defaults are not applied by build() or decode; a missing field still makes build()
   * throw.
   */
  public static final Boolean DEFAULT_CAN_SWIPE = false;
  public static final Boolean DEFAULT_CAN_DIP_TAP = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) public final Boolean can_swipe;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) public final Boolean can_dip_tap;

  public EnteringOpenTickets(Boolean can_swipe, Boolean can_dip_tap) {
    this(can_swipe, can_dip_tap, ByteString.EMPTY);
  }

  public EnteringOpenTickets(Boolean can_swipe, Boolean can_dip_tap, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.can_swipe = can_swipe;
    this.can_dip_tap = can_dip_tap;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_swipe = can_swipe;
    builder.can_dip_tap = can_dip_tap;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnteringOpenTickets)) return false;
    EnteringOpenTickets o = (EnteringOpenTickets) other;
    // Calls equals directly on the fields, which assumes both are non-null, as build() requires.
    return unknownFields().equals(o.unknownFields())
        && can_swipe.equals(o.can_swipe)
        && can_dip_tap.equals(o.can_dip_tap);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The cached hash combines the unknown fields with both booleans in a fixed order,
      // multiplying by 37 at each step.
      result = result * 37 + can_swipe.hashCode();
      result = result * 37 + can_dip_tap.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Appended without null checks because both fields are required; true and false give
    // "EnteringOpenTickets{can_swipe=true, can_dip_tap=false}".
    builder.append(", can_swipe=").append(can_swipe);
    builder.append(", can_dip_tap=").append(can_dip_tap);
    return builder.replace(0, 2, "EnteringOpenTickets{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnteringOpenTickets, Builder> {
    public Boolean can_swipe;

    public Boolean can_dip_tap;

    public Builder() {
    }

    public Builder can_swipe(Boolean can_swipe) {
      this.can_swipe = can_swipe;
      return this;
    }

    public Builder can_dip_tap(Boolean can_dip_tap) {
      this.can_dip_tap = can_dip_tap;
      return this;
    }

    @Override
    public EnteringOpenTickets build() {
      // If either field is null, this throws the exception built from the names of the null
      // fields; for example, setting only can_swipe reports can_dip_tap.
      if (can_swipe == null
          || can_dip_tap == null) {
        throw Internal.missingRequiredFields(can_swipe, "can_swipe",
            can_dip_tap, "can_dip_tap");
      }
      return new EnteringOpenTickets(can_swipe, can_dip_tap, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnteringOpenTickets extends ProtoAdapter<EnteringOpenTickets> {
    public ProtoAdapter_EnteringOpenTickets() {
      super(FieldEncoding.LENGTH_DELIMITED, EnteringOpenTickets.class);
    }

    @Override
    public int encodedSize(EnteringOpenTickets value) {
      // Each tagged boolean costs 2 bytes, a one-byte key and a one-byte varint, so with no
      // unknown fields the size is 4.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_swipe)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_dip_tap)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnteringOpenTickets value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_swipe);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_dip_tap);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnteringOpenTickets decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, and unknown tags fall through to be kept raw.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.can_swipe(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_dip_tap(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Validation happens here, so decoding a message without both tags throws rather than
      // returning a partial object.
      return builder.build();
    }

    @Override
    public EnteringOpenTickets redact(EnteringOpenTickets value) {
      // Neither field is marked redacted, so redact() keeps both booleans and removes only the
      // unknown fields, then builds again.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
