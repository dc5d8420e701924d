package com.squareup.orders.model;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

public final class Order extends Message<Order, Order.Builder> {

  /**
   * This shared adapter encodes and decodes Order messages.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Tag 33 needs a two-byte key: (33 << 3) | 2 = 266.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 33)
  public final String name;

  @WireField(adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER", label = WireField.Label.REPEATED, tag = 7)
  public final List<LineItem.Tax> taxes;

  @WireField(adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER", label = WireField.Label.REPEATED, tag = 8)
  public final List<LineItem.Discount> discounts;

  @WireField(adapter = "com.squareup.orders.model.Metadata#ADAPTER", label = WireField.Label.REPEATED, tag = 15)
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so the redaction rules clear this map instead of keeping its entries.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 43)
  public final Map<String, String> metadata_map;

  @WireField(adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER", tag = 28)
  public final Money total_money;

  @WireField(adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER", tag = 23)
  public final Money total_tax_money;

  @WireField(adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER", tag = 26)
  public final Money total_discount_money;

  /**
   * One line of an order. Its tags are independent of Order's, so tag 8 here is name, while tag 8
   * in Order is discounts.
   */
  public static final class LineItem extends Message<LineItem, LineItem.Builder> {

    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String uid;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String name;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String quantity;

    @WireField(adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER", tag = 29)
    public final QuantityUnit quantity_unit;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 15)
    public final String note;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String catalog_object_id;

    /**
     * A negative version is encoded as a ten-byte varint.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long catalog_object_version;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String variation_name;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 23)
    public final String catalog_item_id;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 24)
    public final String catalog_category_id;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER", tag = 26)
    public final ItemType item_type;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 27)
    public final String sku;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 25)
    public final String category_name;

    @WireField(adapter = "com.squareup.orders.model.Metadata#ADAPTER", label = WireField.Label.REPEATED, tag = 11)
    public final List<Metadata> metadata;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 28)
    public final Map<String, String> metadata_map;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$Modifier#ADAPTER", label = WireField.Label.REPEATED, tag = 12)
    public final List<Modifier> modifiers;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER", label = WireField.Label.REPEATED, tag = 13)
    public final List<Tax> taxes;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER", label = WireField.Label.REPEATED, tag = 14)
    public final List<Discount> discounts;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER", label = WireField.Label.REPEATED, tag = 21)
    public final List<AppliedTax> applied_taxes;

    @WireField(adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER", label = WireField.Label.REPEATED, tag = 22)
    public final List<AppliedDiscount> applied_discounts;

    /**
     * Reads and writes a LineItem. Unset fields are left out of both the size and the output.
     */
    private static final class ProtoAdapter_LineItem extends ProtoAdapter<LineItem> {
      /**
       * One map adapter is built per adapter instance and reused for sizing, encoding and decoding
       * tag 28.
       */
      private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
          ProtoAdapter.STRING);

      public ProtoAdapter_LineItem() {
        // LENGTH_DELIMITED because a LineItem travels inside other messages as a length-prefixed
        // field.
        super(FieldEncoding.LENGTH_DELIMITED, LineItem.class);
      }

      @Override
      public int encodedSize(LineItem value) {
        // This sum must cover exactly the fields and tags that encode writes, or the length prefix
        // in an enclosing message will not match the bytes written. Tag 9000 costs a three-byte
        // key: (9000 << 3) | 2 = 72002, which needs three varint bytes. Tags 1 to 15 need one byte
        // and tags 16 to 2047 need two.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
            + QuantityUnit.ADAPTER.encodedSizeWithTag(29, value.quantity_unit)
            + ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(23, value.catalog_item_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(24, value.catalog_category_id)
            + ItemType.ADAPTER.encodedSizeWithTag(26, value.item_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(27, value.sku)
            + ProtoAdapter.STRING.encodedSizeWithTag(25, value.category_name)
            + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(11, value.metadata)
            + metadata_map.encodedSizeWithTag(28, value.metadata_map)
            + Modifier.ADAPTER.asRepeated().encodedSizeWithTag(12, value.modifiers)
            + Tax.ADAPTER.asRepeated().encodedSizeWithTag(13, value.taxes)
            + Discount.ADAPTER.asRepeated().encodedSizeWithTag(14, value.discounts)
            + AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(21, value.applied_taxes)
            + AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(22, value.applied_discounts)
            + Money.ADAPTER.encodedSizeWithTag(10, value.base_price_money)
            + Money.ADAPTER.encodedSizeWithTag(20, value.variation_total_price_money)
            + Money.ADAPTER.encodedSizeWithTag(16, value.gross_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(17, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(18, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(19, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(9000, value.was_multiple_quantity_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LineItem value) throws IOException {
        // Fields are written in declaration order, not tag order, and decode accepts tags in any
        // order.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity);
        QuantityUnit.ADAPTER.encodeWithTag(writer, 29, value.quantity_unit);
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.catalog_item_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.catalog_category_id);
        ItemType.ADAPTER.encodeWithTag(writer, 26, value.item_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.sku);
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.category_name);
        Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.metadata);
        metadata_map.encodeWithTag(writer, 28, value.metadata_map);
        Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.modifiers);
        Tax.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.taxes);
        Discount.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.discounts);
        AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.applied_taxes);
        AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.applied_discounts);
        Money.ADAPTER.encodeWithTag(writer, 10, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 20, value.variation_total_price_money);
        Money.ADAPTER.encodeWithTag(writer, 16, value.gross_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 17, value.total_tax_money);
        Money.ADAPTER.encodeWithTag(writer, 18, value.total_discount_money);
        Money.ADAPTER.encodeWithTag(writer, 19, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 9000, value.was_multiple_quantity_money);
        // Unknown fields are written after all known fields, and encodedSize counts them the same
        // way.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LineItem decode(ProtoReader reader) throws IOException {
        LineItem.Builder builder = new LineItem.Builder();
        // The token marks where this nested message ends. endMessage must run after the loop so
        // the reader continues at the parent's next field.
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 once this message's bytes are used up.
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 4: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.variation_name(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            // Repeated fields append one element per occurrence, so the list keeps the order of
            // the wire.
            case 11: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
            case 12: builder.modifiers.add(Modifier.ADAPTER.decode(reader)); break;
            case 13: builder.taxes.add(Tax.ADAPTER.decode(reader)); break;
            case 14: builder.discounts.add(Discount.ADAPTER.decode(reader)); break;
            case 15: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 16: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 17: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 18: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
            case 19: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 20: builder.variation_total_price_money(Money.ADAPTER.decode(reader)); break;
            case 21: builder.applied_taxes.add(AppliedTax.ADAPTER.decode(reader)); break;
            case 22: builder.applied_discounts.add(AppliedDiscount.ADAPTER.decode(reader)); break;
            case 23: builder.catalog_item_id(ProtoAdapter.STRING.decode(reader)); break;
            case 24: builder.catalog_category_id(ProtoAdapter.STRING.decode(reader)); break;
            case 25: builder.category_name(ProtoAdapter.STRING.decode(reader)); break;
            case 26:
              try {
                builder.item_type(ItemType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An item_type number this enum does not know is kept as an unknown varint field
                // under tag 26. Re-encoding the line item then writes it back instead of dropping
                // it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            case 27: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
            // Each map entry arrives as its own tag-28 record, and putAll merges them into one
            // map. If a key appears twice, the value read last is kept.
            case 28: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
            case 29: builder.quantity_unit(QuantityUnit.ADAPTER.decode(reader)); break;
            case 9000: builder.was_multiple_quantity_money(Money.ADAPTER.decode(reader)); break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // Any other tag is stored raw, with the encoding read from the wire, so fields this
              // class does not declare survive a decode and encode round trip.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public LineItem redact(LineItem value) {
        // The redacted line item is built from a builder started from value.
        LineItem.Builder builder = value.newBuilder();
        // Message-typed fields are redacted only when set, because redact is never called here
        // with null.
        if (builder.quantity_unit != null) builder.quantity_unit = QuantityUnit.ADAPTER.redact(builder.quantity_unit);
        Internal.redactElements(builder.metadata, Metadata.ADAPTER);
        // metadata_map is marked redacted, so all of its entries are dropped rather than kept.
        builder.metadata_map = Collections.emptyMap();
        Internal.redactElements(builder.modifiers, Modifier.ADAPTER);
        Internal.redactElements(builder.taxes, Tax.ADAPTER);
        Internal.redactElements(builder.discounts, Discount.ADAPTER);
        Internal.redactElements(builder.applied_taxes, AppliedTax.ADAPTER);
        Internal.redactElements(builder.applied_discounts, AppliedDiscount.ADAPTER);
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.variation_total_price_money != null) builder.variation_total_price_money = Money.ADAPTER.redact(builder.variation_total_price_money);
        if (builder.gross_sales_money != null) builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        if (builder.total_discount_money != null) builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.was_multiple_quantity_money != null) builder.was_multiple_quantity_money = Money.ADAPTER.redact(builder.was_multiple_quantity_money);
        // Unknown fields cannot be inspected, so redact removes all of them.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
