/*
 * Defines a protocol buffer message with no declared fields, so everything it carries lives in its
 * unknown fields. Decode keeps each tag as a raw value according to its wire encoding, encode
 * writes those bytes back unchanged, and encodedSize is simply their length. equals and hashCode
 * look only at these bytes. The Builder holds nothing but unknown fields, and redact leaves an
 * instance with no content.
 */
package com.squareup.protos.client.depositsettings;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DayOfWeekDepositSettings extends Message<DayOfWeekDepositSettings, DayOfWeekDepositSettings.Builder> {
  public static final ProtoAdapter<DayOfWeekDepositSettings> ADAPTER = new ProtoAdapter_DayOfWeekDepositSettings();

  private static final long serialVersionUID = 0L;

  public DayOfWeekDepositSettings() {
    this(ByteString.EMPTY);
  }

  public DayOfWeekDepositSettings(ByteString unknownFields) {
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
    if (!(other instanceof DayOfWeekDepositSettings)) return false;
    // Equality is byte equality of the unknown fields, so two messages with the same fields
    // written in a different order compare unequal.
    return unknownFields().equals(((DayOfWeekDepositSettings) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode with 0 meaning not yet computed; the value is just the hash of the
    // unknown bytes.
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
    // The buffer is empty, so replace(0, 2, ...) only inserts the prefix and the result is always
    // "DayOfWeekDepositSettings{}", whatever unknown fields are held.
    return builder.replace(0, 2, "DayOfWeekDepositSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DayOfWeekDepositSettings, Builder> {
    public Builder() {
    }

    @Override
    public DayOfWeekDepositSettings build() {
      return new DayOfWeekDepositSettings(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DayOfWeekDepositSettings extends ProtoAdapter<DayOfWeekDepositSettings> {
    ProtoAdapter_DayOfWeekDepositSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, DayOfWeekDepositSettings.class);
    }

    @Override
    public int encodedSize(DayOfWeekDepositSettings value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DayOfWeekDepositSettings value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DayOfWeekDepositSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands in the default branch and is kept raw; the loop stops when nextTag
          // returns -1 at this message's end.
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
    public DayOfWeekDepositSettings redact(DayOfWeekDepositSettings value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, since this message declares no fields of its
      // own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
