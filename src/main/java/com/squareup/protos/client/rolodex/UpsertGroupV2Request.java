/*
 * Carries a GroupV2 to be upserted, as an immutable protobuf message with that one optional field
 * at tag 1. Builder collects the group and any unknown fields, and build() freezes them into a new
 * instance. ADAPTER turns instances into bytes and back: it writes the group first, then the
 * preserved unknown bytes. On decode it routes tag 1 to the builder and stores every other tag as
 * an unknown field. redact returns a copy whose group has passed through GroupV2's own redaction.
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

public final class UpsertGroupV2Request extends Message<UpsertGroupV2Request, UpsertGroupV2Request.Builder> {
  /**
   * Codec shared by all instances; the constructors give it to Message, which uses it for encoding
   * and serialization.
   */
  public static final ProtoAdapter<UpsertGroupV2Request> ADAPTER = new ProtoAdapter_UpsertGroupV2Request();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.GroupV2#ADAPTER"
  )
  public final GroupV2 group;

  public UpsertGroupV2Request(GroupV2 group) {
    this(group, ByteString.EMPTY);
  }

  /**
   * Any bytes the decoder did not understand arrive here as unknownFields; the single-argument
   * constructor supplies ByteString.EMPTY instead.
   */
  public UpsertGroupV2Request(GroupV2 group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group = group;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group = group;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertGroupV2Request)) return false;
    UpsertGroupV2Request o = (UpsertGroupV2Request) other;
    // Unknown fields are compared before the group, so a stray unrecognised tag alone makes two
    // requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group, o.group);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field. A computed 0 is indistinguishable
    // from "not cached" and is recalculated each time.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group != null ? group.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group != null) builder.append(", group=").append(group);
    // The first two characters are the ", " before the first field; they become the class name.
    // With no group the output is UpsertGroupV2Request{}.
    return builder.replace(0, 2, "UpsertGroupV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertGroupV2Request, Builder> {
    public GroupV2 group;

    public Builder() {
    }

    public Builder group(GroupV2 group) {
      this.group = group;
      return this;
    }

    @Override
    public UpsertGroupV2Request build() {
      return new UpsertGroupV2Request(group, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertGroupV2Request extends ProtoAdapter<UpsertGroupV2Request> {
    ProtoAdapter_UpsertGroupV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertGroupV2Request.class);
    }

    @Override
    public int encodedSize(UpsertGroupV2Request value) {
      // A null group contributes 0 bytes. A present group counts its tag, its length prefix and
      // its encoded body.
      return GroupV2.ADAPTER.encodedSizeWithTag(1, value.group)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertGroupV2Request value) throws IOException {
      GroupV2.ADAPTER.encodeWithTag(writer, 1, value.group);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertGroupV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order, and a repeated tag 1 overwrites the earlier value because
      // the builder setter simply replaces it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group(GroupV2.ADAPTER.decode(reader)); break;
          // The raw adapter for the peeked wire type consumes the value, so reading stays aligned
          // even for tags this type does not define.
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
    public UpsertGroupV2Request redact(UpsertGroupV2Request value) {
      Builder builder = value.newBuilder();
      // The nested group is redacted by its own adapter; unknown fields are cleared because the
      // copy built by newBuilder still holds them.
      if (builder.group != null) builder.group = GroupV2.ADAPTER.redact(builder.group);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
