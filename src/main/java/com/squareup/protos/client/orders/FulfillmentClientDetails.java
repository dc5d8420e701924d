/*
 * Immutable Wire protobuf message that declares no fields, so every field read from the wire is
 * kept as raw unknown-field bytes. ADAPTER's decode passes each tag into a Builder, encode writes
 * the stored bytes back, and equals and hashCode depend on those bytes alone.
 */
package com.squareup.protos.client.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class FulfillmentClientDetails extends Message<FulfillmentClientDetails, FulfillmentClientDetails.Builder> {
  /**
   * LENGTH_DELIMITED because the message travels as length-prefixed bytes when nested in another
   * message.
   */
  public static final ProtoAdapter<FulfillmentClientDetails> ADAPTER = new ProtoAdapter_FulfillmentClientDetails();

  private static final long serialVersionUID = 0L;

  public FulfillmentClientDetails() {
    this(ByteString.EMPTY);
  }

  public FulfillmentClientDetails(ByteString unknownFields) {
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
    if (!(other instanceof FulfillmentClientDetails)) return false;
    // Two instances match when their unknown bytes match. Two built with the no-argument
    // constructor are always equal.
    return unknownFields().equals(((FulfillmentClientDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited field caches the hash, and 0 means it is not yet computed.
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
    // The builder is empty, so replace only inserts the prefix, giving
    // "FulfillmentClientDetails{}".
    return builder.replace(0, 2, "FulfillmentClientDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FulfillmentClientDetails, Builder> {
    public Builder() {
    }

    @Override
    public FulfillmentClientDetails build() {
      return new FulfillmentClientDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FulfillmentClientDetails extends ProtoAdapter<FulfillmentClientDetails> {
    ProtoAdapter_FulfillmentClientDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, FulfillmentClientDetails.class);
    }

    @Override
    public int encodedSize(FulfillmentClientDetails value) {
      // Must equal what encode writes, which is zero bytes when there are no unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FulfillmentClientDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FulfillmentClientDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With no case labels, every tag goes to default and is kept as an unknown field.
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
    public FulfillmentClientDetails redact(FulfillmentClientDetails value) {
      Builder builder = value.newBuilder();
      // The unknown fields are all it holds, so the redacted copy is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
