package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.List;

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

/**
 * Represents an order.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * A human-readable name for this order.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Order-level taxes, i.e. taxes applied to the entire order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  /**
   * The total tax money of the order.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  /**
   * The total amount of the order.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  /**
   * Represents additional money charged to a customer for an order.
   */
  public static final class ServiceCharge extends Message<ServiceCharge, ServiceCharge.Builder> {
    public static final ProtoAdapter<ServiceCharge> ADAPTER = new ProtoAdapter_ServiceCharge();

    private static final long serialVersionUID = 0L;

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE;

    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    /**
     * Nothing in this class applies these defaults. An unset field stays null in both the builder
     * and the message, and these constants only serve code that wants a fallback.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final String DEFAULT_PERCENTAGE = "";

    /**
     * The default is the constant numbered 0. On the wire that is also the value an absent enum
     * field stands for.
     */
    public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;

    public static final Boolean DEFAULT_TAXABLE = false;

    static {
      // These options are descriptive metadata. Nothing in this class checks the length limits
      // (60, 255, 192, 10) or the read-only, immutable and derived flags.
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(60.0).build())
          .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
          .build();
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(255.0).build())
          .build();
      FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(192.0).build())
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(10.0).build())
          .build();
      // applied_money, total_money and total_tax_money are flagged as derived here, unlike
      // amount_money.
      FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
      FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
      FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
    }

    /**
     * Distinguishes the service charge from other service charges in the same order.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The name of the service charge.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The catalog object ID of the service charge.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the catalog object that this service charge references.
     * This field is `immutable`.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * Decimal string representing the percentage of the service charge.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * Money charged for a service charge that was not calculated by a percentage.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    /**
     * Money applied for the service charge. This field is derived.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * The total money representing the amount of the applied service charge.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /**
     * Total tax money applied for this service charge.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * The calculation phase of the service charge.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$ServiceCharge$CalculationPhase#ADAPTER"
    )
    public final CalculationPhase calculation_phase;

    /**
     * Whether this service charge is taxable or not.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean taxable;

    /**
     * Taxes of the service charge.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.Tax> taxes;

    /**
     * The applied taxes of the service charge.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    public ServiceCharge(String uid, String name, String catalog_object_id,
        Long catalog_object_version, String percentage, Money amount_money, Money applied_money,
        Money total_money, Money total_tax_money, CalculationPhase calculation_phase, Boolean taxable,
        List<LineItem.Tax> taxes, List<LineItem.AppliedTax> applied_taxes) {
      // This constructor is for callers with no unknown fields to preserve.
      this(uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, taxes, applied_taxes, ByteString.EMPTY);
    }

    public ServiceCharge(String uid, String name, String catalog_object_id,
        Long catalog_object_version, String percentage, Money amount_money, Money applied_money,
        Money total_money, Money total_tax_money, CalculationPhase calculation_phase, Boolean taxable,
        List<LineItem.Tax> taxes, List<LineItem.AppliedTax> applied_taxes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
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
      // Both lists pass through immutableCopyOf. equals, hashCode and toString call methods on
      // them with no null check, so these two fields are relied on to be non-null.
      this.taxes = Internal.immutableCopyOf("taxes", taxes);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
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
      // The builder gets lists from copyOf rather than the message's own lists, because the
      // builder adds to and redacts its lists in place.
      builder.taxes = Internal.copyOf("taxes", taxes);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      // Unknown fields carry over, so newBuilder().build() gives a message equal to this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ServiceCharge)) return false;
      ServiceCharge o = (ServiceCharge) other;
      // Unknown fields take part in equality. Two service charges with identical known fields
      // differ if one carried extra tags from the wire.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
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
          && taxes.equals(o.taxes)
          && applied_taxes.equals(o.applied_taxes);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed. All
      // fields are final, so the cache never goes stale. A message whose real hash is 0 is simply
      // recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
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
        result = result * 37 + taxes.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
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
      if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      // Every part is appended with a leading ", ", and the first two characters are then swapped
      // for the type name. If nothing was appended, replace on the empty builder still yields
      // "ServiceCharge{}".
      return builder.replace(0, 2, "ServiceCharge{").append('}').toString();
    }

    private static final class ProtoAdapter_ServiceCharge extends ProtoAdapter<ServiceCharge> {
      public ProtoAdapter_ServiceCharge() {
        super(FieldEncoding.LENGTH_DELIMITED, ServiceCharge.class);
      }

      @Override
      public int encodedSize(ServiceCharge value) {
        // This must count exactly what encode writes, field for field and tag for tag. The unknown
        // fields are counted by their raw size because encode copies them out as stored bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
            + Money.ADAPTER.encodedSizeWithTag(4, value.amount_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.applied_money)
            + Money.ADAPTER.encodedSizeWithTag(9, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money)
            + CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable)
            + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(8, value.taxes)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ServiceCharge value) throws IOException {
        // Fields are written in this order, not in tag order (12 and 13 come before 3). The reader
        // below dispatches on each tag, so the order only affects the bytes. A field added here
        // must also be added to encodedSize, decode, redact, equals, hashCode, toString,
        // newBuilder and the Builder.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.applied_money);
        Money.ADAPTER.encodeWithTag(writer, 9, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money);
        CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.taxable);
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.taxes);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes);
        // Unknown fields are written last as raw bytes that already carry their own tags. This
        // lets tags this class does not know about survive a decode and encode pass.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ServiceCharge decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage once nextTag has returned
        // -1, which marks the end of this message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // For single-valued tags a later occurrence in the input overwrites an earlier one.
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 13: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            // An unrecognised phase number is caught here rather than stopping the decode of the
            // whole message.
            case 6: {
              try {
                builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A phase number this enum has no constant for is not dropped. It is kept as an
                // unknown varint field under tag 6 and calculation_phase stays null, so
                // re-encoding writes the same number back out.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 7: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
            // Each occurrence of a repeated tag appends one element. Two list blocks in the input
            // therefore add up instead of replacing each other.
            case 8: builder.taxes.add(LineItem.Tax.ADAPTER.decode(reader)); break;
            case 11: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            // Any unrecognised tag is read with the raw adapter for its wire encoding and stored,
            // instead of failing the decode.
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
      public ServiceCharge redact(ServiceCharge value) {
        // Redaction runs through the Money and tax adapters. The string, version, phase and
        // taxable fields are kept as they are. Unknown fields are cleared because their contents
        // cannot be redacted selectively.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        Internal.redactElements(builder.taxes, LineItem.Tax.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * When to calculate the service charge.
     */
    public enum CalculationPhase implements WireEnum {
      /**
       * These numbers are the wire values. Changing one would misread already-encoded data.
       */
      SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(0),

      SUBTOTAL_PHASE(1),

      TOTAL_PHASE(2);

      public static final ProtoAdapter<CalculationPhase> ADAPTER = new ProtoAdapter_CalculationPhase();

      private final int value;

      CalculationPhase(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CalculationPhase fromValue(int value) {
        // Any number other than 0, 1 or 2 gives null. ServiceCharge's decoder then receives an
        // EnumConstantNotFoundException and keeps the raw number as an unknown field.
        switch (value) {
          case 0: return SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;
          case 1: return SUBTOTAL_PHASE;
          case 2: return TOTAL_PHASE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CalculationPhase extends EnumAdapter<CalculationPhase> {
        ProtoAdapter_CalculationPhase() {
          super(CalculationPhase.class);
        }

        @Override
        protected CalculationPhase fromValue(int value) {
          return CalculationPhase.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<ServiceCharge, Builder> {
      public String uid;

      public String name;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public Money total_money;

      public Money total_tax_money;

      public CalculationPhase calculation_phase;

      public Boolean taxable;

      public List<LineItem.Tax> taxes;

      public List<LineItem.AppliedTax> applied_taxes;

      /**
       * The builder starts with empty mutable lists so decode can call add directly. It never
       * needs to check for null first.
       */
      public Builder() {
        taxes = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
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

      public Builder calculation_phase(CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder taxable(Boolean taxable) {
        this.taxable = taxable;
        return this;
      }

      public Builder taxes(List<LineItem.Tax> taxes) {
        // Null elements are rejected here. The list reference itself is stored as given, so later
        // changes by the caller are seen until build.
        Internal.checkElementsNotNull(taxes);
        this.taxes = taxes;
        return this;
      }

      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      @Override
      public ServiceCharge build() {
        // Unset fields go through as null. No DEFAULT_* value is filled in at build time.
        return new ServiceCharge(uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, taxes, applied_taxes, super.buildUnknownFields());
      }
    }
  }
}
