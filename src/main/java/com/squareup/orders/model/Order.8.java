package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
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
import shadow.okio.ByteString;

/**
 * Tag numbers, not declaration order, identify fields on the wire. name is tag 33 even though it
 * is declared first. Changing a tag breaks reading of data already encoded.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /** Optional name for the order. */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  /**
   * A service charge on a return. It points back to the original charge through
   * source_service_charge_uid and carries its own money totals and taxes.
   */
  public static final class ReturnServiceCharge extends Message<ReturnServiceCharge, ReturnServiceCharge.Builder> {
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /** The source ServiceCharge uid upon which this ReturnServiceCharge is based. */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_service_charge_uid;

    /** The name of the service charge. */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * This is boxed so that null can stand for "not set", as distinct from 0.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * The percentage is kept as a string rather than a number.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /** The total tax amount contributed by the return service charge. */
    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * This reuses the phase enum defined on ServiceCharge, so both kinds of charge share the same
     * set of values.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$ServiceCharge$CalculationPhase#ADAPTER"
    )
    public final ServiceCharge.CalculationPhase calculation_phase;

    /** Whether the ReturnServiceCharge should be taxed. */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean taxable;

    /**
     * Repeated field: every occurrence of tag 14 adds one ReturnTax.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Applied taxes reuse the LineItem.AppliedTax message type.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    public static final class Builder extends Message.Builder<ReturnServiceCharge, Builder> {
      public String uid;

      public String source_service_charge_uid;

      public String name;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public Money total_money;

      public Money total_tax_money;

      public ServiceCharge.CalculationPhase calculation_phase;

      public Boolean taxable;

      public List<ReturnTax> return_taxes;

      public List<LineItem.AppliedTax> applied_taxes;

      public Builder() {
        // Both repeated fields start as empty mutable lists, so a builder that never sets them
        // still builds with empty lists rather than null.
        return_taxes = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_service_charge_uid(String source_service_charge_uid) {
        this.source_service_charge_uid = source_service_charge_uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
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

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      public Builder calculation_phase(ServiceCharge.CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder taxable(Boolean taxable) {
        this.taxable = taxable;
        return this;
      }

      public Builder return_taxes(List<ReturnTax> return_taxes) {
        // Null elements are rejected here. The caller's list is stored as given, so later changes
        // the caller makes to it are seen by this builder.
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      @Override
      public ReturnServiceCharge build() {
        // Unknown fields gathered by the builder are attached to the built message.
        return new ReturnServiceCharge(uid, source_service_charge_uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, return_taxes, applied_taxes, super.buildUnknownFields());
      }
    }
  }

  /**
   * A modifier on a returned line item. Its uid fields and catalog references carry the length and
   * immutability options declared below.
   */
  public static final class ReturnLineItemModifier extends Message<ReturnLineItemModifier, ReturnLineItemModifier.Builder> {
    /**
     * This is fixed at 0 and must stay stable for Java serialization to accept previously
     * serialized instances.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnLineItemModifier> ADAPTER = new ProtoAdapter_ReturnLineItemModifier();

    public static final FieldOptions FIELD_OPTIONS_UID;
  
    static {
      // The uid is limited to a length of at most 60 and is flagged default_read_only through
      // OrdersFeatures. The limit is given as a double because Range stores a double.
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60.0d)
              .build())
          .orders_features(new OrdersFeatures.Builder()
              .default_read_only(true)
              .build())
          .build();
    }
  
    public static final String DEFAULT_UID = "";

    public static final FieldOptions FIELD_OPTIONS_SOURCE_MODIFIER_UID;
  
    static {
      FIELD_OPTIONS_SOURCE_MODIFIER_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60.0d)
              .build())
          .build();
    }
  
    public static final String DEFAULT_SOURCE_MODIFIER_UID = "";

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;
  
    static {
      // catalog_object_id may be at most 192 long and carries squareup_omg_opt_immutable. The
      // version below carries the same flag without a length range.
      FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(192.0d)
              .build())
          .squareup_omg_opt_immutable(true)
          .build();
    }
  
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;
  
    static {
      FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
    }
  
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final FieldOptions FIELD_OPTIONS_NAME;
  
    static {
      // The modifier name allows up to 255, which is longer than the 60 allowed for the two uid
      // fields.
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(255.0d)
              .build())
          .build();
    }
  
    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_modifier_uid;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * This is INT64, so the version is a signed 64-bit value, boxed so that null means absent.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Base and total price are separate Money values, and both are redacted.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_price_money;

    /**
     * A modifier built through this constructor starts with no unknown fields.
     */
    public ReturnLineItemModifier(String uid, String source_modifier_uid, String catalog_object_id, Long catalog_object_version, String name, Money base_price_money, Money total_price_money) {
      this(uid, source_modifier_uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, ByteString.EMPTY);
    }

    public ReturnLineItemModifier(String uid, String source_modifier_uid, String catalog_object_id, Long catalog_object_version, String name, Money base_price_money, Money total_price_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_modifier_uid = source_modifier_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.base_price_money = base_price_money;
      this.total_price_money = total_price_money;
    }

    @Override
    public Builder newBuilder() {
      // The builder receives the same field references plus the unknown fields, so build() on an
      // unmodified copy yields an equal message.
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_modifier_uid = source_modifier_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.base_price_money = base_price_money;
      builder.total_price_money = total_price_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItemModifier)) return false;
      ReturnLineItemModifier o = (ReturnLineItemModifier) other;
      // Unknown fields take part in equality, so two messages with identical known fields but
      // different unrecognised tags are not equal. This matches hashCode.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_modifier_uid, o.source_modifier_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(total_price_money, o.total_price_money);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field. Zero means "not yet computed", so a
      // message whose hash really works out to 0 is rehashed on every call. Caching is only sound
      // because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the field's hash, with 0 for a null field. Unknown
        // fields are the seed, so messages that differ only in unknown fields hash differently.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_modifier_uid != null ? source_modifier_uid.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (total_price_money != null ? total_price_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_modifier_uid != null) builder.append(", source_modifier_uid=").append(source_modifier_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (total_price_money != null) builder.append(", total_price_money=").append(total_price_money);
      // Every appended field starts with ", ", and replace(0, 2, ...) turns the first separator
      // into the class prefix. For example, ", uid=a" becomes "ReturnLineItemModifier{uid=a}".
      // With no fields set, the builder is empty, end 2 is clamped to length 0, and the result is
      // "ReturnLineItemModifier{}".
      return builder.replace(0, 2, "ReturnLineItemModifier{").append('}').toString();
    }

    /**
     * The fields are public and mutable, and there is no validation before build(). Any value,
     * including null, is accepted.
     */
    public static final class Builder extends Message.Builder<ReturnLineItemModifier, Builder> {
      public String uid;

      public String source_modifier_uid;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public Money base_price_money;

      public Money total_price_money;

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_modifier_uid(String source_modifier_uid) {
        this.source_modifier_uid = source_modifier_uid;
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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      public Builder total_price_money(Money total_price_money) {
        this.total_price_money = total_price_money;
        return this;
      }

      @Override
      public ReturnLineItemModifier build() {
        return new ReturnLineItemModifier(uid, source_modifier_uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnLineItemModifier extends ProtoAdapter<ReturnLineItemModifier> {
      public ProtoAdapter_ReturnLineItemModifier() {
        // The message is framed on the wire as length-delimited bytes, which is how it appears
        // when nested in another message.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItemModifier.class);
      }

      @Override
      public int encodedSize(ReturnLineItemModifier value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_modifier_uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id);
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name);
        size += Money.ADAPTER.encodedSizeWithTag(6, value.base_price_money);
        size += Money.ADAPTER.encodedSizeWithTag(7, value.total_price_money);
        // This size must equal the exact byte count that encode writes, unknown fields included.
        // Any field added to encode has to be added here with the same tag and adapter.
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, ReturnLineItemModifier value) throws IOException {
        // Known fields are written in ascending tag order, and the retained unknown fields are
        // appended raw at the end. This lets a message read with unrecognised tags round-trip
        // without losing them.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_modifier_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
        Money.ADAPTER.encodeWithTag(writer, 6, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.total_price_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnLineItemModifier decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A tag that appears twice
        // overwrites the earlier value, because each builder setter simply assigns.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_modifier_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.total_price_money(Money.ADAPTER.decode(reader)); break;
            // Any tag not listed above is decoded with its raw wire encoding and kept as an
            // unknown field, so newer fields survive a decode and re-encode.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must receive the token from the matching beginMessage so the reader returns to the
        // enclosing message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnLineItemModifier redact(ReturnLineItemModifier value) {
        // Only the two Money fields are redacted by their own adapter. Strings and the version
        // pass through unchanged. Unknown fields are dropped entirely, since their content cannot
        // be inspected here.
        Builder builder = value.newBuilder();
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.total_price_money != null) builder.total_price_money = Money.ADAPTER.redact(builder.total_price_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A line item on a return. The DEFAULT_ constants and per-field FieldOptions follow the same
   * pattern as ReturnLineItemModifier.
   */
  public static final class ReturnLineItem extends Message<ReturnLineItem, ReturnLineItem.Builder> {
    public static final String DEFAULT_CATALOG_CATEGORY_ID = "";

    public static final String DEFAULT_CATALOG_ITEM_ID = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_CATEGORY_NAME = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_QUANTITY = "";

    public static final String DEFAULT_SKU = "";

    public static final String DEFAULT_SOURCE_LINE_ITEM_UID = "";

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_VARIATION_NAME = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnLineItem> ADAPTER = new ProtoAdapter_ReturnLineItem();

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_SOURCE_LINE_ITEM_UID;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_QUANTITY;

    public static final FieldOptions FIELD_OPTIONS_QUANTITY_UNIT;

    public static final FieldOptions FIELD_OPTIONS_NOTE;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

    public static final FieldOptions FIELD_OPTIONS_VARIATION_NAME;

    public static final FieldOptions FIELD_OPTIONS_GROSS_RETURN_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION;
  }
}
