/*
 * Holds a time range as two DateTime endpoints, the start inclusive and the end exclusive, as an
 * immutable protobuf message that Wire encodes and decodes. Callers fill a Builder and call
 * build(), or call newBuilder() on an existing value to get an editable copy; both paths carry
 * along the bytes of any fields this type does not recognise. The nested adapter turns the message
 * into wire bytes and back. It writes tag 1, then tag 2, then the kept unknown bytes, and hands
 * each endpoint to DateTime.ADAPTER. equals, hashCode and toString all use the same two fields
 * plus the unknown bytes.
 */
package com.squareup.protos.common.time;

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

/**
 * A range between two date times.
 */
public final class DateTimeInterval extends Message<DateTimeInterval, DateTimeInterval.Builder> {

  /**
   * Validation metadata that marks inclusive_start as required. The constructors, build() and
   * decode() never consult it, so an interval with a null start still builds.
   */
  public static final FieldOptions FIELD_OPTIONS_INCLUSIVE_START = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();
  public static final FieldOptions FIELD_OPTIONS_EXCLUSIVE_END = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * One shared adapter, passed to every instance's super constructor. Encoding, decoding and
   * redaction of this type all go through it.
   */
  public static final ProtoAdapter<DateTimeInterval> ADAPTER = new ProtoAdapter_DateTimeInterval();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime inclusive_start;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime exclusive_end;

  /**
   * Form with no unknown fields. Either endpoint may be null, which means that field is absent and
   * will not be written.
   */
  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end) {
    this(inclusive_start, exclusive_end, ByteString.EMPTY);
  }

  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.inclusive_start = inclusive_start;
    this.exclusive_end = exclusive_end;
  }

  @Override
  public Builder newBuilder() {
    // The builder refers to the same DateTime objects as this message. It also gets the unknown
    // bytes, so a value rebuilt from it keeps them.
    Builder builder = new Builder();
    builder.inclusive_start = inclusive_start;
    builder.exclusive_end = exclusive_end;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes count toward equality. Two intervals with equal endpoints but different
    // unrecognised fields are therefore unequal. Internal.equals treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof DateTimeInterval)) return false;
    DateTimeInterval o = (DateTimeInterval) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(inclusive_start, o.inclusive_start)
        && Internal.equals(exclusive_end, o.exclusive_end);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A value
    // whose real hash is 0 is recomputed on each call, which gives the same answer because the
    // fields are final. A null endpoint folds in as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (inclusive_start != null ? inclusive_start.hashCode() : 0);
      result = result * 37 + (exclusive_end != null ? exclusive_end.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (inclusive_start != null) builder.append(", inclusive_start=").append(inclusive_start);
    if (exclusive_end != null) builder.append(", exclusive_end=").append(exclusive_end);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the type name. With only exclusive_end set, ", exclusive_end=X"
    // becomes "DateTimeInterval{exclusive_end=X}". With neither set the builder is empty, replace
    // clamps its end index, and the result is "DateTimeInterval{}".
    return builder.replace(0, 2, "DateTimeInterval{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTimeInterval, Builder> {
    public DateTime inclusive_start;

    public DateTime exclusive_end;

    public Builder() {
    }

    public Builder inclusive_start(DateTime inclusive_start) {
      this.inclusive_start = inclusive_start;
      return this;
    }

    public Builder exclusive_end(DateTime exclusive_end) {
      this.exclusive_end = exclusive_end;
      return this;
    }

    @Override
    public DateTimeInterval build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField and
      // addUnknownFields. This lets a decode-then-encode round trip keep fields this type does not
      // know.
      return new DateTimeInterval(inclusive_start, exclusive_end, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTimeInterval extends ProtoAdapter<DateTimeInterval> {
    public ProtoAdapter_DateTimeInterval() {
      // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, DateTimeInterval.class);
    }

    @Override
    public int encodedSize(DateTimeInterval value) {
      // This must equal the byte count that encode() writes. A null endpoint adds 0 here, and
      // encode writes nothing for it.
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.inclusive_start)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.exclusive_end)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTimeInterval value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.inclusive_start);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.exclusive_end);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTimeInterval decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message, scoped by beginMessage, are used up.
      // endMessage(token) then closes that scope and must pair with the earlier beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.inclusive_start(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.exclusive_end(DateTime.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and kept, not
          // dropped. encode() later writes them back after the known fields.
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
    public DateTimeInterval redact(DateTimeInterval value) {
      // Each non-null endpoint is redacted through DateTime.ADAPTER. Unknown bytes are discarded
      // because their content cannot be inspected field by field.
      Builder builder = value.newBuilder();
      if (builder.inclusive_start != null) builder.inclusive_start = DateTime.ADAPTER.redact(builder.inclusive_start);
      if (builder.exclusive_end != null) builder.exclusive_end = DateTime.ADAPTER.redact(builder.exclusive_end);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
