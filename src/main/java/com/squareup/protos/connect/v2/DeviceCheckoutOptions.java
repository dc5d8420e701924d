/*
 * Holds a protocol buffer message that declares no fields, so all of its content is the
 * unknown-field bytes carried over from decoding. The adapter collects every tag into the Builder
 * as an unknown field, build wraps them into an immutable instance, and encoding writes the same
 * bytes back, keeping tags this class cannot name. Equality and hashing look only at those bytes.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeviceCheckoutOptions extends Message<DeviceCheckoutOptions, DeviceCheckoutOptions.Builder> {
  /**
   * Codec given to the superclass by both constructors and used for all encoding and decoding of
   * this type.
   */
  public static final ProtoAdapter<DeviceCheckoutOptions> ADAPTER = new ProtoAdapter_DeviceCheckoutOptions();

  private static final long serialVersionUID = 0L;

  public DeviceCheckoutOptions() {
    // Empty unknown fields mean a zero-byte encoding and equality with any other empty instance.
    this(ByteString.EMPTY);
  }

  public DeviceCheckoutOptions(ByteString unknownFields) {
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
    if (!(other instanceof DeviceCheckoutOptions)) return false;
    return unknownFields().equals(((DeviceCheckoutOptions) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A stored value of 0 means not yet computed; otherwise the cached hash from the first call is
    // returned.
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
    // The empty builder makes replace insert the prefix at position 0, so output is always
    // "DeviceCheckoutOptions{}".
    return builder.replace(0, 2, "DeviceCheckoutOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceCheckoutOptions, Builder> {
    public Builder() {
    }

    @Override
    public DeviceCheckoutOptions build() {
      return new DeviceCheckoutOptions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceCheckoutOptions extends ProtoAdapter<DeviceCheckoutOptions> {
    ProtoAdapter_DeviceCheckoutOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceCheckoutOptions.class);
    }

    @Override
    public int encodedSize(DeviceCheckoutOptions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceCheckoutOptions value) throws IOException {
      // The size reported by encodedSize equals the number of unknown bytes written here.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceCheckoutOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls through to default, where the peeked encoding's raw adapter reads the
      // value so it can be kept as an unknown field; nextTag returns -1 once this message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage, using that call's token, before the message is
      // built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeviceCheckoutOptions redact(DeviceCheckoutOptions value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content here, so redaction always gives an empty
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
