package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import java.util.Collections;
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
  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    /**
     * A tax applied to a line item.
     */
    public static final class Tax extends Message<Tax, Tax.Builder> {
      public enum Type implements WireEnum {
        /**
         * Wire value 0 maps to this constant, so an explicit 0 decodes as UNKNOWN_TAX and not as
         * null.
         */
        UNKNOWN_TAX(0),

        /**
         * The default tax type.
         */
        ADDITIVE(1),

        INCLUSIVE(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
    
        private final int value;
    
        private Type(int value) {
          this.value = value;
        }
    
        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
          // Any number other than 0, 1 or 2 returns null, which makes the adapter raise the
          // exception that decode turns into an unknown field.
          switch (value) {
            case 0: return UNKNOWN_TAX;
            case 1: return ADDITIVE;
            case 2: return INCLUSIVE;
            default: return null;
          }
        }
    
        @Override
        public int getValue() {
          return value;
        }
    
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
          ProtoAdapter_Type() {
            super(Type.class);
          }
    
          @Override
          protected Type fromValue(int value) {
            return Type.fromValue(value);
          }
        }
      }
    
      /**
       * Where the tax was applied in the order.
       */
      public enum Scope implements WireEnum {
        /**
         * Wire value 0 maps to OTHER_TAX_SCOPE, which is also the declared default scope.
         */
        OTHER_TAX_SCOPE(0),

        /**
         * The tax is applied to the particular line item.
         */
        LINE_ITEM(1),

        /**
         * The tax is applied to the order overall.
         */
        ORDER(2);

        public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();
    
        private final int value;
    
        private Scope(int value) {
          this.value = value;
        }
    
        /**
         * Return the constant for {@code value} or null.
         */
        public static Scope fromValue(int value) {
          switch (value) {
            case 0: return OTHER_TAX_SCOPE;
            case 1: return LINE_ITEM;
            case 2: return ORDER;
            default: return null;
          }
        }
    
        @Override
        public int getValue() {
          return value;
        }
    
        private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
          ProtoAdapter_Scope() {
            super(Scope.class);
          }
    
          @Override
          protected Scope fromValue(int value) {
            return Scope.fromValue(value);
          }
        }
      }
    
      /**
       * A holder type for the phase enum only; the private constructor throws even when reached by
       * reflection, so no instance can exist.
       */
      public static final class TaxCalculationPhaseScope {
        private TaxCalculationPhaseScope() {
          throw new AssertionError();
        }
      
        public enum TaxCalculationPhase implements WireEnum {
          /**
           * Wire value 0 has a constant of its own, so an explicit 0 decodes to DO_NOT_USE and not
           * to null.
           */
          DO_NOT_USE(0),

          TAX_SUBTOTAL_PHASE(1),

          TAX_TOTAL_PHASE(2);

          public static final ProtoAdapter<TaxCalculationPhase> ADAPTER = new ProtoAdapter_TaxCalculationPhase();
      
          private final int value;
      
          private TaxCalculationPhase(int value) {
            this.value = value;
          }
      
          /**
           * Return the constant for {@code value} or null.
           */
          public static TaxCalculationPhase fromValue(int value) {
            switch (value) {
              case 0: return DO_NOT_USE;
              case 1: return TAX_SUBTOTAL_PHASE;
              case 2: return TAX_TOTAL_PHASE;
              default: return null;
            }
          }
      
          @Override
          public int getValue() {
            return value;
          }
      
          private static final class ProtoAdapter_TaxCalculationPhase extends EnumAdapter<TaxCalculationPhase> {
            ProtoAdapter_TaxCalculationPhase() {
              super(TaxCalculationPhase.class);
            }
      
            @Override
            protected TaxCalculationPhase fromValue(int value) {
              return TaxCalculationPhase.fromValue(value);
            }
          }
        }
      }
      public static final class Builder extends Message.Builder<Tax, Builder> {
        /**
         * Unique identifier for this tax.
         */
        public String uid;

        /**
         * The catalog object ID of the tax applied to this line item.
         */
        public String catalog_object_id;

        /**
         * The version of the catalog object this tax refers to.
         */
        public Long catalog_object_version;

        /**
         * Name of the tax.
         */
        public String name;

        public Type type;

        /**
         * The percentage of the tax, as a decimal string.
         */
        public String percentage;

        public TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

        /**
         * Optional metadata for this tax.
         */
        public List<Metadata> metadata = Internal.newMutableList();

        /**
         * Optional metadata for this tax.
         */
        public Map<String, String> metadata_map = Internal.newMutableMap();

        /**
         * The amount of the tax applied to the line item.
         */
        public Money applied_money;

        /**
         * Where the tax was applied in the order.
         */
        public Scope scope;

        public Builder() {
        }

        /**
         * Unique identifier for this tax.
         */
        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * The catalog object ID of the tax applied to this line item.
         */
        public Builder catalog_object_id(String catalog_object_id) {
          this.catalog_object_id = catalog_object_id;
          return this;
        }

        /**
         * The version of the catalog object this tax refers to.
         */
        public Builder catalog_object_version(Long catalog_object_version) {
          this.catalog_object_version = catalog_object_version;
          return this;
        }

        /**
         * Name of the tax.
         */
        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder type(Type type) {
          this.type = type;
          return this;
        }

        /**
         * The percentage of the tax, as a decimal string.
         */
        public Builder percentage(String percentage) {
          this.percentage = percentage;
          return this;
        }

        public Builder calculation_phase(TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase) {
          this.calculation_phase = calculation_phase;
          return this;
        }

        /**
         * Optional metadata for this tax.
         */
        public Builder metadata(List<Metadata> metadata) {
          // Null elements are rejected here, before build, so a null cannot reach the encoder.
          Internal.checkElementsNotNull(metadata);
          this.metadata = metadata;
          return this;
        }

        /**
         * Optional metadata for this tax.
         */
        public Builder metadata_map(Map<String, String> metadata_map) {
          // For a map, null keys and null values are rejected alike.
          Internal.checkElementsNotNull(metadata_map);
          this.metadata_map = metadata_map;
          return this;
        }

        /**
         * The amount of the tax applied to the line item.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        /**
         * Where the tax was applied in the order.
         */
        public Builder scope(Scope scope) {
          this.scope = scope;
          return this;
        }

        @Override
        public Tax build() {
          // Unset fields are passed on as null; none of the DEFAULT_ constants below is consulted
          // here.
          return new Tax(uid, catalog_object_id, catalog_object_version, name, type, percentage, calculation_phase, metadata, metadata_map, applied_money, scope, super.buildUnknownFields());
        }
      }
      private static final class ProtoAdapter_Tax extends ProtoAdapter<Tax> {
        /**
         * One map adapter serves every call; it reads and writes the map as repeated key and value
         * entries, both strings.
         */
        private final ProtoAdapter<Map<String, String>> metadata_map = newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        public ProtoAdapter_Tax() {
          super(FieldEncoding.LENGTH_DELIMITED, Tax.class);
        }

        @Override
        public int encodedSize(Tax value) {
          // The size must sum exactly the fields that encode writes, with the same tags and
          // adapters, or the length prefix written ahead of this message will not match its bytes.
          return STRING.encodedSizeWithTag(1, value.uid)
            + STRING.encodedSizeWithTag(2, value.catalog_object_id)
            + INT64.encodedSizeWithTag(3, value.catalog_object_version)
            + STRING.encodedSizeWithTag(5, value.name)
            + Type.ADAPTER.encodedSizeWithTag(7, value.type)
            + STRING.encodedSizeWithTag(6, value.percentage)
            + TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8, value.calculation_phase)
            + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(9, value.metadata)
            + metadata_map.encodedSizeWithTag(14, value.metadata_map)
            + Money.ADAPTER.encodedSizeWithTag(10, value.applied_money)
            + Scope.ADAPTER.encodedSizeWithTag(13, value.scope)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Tax value) throws IOException {
          // Fields are written in the order 1, 2, 3, 5, 7, 6, 8, 9, 14, 10, 13 rather than by tag;
          // decode reads tags in any order, so the order only matters for byte-for-byte output.
          STRING.encodeWithTag(writer, 1, value.uid);
          STRING.encodeWithTag(writer, 2, value.catalog_object_id);
          INT64.encodeWithTag(writer, 3, value.catalog_object_version);
          STRING.encodeWithTag(writer, 5, value.name);
          Type.ADAPTER.encodeWithTag(writer, 7, value.type);
          STRING.encodeWithTag(writer, 6, value.percentage);
          TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8, value.calculation_phase);
          Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.metadata);
          metadata_map.encodeWithTag(writer, 14, value.metadata_map);
          Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money);
          Scope.ADAPTER.encodeWithTag(writer, 13, value.scope);
          // Unknown fields go last and unchanged, which is what lets values from newer senders
          // pass through this class.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Tax decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // The token brackets this message inside the enclosing stream; endMessage must be called
          // with it once nextTag reports -1 at the end.
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(STRING.decode(reader)); break;
              case 2: builder.catalog_object_id(STRING.decode(reader)); break;
              case 3: builder.catalog_object_version(INT64.decode(reader)); break;
              case 5: builder.name(STRING.decode(reader)); break;
              case 7: {
                try {
                  builder.type(Type.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // A type number this build has no constant for is kept as an unknown varint
                  // field under tag 7 instead of being dropped, so decoding and re-encoding hands
                  // the number back unchanged while type stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 6: builder.percentage(STRING.decode(reader)); break;
              case 8: {
                try {
                  builder.calculation_phase(TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Same rule as for type: an unrecognised calculation phase survives as an
                  // unknown varint under tag 8, and calculation_phase stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Each tag 9 record adds one element, so repeated metadata grows in wire order;
              // scalar fields above are overwritten instead, so the last occurrence of a tag wins.
              case 9: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
              // Every map entry arrives as its own tag 14 record, so entries accumulate, and a
              // repeated key keeps the value read last.
              case 14: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
              case 10: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              case 13: {
                try {
                  builder.scope(Scope.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Same rule for scope under tag 13: the raw number is kept in the unknown fields
                  // and scope stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Tags this class does not declare, such as 4, 11 and 12, are read with the encoding
              // the wire reports and kept as unknown fields, so a round trip keeps them.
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
        public Tax redact(Tax value) {
          Builder builder = value.newBuilder();
          // Each metadata element goes through its own redaction, so only the parts that type
          // marks as hidden are removed.
          Internal.redactElements(builder.metadata, Metadata.ADAPTER);
          // The map is declared redacted, so redaction empties it completely rather than masking
          // entries one by one.
          builder.metadata_map = Collections.emptyMap();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          // Unknown fields are dropped outright, since nothing here knows which of them could hold
          // data that should be hidden.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
      public static final ProtoAdapter<Tax> ADAPTER = new ProtoAdapter_Tax();
  
      /**
       * These options only describe the field: at most 60 characters and read-only by default;
       * nothing in this class checks values against them.
       */
      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60d)
            .build())
          .orders_features(new OrdersFeatures.Builder()
              .default_read_only(true)
            .build())
        .build();
  
      /**
       * At most 192 characters and marked immutable; no check here enforces either.
       */
      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(192d)
            .build())
          .squareup_omg_opt_immutable(true)
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(255d)
            .build())
        .build();
  
      /**
       * The percentage is a decimal string of at most 10 characters, such as "8.875"; it is never
       * parsed in this class.
       */
      public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(10d)
            .build())
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
          .redacted(true)
        .build();
  
      /**
       * The value 0 is fixed on purpose, so serialized forms stay compatible only while the fields
       * keep their shape.
       */
      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_UID = "";

      public static final String DEFAULT_CATALOG_OBJECT_ID = "";

      public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

      public static final String DEFAULT_NAME = "";

      /**
       * ADDITIVE is documented as the default type, yet a tax built without a type keeps a null
       * type field.
       */
      public static final Type DEFAULT_TYPE = Type.ADDITIVE;

      public static final String DEFAULT_PERCENTAGE = "";

      /**
       * The documented defaults for phase and scope likewise stay unapplied when the field is
       * unset.
       */
      public static final TaxCalculationPhaseScope.TaxCalculationPhase DEFAULT_CALCULATION_PHASE = TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE;

      public static final Scope DEFAULT_SCOPE = Scope.OTHER_TAX_SCOPE;
  
      /**
       * Unique identifier for this tax.
       */
      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * The catalog object ID of the tax applied to this line item.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String catalog_object_id;

      /**
       * The version of the catalog object this tax refers to.
       */
      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long catalog_object_version;

      /**
       * Name of the tax.
       */
      @WireField(
          tag = 5,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Type has tag 7 yet is declared before percentage at tag 6; only the tags decide the wire
       * form, not the order of declaration.
       */
      @WireField(
          tag = 7,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$Type#ADAPTER"
      )
      public final Type type;

      /**
       * The percentage of the tax, as a decimal string.
       */
      @WireField(
          tag = 6,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String percentage;

      /**
       * Tag 8 is read through the phase enum adapter, so numbers outside 0 to 2 end up among the
       * unknown fields.
       */
      @WireField(
          tag = 8,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$TaxCalculationPhaseScope$TaxCalculationPhase#ADAPTER"
      )
      public final TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

      /**
       * Optional metadata for this tax.
       */
      @WireField(
          tag = 9,
          adapter = "com.squareup.orders.model.Metadata#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Metadata> metadata;

      /**
       * Optional metadata for this tax.
       */
      @WireField(
          tag = 14,
          keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final Map<String, String> metadata_map;

      /**
       * The amount of the tax applied to the line item.
       */
      @WireField(
          tag = 10,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      /**
       * Where the tax was applied in the order.
       */
      @WireField(
          tag = 13,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$Scope#ADAPTER"
      )
      public final Scope scope;
  
      public Tax(String uid, String catalog_object_id, Long catalog_object_version, String name,
          Type type, String percentage, TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
          List<Metadata> metadata, Map<String, String> metadata_map, Money applied_money,
          Scope scope) {
        // A tax made this way carries no unknown fields.
        this(uid, catalog_object_id, catalog_object_version, name, type, percentage, calculation_phase, metadata, metadata_map, applied_money, scope, ByteString.EMPTY);
      }
  
      public Tax(String uid, String catalog_object_id, Long catalog_object_version, String name,
          Type type, String percentage, TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
          List<Metadata> metadata, Map<String, String> metadata_map, Money applied_money,
          Scope scope, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.catalog_object_id = catalog_object_id;
        this.catalog_object_version = catalog_object_version;
        this.name = name;
        this.type = type;
        this.percentage = percentage;
        this.calculation_phase = calculation_phase;
        // The message keeps its own unmodifiable collections, so later changes to the builder's
        // list or map do not reach it.
        this.metadata = Internal.immutableCopyOf("metadata", metadata);
        this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
        this.applied_money = applied_money;
        this.scope = scope;
      }
  
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.catalog_object_id = catalog_object_id;
        builder.catalog_object_version = catalog_object_version;
        builder.name = name;
        builder.type = type;
        builder.percentage = percentage;
        builder.calculation_phase = calculation_phase;
        // The builder receives mutable copies, so editing them leaves this message untouched.
        builder.metadata = Internal.copyOf("metadata", metadata);
        builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
        builder.applied_money = applied_money;
        builder.scope = scope;
        builder.addUnknownFields(unknownFields());
        return builder;
      }
  
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Tax)) return false;
        Tax o = (Tax) other;
        // Unknown fields take part in equality, so two taxes that differ only in an unrecognised
        // tag or enum number are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(catalog_object_id, o.catalog_object_id)
            && Internal.equals(catalog_object_version, o.catalog_object_version)
            && Internal.equals(name, o.name)
            && Internal.equals(type, o.type)
            && Internal.equals(percentage, o.percentage)
            && Internal.equals(calculation_phase, o.calculation_phase)
            && metadata.equals(o.metadata)
            && metadata_map.equals(o.metadata_map)
            && Internal.equals(applied_money, o.applied_money)
            && Internal.equals(scope, o.scope);
      }
  
      @Override
      public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // this only holds because every field is final and the collections are unmodifiable.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Each step multiplies by 37 before adding, so a null field adds 0 but still shifts
          // earlier terms; swapping the values of two fields gives a different hash.
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
          result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
          result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
          result = result * 37 + metadata.hashCode();
          result = result * 37 + metadata_map.hashCode();
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          result = result * 37 + (scope != null ? scope.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }
  
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
        if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
        if (name != null) builder.append(", name=").append(name);
        if (type != null) builder.append(", type=").append(type);
        if (percentage != null) builder.append(", percentage=").append(percentage);
        if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
        if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
        // The map is redacted, so only its presence is shown, never its keys or values.
        if (!metadata_map.isEmpty()) builder.append(", metadata_map=██");
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        if (scope != null) builder.append(", scope=").append(scope);
        // Each part begins with ", ", and replacing the first two characters turns ", uid=a,
        // name=b" into "Tax{uid=a, name=b}"; with nothing set the builder is empty and the result
        // is "Tax{}".
        return builder.replace(0, 2, "Tax{").append('}').toString();
      }
    }
    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();
  
    /**
     * Unique identifier for this line item.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The name of the item.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The catalog object ID for this line item.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the catalog object that produced this line item.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * Optional metadata for this line item.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    /**
     * Optional metadata for this line item.
     */
    @WireField(
        tag = 28,
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;
  }

  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Optional name for this order.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Optional metadata for this order.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Optional metadata for this order.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
  public final Map<String, String> metadata_map;
}
