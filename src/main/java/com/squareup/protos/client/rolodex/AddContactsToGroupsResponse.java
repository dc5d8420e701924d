/*
 * Models an empty response message: it declares no fields, so anything on the wire is held as
 * unknown fields and written back as is. decode routes every tag into the Builder's unknown
 * fields, build() wraps them in a new instance, and encode emits those bytes verbatim, which makes
 * encodedSize simply their length. Equality and hashing depend on those bytes alone.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AddContactsToGroupsResponse extends Message<AddContactsToGroupsResponse, AddContactsToGroupsResponse.Builder> {
  public static final ProtoAdapter<AddContactsToGroupsResponse> ADAPTER = new ProtoAdapter_AddContactsToGroupsResponse();

  private static final long serialVersionUID = 0L;

  public AddContactsToGroupsResponse() {
    this(ByteString.EMPTY);
  }

  public AddContactsToGroupsResponse(ByteString unknownFields) {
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
    if (!(other instanceof AddContactsToGroupsResponse)) return false;
    return unknownFields().equals(((AddContactsToGroupsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed yet, so the hash is built from the unknown fields on first use
    // and reused afterwards.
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
    // With no fields to append the buffer stays empty, so the output is always
    // AddContactsToGroupsResponse{}.
    return builder.replace(0, 2, "AddContactsToGroupsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddContactsToGroupsResponse, Builder> {
    public Builder() {
    }

    @Override
    public AddContactsToGroupsResponse build() {
      return new AddContactsToGroupsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddContactsToGroupsResponse extends ProtoAdapter<AddContactsToGroupsResponse> {
    ProtoAdapter_AddContactsToGroupsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AddContactsToGroupsResponse.class);
    }

    @Override
    public int encodedSize(AddContactsToGroupsResponse value) {
      // Has to equal what encode writes, since it sizes this message when it is embedded in
      // another; here that is only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddContactsToGroupsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddContactsToGroupsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeking the encoding tells which raw adapter can read the value, so unrecognized
            // fields of any wire type are kept intact.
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
    public AddContactsToGroupsResponse redact(AddContactsToGroupsResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields empties the message entirely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
