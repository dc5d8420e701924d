/*
 * Holds a protobuf message made of an optional count and a repeated list of string tokens, and
 * turns it into wire bytes and back through one shared adapter. Messages are immutable and come
 * from the constructor or from Builder.build(), while newBuilder() copies a message back into a
 * builder so it can be changed and rebuilt. Decode reads tags into a builder and then builds.
 * Encode and encodedSize walk the same fields in tag order, so the two must be changed together
 * when a field is added. Tags this code does not know are kept as unknown bytes and written back
 * after the known fields.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;
import java.util.List;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** A set of customers, by their tokens, and how many they are. */
public final class ContactSet extends Message<ContactSet, ContactSet.Builder> {
  /**
   * Every instance shares this adapter: the constructor passes it to Message, and it does all
   * encoding, decoding and redaction for this type.
   */
  public static final ProtoAdapter<ContactSet> ADAPTER = new ProtoAdapter_ContactSet();

  private static final long serialVersionUID = 0L;

  /**
   * Null means tag 1 was never set, so toString leaves it out and equals treats two nulls as
   * equal.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer contact_count;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> contact_tokens;

  public ContactSet(Integer contact_count, List<String> contact_tokens) {
    this(contact_count, contact_tokens, ByteString.EMPTY);
  }

  public ContactSet(Integer contact_count, List<String> contact_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_count = contact_count;
    this.contact_tokens = Internal.immutableCopyOf("contact_tokens", contact_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_count = contact_count;
    builder.contact_tokens = Internal.copyOf("contact_tokens", contact_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContactSet)) return false;
    ContactSet o = (ContactSet) other;
    // Unknown fields count too, so two sets with the same count and tokens but different unknown
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_count, o.contact_count)
        && contact_tokens.equals(o.contact_tokens);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a set
    // whose hash comes out as 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_count != null ? contact_count.hashCode() : 0);
      result = result * 37 + contact_tokens.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_count != null) builder.append(", contact_count=").append(contact_count);
    if (!contact_tokens.isEmpty()) builder.append(", contact_tokens=").append(contact_tokens);
    // Each present field is added with a leading ", ", and the first two characters are then
    // replaced by the prefix. Count 3 with tokens [a, b] gives ContactSet{contact_count=3,
    // contact_tokens=[a, b]}, and with nothing set the empty builder gives ContactSet{}.
    return builder.replace(0, 2, "ContactSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContactSet, Builder> {
    public Integer contact_count;

    public List<String> contact_tokens;

    public Builder() {
      contact_tokens = Internal.newMutableList();
    }

    public Builder contact_count(Integer contact_count) {
      this.contact_count = contact_count;
      return this;
    }

    /**
     * Null elements are rejected, but the builder keeps the caller's own list, so the caller
     * should not change it before build().
     */
    public Builder contact_tokens(List<String> contact_tokens) {
      Internal.checkElementsNotNull(contact_tokens);
      this.contact_tokens = contact_tokens;
      return this;
    }

    @Override
    public ContactSet build() {
      return new ContactSet(contact_count, contact_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContactSet extends ProtoAdapter<ContactSet> {
    ProtoAdapter_ContactSet() {
      super(FieldEncoding.LENGTH_DELIMITED, ContactSet.class);
    }

    @Override
    public int encodedSize(ContactSet value) {
      return 0
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.contact_count)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.contact_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContactSet value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.contact_count);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.contact_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContactSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message whose bounds beginMessage opened, and the
      // same token must be passed to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the setter overwrites it, so the last value wins.
          case 1: builder.contact_count(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 adds one token, in wire order.
          case 2: builder.contact_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire encoding and stored, so encode can write it
            // back unchanged.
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

      // Both known fields are kept as they are, and only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
