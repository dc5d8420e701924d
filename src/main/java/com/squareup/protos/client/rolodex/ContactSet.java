package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ContactSet extends Message<ContactSet, ContactSet.Builder> {
  public static final ProtoAdapter<ContactSet> ADAPTER = new ProtoAdapter_ContactSet();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CONTACT_COUNT = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer contact_count;

  public ContactSet(Integer contact_count) {
    this(contact_count, ByteString.EMPTY);
  }

  public ContactSet(Integer contact_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_count = contact_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_count = contact_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContactSet)) return false;
    ContactSet o = (ContactSet) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_count, o.contact_count);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_count != null ? contact_count.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_count != null) builder.append(", contact_count=").append(contact_count);
    return builder.replace(0, 2, "ContactSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContactSet, Builder> {
    public Integer contact_count;

    public Builder() {
    }

    public Builder contact_count(Integer contact_count) {
      this.contact_count = contact_count;
      return this;
    }

    @Override
    public ContactSet build() {
      return new ContactSet(contact_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContactSet extends ProtoAdapter<ContactSet> {
    ProtoAdapter_ContactSet() {
      super(FieldEncoding.LENGTH_DELIMITED, ContactSet.class);
    }

    @Override
    public int encodedSize(ContactSet value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.contact_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContactSet value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.contact_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContactSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_count(ProtoAdapter.INT32.decode(reader)); break;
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
