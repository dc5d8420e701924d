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

public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  /**
   * Immutable return-side service charge. Scalar and Money fields may be null, meaning absent on
   * the wire. The two repeated fields are never null once constructed.
   */
  public static final class ReturnServiceCharge extends Message<ReturnServiceCharge, ReturnServiceCharge.Builder> {
    public static final ProtoAdapter<ReturnServiceCharge> ADAPTER = new ProtoAdapter_ReturnServiceCharge();

    /**
     * These options are metadata only, and this class does not check them. Here uid is limited to
     * 60 characters and marked read-only by default.
     */
    public static final FieldOptions FIELD_OPTIONS_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(60d).build()).orders_features(new OrdersFeatures.Builder().default_read_only(true)
        .build()).build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_SERVICE_CHARGE_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(60d).build()).build();

    public static final FieldOptions FIELD_OPTIONS_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(255d).build()).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(192d).build()).squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(10d).build()).build();

    /**
     * The applied, total and total-tax amounts are flagged as derived, unlike amount_money, which
     * has no such option.
     */
    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    /**
     * The constructor does not substitute these defaults, so an absent catalog_object_version,
     * calculation_phase or taxable stays null on the instance.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final ServiceCharge.CalculationPhase DEFAULT_CALCULATION_PHASE = ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;

    public static final Boolean DEFAULT_TAXABLE = false;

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

    /**
     * At most 255 characters.
     */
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

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$ServiceCharge$CalculationPhase#ADAPTER"
    )
    public final ServiceCharge.CalculationPhase calculation_phase;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean taxable;

    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    @WireField(
        tag = 15,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    /**
     * Convenience form for a message with no unknown fields.
     */
    public ReturnServiceCharge(String uid, String source_service_charge_uid, String name,
        String catalog_object_id, Long catalog_object_version, String percentage,
        Money amount_money, Money applied_money, Money total_money, Money total_tax_money,
        ServiceCharge.CalculationPhase calculation_phase, Boolean taxable,
        List<ReturnTax> return_taxes, List<LineItem.AppliedTax> applied_taxes) {
      this(uid, source_service_charge_uid, name, catalog_object_id, catalog_object_version,
          percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase,
          taxable, return_taxes, applied_taxes, ByteString.EMPTY);
    }

    public ReturnServiceCharge(String uid, String source_service_charge_uid, String name,
        String catalog_object_id, Long catalog_object_version, String percentage,
        Money amount_money, Money applied_money, Money total_money, Money total_tax_money,
        ServiceCharge.CalculationPhase calculation_phase, Boolean taxable,
        List<ReturnTax> return_taxes, List<LineItem.AppliedTax> applied_taxes, ByteString unknownFields) {
      // Unknown fields are handed to Message so that re-encoding and equality still include data
      // this class has no field for.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_service_charge_uid = source_service_charge_uid;
      this.name = name;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.percentage = percentage;
      this.amount_money = amount_money;
      this.applied_money = applied_money;
      this.total_money = total_money;
      this.total_tax_money = total_tax_money;
      this.calculation_phase = calculation_phase;
      this.taxable = taxable;
      // equals, hashCode and toString read these two lists without null checks, so they must be
      // non-null after this point.
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_service_charge_uid = source_service_charge_uid;
      builder.name = name;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.percentage = percentage;
      builder.amount_money = amount_money;
      builder.applied_money = applied_money;
      builder.total_money = total_money;
      builder.total_tax_money = total_tax_money;
      builder.calculation_phase = calculation_phase;
      builder.taxable = taxable;
      // The builder gets its own list copies because redact edits builder.return_taxes and
      // builder.applied_taxes in place. Those edits must not reach this message's lists.
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      // Carrying unknown fields over means a message rebuilt from newBuilder() re-encodes to the
      // same bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnServiceCharge)) return false;
      ReturnServiceCharge o = (ReturnServiceCharge) other;
      // Unknown fields count toward equality, so two charges with identical known fields but
      // different unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_service_charge_uid, o.source_service_charge_uid)
          && Internal.equals(name, o.name)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount_money, o.amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(taxable, o.taxable)
          && return_taxes.equals(o.return_taxes)
          && applied_taxes.equals(o.applied_taxes);
    }

    @Override
    public int hashCode() {
      // The hash is cached in Message's hashCode field, with 0 meaning not yet computed. Caching
      // is sound only because every field is final. A hash that really is 0 is simply recomputed
      // on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the next field's hash, with null contributing 0. For
        // example, 5 * 37 + 0 gives 185 when uid is null.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_service_charge_uid != null ? source_service_charge_uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_service_charge_uid != null) builder.append(", source_service_charge_uid=").append(source_service_charge_uid);
      if (name != null) builder.append(", name=").append(name);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (taxable != null) builder.append(", taxable=").append(taxable);
      // Empty repeated lists are left out, just like null scalars.
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      // Every field is appended with a leading ", ", and replace swaps the first two characters
      // for the class name. With no fields set the buffer is empty, and the result is
      // "ReturnServiceCharge{}".
      return builder.replace(0, 2, "ReturnServiceCharge{").append('}').toString();
    }

    private static final class ProtoAdapter_ReturnServiceCharge extends ProtoAdapter<ReturnServiceCharge> {
      public ProtoAdapter_ReturnServiceCharge() {
        // LENGTH_DELIMITED because this message is always embedded in a parent with a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnServiceCharge.class);
      }

      @Override
      public int encodedSize(ReturnServiceCharge value) {
        // This must add up exactly what encode writes: the same tags and adapters, plus the raw
        // unknown-field bytes. A null field adds 0 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_service_charge_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.percentage)
            + Money.ADAPTER.encodedSizeWithTag(8, value.amount_money)
            + Money.ADAPTER.encodedSizeWithTag(9, value.applied_money)
            + Money.ADAPTER.encodedSizeWithTag(10, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(11, value.total_tax_money)
            + ServiceCharge.CalculationPhase.ADAPTER.encodedSizeWithTag(12, value.calculation_phase)
            + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.taxable)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(14, value.return_taxes)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(15, value.applied_taxes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReturnServiceCharge value) throws IOException {
        // Fields are written in ascending tag order, and tag 3 is never written. Unknown fields go
        // last, so preserved data follows all known fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_service_charge_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 8, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 9, value.applied_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 11, value.total_tax_money);
        ServiceCharge.CalculationPhase.ADAPTER.encodeWithTag(writer, 12, value.calculation_phase);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.taxable);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.return_taxes);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.applied_taxes);
        // The bytes are written as stored, with no re-tagging.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnServiceCharge decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed back to endMessage so the reader stops at
        // this message's length boundary.
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message. Fields may arrive in any order, and a
        // repeated scalar tag keeps its last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_service_charge_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 7: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 11: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 12: {
              try {
                builder.calculation_phase(ServiceCharge.CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognized enum value is kept as an unknown field.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
            // Each occurrence of tag 14 or 15 appends one element, which keeps wire order within
            // each list.
            case 14: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 15: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            // Tag 3 and any other unlisted tag land here. They are kept with their own encoding so
            // encode can write them back unchanged.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // If calculation_phase was unrecognized, it is absent here and survives only as an unknown
        // field with tag 12.
        return builder.build();
      }

      @Override
      public ReturnServiceCharge redact(ReturnServiceCharge value) {
        Builder builder = value.newBuilder();
        // Only the four Money fields and the two lists are redacted. uid, name, catalog_object_id,
        // percentage and the other scalars pass through unchanged.
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        // Unknown fields cannot be inspected, so redaction drops them rather than risk passing
        // along anything they contain.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

}
