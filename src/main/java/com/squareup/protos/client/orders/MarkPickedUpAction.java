/*
 * Records when an order was picked up, as an immutable message holding a single RFC3339 timestamp
 * string. The nested Builder collects the value and build() freezes it, while newBuilder() copies
 * a message back for editing. The nested adapter decodes tag 1 into the Builder and keeps every
 * other tag as an unknown field. It encodes tag 1 followed by those unknown bytes, so a round trip
 * through it loses nothing.
 */
package com.squareup.protos.client.orders;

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

public final class MarkPickedUpAction extends Message<MarkPickedUpAction, MarkPickedUpAction.Builder> {
  public static final ProtoAdapter<MarkPickedUpAction> ADAPTER = new ProtoAdapter_MarkPickedUpAction();

  /**
   * Option metadata marking picked_up_at as a required RFC3339 date-time; nothing in this class
   * checks it, so null or free-form text still builds and encodes.
   */
  public static final FieldOptions FIELD_OPTIONS_PICKED_UP_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PICKED_UP_AT = "";

  /**
   * The time that the order was picked up. Format: RFC3339
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String picked_up_at;

  /**
   * Gives a message with no unknown fields by delegating with ByteString.EMPTY.
   */
  public MarkPickedUpAction(String picked_up_at) {
    this(picked_up_at, ByteString.EMPTY);
  }

  public MarkPickedUpAction(String picked_up_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.picked_up_at = picked_up_at;
  }

  @Override
  @SuppressWarnings("deprecation")
  public Builder newBuilder() {
    // The copy includes the unknown fields, so a builder taken from a decoded message keeps them
    // through the next build().
    Builder builder = new Builder();
    builder.picked_up_at = picked_up_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MarkPickedUpAction)) return false;
    MarkPickedUpAction o = (MarkPickedUpAction) other;
    // Equality requires both matching unknown bytes and a matching timestamp.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(picked_up_at, o.picked_up_at);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed each time. The value is unknown*37 + picked_up_at, using each part's hash,
    // with 0 when the field is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (picked_up_at != null ? picked_up_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // When picked_up_at is null nothing is appended, and the replace on the empty buffer still
    // gives "MarkPickedUpAction{}". Otherwise the leading ", " becomes the class name.
    if (picked_up_at != null) builder.append(", picked_up_at=").append(picked_up_at);
    return builder.replace(0, 2, "MarkPickedUpAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MarkPickedUpAction, Builder> {
    public String picked_up_at;

    public Builder() {
    }

    /**
     * The time that the order was picked up. Format: RFC3339
     */
    public Builder picked_up_at(String picked_up_at) {
      this.picked_up_at = picked_up_at;
      return this;
    }

    @Override
    public MarkPickedUpAction build() {
      // Packs the current timestamp, possibly null, with the unknown fields gathered during
      // decoding.
      return new MarkPickedUpAction(picked_up_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MarkPickedUpAction extends ProtoAdapter<MarkPickedUpAction> {
    public ProtoAdapter_MarkPickedUpAction() {
      super(FieldEncoding.LENGTH_DELIMITED, MarkPickedUpAction.class);
    }

    @Override
    public int encodedSize(MarkPickedUpAction value) {
      // Has to match encode() byte for byte: the tagged timestamp plus the raw unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.picked_up_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MarkPickedUpAction value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.picked_up_at);
      // Unknown bytes go out after tag 1, so tags this class does not model survive re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MarkPickedUpAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag() returns -1; the token from beginMessage() is then passed to
      // endMessage().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.picked_up_at(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 is decoded by the raw adapter for its peeked wire encoding and
            // stored on the builder.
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
    public MarkPickedUpAction redact(MarkPickedUpAction value) {
      // Redaction leaves the timestamp in place and strips only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
