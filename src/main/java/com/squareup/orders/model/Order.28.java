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

/**
 * Wire message for an order. Each field is bound to a fixed wire tag, so a tag number must never
 * be reused for a different meaning.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so redact() and toString() keep its entries out of logs.
   */
  @WireField(
      tag = 43,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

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
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    @WireField(
        tag = 28,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    /**
     * Discount held by a line item. Instances are immutable; change one through newBuilder() and
     * build().
     */
    public static final class Discount extends Message<Discount, Discount.Builder> {
      public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

      private static final long serialVersionUID = 0L;

      public static final FieldOptions FIELD_OPTIONS_UID;

      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

      public static final FieldOptions FIELD_OPTIONS_NAME;

      public static final FieldOptions FIELD_OPTIONS_PERCENTAGE;

      public static final FieldOptions FIELD_OPTIONS_METADATA_MAP;

      public static final String DEFAULT_UID = "";

      public static final String DEFAULT_CATALOG_OBJECT_ID = "";

      public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

      public static final String DEFAULT_NAME = "";

      /**
       * Zero-valued enum constant, used as the default when type is not set.
       */
      public static final Type DEFAULT_TYPE = Type.UNKNOWN_DISCOUNT;

      public static final String DEFAULT_PERCENTAGE = "";

      public static final Scope DEFAULT_SCOPE = Scope.OTHER_DISCOUNT_SCOPE;

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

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
          tag = 4,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      @WireField(
          tag = 8,
          adapter = "com.squareup.orders.model.Order$LineItem$Discount$Type#ADAPTER"
      )
      public final Type type;

      @WireField(
          tag = 5,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String percentage;

      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money amount_money;

      @WireField(
          tag = 7,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      @WireField(
          tag = 10,
          adapter = "com.squareup.orders.model.Metadata#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Metadata> metadata;

      @WireField(
          tag = 13,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final Map<String, String> metadata_map;

      @WireField(
          tag = 12,
          adapter = "com.squareup.orders.model.Order$LineItem$Discount$Scope#ADAPTER"
      )
      public final Scope scope;

      public Discount(String uid, String catalog_object_id, Long catalog_object_version,
                      String name, Type type, String percentage, Money amount_money,
                      Money applied_money, List<Metadata> metadata,
                      Map<String, String> metadata_map, Scope scope) {
        this(uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money,
            applied_money, metadata, metadata_map, scope, ByteString.EMPTY);
      }

      /**
       * Main constructor; unknownFields carries tags this class does not model, so a decode then
       * encode round trip keeps them.
       */
      public Discount(String uid, String catalog_object_id, Long catalog_object_version,
                      String name, Type type, String percentage, Money amount_money,
                      Money applied_money, List<Metadata> metadata,
                      Map<String, String> metadata_map, Scope scope, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.catalog_object_id = catalog_object_id;
        this.catalog_object_version = catalog_object_version;
        this.name = name;
        this.type = type;
        this.percentage = percentage;
        this.amount_money = amount_money;
        this.applied_money = applied_money;
        // The message keeps its own unmodifiable copy, so later edits to the builder's list or map
        // do not reach it.
        this.metadata = Internal.immutableCopyOf("metadata", metadata);
        this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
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
        builder.amount_money = amount_money;
        builder.applied_money = applied_money;
        // Mutable copies, so editing the returned builder leaves this message unchanged.
        builder.metadata = Internal.copyOf("metadata", metadata);
        builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
        builder.scope = scope;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Discount)) return false;
        Discount o = (Discount) other;
        // Preserved unknown fields count too. Two discounts with equal known fields but different
        // unknown fields are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(catalog_object_id, o.catalog_object_id)
            && Internal.equals(catalog_object_version, o.catalog_object_version)
            && Internal.equals(name, o.name)
            && Internal.equals(type, o.type)
            && Internal.equals(percentage, o.percentage)
            && Internal.equals(amount_money, o.amount_money)
            && Internal.equals(applied_money, o.applied_money)
            && metadata.equals(o.metadata)
            && metadata_map.equals(o.metadata_map)
            && Internal.equals(scope, o.scope);
      }

      @Override
      public int hashCode() {
        // Cached in hashCode, where 0 means not yet computed. This is valid only because every
        // field is final and the collections are unmodifiable. A hash that really is 0 gets
        // recomputed on each call. The int arithmetic wraps on overflow, which is harmless here.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
          result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
          result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          result = result * 37 + metadata.hashCode();
          result = result * 37 + metadata_map.hashCode();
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
        if (amount_money != null) builder.append(", amount_money=").append(amount_money);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
        // Only the presence of entries is shown, never their content, because the field is
        // redacted.
        if (!metadata_map.isEmpty()) builder.append(", metadata_map=██");
        if (scope != null) builder.append(", scope=").append(scope);
        // Drops the leading ", " of the first field. With only name "Staff" set, ", name=Staff"
        // becomes "Discount{name=Staff}". With nothing set, the result is "Discount{}".
        return builder.replace(0, 2, "Discount{").append('}').toString();
      }

      /**
       * Stored on the wire as its int value. Renumbering a constant changes the meaning of data
       * that is already stored.
       */
      public enum Type implements WireEnum {
        UNKNOWN_DISCOUNT(0),

        FIXED_PERCENTAGE(1),

        FIXED_AMOUNT(2),

        VARIABLE_PERCENTAGE(3),

        VARIABLE_AMOUNT(4);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
          this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
          switch (value) {
            case 0: return UNKNOWN_DISCOUNT;
            case 1: return FIXED_PERCENTAGE;
            case 2: return FIXED_AMOUNT;
            case 3: return VARIABLE_PERCENTAGE;
            case 4: return VARIABLE_AMOUNT;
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

      public enum Scope implements WireEnum {
        OTHER_DISCOUNT_SCOPE(0),

        LINE_ITEM(1),

        ORDER(2);

        public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();

        private final int value;

        Scope(int value) {
          this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Scope fromValue(int value) {
          switch (value) {
            case 0: return OTHER_DISCOUNT_SCOPE;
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
       * Fields are public and can be set directly. Nothing is checked until build(), and even then
       * only collection contents are checked.
       */
      public static final class Builder extends Message.Builder<Discount, Builder> {

        public String uid;

        public String catalog_object_id;

        public Long catalog_object_version;

        public String name;

        public Type type;

        public String percentage;

        public Money amount_money;

        public Money applied_money;

        public List<Metadata> metadata;

        public Map<String, String> metadata_map;

        public Scope scope;

        /**
         * Starts with empty mutable collections so decode() can append repeated and map entries
         * straight into them.
         */
        public Builder() {
          metadata = Internal.newMutableList();
          metadata_map = Internal.newMutableMap();
        }

        public Builder uid(String uid) {
          this.uid = uid;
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

        public Builder type(Type type) {
          this.type = type;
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

        public Builder metadata(List<Metadata> metadata) {
          Internal.checkElementsNotNull(metadata);
          // Keeps the caller's list by reference until build() copies it. Changes the caller makes
          // before build() are therefore included.
          this.metadata = metadata;
          return this;
        }

        public Builder metadata_map(Map<String, String> metadata_map) {
          Internal.checkElementsNotNull(metadata_map);
          this.metadata_map = metadata_map;
          return this;
        }

        public Builder scope(Scope scope) {
          this.scope = scope;
          return this;
        }

        @Override
        public Discount build() {
          return new Discount(uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money, applied_money, metadata, metadata_map, scope, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
        /**
         * Built once per adapter instance. On the wire, each map entry is its own length-delimited
         * record under tag 13.
         */
        private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_Discount() {
          // Length-delimited because a Discount nested in another message is written with a size
          // prefix.
          super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
        }

        @Override
        public int encodedSize(Discount value) {
          // Must cover exactly the same fields and tags as encode(). If it does not, a parent's
          // length prefix will disagree with the bytes actually written.
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id);
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version);
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name);
          size += Type.ADAPTER.encodedSizeWithTag(8, value.type);
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage);
          size += Money.ADAPTER.encodedSizeWithTag(6, value.amount_money);
          size += Money.ADAPTER.encodedSizeWithTag(7, value.applied_money);
          size += Metadata.ADAPTER.asRepeated().encodedSizeWithTag(10, value.metadata);
          size += metadata_map.encodedSizeWithTag(13, value.metadata_map);
          size += Scope.ADAPTER.encodedSizeWithTag(12, value.scope);
          size += value.unknownFields().size();
          return size;
        }

        @Override
        public void encode(ProtoWriter writer, Discount value) throws IOException {
          // Fields are written in declaration order, not tag order, so tag 8 comes before 5 and
          // tag 13 before 12. Readers accept fields in any order.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id);
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
          Type.ADAPTER.encodeWithTag(writer, 8, value.type);
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage);
          Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money);
          Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money);
          Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.metadata);
          metadata_map.encodeWithTag(writer, 13, value.metadata_map);
          Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
          // Unknown fields are appended after the known ones, so fields seen at decode time
          // survive re-encoding.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Discount decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // nextTag() returns -1 at the end of this message's bytes. Any tag may appear more than
          // once.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
              case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              // An enum number outside Type is kept as a raw varint unknown field instead of being
              // lost. type then stays at whatever an earlier tag 8 set, or null.
              case 8: {
                try {
                  builder.type(Type.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 5: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
              case 6: builder.amount_money(Money.ADAPTER.decode(reader)); break;
              case 7: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Each occurrence appends one element, so element order follows wire order.
              case 10: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
              // Entries merge across occurrences. A key that appears again overwrites the earlier
              // value.
              case 13: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
              case 12: {
                try {
                  builder.scope(Scope.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Unrecognised tags are kept with their wire encoding, so they can be written back
              // unchanged.
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          // build() applies the builder's element checks and makes the final copy of the
          // collections.
          return builder.build();
        }

        @Override
        public Discount redact(Discount value) {
          Builder builder = value.newBuilder();
          if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          Internal.redactElements(builder.metadata, Metadata.ADAPTER);
          builder.metadata_map = Collections.emptyMap();
          // Unknown fields are dropped because nothing is known about what they contain.
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      static {
        // Validation metadata only. Nothing in this class enforces these limits: uid up to 60 and
        // default_read_only, catalog_object_id up to 192, name up to 255, percentage up to 10.
        FIELD_OPTIONS_UID = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(60d).build())
            .orders_features(new OrdersFeatures.Builder()
                .default_read_only(true).build())
            .build();

        FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(192d).build())
            .build();

        FIELD_OPTIONS_NAME = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(255d).build())
            .build();

        FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(10d).build())
            .build();

        // Repeats the redacted flag from the metadata_map field as a field option.
        FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder().redacted(true).build();
      }
    }
  }
}
