/*
 * Holds a protobuf message with a single optional INT64 field, instant_usec, at tag 1, plus
 * unrecognised fields kept as raw bytes. decode reads tags into a Builder and builds it; encode
 * writes tag 1 and then the unknown bytes, and encodedSize adds up the same two parts.
 */
package com.squareup.protos.common.time;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DateTime extends Message<DateTime, DateTime.Builder> {
  public static final ProtoAdapter<DateTime> ADAPTER = new ProtoAdapter_DateTime();

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent: encode writes nothing for it, and equals, hashCode and toString treat null
   * as a state distinct from every number, 0 included.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long instant_usec;

  public DateTime(Long instant_usec) {
    this(instant_usec, ByteString.EMPTY);
  }

  public DateTime(Long instant_usec, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instant_usec = instant_usec;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instant_usec = instant_usec;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateTime)) return false;
    DateTime o = (DateTime) other;
    // Unknown bytes take part in equality, so equal instant_usec values with different
    // unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instant_usec, o.instant_usec);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode, where 0 means not yet computed; a result of 0 is recomputed on
    // each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instant_usec != null ? instant_usec.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instant_usec != null) builder.append(", instant_usec=").append(instant_usec);
    return builder.replace(0, 2, "DateTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTime, Builder> {
    public Long instant_usec;

    public Builder() {
    }

    public Builder instant_usec(Long instant_usec) {
      this.instant_usec = instant_usec;
      return this;
    }

    @Override
    public DateTime build() {
      return new DateTime(instant_usec, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTime extends ProtoAdapter<DateTime> {
    ProtoAdapter_DateTime() {
      super(FieldEncoding.LENGTH_DELIMITED, DateTime.class);
    }

    @Override
    public int encodedSize(DateTime value) {
      // INT64 is a plain varint, so size grows with magnitude: 300 costs 1 tag byte plus 2 value
      // bytes, 3 in all, while any negative value takes 10 value bytes, 11 in all.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.instant_usec)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTime value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.instant_usec);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later value replaces the earlier one.
          case 1: builder.instant_usec(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by wire type so a later encode writes them back after tag
            // 1.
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
    public DateTime redact(DateTime value) {
      Builder builder = value.newBuilder();
      // Only unrecognised fields are dropped; instant_usec is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
