/*
 * Defines an immutable protobuf message holding three optional string tokens, with a builder and a
 * binary adapter. Decoding feeds wire fields into a Builder, whose build() creates the message.
 * newBuilder() copies a message back into a builder for edits. Field tags 1 to 3 must match across
 * the WireField annotations, the encode and encodedSize methods and the decode switch.
 * Unrecognised fields are carried as raw unknown-field bytes so that they survive a decode and
 * re-encode.
 */
package com.squareup.protos.client.bills;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Holds the tokens of a stored instrument.
 */
public final class StoredInstrument extends Message<StoredInstrument, StoredInstrument.Builder> {
  /**
   * A single shared adapter that every instance passes to the superclass constructor and that
   * callers use to encode and decode.
   */
  public static final ProtoAdapter<StoredInstrument> ADAPTER = new ProtoAdapter_StoredInstrument();

  private static final long serialVersionUID = 0L;

  /**
   * Per-field metadata options, assigned once in the static initializer below; the message logic
   * here never reads them.
   */
  public static final FieldOptions FIELD_OPTIONS_INSTRUMENT_TOKEN;

  public static final FieldOptions FIELD_OPTIONS_CUSTOMER_TOKEN;

  public static final FieldOptions FIELD_OPTIONS_CONTACT_TOKEN;

  public static final String DEFAULT_INSTRUMENT_TOKEN = "";

  public static final String DEFAULT_CUSTOMER_TOKEN = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  /**
   * A token that represents this stored instrument.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * Deprecated; may be null.
   */
  @Deprecated
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_token;

  /**
   * A token that represents the contact associated with this stored instrument.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public StoredInstrument(String instrument_token, String customer_token, String contact_token) {
    this(instrument_token, customer_token, contact_token, ByteString.EMPTY);
  }

  /**
   * Takes unknown-field bytes from decoding or a builder; the shorter constructor passes
   * ByteString.EMPTY instead.
   */
  public StoredInstrument(String instrument_token, String customer_token, String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instrument_token = instrument_token;
    this.customer_token = customer_token;
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instrument_token = instrument_token;
    builder.customer_token = customer_token;
    builder.contact_token = contact_token;
    // Copies the unknown fields as well, so a message rebuilt without edits still equals the
    // original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoredInstrument)) return false;
    StoredInstrument o = (StoredInstrument) other;
    // Unknown fields take part in equality, so two messages with the same tokens but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(customer_token, o.customer_token)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where zero means not yet computed; a
    // hash that really is zero is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (customer_token != null ? customer_token.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    if (customer_token != null) builder.append(", customer_token=").append(customer_token);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // Each present field is prefixed with ", ", and the first two characters are then replaced
    // with the type name. For example, with only contact_token "c1" the text ", contact_token=c1"
    // becomes "StoredInstrument{contact_token=c1}". With no fields set it yields
    // "StoredInstrument{}".
    return builder.replace(0, 2, "StoredInstrument{").append('}').toString();
  }

  static {
    FIELD_OPTIONS_INSTRUMENT_TOKEN = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder()
                .since("?")
                .build(), new AppVersionRange.Builder()
                .since("?")
                .build()))
            .build())
        .build();
    // This field's option gives only an upper bound on its version range, while the instrument
    // token option gives two lower-bound ranges.
    FIELD_OPTIONS_CUSTOMER_TOKEN = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder()
                .until("4.35")
                .build()))
            .build())
        .build();
    FIELD_OPTIONS_CONTACT_TOKEN = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * A mutable holder whose setters return this for chaining; build() applies no validation, so any
   * field may stay null.
   */
  public static final class Builder extends Message.Builder<StoredInstrument, Builder> {
    public String instrument_token;

    public String customer_token;

    public String contact_token;

    public Builder() {
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    @Deprecated
    public Builder customer_token(String customer_token) {
      this.customer_token = customer_token;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public StoredInstrument build() {
      // buildUnknownFields() gathers the fields added through addUnknownField during decoding or
      // copied by newBuilder().
      return new StoredInstrument(instrument_token, customer_token, contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoredInstrument extends ProtoAdapter<StoredInstrument> {
    public ProtoAdapter_StoredInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, StoredInstrument.class);
    }

    @Override
    public int encodedSize(StoredInstrument value) {
      // Must add up the same fields as encode(), otherwise the size written ahead of an embedded
      // message would not match its bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoredInstrument value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      // Raw unknown bytes are written after the known fields, unchanged, so they survive a decode
      // and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoredInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage() must be handed to endMessage() once every tag has been read.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. If a tag appears twice, the later value
      // overwrites the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.instrument_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.customer_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.contact_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are decoded by their wire encoding and kept as unknown fields
            // rather than dropped.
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
    public StoredInstrument redact(StoredInstrument value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; the three token fields are copied unchanged into the
      // redacted message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
