/*
 * Defines an immutable message with four optional fields: name, price and item_client_id are
 * strings under tags 1 to 3, and quantity is an int32 under tag 4. Fields the message does not
 * recognize are kept as raw bytes. The adapter's decode fills the nested Builder tag by tag, and
 * build turns it into a message, while newBuilder goes the other way for edits. The single ADAPTER
 * sizes, writes, reads and redacts these messages, and each constructor hands it to the superclass
 * so every instance uses that same adapter.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DisplayBanner extends Message<DisplayBanner, DisplayBanner.Builder> {
  /**
   * Created once when the class loads and passed to each constructor through super, so every
   * banner encodes through this one adapter.
   */
  public static final ProtoAdapter<DisplayBanner> ADAPTER = new ProtoAdapter_DisplayBanner();

  private static final long serialVersionUID = 0L;

  /**
   * Neither decode nor build applies the DEFAULT_ constants, so a field absent from the input
   * stays null rather than becoming an empty string or 0.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PRICE = "";

  public static final String DEFAULT_ITEM_CLIENT_ID = "";

  public static final Integer DEFAULT_QUANTITY = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_client_id;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer quantity;

  public DisplayBanner(String name, String price, String item_client_id, Integer quantity) {
    this(name, price, item_client_id, quantity, ByteString.EMPTY);
  }

  /**
   * The four-argument constructor and Builder.build both end here, so this is the single place
   * where the fields are set.
   */
  public DisplayBanner(String name, String price, String item_client_id, Integer quantity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.price = price;
    this.item_client_id = item_client_id;
    this.quantity = quantity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.price = price;
    builder.item_client_id = item_client_id;
    builder.quantity = quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisplayBanner)) return false;
    DisplayBanner o = (DisplayBanner) other;
    // Unknown fields are compared first, so two banners with equal known fields but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(price, o.price)
        && Internal.equals(item_client_id, o.item_client_id)
        && Internal.equals(quantity, o.quantity);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, where 0 means not yet computed, so a result that
    // happens to be 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running total by 37 and adds one field's hash, with a null field
      // adding 0; quantity 3, for example, adds 3 after the multiply, and int overflow wraps.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (item_client_id != null ? item_client_id.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field gets a ", " prefix, and replace(0, 2, ...) swaps the first prefix for the
    // type name. So name Tea and quantity 2 print as DisplayBanner{name=Tea, quantity=2}, and an
    // empty buffer prints as DisplayBanner{}.
    if (name != null) builder.append(", name=").append(name);
    if (price != null) builder.append(", price=").append(price);
    if (item_client_id != null) builder.append(", item_client_id=").append(item_client_id);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    return builder.replace(0, 2, "DisplayBanner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DisplayBanner, Builder> {
    public String name;

    public String price;

    public String item_client_id;

    public Integer quantity;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder price(String price) {
      this.price = price;
      return this;
    }

    public Builder item_client_id(String item_client_id) {
      this.item_client_id = item_client_id;
      return this;
    }

    public Builder quantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public DisplayBanner build() {
      return new DisplayBanner(name, price, item_client_id, quantity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DisplayBanner extends ProtoAdapter<DisplayBanner> {
    ProtoAdapter_DisplayBanner() {
      super(FieldEncoding.LENGTH_DELIMITED, DisplayBanner.class);
    }

    @Override
    public int encodedSize(DisplayBanner value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.price)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_client_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisplayBanner value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_client_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.quantity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DisplayBanner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; if a tag repeats, the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.price(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.item_client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.quantity(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any tag other than 1 to 4 is read with the raw adapter for its wire type and kept,
            // so encode writes it back and unknown data survives a round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message before the
      // builder is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DisplayBanner redact(DisplayBanner value) {
      // No field is treated as sensitive, so redaction keeps all four values and drops only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
