/*
 * Immutable Wire protobuf message whose scalar fields are optional and nullable, with repeated Tax
 * and Discount entries alongside them. Values are gathered in the nested Builder, and build()
 * hands them to the full constructor, which stores the lists as immutable copies. ADAPTER turns
 * instances into protobuf bytes and back, and decoding fills a Builder before calling build().
 * CREATOR reuses ADAPTER so the same bytes travel through Android parcels. Tags the decoder does
 * not know are kept as unknown fields, so a decode and re-encode round trip keeps them.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DisplayItem extends AndroidMessage<DisplayItem, DisplayItem.Builder> {

  /**
   * Single shared codec; CREATOR, the constructor and every nested encode or decode go through it.
   */
  public static final ProtoAdapter<DisplayItem> ADAPTER = new ProtoAdapter_DisplayItem();

  public static final Parcelable.Creator<DisplayItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PRICE = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_CLIENT_ID = "";

  public static final Boolean DEFAULT_IS_DISCOUNT_ROW = false;

  public static final Integer DEFAULT_QUANTITY = 0;

  public static final String DEFAULT_PER_UNIT_PRICE_AND_QUANTITY = "";

  public static final Boolean DEFAULT_IS_SECTION_HEADER_ROW = false;

  /**
   * Each tag number here must match the one used in encodedSize, encode and decode below, or the
   * field is written under one tag and read back as an unknown field.
   */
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
  public final String description;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  /**
   * Repeated field: each element is written as its own tag 5 record, and decoding appends one
   * element per record in wire order.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.comms.protos.seller.Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tax> taxes;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_discount_row;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer quantity;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String per_unit_price_and_quantity;

  @WireField(
      tag = 9,
      adapter = "com.squareup.comms.protos.seller.Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Discount> discounts;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_section_header_row;

  /**
   * Convenience form for callers with no unknown fields to carry; it passes ByteString.EMPTY.
   */
  public DisplayItem(String name, String price, String description, String client_id, List<Tax> taxes, Boolean is_discount_row, Integer quantity, String per_unit_price_and_quantity, List<Discount> discounts, Boolean is_section_header_row) {
    this(name, price, description, client_id, taxes, is_discount_row, quantity, per_unit_price_and_quantity, discounts, is_section_header_row, ByteString.EMPTY);
  }

  public DisplayItem(String name, String price, String description, String client_id, List<Tax> taxes, Boolean is_discount_row, Integer quantity, String per_unit_price_and_quantity, List<Discount> discounts, Boolean is_section_header_row, ByteString unknownFields) {
    // The adapter and unknown bytes go to the base class, which uses them for unknownFields() and
    // serialization.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.price = price;
    this.description = description;
    this.client_id = client_id;
    // The list is stored as an immutable copy, so later edits to a Builder's list cannot change a
    // built message.
    this.taxes = Internal.immutableCopyOf("taxes", taxes);
    this.is_discount_row = is_discount_row;
    this.quantity = quantity;
    this.per_unit_price_and_quantity = per_unit_price_and_quantity;
    this.discounts = Internal.immutableCopyOf("discounts", discounts);
    this.is_section_header_row = is_section_header_row;
  }

  @Override
  public Builder newBuilder() {
    // Scalars are shared as they are, since they are immutable values. The lists get mutable
    // copies, so adding to the builder leaves this message's lists alone.
    Builder builder = new Builder();
    builder.name = name;
    builder.price = price;
    builder.description = description;
    builder.client_id = client_id;
    builder.taxes = Internal.copyOf("taxes", taxes);
    builder.is_discount_row = is_discount_row;
    builder.quantity = quantity;
    builder.per_unit_price_and_quantity = per_unit_price_and_quantity;
    builder.discounts = Internal.copyOf("discounts", discounts);
    builder.is_section_header_row = is_section_header_row;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisplayItem)) return false;
    DisplayItem o = (DisplayItem) other;
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // extra tags are not equal. The lists are compared directly because the constructor always
    // gives them a list.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(price, o.price)
        && Internal.equals(description, o.description)
        && Internal.equals(client_id, o.client_id)
        && taxes.equals(o.taxes)
        && Internal.equals(is_discount_row, o.is_discount_row)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(per_unit_price_and_quantity, o.per_unit_price_and_quantity)
        && discounts.equals(o.discounts)
        && Internal.equals(is_section_header_row, o.is_section_header_row);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is recomputed on every call, which is harmless because the
    // fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field, with null counting as 0. For example,
      // a running value of 5 and a name hashing to 2 gives 5*37+2 = 187.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + taxes.hashCode();
      result = result * 37 + (is_discount_row != null ? is_discount_row.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (per_unit_price_and_quantity != null ? per_unit_price_and_quantity.hashCode() : 0);
      result = result * 37 + discounts.hashCode();
      result = result * 37 + (is_section_header_row != null ? is_section_header_row.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field adds a leading ", ". Null scalars and empty lists are left out.
    if (name != null) builder.append(", name=").append(name);
    if (price != null) builder.append(", price=").append(price);
    if (description != null) builder.append(", description=").append(description);
    if (client_id != null) builder.append(", client_id=").append(client_id);
    if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
    if (is_discount_row != null) builder.append(", is_discount_row=").append(is_discount_row);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    if (per_unit_price_and_quantity != null) builder.append(", per_unit_price_and_quantity=").append(per_unit_price_and_quantity);
    if (!discounts.isEmpty()) builder.append(", discounts=").append(discounts);
    if (is_section_header_row != null) builder.append(", is_section_header_row=").append(is_section_header_row);
    // Swaps the first ", " for the class prefix. Name "Tea" alone yields ", name=Tea" and then
    // "DisplayItem{name=Tea}". With nothing set, replace clamps to the empty buffer and gives
    // "DisplayItem{}".
    return builder.replace(0, 2, "DisplayItem{").append('}').toString();
  }

  private static final class ProtoAdapter_DisplayItem extends ProtoAdapter<DisplayItem> {
    public ProtoAdapter_DisplayItem() {
      // LENGTH_DELIMITED because an embedded DisplayItem is written as a length prefix followed by
      // its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, DisplayItem.class);
    }

    @Override
    public int encodedSize(DisplayItem value) {
      // Null fields and empty lists add 0 bytes, matching what encode skips. The raw unknown-field
      // bytes are added as they are, since encode writes them back verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.price)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_id)
          + Tax.ADAPTER.asRepeated().encodedSizeWithTag(5, value.taxes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_discount_row)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.quantity)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.per_unit_price_and_quantity)
          + Discount.ADAPTER.asRepeated().encodedSizeWithTag(9, value.discounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_section_header_row)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisplayItem value) throws IOException {
      // Fields are written in ascending tag order, with unknown fields appended last, so their
      // relative order is kept on re-encoding.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_id);
      Tax.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.taxes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_discount_row);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.quantity);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.per_unit_price_and_quantity);
      Discount.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.discounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_section_header_row);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DisplayItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, so nextTag returns -1 at the end
      // of this message rather than at the end of the whole stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice keeps the last value, because the setter overwrites it.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.price(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags add to the builder's list and never replace it.
          case 5: builder.taxes.add(Tax.ADAPTER.decode(reader)); break;
          case 6: builder.is_discount_row(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.quantity(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.per_unit_price_and_quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.discounts.add(Discount.ADAPTER.decode(reader)); break;
          case 10: builder.is_section_header_row(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw decoder for its wire type, so its bytes are
            // consumed and kept instead of breaking the loop.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields absent from the input stay null in the result, since build() applies no defaults.
      return builder.build();
    }

    @Override
    public DisplayItem redact(DisplayItem value) {
      // Only the nested Tax and Discount entries are redacted through their own adapters. The
      // scalar fields here are copied unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.taxes, Tax.ADAPTER);
      Internal.redactElements(builder.discounts, Discount.ADAPTER);
      // Unknown fields are dropped because their meaning cannot be checked for sensitive content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DisplayItem, Builder> {
    public String name;

    public String price;

    public String description;

    public String client_id;

    /**
     * Starts as an empty mutable list so decode can append without a null check.
     */
    public List<Tax> taxes = Internal.newMutableList();

    public Boolean is_discount_row;

    public Integer quantity;

    public String per_unit_price_and_quantity;

    public List<Discount> discounts = Internal.newMutableList();

    public Boolean is_section_header_row;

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

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public Builder taxes(List<Tax> taxes) {
      // Rejects null elements before storing. The caller's list itself is kept, so changes the
      // caller makes to it before build() still show up.
      Internal.checkElementsNotNull(taxes);
      this.taxes = taxes;
      return this;
    }

    public Builder is_discount_row(Boolean is_discount_row) {
      this.is_discount_row = is_discount_row;
      return this;
    }

    public Builder quantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder per_unit_price_and_quantity(String per_unit_price_and_quantity) {
      this.per_unit_price_and_quantity = per_unit_price_and_quantity;
      return this;
    }

    public Builder discounts(List<Discount> discounts) {
      Internal.checkElementsNotNull(discounts);
      this.discounts = discounts;
      return this;
    }

    public Builder is_section_header_row(Boolean is_section_header_row) {
      this.is_section_header_row = is_section_header_row;
      return this;
    }

    @Override
    public DisplayItem build() {
      // super.buildUnknownFields() collects every field added through addUnknownField or
      // addUnknownFields into one ByteString for the new message.
      return new DisplayItem(name, price, description, client_id, taxes, is_discount_row, quantity, per_unit_price_and_quantity, discounts, is_section_header_row, super.buildUnknownFields());
    }
  }
}
