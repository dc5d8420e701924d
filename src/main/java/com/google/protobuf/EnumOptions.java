/*
 * Holds one optional AppVersionRanges value at tag 1 as an immutable Wire message and converts it
 * to and from protobuf bytes. A Builder collects the value and any unknown fields, build() freezes
 * them, and newBuilder() copies them back for edits. The nested adapter decodes into a Builder,
 * encodes the field followed by the kept unknown bytes, and redact() rebuilds a copy.
 */
package com.google.protobuf;

import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class EnumOptions extends Message<EnumOptions, EnumOptions.Builder> {
  public static final ProtoAdapter<EnumOptions> ADAPTER = new ProtoAdapter_EnumOptions();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.AppVersionRanges#ADAPTER"
  )
  public final AppVersionRanges enum_versions;

  public EnumOptions(AppVersionRanges enum_versions) {
    this(enum_versions, ByteString.EMPTY);
  }

  public EnumOptions(AppVersionRanges enum_versions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enum_versions = enum_versions;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enum_versions = enum_versions;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnumOptions)) return false;
    EnumOptions o = (EnumOptions) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enum_versions, o.enum_versions);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base-class field, where 0 means not yet computed. A message whose
    // real hash is 0 is recomputed on every call, which still gives the same answer because the
    // fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (enum_versions != null ? enum_versions.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (enum_versions != null) builder.append(", enum_versions=").append(enum_versions);
    // Each set field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // prefix. With nothing set, replace clamps its end to the empty length, so the result is
    // "EnumOptions{}".
    return builder.replace(0, 2, "EnumOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnumOptions, Builder> {
    public AppVersionRanges enum_versions;

    public Builder() {
    }

    public Builder enum_versions(AppVersionRanges enum_versions) {
      this.enum_versions = enum_versions;
      return this;
    }

    @Override
    public EnumOptions build() {
      return new EnumOptions(enum_versions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnumOptions extends ProtoAdapter<EnumOptions> {
    ProtoAdapter_EnumOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, EnumOptions.class);
    }

    @Override
    public int encodedSize(EnumOptions value) {
      return AppVersionRanges.ADAPTER.encodedSizeWithTag(1, value.enum_versions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnumOptions value) throws IOException {
      AppVersionRanges.ADAPTER.encodeWithTag(writer, 1, value.enum_versions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnumOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes. beginMessage and endMessage pair
      // on the same token, so the reader stops at this message's length.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enum_versions(AppVersionRanges.ADAPTER.decode(reader)); break;
          // An undeclared tag, say 2, is read with the raw adapter for its wire type and kept, so
          // encode writes it back after tag 1 instead of losing it.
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
    public EnumOptions redact(EnumOptions value) {
      Builder builder = value.newBuilder();
      if (builder.enum_versions != null) builder.enum_versions = AppVersionRanges.ADAPTER.redact(builder.enum_versions);
      // The redacted copy drops unknown fields, so it re-encodes with tag 1 only.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
