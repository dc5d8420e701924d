/*
 * Represents one purchase statistic with two optional scalars: display_name as a string at tag 1
 * and purchase_count as a 64-bit varint at tag 2. Decoding reads the tags in any order into the
 * Builder, and later occurrences replace earlier ones, while other tags are kept as unknown
 * fields. build() makes the immutable message. encode writes tag 1, then tag 2, then the raw
 * unknown bytes, and encodedSize adds up exactly those three parts.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.common.Money;
import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** An item the customer buys often, and how many times they bought it. */
public final class FrequentItem extends Message<FrequentItem, FrequentItem.Builder> {
  public static final ProtoAdapter<FrequentItem> ADAPTER = new ProtoAdapter_FrequentItem();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long purchase_count;

  public FrequentItem(String display_name, Long purchase_count) {
    this(display_name, purchase_count, ByteString.EMPTY);
  }

  public FrequentItem(String display_name, Long purchase_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both fields may be null, which means the field is absent and nothing is written for it.
    this.display_name = display_name;
    this.purchase_count = purchase_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.display_name = display_name;
    builder.purchase_count = purchase_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FrequentItem)) return false;
    FrequentItem o = (FrequentItem) other;
    // Unknown bytes count in equality along with both nullable fields, so a message decoded with
    // extra unrecognised tags is not equal to one built only from the same two values.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(purchase_count, o.purchase_count);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      // Combines the fields in declaration order with multiplier 37; a null field adds 0.
      result = result * 37 + (purchase_count != null ? purchase_count.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields appear, and replace(0, 2, ...) strips the first ", ": name Tea with count 3
    // prints FrequentItem{display_name=Tea, purchase_count=3}, and only a count prints
    // FrequentItem{purchase_count=3}.
    if (display_name != null) builder.append(", display_name=").append(display_name);
    if (purchase_count != null) builder.append(", purchase_count=").append(purchase_count);
    return builder.replace(0, 2, "FrequentItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FrequentItem, Builder> {
    public String display_name;

    public Long purchase_count;

    public Builder() {
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    public Builder purchase_count(Long purchase_count) {
      this.purchase_count = purchase_count;
      return this;
    }

    @Override
    public FrequentItem build() {
      return new FrequentItem(display_name, purchase_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FrequentItem extends ProtoAdapter<FrequentItem> {
    ProtoAdapter_FrequentItem() {
      super(FieldEncoding.LENGTH_DELIMITED, FrequentItem.class);
    }

    @Override
    public int encodedSize(FrequentItem value) {
      // For name "Tea" and count 3: tag 1 costs key 10 + length 1 + 3 bytes = 5, and tag 2 costs
      // key 16 + one varint byte = 2, for 7 bytes plus unknown fields. A negative count is written
      // as a 10-byte varint.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.purchase_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FrequentItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
      // Fields go out in tag order, and the unknown bytes come last, as encodedSize counts them.
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.purchase_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FrequentItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites the value set before, so the last occurrence wins.
          case 2: builder.purchase_count(ProtoAdapter.INT64.decode(reader)); break;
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
    public FrequentItem redact(FrequentItem value) {
      Builder builder = value.newBuilder();
      // Both known fields survive redaction; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
