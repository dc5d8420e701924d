/*
 * Defines a protobuf message with no declared fields; whatever it carries lives entirely in its
 * unknown fields. The decoder funnels each tag into the builder's unknown fields, and the encoder
 * copies those bytes straight back out. As a result, equality and hashing look only at those
 * bytes. A redacted copy is always empty.
 */
package com.squareup.protos.client.tarkin;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AssetEncodedBlockIndexTable extends Message<AssetEncodedBlockIndexTable, AssetEncodedBlockIndexTable.Builder> {
  /**
   * Shared codec that every constructor hands to Message for encoding and serialization.
   */
  public static final ProtoAdapter<AssetEncodedBlockIndexTable> ADAPTER = new ProtoAdapter_AssetEncodedBlockIndexTable();

  private static final long serialVersionUID = 0L;

  public AssetEncodedBlockIndexTable() {
    this(ByteString.EMPTY);
  }

  public AssetEncodedBlockIndexTable(ByteString unknownFields) {
    // The unknown bytes are the only state. ByteString.EMPTY from the no-argument constructor
    // gives an empty table.
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetEncodedBlockIndexTable)) return false;
    // Two tables are equal exactly when their unknown bytes are equal.
    return unknownFields().equals(((AssetEncodedBlockIndexTable) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The unknown-field hash is memoised in the inherited field; a hash of 0 is recomputed on each
    // call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field text is ever added, so the replace on the empty builder always yields
    // AssetEncodedBlockIndexTable{}.
    return builder.replace(0, 2, "AssetEncodedBlockIndexTable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetEncodedBlockIndexTable, Builder> {
    public Builder() {
    }

    @Override
    public AssetEncodedBlockIndexTable build() {
      return new AssetEncodedBlockIndexTable(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetEncodedBlockIndexTable extends ProtoAdapter<AssetEncodedBlockIndexTable> {
    ProtoAdapter_AssetEncodedBlockIndexTable() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetEncodedBlockIndexTable.class);
    }

    @Override
    public int encodedSize(AssetEncodedBlockIndexTable value) {
      // Size is just the stored byte count, since no field contributes a tag or value.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetEncodedBlockIndexTable value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetEncodedBlockIndexTable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1, and every tag falls to default, keeping each one,
      // duplicates included, as raw unknown data.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public AssetEncodedBlockIndexTable redact(AssetEncodedBlockIndexTable value) {
      Builder builder = value.newBuilder();
      // With unknown fields cleared, the redacted table carries no data at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
