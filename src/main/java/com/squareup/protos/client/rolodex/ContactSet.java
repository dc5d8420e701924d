package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ContactSet extends Message<ContactSet, ContactSet.Builder> {
  public static final ProtoAdapter<ContactSet> ADAPTER = new ProtoAdapter_ContactSet();

  private static final long serialVersionUID = 0L;

  public ContactSet() {
    this(ByteString.EMPTY);
  }

  public ContactSet(ByteString unknownFields) {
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
    if (!(other instanceof ContactSet)) return false;
    return unknownFields().equals(((ContactSet) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    return builder.replace(0, 2, "ContactSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContactSet, Builder> {
    public Builder() {
    }

    @Override
    public ContactSet build() {
      return new ContactSet(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContactSet extends ProtoAdapter<ContactSet> {
    ProtoAdapter_ContactSet() {
      super(FieldEncoding.LENGTH_DELIMITED, ContactSet.class);
    }

    @Override
    public int encodedSize(ContactSet value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContactSet value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContactSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public ContactSet redact(ContactSet value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
