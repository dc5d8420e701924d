package com.squareup.orders.model;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.List;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

/**
 * Wire message for an order. Tags are the wire identity of each field, so changing one makes
 * already encoded data unreadable. Tag numbers are scoped per message: ReturnLineItem reuses 23
 * and 26 for other fields.
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * Annotations on other messages refer to this adapter by the name ADAPTER.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Tag 33, not in line with the other tags; only the number matters on the wire.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Order-level total, tag 28. It is a separate field from ReturnLineItem.total_money, which uses
   * tag 26.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  /**
   * The line item being returned in an Order.
   */
  public static final class ReturnLineItem extends Message<ReturnLineItem, ReturnLineItem.Builder> {
    public static final ProtoAdapter<ReturnLineItem> ADAPTER = new ProtoAdapter_ReturnLineItem();

    /**
     * The line item's unique ID.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The `uid` field value of the original line item that this item is returning.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_line_item_uid;

    /**
     * The line item's name.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The quantity returned expressed as a decimal number.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * The unit and precision that specifies the quantity measurement.
     */
    @WireField(
        tag = 27,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    /**
     * Optional note associated with the returned line item.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * The catalog object ID of the returned line item.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the `catalog_object_id` field value.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * The variation name of the catalog object, if any.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    /**
     * The item ID of the returned catalog object.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    /**
     * The category ID of the returned catalog object.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    /**
     * Holds null when the wire carried an enum number this build does not define; that number is
     * then kept as an unknown field.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final LineItem.ItemType item_type;

    /**
     * The `sku` value of the returned item.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    /**
     * The category name of the returned item.
     */
    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    /**
     * The modifiers returned to the above return line item.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.orders.model.Order$ReturnLineItemModifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnLineItemModifier> return_modifiers;

    /**
     * Taxes returned with the above returned line item.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Discounts returned with the above returned line item.
     */
    @WireField(
        tag = 18,
        adapter = "com.squareup.orders.model.Order$ReturnDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnDiscount> return_discounts;

    /**
     * The applied taxes to be returned for the line item.
     */
    @WireField(
        tag = 19,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    /**
     * The applied discounts to be returned for the line item.
     */
    @WireField(
        tag = 20,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedDiscount> applied_discounts;

    /**
     * The base price of the returned item.
     */
    @WireField(
        tag = 21,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    /**
     * The price of the catalog variation of the returned item.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    /**
     * The gross returned money of the item.
     */
    @WireField(
        tag = 23,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money gross_return_money;

    /**
     * The total tax money of the returned item.
     */
    @WireField(
        tag = 24,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * The total discount money of the returned item.
     */
    @WireField(
        tag = 25,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_discount_money;

    /**
     * The total money of the returned item.
     */
    @WireField(
        tag = 26,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    private static final class ProtoAdapter_ReturnLineItem extends ProtoAdapter<ReturnLineItem> {
      public ProtoAdapter_ReturnLineItem() {
        // Embedded ReturnLineItem values are written as length-prefixed bytes, which is why
        // encodedSize must be exact.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItem.class);
      }

      @Override
      public int encodedSize(ReturnLineItem value) {
        // This sum must match, field for field, what encode writes: same tags, same adapters. If a
        // field is added to one but not the other, the length prefix written for an enclosing
        // message no longer fits its bytes, and readers lose their place.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_line_item_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.quantity)
            + QuantityUnit.ADAPTER.encodedSizeWithTag(27, value.quantity_unit)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(8, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.catalog_item_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.catalog_category_id)
            + LineItem.ItemType.ADAPTER.encodedSizeWithTag(12, value.item_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, value.sku)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_name)
            + ReturnLineItemModifier.ADAPTER.asRepeated().encodedSizeWithTag(16, value.return_modifiers)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(17, value.return_taxes)
            + ReturnDiscount.ADAPTER.asRepeated().encodedSizeWithTag(18, value.return_discounts)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(19, value.applied_taxes)
            + LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(20, value.applied_discounts)
            + Money.ADAPTER.encodedSizeWithTag(21, value.base_price_money)
            + Money.ADAPTER.encodedSizeWithTag(22, value.variation_total_price_money)
            + Money.ADAPTER.encodedSizeWithTag(23, value.gross_return_money)
            + Money.ADAPTER.encodedSizeWithTag(24, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(25, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(26, value.total_money)
            + value.unknownFields().size();
      }

      /**
       * Fields set to null are skipped by the adapters, so only fields that are set reach the
       * writer.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnLineItem value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_line_item_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.quantity);
        // Tag 27 is written between tags 5 and 6, following field order, not tag order. Protobuf
        // readers accept fields in any order, so this order is not part of the format.
        QuantityUnit.ADAPTER.encodeWithTag(writer, 27, value.quantity_unit);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.catalog_object_id);
        // A null Long writes nothing, so a missing version and version 0 stay distinct.
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.catalog_item_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.catalog_category_id);
        LineItem.ItemType.ADAPTER.encodeWithTag(writer, 12, value.item_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sku);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_name);
        ReturnLineItemModifier.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.return_modifiers);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.return_taxes);
        ReturnDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.return_discounts);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.applied_taxes);
        LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.applied_discounts);
        Money.ADAPTER.encodeWithTag(writer, 21, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 22, value.variation_total_price_money);
        Money.ADAPTER.encodeWithTag(writer, 23, value.gross_return_money);
        Money.ADAPTER.encodeWithTag(writer, 24, value.total_tax_money);
        Money.ADAPTER.encodeWithTag(writer, 25, value.total_discount_money);
        Money.ADAPTER.encodeWithTag(writer, 26, value.total_money);
        // Unknown fields go last and are counted in encodedSize as well. Dropping either line
        // alone makes the size and the bytes disagree.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnLineItem decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed back to endMessage on line 385. The loop must
        // not return early, or the reader is left inside this message.
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_line_item_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // The quantity is kept as decimal text. No number parsing or rounding happens in this
            // class.
            case 5: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
            // Tag 27 arrives out of the main tag run. The switch matches by number, so its place
            // among the cases does not matter.
            case 27: builder.quantity_unit(QuantityUnit.ADAPTER.decode(reader)); break;
            case 6: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.variation_name(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.catalog_item_id(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.catalog_category_id(ProtoAdapter.STRING.decode(reader)); break;
            case 12: {
              try {
                builder.item_type(LineItem.ItemType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An item_type number that this build's enum does not know is kept as an unknown
                // varint under tag 12 instead of being dropped, so re-encoding writes it back
                // unchanged; item_type itself stays null in that case.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
            case 14: builder.category_name(ProtoAdapter.STRING.decode(reader)); break;
            // Each occurrence of a repeated tag appends one element, so duplicates are kept in
            // arrival order. For singular tags the setter overwrites, so the last occurrence wins.
            case 16: builder.return_modifiers.add(ReturnLineItemModifier.ADAPTER.decode(reader)); break;
            case 17: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 18: builder.return_discounts.add(ReturnDiscount.ADAPTER.decode(reader)); break;
            case 19: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            case 20: builder.applied_discounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader)); break;
            case 21: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            case 22: builder.variation_total_price_money(Money.ADAPTER.decode(reader)); break;
            case 23: builder.gross_return_money(Money.ADAPTER.decode(reader)); break;
            case 24: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 25: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
            case 26: builder.total_money(Money.ADAPTER.decode(reader)); break;
            // Tags with no case here, such as 3 and 15, are read in their own wire encoding and
            // stored as unknown fields, so a message from a newer schema survives a decode and
            // encode round trip.
            default: {
              // The wire type is peeked before reading so the raw adapter consumes exactly this
              // field's bytes and the next tag starts in the right place.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Returns a value with nested messages redacted and unknown fields removed. Plain strings
       * such as name, note and sku are kept.
       */
      @Override
      public ReturnLineItem redact(ReturnLineItem value) {
        Builder builder = value.newBuilder();
        // Nested messages are redacted by their own adapters. The null checks are needed because
        // any singular field may be absent.
        if (builder.quantity_unit != null) builder.quantity_unit = QuantityUnit.ADAPTER.redact(builder.quantity_unit);
        // Repeated fields are redacted element by element in the builder's lists; string fields
        // are left as they are.
        Internal.redactElements(builder.return_modifiers, ReturnLineItemModifier.ADAPTER);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.return_discounts, ReturnDiscount.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        Internal.redactElements(builder.applied_discounts, LineItem.AppliedDiscount.ADAPTER);
        // Money values are replaced by their redacted form; a null amount stays null.
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.variation_total_price_money != null) builder.variation_total_price_money = Money.ADAPTER.redact(builder.variation_total_price_money);
        if (builder.gross_return_money != null) builder.gross_return_money = Money.ADAPTER.redact(builder.gross_return_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        if (builder.total_discount_money != null) builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        // Unknown fields are dropped because their content cannot be redacted field by field. A
        // redacted value therefore never round-trips unknown tags.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable builder for ReturnLineItem. All fields may stay null; no field is checked for
     * presence in build.
     */
    public static final class Builder extends Message.Builder<ReturnLineItem, Builder> {
      public String uid;

      public String source_line_item_uid;

      public String name;

      public String quantity;

      public QuantityUnit quantity_unit;

      public String note;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String variation_name;

      public String catalog_item_id;

      public String catalog_category_id;

      public LineItem.ItemType item_type;

      public String sku;

      public String category_name;

      public List<ReturnLineItemModifier> return_modifiers;

      public List<ReturnTax> return_taxes;

      public List<ReturnDiscount> return_discounts;

      public List<LineItem.AppliedTax> applied_taxes;

      public List<LineItem.AppliedDiscount> applied_discounts;

      public Money base_price_money;

      public Money variation_total_price_money;

      public Money gross_return_money;

      public Money total_tax_money;

      public Money total_discount_money;

      public Money total_money;

      /**
       * Repeated fields start as empty lists, not null, so decode can add to them directly and an
       * unset list builds as empty.
       */
      public Builder() {
        return_modifiers = Internal.newMutableList();
        return_taxes = Internal.newMutableList();
        return_discounts = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
        applied_discounts = Internal.newMutableList();
      }

      /**
       * The line item's unique ID.
       */
      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      /**
       * The `uid` field value of the original line item that this item is returning.
       */
      public Builder source_line_item_uid(String source_line_item_uid) {
        this.source_line_item_uid = source_line_item_uid;
        return this;
      }

      /**
       * The line item's name.
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * The quantity returned expressed as a decimal number.
       */
      public Builder quantity(String quantity) {
        this.quantity = quantity;
        return this;
      }

      /**
       * The unit and precision that specifies the quantity measurement.
       */
      public Builder quantity_unit(QuantityUnit quantity_unit) {
        this.quantity_unit = quantity_unit;
        return this;
      }

      /**
       * Optional note associated with the returned line item.
       */
      public Builder note(String note) {
        this.note = note;
        return this;
      }

      /**
       * The catalog object ID of the returned line item.
       */
      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      /**
       * The version of the `catalog_object_id` field value.
       */
      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      /**
       * The variation name of the catalog object, if any.
       */
      public Builder variation_name(String variation_name) {
        this.variation_name = variation_name;
        return this;
      }

      /**
       * The item ID of the returned catalog object.
       */
      public Builder catalog_item_id(String catalog_item_id) {
        this.catalog_item_id = catalog_item_id;
        return this;
      }

      /**
       * The category ID of the returned catalog object.
       */
      public Builder catalog_category_id(String catalog_category_id) {
        this.catalog_category_id = catalog_category_id;
        return this;
      }

      /**
       * item_type has no documentation of its own. Passing null leaves the field out of the
       * encoded bytes.
       */
      public Builder item_type(LineItem.ItemType item_type) {
        this.item_type = item_type;
        return this;
      }

      /**
       * The `sku` value of the returned item.
       */
      public Builder sku(String sku) {
        this.sku = sku;
        return this;
      }

      /**
       * The category name of the returned item.
       */
      public Builder category_name(String category_name) {
        this.category_name = category_name;
        return this;
      }

      /**
       * The modifiers returned to the above return line item.
       */
      public Builder return_modifiers(List<ReturnLineItemModifier> return_modifiers) {
        // Null elements are rejected. The caller's list is stored as is, so changes to it before
        // build show up in the message.
        Internal.checkElementsNotNull(return_modifiers);
        this.return_modifiers = return_modifiers;
        return this;
      }

      /**
       * Taxes returned with the above returned line item.
       */
      public Builder return_taxes(List<ReturnTax> return_taxes) {
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      /**
       * Discounts returned with the above returned line item.
       */
      public Builder return_discounts(List<ReturnDiscount> return_discounts) {
        Internal.checkElementsNotNull(return_discounts);
        this.return_discounts = return_discounts;
        return this;
      }

      /**
       * The applied taxes to be returned for the line item.
       */
      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      /**
       * The applied discounts to be returned for the line item.
       */
      public Builder applied_discounts(List<LineItem.AppliedDiscount> applied_discounts) {
        Internal.checkElementsNotNull(applied_discounts);
        this.applied_discounts = applied_discounts;
        return this;
      }

      /**
       * The base price of the returned item.
       */
      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      /**
       * The price of the catalog variation of the returned item.
       */
      public Builder variation_total_price_money(Money variation_total_price_money) {
        this.variation_total_price_money = variation_total_price_money;
        return this;
      }

      /**
       * The gross returned money of the item.
       */
      public Builder gross_return_money(Money gross_return_money) {
        this.gross_return_money = gross_return_money;
        return this;
      }

      /**
       * The total tax money of the returned item.
       */
      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      /**
       * The total discount money of the returned item.
       */
      public Builder total_discount_money(Money total_discount_money) {
        this.total_discount_money = total_discount_money;
        return this;
      }

      /**
       * The total money of the returned item.
       */
      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public ReturnLineItem build() {
        // super.buildUnknownFields carries over what decode or addUnknownField collected.
        // Arguments follow the constructor's field order, not tag order.
        return new ReturnLineItem(uid, source_line_item_uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, return_modifiers, return_taxes, return_discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_return_money, total_tax_money, total_discount_money, total_money, super.buildUnknownFields());
      }
    }
  }
}
