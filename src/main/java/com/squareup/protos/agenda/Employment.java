/*
 * Defines an immutable protocol-buffer message that pairs a merchant_token string (tag 2) with a
 * repeated list of Unit messages (tag 3), along with its mutable Builder and its wire adapter.
 * Decoding runs through ProtoAdapter_Employment, which fills a Builder one field at a time and
 * then calls build(). Encoding reads the message's fields back out in tag order. Bytes for tags
 * this class does not know are kept as unknown fields and written back on encode, so they survive
 * a round trip. Values change only through a Builder: newBuilder() seeds one from an existing
 * message, and build() makes a new message.
 */
package com.squareup.protos.agenda;

import com.google.protobuf.FieldOptions;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Employment extends Message<Employment, Employment.Builder> {
  /**
   * Shared adapter instance; GetPersonInfoResponse names it in its WireField annotation to read
   * and write nested Employment entries.
   */
  public static final ProtoAdapter<Employment> ADAPTER = new ProtoAdapter_Employment();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_TOKEN = new FieldOptions.Builder().not_empty(true).build();

  public static final FieldOptions FIELD_OPTIONS_UNITS = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.agenda.Unit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Unit> units;

  public Employment(String merchant_token, List<Unit> units) {
    this(merchant_token, units, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, with no defaults filled in: a null merchant_token stays null, and
   * toString then skips it and hashCode counts it as 0.
   */
  public Employment(String merchant_token, List<Unit> units, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.units = Internal.immutableCopyOf("units", units);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.units = Internal.copyOf("units", units);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Employment)) return false;
    Employment o = (Employment) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && units.equals(o.units);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose combined hash really is 0 is recomputed on every call. Each field folds in as
    // result * 37 + fieldHash, starting from the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + units.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (!units.isEmpty()) builder.append(", units=").append(units);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name. For merchant_token "m1" and no units, this gives
    // Employment{merchant_token=m1}. With nothing set, the empty builder becomes Employment{}.
    return builder.replace(0, 2, "Employment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Employment, Builder> {
    public String merchant_token;

    public List<Unit> units;

    public Builder() {
      // Starts with a mutable list so decode can append each Unit directly as tag 3 occurrences
      // arrive.
      units = Internal.newMutableList();
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * Checks only that no element is null, then keeps the caller's list itself until build() hands
     * it to the constructor.
     */
    public Builder units(List<Unit> units) {
      Internal.checkElementsNotNull(units);
      this.units = units;
      return this;
    }

    @Override
    public Employment build() {
      return new Employment(merchant_token, units, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Employment extends ProtoAdapter<Employment> {
    public ProtoAdapter_Employment() {
      super(FieldEncoding.LENGTH_DELIMITED, Employment.class);
    }

    @Override
    public int encodedSize(Employment value) {
      // Must agree byte for byte with encode. For example, merchant_token "abc" with no units and
      // no unknown fields gives 1 key byte, 1 length byte and 3 data bytes, for a total of 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + Unit.ADAPTER.asRepeated().encodedSizeWithTag(3, value.units)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Employment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      Unit.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.units);
      // Unknown fields go last, after the known tags in ascending order, so a re-encoded message
      // may order its fields differently from the bytes it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Employment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; the token from beginMessage must
      // be passed to endMessage after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second occurrence of tag 2 overwrites the first, so the last value wins.
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 occurrence appends one Unit, which keeps the wire order.
          case 3: builder.units.add(Unit.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with its own wire encoding and kept as an unknown field
            // instead of being dropped.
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
    public Employment redact(Employment value) {
      // Employment has no redacted field of its own, so only each nested Unit is redacted through
      // its adapter, and the unknown fields are cleared.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.units, Unit.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
