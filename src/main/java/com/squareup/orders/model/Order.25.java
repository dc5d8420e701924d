package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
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
   * Shared codec for this message. Nested messages each keep their own ADAPTER, so one adapter
   * never handles another type.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Represents all data related to an individual item purchased by a buyer.
   */
  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * Represents data related to tax that has been applied to a line item in this order.
     */
    public static final class AppliedTax extends Message<AppliedTax, AppliedTax.Builder> {
      public static final String DEFAULT_UID = "";

      /**
       * Validation metadata only: uid is limited to 60 characters. Nothing in this class checks
       * the limit.
       */
      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          )
          .build();

      public static final String DEFAULT_TAX_UID = "";

      /**
       * Same 60-character limit as uid, and tax_uid is also marked not_empty. These options are
       * declared here but not enforced by the constructor or build().
       */
      public static final FieldOptions FIELD_OPTIONS_TAX_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          ).not_empty(true)
          .build();

      public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();

      private static final long serialVersionUID = 0L;

      public static final ProtoAdapter<AppliedTax> ADAPTER = new ProtoAdapter_AppliedTax();

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * UID of the linked tax object.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String tax_uid;

      /**
       * The total money value of this tax.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      /**
       * Starts with no unknown fields. Use the four-argument form to carry fields kept from a
       * decode.
       */
      public AppliedTax(String uid, String tax_uid, Money applied_money) {
        this(uid, tax_uid, applied_money, ByteString.EMPTY);
      }

      public AppliedTax(String uid, String tax_uid, Money applied_money, ByteString unknownFields)
          {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.tax_uid = tax_uid;
        this.applied_money = applied_money;
      }

      /**
       * Copies the unknown fields too, so a decode, edit and re-encode keeps fields this class
       * does not know.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.tax_uid = tax_uid;
        builder.applied_money = applied_money;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppliedTax)) return false;
        AppliedTax o = (AppliedTax) other;
        // Unknown fields take part in equality. Two taxes with the same known fields but different
        // unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(tax_uid, o.tax_uid)
            && Internal.equals(applied_money, o.applied_money);
      }

      @Override
      public int hashCode() {
        // The hash is cached in hashCode, and 0 means not yet computed. A hash that really is 0 is
        // just recomputed on each call. Null fields count as 0, and int overflow wraps silently.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (tax_uid != null ? tax_uid.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (tax_uid != null) builder.append(", tax_uid=").append(tax_uid);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        // Each present field is prefixed with ", ", and the first two characters are then swapped
        // for the type name. If no field is set, replace clamps to the empty length and the result
        // is "AppliedTax{}".
        return builder.replace(0, 2, "AppliedTax{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppliedTax, Builder> {
        public String uid;
        public String tax_uid;
        public Money applied_money;

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * UID of the linked tax object.
         */
        public Builder tax_uid(String tax_uid) {
          this.tax_uid = tax_uid;
          return this;
        }

        /**
         * The total money value of this tax.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        @Override
        public AppliedTax build() {
          return new AppliedTax(uid, tax_uid, applied_money, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppliedTax extends ProtoAdapter<AppliedTax> {
        public ProtoAdapter_AppliedTax() {
          super(FieldEncoding.LENGTH_DELIMITED, AppliedTax.class);
        }

        @Override
        public int encodedSize(AppliedTax value) {
          // Must add up to exactly what encode() writes, since the writer relies on this size for
          // the length prefix. Null fields contribute 0 bytes.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid)
              + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppliedTax value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid);
          Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
          // Unknown fields are written last, as raw bytes, after the known tags.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppliedTax decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // Every beginMessage must be paired with endMessage(token), which closes this nested
          // message's bounds in the reader.
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.tax_uid(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Unrecognised tags are read with their wire encoding and kept, not dropped, so they
              // survive a re-encode. Duplicate known tags simply overwrite, and the last value
              // wins.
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
        public AppliedTax redact(AppliedTax value) {
          // The uid strings are kept as they are. Only the nested money is passed through Money's
          // redaction.
          Builder builder = value.newBuilder();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          // Unknown fields are cleared because their content cannot be inspected for redaction.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Represents data related to a discount applied to a line item in this order.
     */
    public static final class AppliedDiscount extends Message<AppliedDiscount, AppliedDiscount.Builder> {
      public static final String DEFAULT_UID = "";

      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          )
          .build();

      public static final String DEFAULT_DISCOUNT_UID = "";

      /**
       * Same 60-character limit as uid, plus not_empty. These are declared here only and not
       * checked at build().
       */
      public static final FieldOptions FIELD_OPTIONS_DISCOUNT_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          ).not_empty(true)
          .build();

      public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();

      private static final long serialVersionUID = 0L;

      public static final ProtoAdapter<AppliedDiscount> ADAPTER = new ProtoAdapter_AppliedDiscount();

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * UID of the linked discount object.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String discount_uid;

      /**
       * The total money value of this discount.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      public AppliedDiscount(String uid, String discount_uid, Money applied_money) {
        this(uid, discount_uid, applied_money, ByteString.EMPTY);
      }

      public AppliedDiscount(String uid, String discount_uid, Money applied_money, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.discount_uid = discount_uid;
        this.applied_money = applied_money;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.discount_uid = discount_uid;
        builder.applied_money = applied_money;
        // Carries unknown fields into the builder so that re-encoding preserves them.
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppliedDiscount)) return false;
        AppliedDiscount o = (AppliedDiscount) other;
        // Unknown fields are part of equality, as in AppliedTax.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(discount_uid, o.discount_uid)
            && Internal.equals(applied_money, o.applied_money);
      }

      @Override
      public int hashCode() {
        // The cached hash uses 0 as "not computed". For example, with all fields null the result
        // is unknownFields().hashCode() times 37 cubed.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (discount_uid != null ? discount_uid.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (discount_uid != null) builder.append(", discount_uid=").append(discount_uid);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        // Drops the leading ", ". With no fields set, the output is "AppliedDiscount{}".
        return builder.replace(0, 2, "AppliedDiscount{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppliedDiscount, Builder> {
        public String uid;
        public String discount_uid;
        public Money applied_money;

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * UID of the linked discount object.
         */
        public Builder discount_uid(String discount_uid) {
          this.discount_uid = discount_uid;
          return this;
        }

        /**
         * The total money value of this discount.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        @Override
        public AppliedDiscount build() {
          return new AppliedDiscount(uid, discount_uid, applied_money, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppliedDiscount extends ProtoAdapter<AppliedDiscount> {
        public ProtoAdapter_AppliedDiscount() {
          super(FieldEncoding.LENGTH_DELIMITED, AppliedDiscount.class);
        }

        @Override
        public int encodedSize(AppliedDiscount value) {
          // Must match encode() byte for byte, including the trailing unknown fields.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid)
              + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppliedDiscount value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid);
          Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppliedDiscount decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.discount_uid(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Unknown tags are preserved with their original encoding rather than discarded.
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
        public AppliedDiscount redact(AppliedDiscount value) {
          // Only applied_money is redacted, and unknown fields are dropped since they cannot be
          // redacted field by field.
          Builder builder = value.newBuilder();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

  }
}
