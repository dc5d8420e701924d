/*
 * Fieldless message whose only content is the unknown protobuf fields it was decoded or built
 * with. Those bytes drive equals, hashCode, the encoded size and the encoded output.
 */
package com.squareup.protos.client.giftcards;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class EGiftTheme extends Message<EGiftTheme, EGiftTheme.Builder> {
  public static final ProtoAdapter<EGiftTheme> ADAPTER = new ProtoAdapter_EGiftTheme();

  private static final long serialVersionUID = 0L;

  public EGiftTheme() {
    this(ByteString.EMPTY);
  }

  public EGiftTheme(ByteString unknownFields) {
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
    if (!(other instanceof EGiftTheme)) return false;
    // Equality depends only on the raw unknown bytes, so two themes decoded from the same input
    // are equal.
    return unknownFields().equals(((EGiftTheme) other).unknownFields());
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
    // Nothing is appended, so replace clamps to an empty range and only the type name and braces
    // remain. Unknown fields never appear in the text.
    return builder.replace(0, 2, "EGiftTheme{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EGiftTheme, Builder> {
    public Builder() {
    }

    @Override
    public EGiftTheme build() {
      return new EGiftTheme(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EGiftTheme extends ProtoAdapter<EGiftTheme> {
    ProtoAdapter_EGiftTheme() {
      super(FieldEncoding.LENGTH_DELIMITED, EGiftTheme.class);
    }

    @Override
    public int encodedSize(EGiftTheme value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EGiftTheme value) throws IOException {
      // Writes back the bytes collected in decode, so a decode and encode round trip reproduces
      // each field that was read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EGiftTheme decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // With no declared tags, every field of every wire type is read raw and kept.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EGiftTheme redact(EGiftTheme value) {
      Builder builder = value.newBuilder();
      // Removing the unknown bytes makes the redacted theme equal to new EGiftTheme().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
