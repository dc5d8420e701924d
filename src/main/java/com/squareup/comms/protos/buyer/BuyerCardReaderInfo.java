/*
 * Wire protobuf message that declares no fields, so its only state is the unknownFields byte
 * string. The nested adapter fills that string while decoding and writes it back unchanged when
 * encoding, which lets fields sent by the other side survive a decode and re-encode. newBuilder
 * and Builder.build move the bytes between the immutable message and a mutable builder. equals and
 * hashCode depend on those bytes alone, and redact discards them.
 */
package com.squareup.comms.protos.buyer;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class BuyerCardReaderInfo extends Message<BuyerCardReaderInfo, BuyerCardReaderInfo.Builder> {
  /**
   * One adapter instance, handed to every message through the superclass constructor and used to
   * encode, decode and redact this type.
   */
  public static final ProtoAdapter<BuyerCardReaderInfo> ADAPTER = new ProtoAdapter_BuyerCardReaderInfo();

  private static final long serialVersionUID = 0L;

  public BuyerCardReaderInfo() {
    this(ByteString.EMPTY);
  }

  public BuyerCardReaderInfo(ByteString unknownFields) {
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
    if (!(other instanceof BuyerCardReaderInfo)) return false;
    return unknownFields().equals(((BuyerCardReaderInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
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
    // The builder is empty here, so replace(0, 2, ...) just inserts the type name and the result
    // is "BuyerCardReaderInfo{}".
    return builder.replace(0, 2, "BuyerCardReaderInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BuyerCardReaderInfo, Builder> {
    public Builder() {
    }

    @Override
    public BuyerCardReaderInfo build() {
      return new BuyerCardReaderInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BuyerCardReaderInfo extends ProtoAdapter<BuyerCardReaderInfo> {
    ProtoAdapter_BuyerCardReaderInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, BuyerCardReaderInfo.class);
    }

    @Override
    public int encodedSize(BuyerCardReaderInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BuyerCardReaderInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BuyerCardReaderInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. With no declared fields, every
      // tag falls to the default branch and is kept as an unknown field together with its wire
      // encoding.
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
    public BuyerCardReaderInfo redact(BuyerCardReaderInfo value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted value is always an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
