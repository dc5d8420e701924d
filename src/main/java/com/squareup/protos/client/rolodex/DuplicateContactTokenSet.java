/*
 * Carries one repeated string field, duplicate_contact_tokens at tag 1, as a Wire protobuf
 * message. The private adapter decodes each tag-1 occurrence by appending one string to the
 * Builder's mutable list, and it keeps any other tag as an unknown field. build() passes that list
 * to the constructor, which stores an immutable copy. encode writes the strings in list order
 * followed by the raw unknown bytes, and encodedSize must add up the same two parts.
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

public final class DuplicateContactTokenSet extends Message<DuplicateContactTokenSet, DuplicateContactTokenSet.Builder> {
  public static final ProtoAdapter<DuplicateContactTokenSet> ADAPTER = new ProtoAdapter_DuplicateContactTokenSet();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> duplicate_contact_tokens;

  public DuplicateContactTokenSet(List<String> duplicate_contact_tokens) {
    this(duplicate_contact_tokens, ByteString.EMPTY);
  }

  public DuplicateContactTokenSet(List<String> duplicate_contact_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored through Internal.immutableCopyOf instead of keeping the caller's list, so the final
    // field cannot be edited through the list handed in.
    this.duplicate_contact_tokens = Internal.immutableCopyOf("duplicate_contact_tokens", duplicate_contact_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets its list through Internal.copyOf, so later add() calls on the Builder work
    // on that list and not on this message's field.
    builder.duplicate_contact_tokens = Internal.copyOf("duplicate_contact_tokens", duplicate_contact_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DuplicateContactTokenSet)) return false;
    DuplicateContactTokenSet o = (DuplicateContactTokenSet) other;
    // Unknown fields take part in equality, so two sets with the same tokens but different
    // unrecognised bytes are not equal; list equality also depends on order.
    return unknownFields().equals(o.unknownFields())
        && duplicate_contact_tokens.equals(o.duplicate_contact_tokens);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + duplicate_contact_tokens.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace(0, 2, ...) cuts the leading ", " of the appended field. For example, tokens [a, b]
    // print as DuplicateContactTokenSet{duplicate_contact_tokens=[a, b]}, and an empty list prints
    // DuplicateContactTokenSet{}.
    if (!duplicate_contact_tokens.isEmpty()) builder.append(", duplicate_contact_tokens=").append(duplicate_contact_tokens);
    return builder.replace(0, 2, "DuplicateContactTokenSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DuplicateContactTokenSet, Builder> {
    public List<String> duplicate_contact_tokens;

    public Builder() {
      duplicate_contact_tokens = Internal.newMutableList();
    }

    public Builder duplicate_contact_tokens(List<String> duplicate_contact_tokens) {
      // Rejects a list holding null elements, then keeps the caller's list itself, so changes the
      // caller makes before build() are picked up.
      Internal.checkElementsNotNull(duplicate_contact_tokens);
      this.duplicate_contact_tokens = duplicate_contact_tokens;
      return this;
    }

    @Override
    public DuplicateContactTokenSet build() {
      return new DuplicateContactTokenSet(duplicate_contact_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DuplicateContactTokenSet extends ProtoAdapter<DuplicateContactTokenSet> {
    ProtoAdapter_DuplicateContactTokenSet() {
      super(FieldEncoding.LENGTH_DELIMITED, DuplicateContactTokenSet.class);
    }

    @Override
    public int encodedSize(DuplicateContactTokenSet value) {
      // Each string costs a key byte, a length varint and its UTF-8 bytes; tokens ["ab", "c"] give
      // (1+1+2)+(1+1+1) = 7 bytes before the unknown fields.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.duplicate_contact_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DuplicateContactTokenSet value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.duplicate_contact_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DuplicateContactTokenSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one element, so the list keeps wire order, and
          // duplicates are kept.
          case 1: builder.duplicate_contact_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public DuplicateContactTokenSet redact(DuplicateContactTokenSet value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
