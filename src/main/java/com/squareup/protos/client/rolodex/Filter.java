/*
 * Models a protobuf message with no declared fields, so its content is only the unknown-field
 * bytes it carries. decode puts every tag into the Builder as an unknown field, build() wraps
 * those bytes in an immutable message, and encode writes them back unchanged. equals, hashCode,
 * newBuilder and redact all act on that one byte string.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Filter extends Message<Filter, Filter.Builder> {
  public static final ProtoAdapter<Filter> ADAPTER = new ProtoAdapter_Filter();

  private static final long serialVersionUID = 0L;

  public Filter() {
    // The empty Filter has no unknown bytes and encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public Filter(ByteString unknownFields) {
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
    if (!(other instanceof Filter)) return false;
    // Only the unknown bytes decide equality, so filters that decoded from different unrecognised
    // fields are unequal.
    return unknownFields().equals(((Filter) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode holds the cached value, and zero means the hash has not been computed yet.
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
    // Nothing is appended first, so replace only inserts the prefix and the result is Filter{}.
    return builder.replace(0, 2, "Filter{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Filter, Builder> {
    public Builder() {
    }

    @Override
    public Filter build() {
      return new Filter(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Filter extends ProtoAdapter<Filter> {
    ProtoAdapter_Filter() {
      super(FieldEncoding.LENGTH_DELIMITED, Filter.class);
    }

    @Override
    public int encodedSize(Filter value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Filter value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Filter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A -1 from nextTag ends the loop at the end of this message's bytes; each tag goes to
      // default and is kept raw.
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
    public Filter redact(Filter value) {
      Builder builder = value.newBuilder();
      // With no known fields, redaction returns an empty Filter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
