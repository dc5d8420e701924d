/*
 * Holds a pair of identifiers as an immutable protobuf message: one names an item option and one
 * names a value of that option, each an optional string at tags 1 and 2. Instances come from the
 * constructors or the nested Builder, and newBuilder copies a message back into a builder to
 * derive a changed copy. The private adapter turns messages into wire bytes and back. Fields with
 * any other tag are kept as unknown-field bytes, so they survive a decode followed by a re-encode.
 */
package com.squareup.api.items;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ItemOptionValueForItemVariation extends Message<ItemOptionValueForItemVariation, ItemOptionValueForItemVariation.Builder> {
  public static final ProtoAdapter<ItemOptionValueForItemVariation> ADAPTER = new ProtoAdapter_ItemOptionValueForItemVariation();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ITEM_OPTION_ID = "";

  public static final String DEFAULT_ITEM_OPTION_VALUE_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_value_id;

  public ItemOptionValueForItemVariation(String item_option_id, String item_option_value_id) {
    this(item_option_id, item_option_value_id, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as passed, so an unset field stays null. unknownFields carries the
   * raw bytes of tags this class does not model.
   */
  public ItemOptionValueForItemVariation(String item_option_id, String item_option_value_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
    this.item_option_value_id = item_option_value_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.item_option_value_id = item_option_value_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemOptionValueForItemVariation)) return false;
    ItemOptionValueForItemVariation o = (ItemOptionValueForItemVariation) other;
    // Unknown-field bytes take part in equality, so two messages with equal ids but different
    // unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id)
        && Internal.equals(item_option_value_id, o.item_option_value_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The computed hash is cached in the inherited hashCode field, where 0 means not yet computed;
    // a hash that really comes out as 0 is simply recomputed on each call. If the unknown-fields
    // hash is U and both ids are null, the result is U * 37 * 37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      result = result * 37 + (item_option_value_id != null ? item_option_value_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_option_id != null) builder.append(", item_option_id=").append(item_option_id);
    if (item_option_value_id != null) builder.append(", item_option_value_id=").append(item_option_value_id);
    // Each present field adds a leading comma and space, and replace swaps the first two
    // characters for the class name and brace. With no field set the builder is empty, so the
    // output is just the name followed by {}.
    return builder.replace(0, 2, "ItemOptionValueForItemVariation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemOptionValueForItemVariation, Builder> {
    public String item_option_id;

    public String item_option_value_id;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    public Builder item_option_value_id(String item_option_value_id) {
      this.item_option_value_id = item_option_value_id;
      return this;
    }

    @Override
    public ItemOptionValueForItemVariation build() {
      return new ItemOptionValueForItemVariation(item_option_id, item_option_value_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemOptionValueForItemVariation extends ProtoAdapter<ItemOptionValueForItemVariation> {
    public ProtoAdapter_ItemOptionValueForItemVariation() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemOptionValueForItemVariation.class);
    }

    @Override
    public int encodedSize(ItemOptionValueForItemVariation value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_option_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_option_value_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemOptionValueForItemVariation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_option_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_option_value_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemOptionValueForItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value, because the builder setters simply assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_option_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.item_option_value_id(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 and 2 are read with the raw adapter for their wire encoding and kept
          // on the builder, so encode writes them back after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage to close this message's bounds before the
      // builder is turned into the result.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ItemOptionValueForItemVariation redact(ItemOptionValueForItemVariation value) {
      // Both ids are kept as they are; redaction only drops the unknown-field bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
