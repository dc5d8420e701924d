/*
 * Defines a protobuf message with two optional string fields, tag 1 and tag 2, plus any unknown
 * fields. The adapter measures and writes the known fields in tag order and then the unknown
 * bytes. While decoding, it accepts tags in any order, routes tags 1 and 2 into the builder and
 * keeps all other tags as unknown fields. Instances are immutable and are changed only by copying
 * through newBuilder, setting fields and calling build().
 */
package com.squareup.protos.client;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AppVersionRange extends Message<AppVersionRange, AppVersionRange.Builder> {
  public static final ProtoAdapter<AppVersionRange> ADAPTER = new ProtoAdapter_AppVersionRange();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are constants only: a field missing on the wire stays null in the decoded
   * instance.
   */
  public static final String DEFAULT_SINCE = "";

  public static final String DEFAULT_UNTIL = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String since;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String until;

  public AppVersionRange(String since, String until) {
    this(since, until, ByteString.EMPTY);
  }

  /**
   * Both strings may be null, which means the field is absent: encoding skips it, toString omits
   * it and hashCode counts it as 0.
   */
  public AppVersionRange(String since, String until, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.since = since;
    this.until = until;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.since = since;
    builder.until = until;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppVersionRange)) return false;
    AppVersionRange o = (AppVersionRange) other;
    // Unknown fields are compared first, then each string with null-safe equality, so two absent
    // fields count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(since, o.since)
        && Internal.equals(until, o.until);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so field order matters. For example, if the
      // unknown-field hash is 1, since hashes to 2 and until is null, the result is (1*37+2)*37+0
      // = 1443. Large values wrap on int overflow.
      result = result * 37 + (since != null ? since.hashCode() : 0);
      result = result * 37 + (until != null ? until.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ". The final replace(0, 2, ...) swaps the first
    // separator for the class name, so {since=a} prints as AppVersionRange{since=a}.
    if (since != null) builder.append(", since=").append(since);
    if (until != null) builder.append(", until=").append(until);
    return builder.replace(0, 2, "AppVersionRange{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppVersionRange, Builder> {
    public String since;

    public String until;

    public Builder() {
    }

    public Builder since(String since) {
      this.since = since;
      return this;
    }

    public Builder until(String until) {
      this.until = until;
      return this;
    }

    @Override
    public AppVersionRange build() {
      return new AppVersionRange(since, until, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppVersionRange extends ProtoAdapter<AppVersionRange> {
    ProtoAdapter_AppVersionRange() {
      super(FieldEncoding.LENGTH_DELIMITED, AppVersionRange.class);
    }

    @Override
    public int encodedSize(AppVersionRange value) {
      // encodedSizeWithTag yields 0 for a null field, so absent fields add nothing to the total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.since)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.until)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppVersionRange value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.since);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.until);
      // Unknown fields are written after the known tags, so re-encoding a decoded message can put
      // them in a different position than the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppVersionRange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.since(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.until(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any tag other than 1 or 2 is read with the raw adapter for its encoding and kept, so
            // data from newer schemas passes through unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AppVersionRange redact(AppVersionRange value) {
      // The two string fields are kept and only the unknown fields are dropped, so the result has
      // the same since and until as the input.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
