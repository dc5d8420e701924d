/*
 * Wraps a protocol buffer message that declares no fields; everything decoded into it is held as
 * unknown-field bytes. The adapter feeds each tag into a Builder, Builder.build turns the
 * collected bytes into a CarrierDetectInfo, and encode writes them back, so a value passes through
 * decode and encode with its fields kept. newBuilder starts a Builder from those bytes for callers
 * that want to rebuild or redact a copy.
 */
package com.squareup.protos.logging.events.swipe_experience;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CarrierDetectInfo extends Message<CarrierDetectInfo, CarrierDetectInfo.Builder> {
  public static final ProtoAdapter<CarrierDetectInfo> ADAPTER = new ProtoAdapter_CarrierDetectInfo();

  private static final long serialVersionUID = 0L;

  public CarrierDetectInfo() {
    this(ByteString.EMPTY);
  }

  public CarrierDetectInfo(ByteString unknownFields) {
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
    if (!(other instanceof CarrierDetectInfo)) return false;
    return unknownFields().equals(((CarrierDetectInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Computed from the unknown bytes only on a call where the cached field is still 0.
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder makes this "CarrierDetectInfo{}" every time.
    return builder.replace(0, 2, "CarrierDetectInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CarrierDetectInfo, Builder> {
    public Builder() {
    }

    @Override
    public CarrierDetectInfo build() {
      return new CarrierDetectInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CarrierDetectInfo extends ProtoAdapter<CarrierDetectInfo> {
    ProtoAdapter_CarrierDetectInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CarrierDetectInfo.class);
    }

    @Override
    public int encodedSize(CarrierDetectInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CarrierDetectInfo value) throws IOException {
      // Writes the kept bytes as they stand, since there are no known fields to emit first.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CarrierDetectInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unknown here, so the loop only stores values until nextTag reports -1.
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
    public CarrierDetectInfo redact(CarrierDetectInfo value) {
      Builder builder = value.newBuilder();
      // With the unknown fields gone, the redacted copy holds nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
