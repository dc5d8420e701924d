package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

  /**
   * Used by the Wire runtime to encode and decode whole Order messages.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Tag 33 is the wire identity of this field. Renaming the field is harmless, but changing the
   * tag breaks previously encoded data.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Field numbers skip 3 and 10. Any data under those tags ends up among the unknown fields.
   */
  public static final class ReturnTax extends Message<ReturnTax, ReturnTax.Builder> {
    /**
     * build() never substitutes these defaults, so a field left unset stays null rather than "" or
     * 0.
     */
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final String DEFAULT_SOURCE_TAX_UID = "";

    public static final String DEFAULT_UID = "";

    /**
     * Changing this value makes Java-serialized instances written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnTax> ADAPTER = new ProtoAdapter_ReturnTax();

    /**
     * These options only record limits and flags, such as a maximum length of 60 for uid. Nothing
     * in this class reads or checks them, so a longer value still builds and encodes.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(60d)
                .build())
        .orders_features(
            new OrdersFeatures.Builder()
                .default_read_only(true)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_TAX_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(60d)
                .build())
        .build();

    /**
     * catalog_object_id allows up to 192 and is marked immutable. Nothing in this class prevents
     * it from being changed through newBuilder().
     */
    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(192d)
                .build())
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(255d)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(10d)
                .build())
        .build();

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    /**
     * An unset type stays null. It does not become ADDITIVE unless a caller applies this constant.
     */
    public static final LineItem.Tax.Type DEFAULT_TYPE = LineItem.Tax.Type.ADDITIVE;

    public static final LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase DEFAULT_CALCULATION_PHASE = LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE;

    public static final LineItem.Tax.Scope DEFAULT_SCOPE = LineItem.Tax.Scope.OTHER_TAX_SCOPE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tax_uid;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$Type#ADAPTER"
    )
    public final LineItem.Tax.Type type;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$TaxCalculationPhaseScope$TaxCalculationPhase#ADAPTER"
    )
    public final LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$Scope#ADAPTER"
    )
    public final LineItem.Tax.Scope scope;

    public ReturnTax(String uid, String source_tax_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Tax.Type type, String percentage,
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
        Money applied_money, LineItem.Tax.Scope scope) {
      // This form carries no unknown fields.
      this(uid, source_tax_uid, catalog_object_id, catalog_object_version, name, type, percentage,
          calculation_phase, applied_money, scope, ByteString.EMPTY);
    }

    public ReturnTax(String uid, String source_tax_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Tax.Type type, String percentage,
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
        Money applied_money, LineItem.Tax.Scope scope, ByteString unknownFields) {
      // The adapter is handed to the base class together with the unknown fields that the message
      // keeps.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_tax_uid = source_tax_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.type = type;
      this.percentage = percentage;
      this.calculation_phase = calculation_phase;
      this.applied_money = applied_money;
      this.scope = scope;
    }

    @Override
    public ReturnTax.Builder newBuilder() {
      ReturnTax.Builder builder = new ReturnTax.Builder();
      builder.uid = uid;
      builder.source_tax_uid = source_tax_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.type = type;
      builder.percentage = percentage;
      builder.calculation_phase = calculation_phase;
      builder.applied_money = applied_money;
      builder.scope = scope;
      // Unknown fields are copied too, so a builder round trip keeps fields this class does not
      // know.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnTax)) return false;
      ReturnTax o = (ReturnTax) other;
      // Unknown fields take part in equality, so two messages that differ only in unknown fields
      // are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_tax_uid, o.source_tax_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      // The hash is cached in super.hashCode, and 0 means not yet computed. This is valid only
      // because every field is final. If the sum happens to come out as 0, it is recomputed on
      // each call, which is still correct.
      int result = super.hashCode;
      // Keep the field list in step with equals(), or equal messages could hash differently.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_tax_uid != null ? source_tax_uid.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Each present field adds a leading ", ", and the first two characters are then replaced
      // with the prefix. For example, a message with only uid "a" builds ", uid=a", which becomes
      // "ReturnTax{uid=a}". With every field null, the buffer is empty, replace() clamps its end,
      // and the result is "ReturnTax{}".
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_tax_uid != null) builder.append(", source_tax_uid=").append(source_tax_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (scope != null) builder.append(", scope=").append(scope);
      return builder.replace(0, 2, "ReturnTax{").append('}').toString();
    }

    private static final class ProtoAdapter_ReturnTax extends ProtoAdapter<ReturnTax> {
      public ProtoAdapter_ReturnTax() {
        // LENGTH_DELIMITED because a ReturnTax nested in another message is written as a
        // length-prefixed block.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnTax.class);
      }

      /**
       * This must add up to exactly the bytes that encode() writes, field for field. Null fields
       * add nothing.
       */
      @Override
      public int encodedSize(ReturnTax value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tax_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
            + LineItem.Tax.Type.ADAPTER.encodedSizeWithTag(7, value.type)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.percentage)
            + LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(9, value.calculation_phase)
            + Money.ADAPTER.encodedSizeWithTag(11, value.applied_money)
            + LineItem.Tax.Scope.ADAPTER.encodedSizeWithTag(12, value.scope)
            + value.unknownFields().size();
      }

      /**
       * Known fields are written in tag order, and unknown fields are always written last, as raw
       * bytes.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnTax value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tax_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
        LineItem.Tax.Type.ADAPTER.encodeWithTag(writer, 7, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.percentage);
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 9, value.calculation_phase);
        Money.ADAPTER.encodeWithTag(writer, 11, value.applied_money);
        LineItem.Tax.Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnTax decode(ProtoReader reader) throws IOException {
        ReturnTax.Builder builder = new ReturnTax.Builder();
        long token = reader.beginMessage();
        // Tags are read in any order and may repeat, in which case the later value replaces the
        // earlier one through the builder setter. The case numbers must stay in step with the
        // @WireField tags and with encode(). A tag with no case here, such as 3 or 10, falls
        // through to the default branch and is kept rather than dropped.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_tax_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // When the number has no matching constant, the type field stays null. The raw number
            // is then written back by encode() after all known fields, so the value survives a
            // decode and re-encode.
            case 7: {
              try {
                builder.type(LineItem.Tax.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Unknown enum values are kept as unknown fields.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 8: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            // Same handling as tag 7: an unrecognized phase leaves calculation_phase null and
            // keeps the number as a VARINT unknown field.
            case 9: {
              try {
                builder.calculation_phase(LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 11: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            // Same handling as tag 7 for scope.
            case 12: {
              try {
                builder.scope(LineItem.Tax.Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any other tag is read in its own wire encoding and stored as an unknown field. Data
            // from a sender that knows more fields is therefore passed through unchanged.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must pair with the beginMessage() token above, which marks where this nested
        // message ends.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * applied_money is the only nested message, so it is the only field redacted recursively.
       * Unknown fields are removed because their content cannot be inspected.
       */
      @Override
      public ReturnTax redact(ReturnTax value) {
        ReturnTax.Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Every builder field is public and mutable, and build() accepts any combination, including
     * all null.
     */
    public static final class Builder extends Message.Builder<ReturnTax, ReturnTax.Builder> {
      public Money applied_money;

      public LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public String percentage;

      public LineItem.Tax.Scope scope;

      public String source_tax_uid;

      public LineItem.Tax.Type type;

      public String uid;

      public ReturnTax.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public ReturnTax.Builder source_tax_uid(String source_tax_uid) {
        this.source_tax_uid = source_tax_uid;
        return this;
      }

      public ReturnTax.Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public ReturnTax.Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public ReturnTax.Builder name(String name) {
        this.name = name;
        return this;
      }

      public ReturnTax.Builder type(LineItem.Tax.Type type) {
        this.type = type;
        return this;
      }

      public ReturnTax.Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public ReturnTax.Builder calculation_phase(
          LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public ReturnTax.Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public ReturnTax.Builder scope(LineItem.Tax.Scope scope) {
        this.scope = scope;
        return this;
      }

      /**
       * Unknown fields added through addUnknownField() during decode are attached to the built
       * message here.
       */
      @Override
      public ReturnTax build() {
        return new ReturnTax(uid, source_tax_uid, catalog_object_id, catalog_object_version, name,
            type, percentage, calculation_phase, applied_money, scope, super.buildUnknownFields());
      }
    }
  }

  /**
   * Field numbers here skip 3, so data under that tag is not mapped to any field.
   */
  public static final class ReturnServiceCharge extends Message<ReturnServiceCharge, ReturnServiceCharge.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnServiceCharge> ADAPTER = new ProtoAdapter_ReturnServiceCharge();

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_SOURCE_SERVICE_CHARGE_UID;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE;

    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_SERVICE_CHARGE_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION;

    public static final String DEFAULT_PERCENTAGE = "";

    public static final ServiceCharge.CalculationPhase DEFAULT_CALCULATION_PHASE;

    public static final Boolean DEFAULT_TAXABLE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_service_charge_uid;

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

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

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

    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

  }
}
