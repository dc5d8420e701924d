/*
 * Wire protobuf message with no declared fields; all decoded data is held as unknown-field bytes
 * and written back unchanged. Decode fills a Builder, build() wraps the bytes in a message, and
 * equals and hashCode compare those bytes only.
 */
package com.squareup.protos.connect.v2.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AdditionalRecipient extends Message<AdditionalRecipient, AdditionalRecipient.Builder> {
  /**
   * Shared adapter that the constructors pass to Message.
   */
  public static final ProtoAdapter<AdditionalRecipient> ADAPTER = new ProtoAdapter_AdditionalRecipient();

  private static final long serialVersionUID = 0L;

  public AdditionalRecipient() {
    this(ByteString.EMPTY);
  }

  public AdditionalRecipient(ByteString unknownFields) {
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
    if (!(other instanceof AdditionalRecipient)) return false;
    // Matching requires identical unknown bytes, so the same fields in another order compare
    // unequal.
    return unknownFields().equals(((AdditionalRecipient) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode; 0 stands for not computed, so a genuine 0 is recomputed every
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
    // No field is ever appended, so replace(0, 2, ...) clamps to 0 and the text is always
    // AdditionalRecipient{}.
    return builder.replace(0, 2, "AdditionalRecipient{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AdditionalRecipient, Builder> {
    public Builder() {
    }

    @Override
    public AdditionalRecipient build() {
      return new AdditionalRecipient(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AdditionalRecipient extends ProtoAdapter<AdditionalRecipient> {
    ProtoAdapter_AdditionalRecipient() {
      super(FieldEncoding.LENGTH_DELIMITED, AdditionalRecipient.class);
    }

    @Override
    public int encodedSize(AdditionalRecipient value) {
      // Must equal what encode writes, because it is the length prefix when this message is
      // nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdditionalRecipient value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdditionalRecipient decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 ends the loop at the end of this message; every tag is unknown here.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The peeked wire type tells the raw adapter what to read, and is stored so the field
            // re-encodes the same way.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AdditionalRecipient redact(AdditionalRecipient value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves an instance equal to new AdditionalRecipient().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
