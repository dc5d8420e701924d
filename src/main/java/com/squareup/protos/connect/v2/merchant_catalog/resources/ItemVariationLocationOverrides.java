/*
 * Wire protobuf message that declares no fields, so every field read from the wire is kept as raw
 * unknown-field bytes. The nested adapter's decode collects those fields into a Builder, build()
 * hands the bytes to the constructor, and encode writes them back out unchanged. Equality, hashing
 * and redaction all work on that byte string alone.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ItemVariationLocationOverrides extends Message<ItemVariationLocationOverrides, ItemVariationLocationOverrides.Builder> {
  /**
   * Shared adapter that the constructors pass to Message, so the base class serializes through it.
   */
  public static final ProtoAdapter<ItemVariationLocationOverrides> ADAPTER = new ProtoAdapter_ItemVariationLocationOverrides();

  private static final long serialVersionUID = 0L;

  public ItemVariationLocationOverrides() {
    this(ByteString.EMPTY);
  }

  public ItemVariationLocationOverrides(ByteString unknownFields) {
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
    if (!(other instanceof ItemVariationLocationOverrides)) return false;
    return unknownFields().equals(((ItemVariationLocationOverrides) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really is 0
    // is recomputed on every call.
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
    // The builder is empty, so replace(0, 2, ...) clamps to length 0 and the result is always
    // ItemVariationLocationOverrides{}; unknown fields are never shown.
    return builder.replace(0, 2, "ItemVariationLocationOverrides{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemVariationLocationOverrides, Builder> {
    public Builder() {
    }

    @Override
    public ItemVariationLocationOverrides build() {
      return new ItemVariationLocationOverrides(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemVariationLocationOverrides extends ProtoAdapter<ItemVariationLocationOverrides> {
    ProtoAdapter_ItemVariationLocationOverrides() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemVariationLocationOverrides.class);
    }

    @Override
    public int encodedSize(ItemVariationLocationOverrides value) {
      // Must equal the byte count encode writes, because it becomes the length prefix when this
      // message is nested; here both are just the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemVariationLocationOverrides value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemVariationLocationOverrides decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; every tag reaches default because
      // no field is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The wire type is peeked first so the raw adapter reads the right amount, and tag
            // plus encoding are kept so the field can be re-encoded exactly.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ItemVariationLocationOverrides redact(ItemVariationLocationOverrides value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing unknown fields leaves an instance equal to new
      // ItemVariationLocationOverrides().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
