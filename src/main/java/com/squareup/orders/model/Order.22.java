package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  public static final FieldOptions FIELD_OPTIONS_METADATA_MAP;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY;

  /**
   * Tag numbers are the wire identity of each field. Renumbering one breaks decoding of data
   * already written.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  @WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Discount> discounts;

  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so redact and redacted output leave this map out. The list-based metadata
   * field is not marked this way.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  public static final class Tip extends Message<Tip, Tip.Builder> {

    /**
     * The defaults describe the value an absent field stands for. The constructors store null as
     * given and do not substitute them.
     */
    public static final String DEFAULT_UID = "";

    /**
     * A Tip uid must be present, not empty, and at most 60 characters. The limit is given as a
     * Double because Range holds doubles.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .not_empty(true)
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(60))
                .build())
        .build();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * Starts with no unknown fields.
     */
    public Tip(String uid, Money applied_money) {
      this(uid, applied_money, ByteString.EMPTY);
    }

    public Tip(String uid, Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.applied_money = applied_money;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.applied_money = applied_money;
      // Unknown fields are carried into the builder so that newBuilder().build() equals the
      // original.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Tip)) return false;
      Tip o = (Tip) other;
      // Unknown fields take part in equality. Two tips with the same uid and money but different
      // unrecognized wire data are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(applied_money, o.applied_money);
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose real hash is 0 is recomputed on every call, which gives the same result.
     * Caching works only because every field is final.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // Each present field appends a leading ", ". Replacing the first two characters turns that
      // separator into the "Tip{" prefix. For example, uid "a" builds ", uid=a", which becomes
      // "Tip{uid=a}". With both fields null the buffer is empty, and replace still yields "Tip{}".
      return builder.replace(0, 2, "Tip{").append('}').toString();
    }

    /**
     * The adapter encodes, decodes and redacts Tip messages. The constructors pass it to the
     * superclass.
     */
    public static final ProtoAdapter<Tip> ADAPTER = new ProtoAdapter_Tip();

    /**
     * Fixed at 0L, so serialized form compatibility rests on keeping the field layout stable.
     */
    private static final long serialVersionUID = 0L;

    public static final class Builder extends Message.Builder<Tip, Builder> {
      public String uid;

      public Money applied_money;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override public Tip build() {
        // Builder fields are passed through as they are, so unset fields stay null in the built
        // Tip.
        return new Tip(uid, applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Tip extends ProtoAdapter<Tip> {
      public ProtoAdapter_Tip() {
        // LENGTH_DELIMITED means a Tip nested in another message is written as a length-prefixed
        // block.
        super(FieldEncoding.LENGTH_DELIMITED, Tip.class);
      }

      /**
       * This sum must match exactly what encode writes, field for field and including unknown
       * bytes. A writer may size the length prefix from it first.
       */
      @Override public int encodedSize(Tip value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + Money.ADAPTER.encodedSizeWithTag(2, value.applied_money)
            + value.unknownFields().size();
      }

      @Override public void encode(ProtoWriter writer, Tip value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money);
        // Unknown bytes are appended after the known fields, so a round trip keeps them but may
        // reorder them relative to tags 1 and 2.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Unknown tags are decoded raw and kept on the builder, so re-encoding this message writes
       * them back out. If a known tag repeats, the later value overwrites the earlier one.
       */
      @Override public Tip decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // endMessage must receive the token from the matching beginMessage, so nested messages are
        // closed in the right order.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * The money is redacted through its own adapter and unknown fields are cleared, so the copy
       * holds only known fields. The uid passes through unchanged.
       */
      @Override public Tip redact(Tip value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class LineItem extends Message<LineItem, LineItem.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_QUANTITY = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    /**
     * An absent catalog object version is read as 0.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final String DEFAULT_VARIATION_NAME = "";

    public static final String DEFAULT_CATALOG_ITEM_ID = "";

    public static final String DEFAULT_CATALOG_CATEGORY_ID = "";

    /**
     * An absent item_type is read as ITEM.
     */
    public static final ItemType DEFAULT_ITEM_TYPE = ItemType.ITEM;

    public static final String DEFAULT_SKU = "";

    public static final String DEFAULT_CATEGORY_NAME = "";

    // Per-field options: length limits, immutability and derived-value flags.
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(60))
                .build())
        .orders_features(
            new OrdersFeatures.Builder()
                .default_read_only(true)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(500))
                .build())
        .build();

    /**
     * Quantity is a string limited to 12 characters and must not be empty. Its numeric meaning is
     * not checked here.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(12))
                .build())
        .not_empty(true)
        .build();

    /**
     * Quantity unit, catalog object id and catalog object version are marked immutable once set.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY_UNIT = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_NOTE = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(500))
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(192))
                .build())
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_VARIATION_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(255))
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
        .redacted(true)
        .build();

    /**
     * The totals marked derived are computed from other fields; values set on them directly are
     * not the source of these amounts.
     */
    public static final FieldOptions FIELD_OPTIONS_GROSS_SALES_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    /**
     * The JSON name differs from the field name: this field appears in JSON as
     * multiple_quantity_money.
     */
    public static final FieldOptions FIELD_OPTIONS_WAS_MULTIPLE_QUANTITY_MONEY = new FieldOptions.Builder()
        .extension_json_name("multiple_quantity_money")
        .build();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    @WireField(
        tag = 29,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    /**
     * The item type of this LineItem.
     */
    @WireField(
        tag = 26,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final ItemType item_type;

    @WireField(
        tag = 27,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    @WireField(
        tag = 25,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    @WireField(
        tag = 28,
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Modifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Modifier> modifiers;

    @WireField(
        tag = 13,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Tax> taxes;

    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Discount> discounts;

    @WireField(
        tag = 21,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedTax> applied_taxes;

    @WireField(
        tag = 22,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedDiscount> applied_discounts;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    @WireField(
        tag = 20,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    @WireField(
        tag = 16,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    @WireField(
        tag = 17,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    @WireField(
        tag = 18,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_discount_money;

    @WireField(
        tag = 19,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /**
     * Tag 9000 sits far from the others. Keep it reserved so older encoded data still decodes into
     * this field.
     */
    @Deprecated
    @WireField(
        tag = 9000,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money was_multiple_quantity_money;

    public LineItem(String uid, String name, String quantity, QuantityUnit quantity_unit, String note, String catalog_object_id, Long catalog_object_version, String variation_name, String catalog_item_id, String catalog_category_id, ItemType item_type, String sku, String category_name, List<Metadata> metadata, Map<String, String> metadata_map, List<Modifier> modifiers, List<Tax> taxes, List<Discount> discounts, List<AppliedTax> applied_taxes, List<AppliedDiscount> applied_discounts, Money base_price_money, Money variation_total_price_money, Money gross_sales_money, Money total_tax_money, Money total_discount_money, Money total_money, Money was_multiple_quantity_money) {
      // Delegates with an empty unknown-field set. Any unknown data must come through the full
      // constructor or a decoded builder.
      this(uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, metadata, metadata_map, modifiers, taxes, discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_sales_money, total_tax_money, total_discount_money, total_money, was_multiple_quantity_money, ByteString.EMPTY);
    }

    public LineItem(String uid, String name, String quantity, QuantityUnit quantity_unit, String note, String catalog_object_id, Long catalog_object_version, String variation_name, String catalog_item_id, String catalog_category_id, ItemType item_type, String sku, String category_name, List<Metadata> metadata, Map<String, String> metadata_map, List<Modifier> modifiers, List<Tax> taxes, List<Discount> discounts, List<AppliedTax> applied_taxes, List<AppliedDiscount> applied_discounts, Money base_price_money, Money variation_total_price_money, Money gross_sales_money, Money total_tax_money, Money total_discount_money, Money total_money, Money was_multiple_quantity_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.name = name;
      this.quantity = quantity;
      this.quantity_unit = quantity_unit;
      this.note = note;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.variation_name = variation_name;
      this.catalog_item_id = catalog_item_id;
      this.catalog_category_id = catalog_category_id;
      this.item_type = item_type;
      this.sku = sku;
      this.category_name = category_name;
      // Lists and maps are stored as immutable copies. The string argument names the field for any
      // error raised about that input.
      this.metadata = Internal.immutableCopyOf("metadata", metadata);
      this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
      this.modifiers = Internal.immutableCopyOf("modifiers", modifiers);
      this.taxes = Internal.immutableCopyOf("taxes", taxes);
      this.discounts = Internal.immutableCopyOf("discounts", discounts);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
      this.applied_discounts = Internal.immutableCopyOf("applied_discounts", applied_discounts);
      this.base_price_money = base_price_money;
      this.variation_total_price_money = variation_total_price_money;
      this.gross_sales_money = gross_sales_money;
      this.total_tax_money = total_tax_money;
      this.total_discount_money = total_discount_money;
      this.total_money = total_money;
      this.was_multiple_quantity_money = was_multiple_quantity_money;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.name = name;
      builder.quantity = quantity;
      builder.quantity_unit = quantity_unit;
      builder.note = note;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.variation_name = variation_name;
      builder.catalog_item_id = catalog_item_id;
      builder.catalog_category_id = catalog_category_id;
      builder.item_type = item_type;
      builder.sku = sku;
      builder.category_name = category_name;
      // The builder gets mutable copies, so edits through it never reach this message's immutable
      // collections.
      builder.metadata = Internal.copyOf("metadata", metadata);
      builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
      builder.modifiers = Internal.copyOf("modifiers", modifiers);
      builder.taxes = Internal.copyOf("taxes", taxes);
      builder.discounts = Internal.copyOf("discounts", discounts);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      builder.applied_discounts = Internal.copyOf("applied_discounts", applied_discounts);
      builder.base_price_money = base_price_money;
      builder.variation_total_price_money = variation_total_price_money;
      builder.gross_sales_money = gross_sales_money;
      builder.total_tax_money = total_tax_money;
      builder.total_discount_money = total_discount_money;
      builder.total_money = total_money;
      builder.was_multiple_quantity_money = was_multiple_quantity_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

  }
}
