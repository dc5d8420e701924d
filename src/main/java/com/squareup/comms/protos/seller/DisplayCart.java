/*
 * Defines an immutable cart message with these fields: a repeated list of DisplayItem under tag 1,
 * an optional DisplayBanner under tag 2, an int64 total_amount under tag 3 and three boolean flags
 * under tags 4 to 6. Unrecognized fields are kept as raw bytes. The adapter nests the DisplayItem
 * and DisplayBanner adapters, so sizing, encoding, decoding and redacting a cart recurse into each
 * item and the banner. The Builder collects values, decode appends items one tag at a time, build
 * produces the message, and newBuilder turns a message back into a builder.
 */
package com.squareup.comms.protos.seller;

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

public final class DisplayCart extends Message<DisplayCart, DisplayCart.Builder> {
  public static final ProtoAdapter<DisplayCart> ADAPTER = new ProtoAdapter_DisplayCart();

  private static final long serialVersionUID = 0L;

  /**
   * Neither decode nor build applies these defaults: a scalar absent from the input stays null,
   * while items becomes an empty list.
   */
  public static final Long DEFAULT_TOTAL_AMOUNT = 0L;

  public static final Boolean DEFAULT_OFFLINE_MODE = false;

  public static final Boolean DEFAULT_IS_CARD_STILL_INSERTED = false;

  public static final Boolean DEFAULT_HAS_RETURN = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.comms.protos.seller.DisplayItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DisplayItem> items;

  @WireField(
      tag = 2,
      adapter = "com.squareup.comms.protos.seller.DisplayBanner#ADAPTER"
  )
  public final DisplayBanner banner;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long total_amount;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean offline_mode;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_card_still_inserted;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_return;

  public DisplayCart(List<DisplayItem> items, DisplayBanner banner, Long total_amount, Boolean offline_mode, Boolean is_card_still_inserted, Boolean has_return) {
    this(items, banner, total_amount, offline_mode, is_card_still_inserted, has_return, ByteString.EMPTY);
  }

  public DisplayCart(List<DisplayItem> items, DisplayBanner banner, Long total_amount, Boolean offline_mode, Boolean is_card_still_inserted, Boolean has_return, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on items without a null check, so items has to
    // hold a list after construction.
    this.items = Internal.immutableCopyOf("items", items);
    this.banner = banner;
    this.total_amount = total_amount;
    this.offline_mode = offline_mode;
    this.is_card_still_inserted = is_card_still_inserted;
    this.has_return = has_return;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list made by Internal.copyOf instead of the message's own field, so
    // appends and edits on the builder work on that list.
    builder.items = Internal.copyOf("items", items);
    builder.banner = banner;
    builder.total_amount = total_amount;
    builder.offline_mode = offline_mode;
    builder.is_card_still_inserted = is_card_still_inserted;
    builder.has_return = has_return;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisplayCart)) return false;
    DisplayCart o = (DisplayCart) other;
    return unknownFields().equals(o.unknownFields())
        && items.equals(o.items)
        && Internal.equals(banner, o.banner)
        && Internal.equals(total_amount, o.total_amount)
        && Internal.equals(offline_mode, o.offline_mode)
        && Internal.equals(is_card_still_inserted, o.is_card_still_inserted)
        && Internal.equals(has_return, o.has_return);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // items adds its List hash directly, with no null check; for an empty list that hash is 1.
      result = result * 37 + items.hashCode();
      result = result * 37 + (banner != null ? banner.hashCode() : 0);
      result = result * 37 + (total_amount != null ? total_amount.hashCode() : 0);
      result = result * 37 + (offline_mode != null ? offline_mode.hashCode() : 0);
      result = result * 37 + (is_card_still_inserted != null ? is_card_still_inserted.hashCode() : 0);
      result = result * 37 + (has_return != null ? has_return.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty items list is left out like a null field, so a cart holding only total_amount 500
    // prints DisplayCart{total_amount=500}.
    if (!items.isEmpty()) builder.append(", items=").append(items);
    if (banner != null) builder.append(", banner=").append(banner);
    if (total_amount != null) builder.append(", total_amount=").append(total_amount);
    if (offline_mode != null) builder.append(", offline_mode=").append(offline_mode);
    if (is_card_still_inserted != null) builder.append(", is_card_still_inserted=").append(is_card_still_inserted);
    if (has_return != null) builder.append(", has_return=").append(has_return);
    return builder.replace(0, 2, "DisplayCart{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DisplayCart, Builder> {
    public List<DisplayItem> items;

    public DisplayBanner banner;

    public Long total_amount;

    public Boolean offline_mode;

    public Boolean is_card_still_inserted;

    public Boolean has_return;

    public Builder() {
      // The list is created here because decode appends to builder.items directly rather than
      // going through items(...).
      items = Internal.newMutableList();
    }

    public Builder items(List<DisplayItem> items) {
      // A list with a null element is rejected before it is stored; the list is then kept as given
      // until build.
      Internal.checkElementsNotNull(items);
      this.items = items;
      return this;
    }

    public Builder banner(DisplayBanner banner) {
      this.banner = banner;
      return this;
    }

    public Builder total_amount(Long total_amount) {
      this.total_amount = total_amount;
      return this;
    }

    public Builder offline_mode(Boolean offline_mode) {
      this.offline_mode = offline_mode;
      return this;
    }

    public Builder is_card_still_inserted(Boolean is_card_still_inserted) {
      this.is_card_still_inserted = is_card_still_inserted;
      return this;
    }

    public Builder has_return(Boolean has_return) {
      this.has_return = has_return;
      return this;
    }

    @Override
    public DisplayCart build() {
      return new DisplayCart(items, banner, total_amount, offline_mode, is_card_still_inserted, has_return, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DisplayCart extends ProtoAdapter<DisplayCart> {
    ProtoAdapter_DisplayCart() {
      super(FieldEncoding.LENGTH_DELIMITED, DisplayCart.class);
    }

    @Override
    public int encodedSize(DisplayCart value) {
      // asRepeated sizes every element as its own tag-1 field, so a list of three items adds three
      // tagged entries to the total.
      return DisplayItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
          + DisplayBanner.ADAPTER.encodedSizeWithTag(2, value.banner)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_amount)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.offline_mode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_card_still_inserted)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_return)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisplayCart value) throws IOException {
      // Known fields are written in tag order, items first, and the unknown bytes last, matching
      // the parts summed in encodedSize.
      DisplayItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items);
      DisplayBanner.ADAPTER.encodeWithTag(writer, 2, value.banner);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_amount);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.offline_mode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_card_still_inserted);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_return);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DisplayCart decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry decodes one DisplayItem and appends it, so items keep their wire
          // order; a later tag 2 replaces an earlier banner.
          case 1: builder.items.add(DisplayItem.ADAPTER.decode(reader)); break;
          case 2: builder.banner(DisplayBanner.ADAPTER.decode(reader)); break;
          case 3: builder.total_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.offline_mode(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.is_card_still_inserted(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.has_return(ProtoAdapter.BOOL.decode(reader)); break;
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
    public DisplayCart redact(DisplayCart value) {
      Builder builder = value.newBuilder();
      // Each item is redacted through DisplayItem.ADAPTER before the cart's own unknown fields are
      // cleared.
      Internal.redactElements(builder.items, DisplayItem.ADAPTER);
      // The null check is needed because banner is optional, and redact is handed the value
      // directly.
      if (builder.banner != null) builder.banner = DisplayBanner.ADAPTER.redact(builder.banner);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
