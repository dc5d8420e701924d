/*
 * Holds the two strings that pair a line item UID with its quantity, as an immutable
 * protocol-buffer message. New values are set on the nested Builder, and build() copies them into
 * a message; newBuilder() copies them back out, so changing a message means building a new one.
 * The nested adapter decodes by filling a Builder one tag at a time and then calling build(). It
 * encodes tag 1, then tag 2, then any unknown fields kept from an earlier decode. Its
 * encodedSize() and encode() must agree, since one reports the byte count of what the other
 * writes.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LineItemQuantity extends Message<LineItemQuantity, LineItemQuantity.Builder> {
  public static final ProtoAdapter<LineItemQuantity> ADAPTER = new ProtoAdapter_LineItemQuantity();

  /**
   * Option metadata for line_item_uid that marks it not_empty; nothing in this class reads it, so
   * build() and decode() accept any string, null included.
   */
  public static final FieldOptions FIELD_OPTIONS_LINE_ITEM_UID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Option metadata for quantity: not_empty plus a length range with max 12. The quantity travels
   * as a string rather than a number, and no code here checks either rule.
   */
  public static final FieldOptions FIELD_OPTIONS_QUANTITY = new FieldOptions.Builder()
      .not_empty(true)
      .squareup_validation_length(new Range.Builder().max(12D).build())
      .build();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LINE_ITEM_UID = "";

  public static final String DEFAULT_QUANTITY = "";

  /**
   * The UID of a LineItem held by an Order.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String line_item_uid;

  /**
   * The quantity of this line item.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  /**
   * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
   */
  public LineItemQuantity(String line_item_uid, String quantity) {
    this(line_item_uid, quantity, ByteString.EMPTY);
  }

  public LineItemQuantity(String line_item_uid, String quantity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.line_item_uid = line_item_uid;
    this.quantity = quantity;
  }

  @Override
  @SuppressWarnings("deprecation")
  public Builder newBuilder() {
    // Copies both fields and the kept unknown fields into a fresh Builder, so calling build() on
    // it right away gives a message equal to this one.
    Builder builder = new Builder();
    builder.line_item_uid = line_item_uid;
    builder.quantity = quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LineItemQuantity)) return false;
    LineItemQuantity o = (LineItemQuantity) other;
    // Unknown fields count toward equality: two messages with the same UID and quantity but
    // different leftover bytes from decoding are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(line_item_uid, o.line_item_uid)
        && Internal.equals(quantity, o.quantity);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that truly comes out as 0 is recomputed on every call. The value is unknown*37*37 +
    // uid*37 + quantity, using each part's hash, with 0 for a null field and int overflow
    // wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (line_item_uid != null ? line_item_uid.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is appended with a leading ", ", and the replace below swaps those first
    // two characters for the class name. For example, uid "a" alone gives
    // "LineItemQuantity{line_item_uid=a}". With both fields null the buffer is empty, replace
    // clamps its end to length 0, and the result is "LineItemQuantity{}".
    if (line_item_uid != null) builder.append(", line_item_uid=").append(line_item_uid);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    return builder.replace(0, 2, "LineItemQuantity{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LineItemQuantity, Builder> {
    public String line_item_uid;

    public String quantity;

    public Builder() {
    }

    /**
     * The UID of a LineItem held by an Order.
     */
    public Builder line_item_uid(String line_item_uid) {
      this.line_item_uid = line_item_uid;
      return this;
    }

    /**
     * The quantity of this line item.
     */
    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public LineItemQuantity build() {
      // Takes the fields as they are, nulls included, together with any unknown fields gathered
      // through addUnknownField.
      return new LineItemQuantity(line_item_uid, quantity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LineItemQuantity extends ProtoAdapter<LineItemQuantity> {
    public ProtoAdapter_LineItemQuantity() {
      super(FieldEncoding.LENGTH_DELIMITED, LineItemQuantity.class);
    }

    @Override
    public int encodedSize(LineItemQuantity value) {
      // Must count exactly what encode() writes: the tag 1 string, the tag 2 string and the raw
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.line_item_uid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LineItemQuantity value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.line_item_uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quantity);
      // Unknown fields are written as raw bytes after the known ones, so a decode followed by an
      // encode keeps tags that this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LineItemQuantity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage() has to be handed back to endMessage() once nextTag() returns
      // -1, which marks the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the setter simply runs again, so the last value read wins.
          case 1: builder.line_item_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its peeked wire encoding and stored
            // on the builder, so encode() writes it out again.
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
    public LineItemQuantity redact(LineItemQuantity value) {
      // Redaction keeps both string fields as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
