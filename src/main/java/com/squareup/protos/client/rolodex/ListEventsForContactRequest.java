/*
 * Asks for the events of one contact as an immutable protobuf message: a contact_token string
 * under tag 1 and an optional nested ListOption under tag 2. Builder gathers the two fields before
 * build creates the message. ProtoAdapter_ListEventsForContactRequest writes them in tag order
 * followed by the unknown bytes, reads them back, and hands the nested field to
 * ListOption.ADAPTER.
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

public final class ListEventsForContactRequest extends Message<ListEventsForContactRequest, ListEventsForContactRequest.Builder> {
  public static final ProtoAdapter<ListEventsForContactRequest> ADAPTER = new ProtoAdapter_ListEventsForContactRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the decoder applies this default. An absent token stays null,
   * while an empty string on the wire decodes to "", so null and "" remain distinct values here.
   */
  public static final String DEFAULT_CONTACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.ListOption#ADAPTER"
  )
  public final ListOption list_option;

  public ListEventsForContactRequest(String contact_token, ListOption list_option) {
    // Passing ByteString.EMPTY means a request built directly in code starts with no unknown
    // fields.
    this(contact_token, list_option, ByteString.EMPTY);
  }

  public ListEventsForContactRequest(String contact_token, ListOption list_option, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.list_option = list_option;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.list_option = list_option;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListEventsForContactRequest)) return false;
    ListEventsForContactRequest o = (ListEventsForContactRequest) other;
    // The nested ListOption is compared with its own equals, and unknown fields also take part, so
    // a request carrying an extra wire tag is unequal to one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(list_option, o.list_option);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with unknown-field hash u, contact_token "a" (hash 97) and no list_option,
      // the result is (u*37 + 97)*37. A result of 0 is never cached and is recomputed each call.
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (list_option != null ? list_option.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (list_option != null) builder.append(", list_option=").append(list_option);
    return builder.replace(0, 2, "ListEventsForContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListEventsForContactRequest, Builder> {
    public String contact_token;

    public ListOption list_option;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder list_option(ListOption list_option) {
      this.list_option = list_option;
      return this;
    }

    @Override
    public ListEventsForContactRequest build() {
      return new ListEventsForContactRequest(contact_token, list_option, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListEventsForContactRequest extends ProtoAdapter<ListEventsForContactRequest> {
    ProtoAdapter_ListEventsForContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListEventsForContactRequest.class);
    }

    @Override
    public int encodedSize(ListEventsForContactRequest value) {
      // A null contact_token adds no bytes, whereas "" still costs a tag byte and a zero-length
      // byte, so the two encode differently.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + ListOption.ADAPTER.encodedSizeWithTag(2, value.list_option)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListEventsForContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ListOption.ADAPTER.encodeWithTag(writer, 2, value.list_option);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListEventsForContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A token repeated on the wire overwrites the previous one, so the last value read is
          // kept.
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // The nested ListOption is read by its own adapter. A second tag 2 replaces the first
          // one rather than being merged with it.
          case 2: builder.list_option(ListOption.ADAPTER.decode(reader)); break;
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
    public ListEventsForContactRequest redact(ListEventsForContactRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested ListOption goes through its adapter's redact. contact_token is copied
      // unchanged, and the unknown fields are dropped.
      if (builder.list_option != null) builder.list_option = ListOption.ADAPTER.redact(builder.list_option);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
