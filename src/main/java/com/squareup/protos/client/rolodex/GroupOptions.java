/*
 * Wraps a single optional boolean, include_counts, as an immutable protobuf message with a builder
 * and a codec for tag 1. Values flow through Builder into the constructor.
 * ProtoAdapter_GroupOptions writes the flag followed by any unknown bytes and reads them back the
 * same way.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GroupOptions extends Message<GroupOptions, GroupOptions.Builder> {
  public static final ProtoAdapter<GroupOptions> ADAPTER = new ProtoAdapter_GroupOptions();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not apply this default, so a flag that was never set reads as null, not
   * false.
   */
  public static final Boolean DEFAULT_INCLUDE_COUNTS = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_counts;

  public GroupOptions(Boolean include_counts) {
    this(include_counts, ByteString.EMPTY);
  }

  public GroupOptions(Boolean include_counts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.include_counts = include_counts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.include_counts = include_counts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupOptions)) return false;
    GroupOptions o = (GroupOptions) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(include_counts, o.include_counts);
  }

  @Override
  public int hashCode() {
    // The hash is cached unless it works out to 0. For example, with unknown-field hash u and
    // include_counts true, the result is u*37 + 1231, because Boolean.TRUE hashes to 1231; a null
    // flag gives u*37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (include_counts != null ? include_counts.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (include_counts != null) builder.append(", include_counts=").append(include_counts);
    // With include_counts null nothing is appended, and replace on the empty buffer yields
    // "GroupOptions{}".
    return builder.replace(0, 2, "GroupOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupOptions, Builder> {
    public Boolean include_counts;

    public Builder() {
    }

    public Builder include_counts(Boolean include_counts) {
      this.include_counts = include_counts;
      return this;
    }

    @Override
    public GroupOptions build() {
      // Carries the builder's collected unknown fields into the new message, so they are written
      // again on encode.
      return new GroupOptions(include_counts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupOptions extends ProtoAdapter<GroupOptions> {
    ProtoAdapter_GroupOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupOptions.class);
    }

    @Override
    public int encodedSize(GroupOptions value) {
      // A null flag adds 0 bytes. A set flag costs one tag byte plus one varint byte, so an
      // explicit false still takes two bytes, unlike an absent flag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_counts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupOptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_counts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.include_counts(ProtoAdapter.BOOL.decode(reader)); break;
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
    public GroupOptions redact(GroupOptions value) {
      // With no nested messages, redaction only clears the unknown fields and keeps the flag.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
