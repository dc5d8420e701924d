package com.squareup.orders.model;
import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * The tag numbers, not the field order in this class, define the wire format. Changing a tag
   * breaks compatibility with data already encoded.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Order-level taxes and discounts use the same message types as the ones on each line item.
   */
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
   * Keys and values are both encoded as STRING. The field is flagged redacted.
   */
  @WireField(
      tag = 43,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  /**
   * The totals are Money messages. A null total means the field was not set.
   */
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

  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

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

    /**
     * The quantity is carried as a string, not a number.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * The unit is a nested QuantityUnit, tag 29, separate from the quantity text.
     */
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

    /**
     * The version is INT64 and nullable. Null means unset.
     */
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

    /**
     * This has the same redacted flag as the order-level metadata_map.
     */
    @WireField(
        tag = 28,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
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

    /**
     * Applied taxes and discounts (tags 21, 22) are lists separate from taxes and discounts (tags
     * 13, 14).
     */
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

    public enum ItemType implements WireEnum {
      /**
       * 0 is the proto zero value. A null item_type means the field was absent, which is not the
       * same as DO_NOT_USE.
       */
      DO_NOT_USE(0),

      ITEM(1),

      CUSTOM_AMOUNT(2),

      GIFT_CARD(3);

      public static final ProtoAdapter<ItemType> ADAPTER = new ProtoAdapter_ItemType();

      private final int value;

      ItemType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ItemType fromValue(int value) {
        // A number outside 0..3 gives null rather than a constant. This switch must be kept in
        // step with the constants above.
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return ITEM;
          case 2: return CUSTOM_AMOUNT;
          case 3: return GIFT_CARD;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Decoding a number goes through ItemType.fromValue, so the values it rejects are the ones
       * not listed in the switch.
       */
      private static final class ProtoAdapter_ItemType extends EnumAdapter<ItemType> {
        ProtoAdapter_ItemType() {
          super(ItemType.class);
        }

        @Override
        protected ItemType fromValue(int value) {
          return ItemType.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<LineItem, Builder> {
      public String uid;

      public String name;

      public String quantity;

      public QuantityUnit quantity_unit;

      public String note;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String variation_name;

      public String catalog_item_id;

      public String catalog_category_id;

      public ItemType item_type;

      public String sku;

      public String category_name;

      public List<Metadata> metadata;

      public Map<String, String> metadata_map;

      public List<Modifier> modifiers;

      public List<Tax> taxes;

      public List<Discount> discounts;

      public List<AppliedTax> applied_taxes;

      public List<AppliedDiscount> applied_discounts;

      public Money base_price_money;

      public Money variation_total_price_money;

      public Money gross_sales_money;

      public Money total_tax_money;

      public Money total_discount_money;

      public Money total_money;

      public Money was_multiple_quantity_money;

      public Builder() {
        // Repeated and map fields start as empty mutable collections rather than null. This lets
        // build() run without any setter being called.
        metadata = Internal.newMutableList();
        metadata_map = Internal.newMutableMap();
        modifiers = Internal.newMutableList();
        taxes = Internal.newMutableList();
        discounts = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
        applied_discounts = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder quantity(String quantity) {
        this.quantity = quantity;
        return this;
      }

      public Builder quantity_unit(QuantityUnit quantity_unit) {
        this.quantity_unit = quantity_unit;
        return this;
      }

      public Builder note(String note) {
        this.note = note;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder variation_name(String variation_name) {
        this.variation_name = variation_name;
        return this;
      }

      public Builder catalog_item_id(String catalog_item_id) {
        this.catalog_item_id = catalog_item_id;
        return this;
      }

      public Builder catalog_category_id(String catalog_category_id) {
        this.catalog_category_id = catalog_category_id;
        return this;
      }

      public Builder item_type(ItemType item_type) {
        this.item_type = item_type;
        return this;
      }

      public Builder sku(String sku) {
        this.sku = sku;
        return this;
      }

      public Builder category_name(String category_name) {
        this.category_name = category_name;
        return this;
      }

      public Builder metadata(List<Metadata> metadata) {
        // This rejects a null element, so null entries never reach the message. The list itself is
        // stored without a copy, so changes the caller makes before build() are seen.
        Internal.checkElementsNotNull(metadata);
        this.metadata = metadata;
        return this;
      }

      public Builder metadata_map(Map<String, String> metadata_map) {
        // Map entries are checked for nulls in the same way before the map is stored.
        Internal.checkElementsNotNull(metadata_map);
        this.metadata_map = metadata_map;
        return this;
      }

      public Builder modifiers(List<Modifier> modifiers) {
        Internal.checkElementsNotNull(modifiers);
        this.modifiers = modifiers;
        return this;
      }

      public Builder taxes(List<Tax> taxes) {
        Internal.checkElementsNotNull(taxes);
        this.taxes = taxes;
        return this;
      }

      public Builder discounts(List<Discount> discounts) {
        Internal.checkElementsNotNull(discounts);
        this.discounts = discounts;
        return this;
      }

      public Builder applied_taxes(List<AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      public Builder applied_discounts(List<AppliedDiscount> applied_discounts) {
        Internal.checkElementsNotNull(applied_discounts);
        this.applied_discounts = applied_discounts;
        return this;
      }

      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      public Builder variation_total_price_money(Money variation_total_price_money) {
        this.variation_total_price_money = variation_total_price_money;
        return this;
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      public Builder total_discount_money(Money total_discount_money) {
        this.total_discount_money = total_discount_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      /**
       * Deprecated. The value is still carried through build().
       */
      @Deprecated
      public Builder was_multiple_quantity_money(Money was_multiple_quantity_money) {
        this.was_multiple_quantity_money = was_multiple_quantity_money;
        return this;
      }

      @Override
      public LineItem build() {
        // The arguments must stay in the constructor's parameter order. Many neighbours share a
        // type (String, Money, List), so a swap still compiles but puts values in the wrong
        // fields.
        return new LineItem(uid, name, quantity, quantity_unit, note, catalog_object_id,
            catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type,
            sku, category_name, metadata, metadata_map, modifiers, taxes, discounts, applied_taxes,
            applied_discounts, base_price_money, variation_total_price_money, gross_sales_money,
            total_tax_money, total_discount_money, total_money, was_multiple_quantity_money,
            super.buildUnknownFields());
      }
    }
  }

  public static final class QuantityUnit extends Message<QuantityUnit, QuantityUnit.Builder> {
    public static final ProtoAdapter<QuantityUnit> ADAPTER = new ProtoAdapter_QuantityUnit();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final Integer DEFAULT_PRECISION = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER"
    )
    public final MeasurementUnit measurement_unit;

    /**
     * precision is INT32 and nullable. Null means it was not sent.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer precision;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version) {
      // A unit made with this constructor carries no unknown fields.
      this(measurement_unit, precision, catalog_object_id, catalog_object_version, ByteString.EMPTY);
    }

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.measurement_unit = measurement_unit;
      this.precision = precision;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
    }

    @Override
    public Builder newBuilder() {
      // The builder gets every field and the unknown fields too, so newBuilder().build() equals
      // the original.
      Builder builder = new Builder();
      builder.measurement_unit = measurement_unit;
      builder.precision = precision;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof QuantityUnit)) return false;
      QuantityUnit o = (QuantityUnit) other;
      // Unknown fields count toward equality. Two units with the same known fields but different
      // unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(measurement_unit, o.measurement_unit)
          && Internal.equals(precision, o.precision)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not computed yet". This
      // is sound only because every field is final. A value whose real hash is 0 is recomputed on
      // each call, which changes nothing but the cost.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
        result = result * 37 + (precision != null ? precision.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (measurement_unit != null) {
        builder.append(", measurement_unit=");
        builder.append(measurement_unit);
      }
      if (precision != null) {
        builder.append(", precision=");
        builder.append(precision);
      }
      if (catalog_object_id != null) {
        builder.append(", catalog_object_id=");
        builder.append(catalog_object_id);
      }
      if (catalog_object_version != null) {
        builder.append(", catalog_object_version=");
        builder.append(catalog_object_version);
      }
      // Swap the leading ", " for the type name.
      return builder.replace(0, 2, "QuantityUnit{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QuantityUnit, Builder> {
      public MeasurementUnit measurement_unit;

      public Integer precision;

      public String catalog_object_id;

      public Long catalog_object_version;

      public Builder() {
      }

      public Builder measurement_unit(MeasurementUnit measurement_unit) {
        this.measurement_unit = measurement_unit;
        return this;
      }

      public Builder precision(Integer precision) {
        this.precision = precision;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      @Override
      public QuantityUnit build() {
        // The unknown fields collected on the builder are attached to the new message.
        return new QuantityUnit(measurement_unit, precision, catalog_object_id, catalog_object_version, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_QuantityUnit extends ProtoAdapter<QuantityUnit> {
      public ProtoAdapter_QuantityUnit() {
        // QuantityUnit is encoded as a nested, length-prefixed message.
        super(FieldEncoding.LENGTH_DELIMITED, QuantityUnit.class);
      }

      @Override
      public int encodedSize(QuantityUnit value) {
        // This sum must match what encode() writes, field by field with the same tags, plus the
        // raw unknown bytes. Otherwise the length prefix written for the nested message is wrong.
        return MeasurementUnit.ADAPTER.encodedSizeWithTag(1, value.measurement_unit)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, QuantityUnit value) throws IOException {
        // Known fields are written in tag order, and unknown fields follow unchanged. Fields that
        // are null are not written at all.
        MeasurementUnit.ADAPTER.encodeWithTag(writer, 1, value.measurement_unit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public QuantityUnit decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage must bracket the whole loop. nextTag returns -1 once this
        // message's length is used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.measurement_unit(MeasurementUnit.ADAPTER.decode(reader)); break;
            case 2: builder.precision(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            // A tag this version does not know is read in its own wire encoding and kept as an
            // unknown field. encode() writes these bytes back out, so a decode and re-encode does
            // not drop newer fields.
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
      public QuantityUnit redact(QuantityUnit value) {
        Builder builder = value.newBuilder();
        // Only measurement_unit is redacted further, through its own adapter. precision,
        // catalog_object_id and catalog_object_version are kept as they are. Unknown fields are
        // cleared because their contents cannot be inspected.
        if (builder.measurement_unit != null) builder.measurement_unit = MeasurementUnit.ADAPTER.redact(builder.measurement_unit);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public enum State implements WireEnum {
    /**
     * 0 is the zero value. A null State field is distinct from DO_NOT_USE.
     */
    DO_NOT_USE(0),

    OPEN(1),

    COMPLETED(2),

    CANCELED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // A number outside 0..3 gives null. The cases must match the declared constants.
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return OPEN;
        case 2: return COMPLETED;
        case 3: return CANCELED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * This maps numbers through State.fromValue, with the same null for values that are not
     * listed.
     */
    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }
}
