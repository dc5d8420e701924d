/*
 * Defines an immutable protocol-buffer message whose only declared field is a repeated list of
 * Asset values under tag 1. Fields it does not recognise are kept as raw bytes. The nested Builder
 * gathers assets in a mutable list, and build() freezes them into a new message. ADAPTER moves the
 * message to and from the wire: decode feeds each tag-1 entry through Asset.ADAPTER into a
 * builder, and encode writes the assets and then the kept unknown bytes. redact returns a copy
 * with every asset redacted and the unknown fields dropped.
 */
package com.squareup.protos.client.tarkin;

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

public final class AssetUpdateResponse extends Message<AssetUpdateResponse, AssetUpdateResponse.Builder> {
  public static final ProtoAdapter<AssetUpdateResponse> ADAPTER = new ProtoAdapter_AssetUpdateResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tarkin.Asset#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Asset> assets;

  public AssetUpdateResponse(List<Asset> assets) {
    this(assets, ByteString.EMPTY);
  }

  public AssetUpdateResponse(List<Asset> assets, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is stored as an immutable copy, so later edits to the caller's list or a builder's
    // list cannot change this message.
    this.assets = Internal.immutableCopyOf("assets", assets);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding to it leaves this message untouched.
    builder.assets = Internal.copyOf("assets", assets);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateResponse)) return false;
    AssetUpdateResponse o = (AssetUpdateResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(assets, o.assets);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + assets.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!assets.isEmpty()) builder.append(", assets=").append(assets);
    // For assets [a] the buffer holds ", assets=[a]", and replacing its first two characters gives
    // "AssetUpdateResponse{assets=[a]}". With no assets the empty buffer becomes
    // "AssetUpdateResponse{}".
    return builder.replace(0, 2, "AssetUpdateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetUpdateResponse, Builder> {
    public List<Asset> assets;

    public Builder() {
      assets = Internal.newMutableList();
    }

    public Builder assets(List<Asset> assets) {
      // A list holding a null element is rejected here. An accepted list is kept by reference
      // until build() copies it.
      Internal.checkElementsNotNull(assets);
      this.assets = assets;
      return this;
    }

    @Override
    public AssetUpdateResponse build() {
      return new AssetUpdateResponse(assets, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetUpdateResponse extends ProtoAdapter<AssetUpdateResponse> {
    ProtoAdapter_AssetUpdateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetUpdateResponse.class);
    }

    @Override
    public int encodedSize(AssetUpdateResponse value) {
      // This must count exactly the bytes encode writes: each asset with its tag and length
      // prefix, plus the unknown-field bytes.
      return Asset.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetUpdateResponse value) throws IOException {
      Asset.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetUpdateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 may repeat, and each occurrence appends one decoded Asset in wire order.
          case 1: builder.assets.add(Asset.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read by its wire encoding alone and stored as an unknown field, so
            // re-encoding keeps it.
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
    public AssetUpdateResponse redact(AssetUpdateResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.assets, Asset.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
