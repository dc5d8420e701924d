/*
 * Holds a ticket made of two 64-bit numbers named creation and expiration, a ciphertext string and
 * a 32-bit key index, and converts it to and from the protobuf wire format. Every field is a boxed
 * value that may be null, meaning absent. The DEFAULT_ constants are not applied by the builder or
 * the decoder, so a missing field stays null. newBuilder and build copy all four fields plus the
 * unknown bytes. The adapter sizes, writes and reads tags 1 to 4 in that order, and
 * GetTicketResponse embeds this message through ADAPTER.
 */
package com.squareup.protos.client.flipper;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SealedTicket extends Message<SealedTicket, SealedTicket.Builder> {
  public static final ProtoAdapter<SealedTicket> ADAPTER = new ProtoAdapter_SealedTicket();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CREATION = 0L;

  public static final Long DEFAULT_EXPIRATION = 0L;

  public static final String DEFAULT_CIPHERTEXT = "";

  public static final Integer DEFAULT_KEY_INDEX = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long creation;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expiration;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ciphertext;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer key_index;

  public SealedTicket(Long creation, Long expiration, String ciphertext, Integer key_index) {
    this(creation, expiration, ciphertext, key_index, ByteString.EMPTY);
  }

  public SealedTicket(Long creation, Long expiration, String ciphertext, Integer key_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.creation = creation;
    this.expiration = expiration;
    this.ciphertext = ciphertext;
    this.key_index = key_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.creation = creation;
    builder.expiration = expiration;
    builder.ciphertext = ciphertext;
    builder.key_index = key_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SealedTicket)) return false;
    SealedTicket o = (SealedTicket) other;
    // Unknown bytes are compared first, then each field with Internal.equals, which treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(creation, o.creation)
        && Internal.equals(expiration, o.expiration)
        && Internal.equals(ciphertext, o.ciphertext)
        && Internal.equals(key_index, o.key_index);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in declaration order with multiplier 37, so swapping the creation and
      // expiration values changes the hash. A null field contributes 0.
      result = result * 37 + (creation != null ? creation.hashCode() : 0);
      result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
      result = result * 37 + (ciphertext != null ? ciphertext.hashCode() : 0);
      result = result * 37 + (key_index != null ? key_index.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (creation != null) builder.append(", creation=").append(creation);
    if (expiration != null) builder.append(", expiration=").append(expiration);
    if (ciphertext != null) builder.append(", ciphertext=").append(ciphertext);
    if (key_index != null) builder.append(", key_index=").append(key_index);
    // The first ", " separator is replaced by the type name. With only key_index 3 set, ",
    // key_index=3" becomes "SealedTicket{key_index=3}".
    return builder.replace(0, 2, "SealedTicket{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SealedTicket, Builder> {
    public Long creation;

    public Long expiration;

    public String ciphertext;

    public Integer key_index;

    public Builder() {
    }

    public Builder creation(Long creation) {
      this.creation = creation;
      return this;
    }

    public Builder expiration(Long expiration) {
      this.expiration = expiration;
      return this;
    }

    public Builder ciphertext(String ciphertext) {
      this.ciphertext = ciphertext;
      return this;
    }

    public Builder key_index(Integer key_index) {
      this.key_index = key_index;
      return this;
    }

    @Override
    public SealedTicket build() {
      return new SealedTicket(creation, expiration, ciphertext, key_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SealedTicket extends ProtoAdapter<SealedTicket> {
    ProtoAdapter_SealedTicket() {
      super(FieldEncoding.LENGTH_DELIMITED, SealedTicket.class);
    }

    @Override
    public int encodedSize(SealedTicket value) {
      // Each present field costs one key byte, because tags 1 to 4 are below 16, plus its payload.
      // For example, creation 300 takes a 2-byte varint, so 3 bytes in all. Ciphertext "abc" takes
      // a 1-byte length and 3 UTF-8 bytes, so 5. Key_index 3 takes 2. A negative key_index is
      // sign-extended as an INT32 varint and costs 10 payload bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.creation)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expiration)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ciphertext)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.key_index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SealedTicket value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.creation);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expiration);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ciphertext);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.key_index);
      // Unknown bytes follow the four known tags, so re-encoding a decoded ticket reproduces the
      // fields it did not recognise.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SealedTicket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the later value overwrites the earlier one in the
          // builder.
          case 1: builder.creation(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.expiration(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.ciphertext(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.key_index(ProtoAdapter.INT32.decode(reader)); break;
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
    public SealedTicket redact(SealedTicket value) {
      // Only unknown fields are removed. Ciphertext and the other fields pass through unchanged,
      // so the nested redaction in GetTicketResponse keeps them.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
