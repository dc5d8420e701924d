/*
 * Carries a request to list contacts as an immutable protobuf message with two optional nested
 * messages: a QueryContext under tag 1 and a ContactOptions under tag 2. Builder gathers both, and
 * build produces the message. ProtoAdapter_ListContactsRequest hands each field's sizing, writing,
 * reading and redaction to the nested type's own ADAPTER, and it keeps unrecognized tags as
 * unknown bytes.
 */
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

public final class ListContactsRequest extends Message<ListContactsRequest, ListContactsRequest.Builder> {
  public static final ProtoAdapter<ListContactsRequest> ADAPTER = new ProtoAdapter_ListContactsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Nested message that is null when tag 1 was absent; no default instance is substituted.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.QueryContext#ADAPTER"
  )
  public final QueryContext context;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.ContactOptions#ADAPTER"
  )
  public final ContactOptions contact_options;

  public ListContactsRequest(QueryContext context, ContactOptions contact_options) {
    this(context, contact_options, ByteString.EMPTY);
  }

  public ListContactsRequest(QueryContext context, ContactOptions contact_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.context = context;
    this.contact_options = contact_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.context = context;
    builder.contact_options = contact_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListContactsRequest)) return false;
    ListContactsRequest o = (ListContactsRequest) other;
    // Nested messages are compared with their own equals, so equality is deep. The unknown fields
    // of this message also count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(context, o.context)
        && Internal.equals(contact_options, o.contact_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Combines the nested messages' own hashes, and a null part adds 0. For example, with
      // unknown-field hash u and both fields null, the result is u*37*37.
      result = unknownFields().hashCode();
      result = result * 37 + (context != null ? context.hashCode() : 0);
      result = result * 37 + (contact_options != null ? contact_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (context != null) builder.append(", context=").append(context);
    if (contact_options != null) builder.append(", contact_options=").append(contact_options);
    return builder.replace(0, 2, "ListContactsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListContactsRequest, Builder> {
    public QueryContext context;

    public ContactOptions contact_options;

    public Builder() {
    }

    public Builder context(QueryContext context) {
      this.context = context;
      return this;
    }

    public Builder contact_options(ContactOptions contact_options) {
      this.contact_options = contact_options;
      return this;
    }

    @Override
    public ListContactsRequest build() {
      return new ListContactsRequest(context, contact_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListContactsRequest extends ProtoAdapter<ListContactsRequest> {
    ProtoAdapter_ListContactsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListContactsRequest.class);
    }

    @Override
    public int encodedSize(ListContactsRequest value) {
      // A nested field's tagged size covers its tag, its length prefix and the nested message's
      // own encoded size. A null field adds nothing.
      return QueryContext.ADAPTER.encodedSizeWithTag(1, value.context)
          + ContactOptions.ADAPTER.encodedSizeWithTag(2, value.contact_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListContactsRequest value) throws IOException {
      QueryContext.ADAPTER.encodeWithTag(writer, 1, value.context);
      ContactOptions.ADAPTER.encodeWithTag(writer, 2, value.contact_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListContactsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested field is read by its own adapter within the length the reader gives it. If
          // tag 1 appears twice, the second QueryContext replaces the first rather than being
          // merged with it.
          case 1: builder.context(QueryContext.ADAPTER.decode(reader)); break;
          case 2: builder.contact_options(ContactOptions.ADAPTER.decode(reader)); break;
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
    public ListContactsRequest redact(ListContactsRequest value) {
      Builder builder = value.newBuilder();
      // Both nested messages are redacted by their own adapters before the unknown fields are
      // cleared. The null checks keep a missing field null instead of passing null to the nested
      // adapter.
      if (builder.context != null) builder.context = QueryContext.ADAPTER.redact(builder.context);
      if (builder.contact_options != null) builder.contact_options = ContactOptions.ADAPTER.redact(builder.contact_options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
