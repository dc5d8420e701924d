/*
 * Describes a protobuf message that declares no fields, so decoding keeps every tag it meets as an
 * unknown field, and encoding writes those bytes back unchanged. equals, hashCode and encodedSize
 * depend only on the unknown bytes. redact returns an instance with them cleared.
 */
package com.squareup.protos.client.cashdrawers;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class EmployeeInfo extends Message<EmployeeInfo, EmployeeInfo.Builder> {
  public static final ProtoAdapter<EmployeeInfo> ADAPTER = new ProtoAdapter_EmployeeInfo();

  private static final long serialVersionUID = 0L;

  public EmployeeInfo() {
    this(ByteString.EMPTY);
  }

  public EmployeeInfo(ByteString unknownFields) {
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
    if (!(other instanceof EmployeeInfo)) return false;
    return unknownFields().equals(((EmployeeInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode field as a cache, where 0 means not yet computed; a buffer whose
    // hash really is 0 is rehashed on each call.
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
    // Nothing is ever appended, so replace on the empty builder just inserts the prefix, and the
    // result is always EmployeeInfo{}.
    return builder.replace(0, 2, "EmployeeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmployeeInfo, Builder> {
    public Builder() {
    }

    @Override
    public EmployeeInfo build() {
      return new EmployeeInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmployeeInfo extends ProtoAdapter<EmployeeInfo> {
    ProtoAdapter_EmployeeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EmployeeInfo.class);
    }

    @Override
    public int encodedSize(EmployeeInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeeInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no field cases in the switch, each tag up to the -1 end marker goes to the default
      // branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The peeked wire type selects the raw adapter that reads this value, so it can be
            // stored under its original tag and re-emitted by encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EmployeeInfo redact(EmployeeInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
