/*
 * A Wire message that declares no fields. Every tag it reads is kept as raw unknown-field bytes,
 * and encode writes those bytes back unchanged. Equality, hashing and encoded size all come from
 * that byte string alone. toString never shows it, and redact empties it.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SeriesDetails extends Message<SeriesDetails, SeriesDetails.Builder> {
  public static final ProtoAdapter<SeriesDetails> ADAPTER = new ProtoAdapter_SeriesDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Creates an instance with no retained bytes.
   */
  public SeriesDetails() {
    this(ByteString.EMPTY);
  }

  public SeriesDetails(ByteString unknownFields) {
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
    if (!(other instanceof SeriesDetails)) return false;
    // Instances are equal only when their retained bytes match exactly, so the same fields in a
    // different order compare unequal.
    return unknownFields().equals(((SeriesDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode, where 0 means not yet computed. A hash that really is 0 is
    // recomputed on each call.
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
    // The buffer is always empty, so replace only inserts the prefix and the output is always
    // SeriesDetails{}.
    return builder.replace(0, 2, "SeriesDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SeriesDetails, Builder> {
    public Builder() {
    }

    @Override
    public SeriesDetails build() {
      return new SeriesDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SeriesDetails extends ProtoAdapter<SeriesDetails> {
    ProtoAdapter_SeriesDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, SeriesDetails.class);
    }

    @Override
    public int encodedSize(SeriesDetails value) {
      // The size is exactly the retained byte count, since there are no known fields to add.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SeriesDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SeriesDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls through to default, and the loop stops when nextTag returns -1.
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
    public SeriesDetails redact(SeriesDetails value) {
      // With the unknown fields cleared nothing is left, so the redacted result always equals new
      // SeriesDetails().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
