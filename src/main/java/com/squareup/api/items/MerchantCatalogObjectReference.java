/*
 * Represents a protobuf message that declares no fields of its own, so everything it reads is held
 * as unknown-field bytes. ADAPTER.decode routes every tag through the unknown-field path, encode
 * writes those bytes back unchanged, and encodedSize is simply their length. Because equals and
 * hashCode look only at those bytes, two instances are equal exactly when they carried the same
 * unrecognized content, and redact yields an empty message.
 */
package com.squareup.api.items;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class MerchantCatalogObjectReference extends Message<MerchantCatalogObjectReference, MerchantCatalogObjectReference.Builder> {
  public static final ProtoAdapter<MerchantCatalogObjectReference> ADAPTER = new ProtoAdapter_MerchantCatalogObjectReference();

  private static final long serialVersionUID = 0L;

  public MerchantCatalogObjectReference() {
    this(ByteString.EMPTY);
  }

  /**
   * unknownFields is the whole content of the message; passing ByteString.EMPTY gives an instance
   * that encodes to zero bytes.
   */
  public MerchantCatalogObjectReference(ByteString unknownFields) {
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
    if (!(other instanceof MerchantCatalogObjectReference)) return false;
    return unknownFields().equals(((MerchantCatalogObjectReference) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing is appended, so the builder is empty here; StringBuilder.replace clamps the end
    // index to the length, and the result is always "MerchantCatalogObjectReference{}".
    return builder.replace(0, 2, "MerchantCatalogObjectReference{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantCatalogObjectReference, Builder> {
    public Builder() {
    }

    @Override
    public MerchantCatalogObjectReference build() {
      return new MerchantCatalogObjectReference(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantCatalogObjectReference extends ProtoAdapter<MerchantCatalogObjectReference> {
    ProtoAdapter_MerchantCatalogObjectReference() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantCatalogObjectReference.class);
    }

    @Override
    public int encodedSize(MerchantCatalogObjectReference value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantCatalogObjectReference value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantCatalogObjectReference decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so each tag, whatever its number, is kept with its
        // wire type and value.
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
    public MerchantCatalogObjectReference redact(MerchantCatalogObjectReference value) {
      Builder builder = value.newBuilder();
      // With no declared fields and the unknown fields cleared, the redacted result equals a
      // freshly constructed empty instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
