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

/**
 * Only the name field (tag 33) and the nested ReturnDiscount message are declared in this class
 * body.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * An immutable protobuf message for a discount attached to a returned item. Fields are set
   * through the Builder or the constructors and may each be null.
   */
  public static final class ReturnDiscount extends Message<ReturnDiscount, ReturnDiscount.Builder> {
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final String DEFAULT_SOURCE_DISCOUNT_UID = "";

    public static final String DEFAULT_UID = "";

    /**
     * This must stay fixed so that serialized instances stay compatible.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnDiscount> ADAPTER = new ProtoAdapter_ReturnDiscount();

    // Maximum field lengths used for validation.
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(60.0d)
        .build())
        .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true)
          .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_DISCOUNT_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(60.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(192.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(255.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(10.0d)
        .build())
        .build();

    /**
     * Absent fields stay null after decode and construction. These defaults are never substituted
     * for null by this class.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final LineItem.Discount.Type DEFAULT_TYPE = LineItem.Discount.Type.UNKNOWN_DISCOUNT;

    public static final LineItem.Discount.Scope DEFAULT_SCOPE = LineItem.Discount.Scope.OTHER_DISCOUNT_SCOPE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_discount_uid;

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
        adapter = "com.squareup.orders.model.Order$LineItem$Discount$Type#ADAPTER"
    )
    public final LineItem.Discount.Type type;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount$Scope#ADAPTER"
    )
    public final LineItem.Discount.Scope scope;

    public ReturnDiscount(String uid, String source_discount_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Discount.Type type, String percentage,
        Money amount_money, Money applied_money, LineItem.Discount.Scope scope) {
      // This constructor builds a discount with no unknown fields.
      this(uid, source_discount_uid, catalog_object_id, catalog_object_version, name, type,
          percentage, amount_money, applied_money, scope, ByteString.EMPTY);
    }

    public ReturnDiscount(String uid, String source_discount_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Discount.Type type, String percentage,
        Money amount_money, Money applied_money, LineItem.Discount.Scope scope,
        ByteString unknownFields) {
      // Passing the adapter to the superclass makes Message-level encoding and serialization use
      // ProtoAdapter_ReturnDiscount.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_discount_uid = source_discount_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.type = type;
      this.percentage = percentage;
      this.amount_money = amount_money;
      this.applied_money = applied_money;
      this.scope = scope;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_discount_uid = source_discount_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.type = type;
      builder.percentage = percentage;
      builder.amount_money = amount_money;
      builder.applied_money = applied_money;
      builder.scope = scope;
      // Copying unknown fields lets newBuilder().build() reproduce a message equal to this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnDiscount)) return false;
      ReturnDiscount o = (ReturnDiscount) other;
      // Unknown fields take part in equality. Two discounts with the same known fields but
      // different unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_discount_uid, o.source_discount_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount_money, o.amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which is sound only because every
      // field is final. Zero means "not yet computed", so a message whose hash really is zero
      // recomputes it on every call.
      int result = hashCode;
      if (result == 0) {
        int hashUid;
        int hashDiscountReference;
        int hashCatalogObjectId;
        int hashCatalogVersion;
        int hashName;
        int hashType;
        int hashPercentage;
        int hashAmountMoney;
        int hashAppliedMoney;
        int hashScope;
        result = unknownFields().hashCode();
        hashUid = uid != null ? uid.hashCode() : 0;
        // Each step multiplies by 37 before adding, so field order changes the result and int
        // overflow simply wraps. A null field adds 0.
        result = result * 37 + hashUid;
        hashDiscountReference = source_discount_uid != null ? source_discount_uid.hashCode() : 0;
        result = result * 37 + hashDiscountReference;
        hashCatalogObjectId = catalog_object_id != null ? catalog_object_id.hashCode() : 0;
        result = result * 37 + hashCatalogObjectId;
        hashCatalogVersion = catalog_object_version != null ? catalog_object_version.hashCode() : 0;
        result = result * 37 + hashCatalogVersion;
        hashName = name != null ? name.hashCode() : 0;
        result = result * 37 + hashName;
        hashType = type != null ? type.hashCode() : 0;
        result = result * 37 + hashType;
        hashPercentage = percentage != null ? percentage.hashCode() : 0;
        result = result * 37 + hashPercentage;
        hashAmountMoney = amount_money != null ? amount_money.hashCode() : 0;
        result = result * 37 + hashAmountMoney;
        hashAppliedMoney = applied_money != null ? applied_money.hashCode() : 0;
        result = result * 37 + hashAppliedMoney;
        hashScope = scope != null ? scope.hashCode() : 0;
        result = result * 37 + hashScope;
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_discount_uid != null) builder.append(", source_discount_uid=").append(source_discount_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (scope != null) builder.append(", scope=").append(scope);

      // Every appended part starts with ", ", so replacing the first two characters turns the
      // leading separator into the opening brace. With all fields null the buffer is empty,
      // replace only inserts, and the result is "ReturnDiscount{}".
      return builder.replace(0, 2, "ReturnDiscount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReturnDiscount, Builder> {
      public String uid;

      public String source_discount_uid;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public LineItem.Discount.Type type;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public LineItem.Discount.Scope scope;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_discount_uid(String source_discount_uid) {
        this.source_discount_uid = source_discount_uid;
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

      public Builder type(LineItem.Discount.Type type) {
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

      public Builder scope(LineItem.Discount.Scope scope) {
        this.scope = scope;
        return this;
      }

      @Override
      public ReturnDiscount build() {
        // All unknown fields collected by the builder, whether from decode or addUnknownFields,
        // are carried into the built message.
        return new ReturnDiscount(uid, source_discount_uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money, applied_money, scope, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnDiscount extends ProtoAdapter<ReturnDiscount> {
      public ProtoAdapter_ReturnDiscount() {
        // A nested discount is written as a length-delimited field inside its parent message.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnDiscount.class);
      }

      @Override
      public int encodedSize(ReturnDiscount value) {
        int size;
        size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_discount_uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.catalog_object_id);
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_object_version);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name);
        size += LineItem.Discount.Type.ADAPTER.encodedSizeWithTag(7, value.type);
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.percentage);
        size += Money.ADAPTER.encodedSizeWithTag(9, value.amount_money);
        size += Money.ADAPTER.encodedSizeWithTag(10, value.applied_money);
        size += LineItem.Discount.Scope.ADAPTER.encodedSizeWithTag(12, value.scope);
        // This must count exactly what encode writes, including the raw unknown-field bytes, or
        // length prefixes written by an enclosing message will be wrong.
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, ReturnDiscount value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_discount_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
        LineItem.Discount.Type.ADAPTER.encodeWithTag(writer, 7, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 9, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money);
        LineItem.Discount.Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
        // Unknown fields are written after all known fields, so a round trip can reorder them
        // relative to the input bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnDiscount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_discount_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 7: {
              try {
                builder.type(LineItem.Discount.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A Type number this build does not know is kept as a raw varint unknown field
                // under tag 7 instead of being dropped, so re-encoding writes it back out. The
                // type field stays null in that case.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 8: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 12: {
              try {
                builder.scope(LineItem.Discount.Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Same handling as for type: an unrecognized Scope number is preserved as a varint
                // unknown field under tag 12, and scope stays null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any tag without a case falls through here and is kept with its wire encoding,
            // including tags 3 and 11, which have no field in this class.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // The peeked encoding decides how many bytes are read, so an unknown field of any
              // wire type is consumed whole.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token must be the one from beginMessage above so that the reader returns to the
        // enclosing message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnDiscount redact(ReturnDiscount value) {
        // Only the two Money fields are redacted. The string and id fields pass through unchanged,
        // and unknown fields are dropped so that no unrecognized data survives redaction.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
