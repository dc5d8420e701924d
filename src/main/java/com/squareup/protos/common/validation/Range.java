/*
 * Holds a protobuf message with two optional DOUBLE fields, max at tag 1 and min at tag 2, plus
 * unrecognised fields as raw bytes. The code never compares the two, so min above max, NaN or a
 * missing bound is accepted and decodes and encodes unchanged. decode fills a Builder and builds
 * it; encode writes max, then min, then the unknown bytes, and encodedSize adds up the same parts.
 */
package com.squareup.protos.common.validation;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Range extends Message<Range, Range.Builder> {
  public static final ProtoAdapter<Range> ADAPTER = new ProtoAdapter_Range();

  private static final long serialVersionUID = 0L;

  public static final Double DEFAULT_MAX = 0.0d;

  public static final Double DEFAULT_MIN = 0.0d;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double max;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double min;

  /**
   * Arguments run (max, min), max first, matching tag order; both are Double, so swapping them
   * compiles and quietly inverts the range.
   */
  public Range(Double max, Double min) {
    this(max, min, ByteString.EMPTY);
  }

  public Range(Double max, Double min, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.max = max;
    this.min = min;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.max = max;
    builder.min = min;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Range)) return false;
    Range o = (Range) other;
    // Internal.equals compares boxed Doubles with equals, under which NaN equals NaN and 0.0
    // differs from -0.0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(max, o.max)
        && Internal.equals(min, o.min);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode; 0 means not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (max != null ? max.hashCode() : 0);
      result = result * 37 + (min != null ? min.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (max != null) builder.append(", max=").append(max);
    if (min != null) builder.append(", min=").append(min);
    // For example, max 5.0 with min unset gives "Range{max=5.0}".
    return builder.replace(0, 2, "Range{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Range, Builder> {
    public Double max;

    public Double min;

    public Builder() {
    }

    public Builder max(Double max) {
      this.max = max;
      return this;
    }

    public Builder min(Double min) {
      this.min = min;
      return this;
    }

    @Override
    public Range build() {
      return new Range(max, min, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Range extends ProtoAdapter<Range> {
    ProtoAdapter_Range() {
      super(FieldEncoding.LENGTH_DELIMITED, Range.class);
    }

    @Override
    public int encodedSize(Range value) {
      // Each set bound costs 1 tag byte plus 8 value bytes, so a range with both set and no
      // unknown bytes is 18 bytes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.max)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.min)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Range value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.max);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.min);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Range decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps its last value; other tags fall through to the unknown-field
          // store.
          case 1: builder.max(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.min(ProtoAdapter.DOUBLE.decode(reader)); break;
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
    public Range redact(Range value) {
      Builder builder = value.newBuilder();
      // Only unrecognised fields are dropped; both bounds are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
