package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;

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

  @WireField(
      tag = 39,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts return_amounts;

  /**
   * The rounding adjustment of this order.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
  )
  public final RoundingAdjustment rounding_adjustment;

  /**
   * An immutable return record inside an order. It is encoded through ADAPTER with tags 1 to 9,
   * and its lists are never null once it is built.
   */
  public static final class Return extends Message<Return, Return.Builder> {
    public static final ProtoAdapter<Return> ADAPTER = new ProtoAdapter_Return();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_ORDER_ID = "";

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_RETURN_SERVICE_CHARGES;

    // Both fields are read only by default; uid is also limited to a length of 60.
    static {
      FieldOptions.Builder uidOptions = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(60.0).build());
      OrdersFeatures.Builder uidFeatures = new OrdersFeatures.Builder();
      Boolean readOnly = true;
      // One readOnly value serves both option sets, so the two fields always get the same default.
      FIELD_OPTIONS_UID = uidOptions.orders_features(uidFeatures.default_read_only(readOnly).build()).build();
      FIELD_OPTIONS_RETURN_SERVICE_CHARGES = new FieldOptions.Builder()
          .orders_features(new OrdersFeatures.Builder().default_read_only(readOnly).build()).build();
    }

    /**
     * Read only.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The id of the order this return came from.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_order_id;

    /**
     * The line items being returned.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.orders.model.Order$ReturnLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnLineItem> return_line_items;

    /**
     * Service charges from the source order.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.orders.model.Order$ReturnServiceCharge#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnServiceCharge> return_service_charges;

    /**
     * Taxes from the source order.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Discounts from the source order.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$ReturnDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnDiscount> return_discounts;

    /**
     * Tips from the source order.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$ReturnTip#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTip> return_tips;

    // The rounding adjustment of this return.
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
    )
    public final RoundingAdjustment rounding_adjustment;

    // Money amounts of this return.
    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
    )
    public final MoneyAmounts return_amounts;

    public Return(String uid, String source_order_id, List<ReturnLineItem> return_line_items,
        List<ReturnServiceCharge> return_service_charges, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<ReturnTip> return_tips,
        RoundingAdjustment rounding_adjustment, MoneyAmounts return_amounts) {
      // This is for callers that have no unknown fields to keep.
      this(uid, source_order_id, return_line_items, return_service_charges, return_taxes, return_discounts, return_tips, rounding_adjustment, return_amounts, ByteString.EMPTY);
    }

    public Return(String uid, String source_order_id, List<ReturnLineItem> return_line_items,
        List<ReturnServiceCharge> return_service_charges, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<ReturnTip> return_tips,
        RoundingAdjustment rounding_adjustment, MoneyAmounts return_amounts, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_order_id = source_order_id;
      // Each list is copied into an immutable list, so later changes to the caller's or the
      // builder's list never reach this message.
      this.return_line_items = Internal.immutableCopyOf("return_line_items", return_line_items);
      this.return_service_charges = Internal.immutableCopyOf("return_service_charges", return_service_charges);
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.return_discounts = Internal.immutableCopyOf("return_discounts", return_discounts);
      this.return_tips = Internal.immutableCopyOf("return_tips", return_tips);
      this.rounding_adjustment = rounding_adjustment;
      this.return_amounts = return_amounts;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_order_id = source_order_id;
      // These are mutable copies, so editing the builder leaves this message as it is.
      builder.return_line_items = Internal.copyOf("return_line_items", return_line_items);
      builder.return_service_charges = Internal.copyOf("return_service_charges", return_service_charges);
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.return_discounts = Internal.copyOf("return_discounts", return_discounts);
      builder.return_tips = Internal.copyOf("return_tips", return_tips);
      builder.rounding_adjustment = rounding_adjustment;
      builder.return_amounts = return_amounts;
      // Unknown fields carry over, so a rebuilt message still encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Return)) return false;
      Return o = (Return) other;
      // Unknown fields count too, so two returns that differ only in fields this class does not
      // know are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_order_id, o.source_order_id)
          && return_line_items.equals(o.return_line_items)
          && return_service_charges.equals(o.return_service_charges)
          && return_taxes.equals(o.return_taxes)
          && return_discounts.equals(o.return_discounts)
          && return_tips.equals(o.return_tips)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment)
          && Internal.equals(return_amounts, o.return_amounts);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
      // message whose real hash is 0 is recomputed on every call but still gets the same value.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 before adding the next field, so field order matters. A null
        // field adds 0.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_order_id != null ? source_order_id.hashCode() : 0);
        result = result * 37 + return_line_items.hashCode();
        result = result * 37 + return_service_charges.hashCode();
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + return_discounts.hashCode();
        result = result * 37 + return_tips.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        result = result * 37 + (return_amounts != null ? return_amounts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_order_id != null) builder.append(", source_order_id=").append(source_order_id);
      if (!return_line_items.isEmpty()) builder.append(", return_line_items=").append(return_line_items);
      if (!return_service_charges.isEmpty()) builder.append(", return_service_charges=").append(return_service_charges);
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!return_discounts.isEmpty()) builder.append(", return_discounts=").append(return_discounts);
      if (!return_tips.isEmpty()) builder.append(", return_tips=").append(return_tips);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      if (return_amounts != null) builder.append(", return_amounts=").append(return_amounts);
      // Every append starts with ", ", so replacing the first two characters turns the leading ",
      // " into "Return{". With no fields set, the builder is empty and the result is "Return{}".
      return builder.replace(0, 2, "Return{").append('}').toString();
    }

    private static final class ProtoAdapter_Return extends ProtoAdapter<Return> {
      public ProtoAdapter_Return() {
        // The message is length-delimited, so when nested it is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Return.class);
      }

      @Override
      public int encodedSize(Return value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_order_id)
            + ReturnLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_line_items)
            + ReturnServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_service_charges)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(5, value.return_taxes)
            + ReturnDiscount.ADAPTER.asRepeated().encodedSizeWithTag(6, value.return_discounts)
            + ReturnTip.ADAPTER.asRepeated().encodedSizeWithTag(7, value.return_tips)
            + RoundingAdjustment.ADAPTER.encodedSizeWithTag(8, value.rounding_adjustment)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(9, value.return_amounts)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Return value) throws IOException {
        // Fields are written in ascending tag order, and unknown fields are appended after all
        // known ones.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_order_id);
        ReturnLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_line_items);
        ReturnServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_service_charges);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.return_taxes);
        ReturnDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.return_discounts);
        ReturnTip.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.return_tips);
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 8, value.rounding_adjustment);
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 9, value.return_amounts);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Return decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A repeated tag adds one element each time it appears. A scalar tag seen twice keeps the
        // last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_order_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.return_line_items.add(ReturnLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.return_service_charges.add(ReturnServiceCharge.ADAPTER.decode(reader)); break;
            case 5: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 6: builder.return_discounts.add(ReturnDiscount.ADAPTER.decode(reader)); break;
            case 7: builder.return_tips.add(ReturnTip.ADAPTER.decode(reader)); break;
            case 8: builder.rounding_adjustment(RoundingAdjustment.ADAPTER.decode(reader)); break;
            case 9: builder.return_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
            default: {
              // Unknown tags are read with their own wire encoding and kept, so encoding the
              // result writes them back unchanged.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must close the message opened by beginMessage, so the reader goes back to the
        // parent's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Return redact(Return value) {
        // This works on a copy from newBuilder, so the original message is left unchanged. uid and
        // source_order_id are copied over as they are.
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.return_line_items, ReturnLineItem.ADAPTER);
        Internal.redactElements(builder.return_service_charges, ReturnServiceCharge.ADAPTER);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.return_discounts, ReturnDiscount.ADAPTER);
        Internal.redactElements(builder.return_tips, ReturnTip.ADAPTER);
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustment.ADAPTER.redact(builder.rounding_adjustment);
        if (builder.return_amounts != null) builder.return_amounts = MoneyAmounts.ADAPTER.redact(builder.return_amounts);
        // Unknown fields are dropped in full, because their content cannot be redacted field by
        // field.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Return, Builder> {
      public String uid;

      public String source_order_id;

      public List<ReturnLineItem> return_line_items;

      public List<ReturnServiceCharge> return_service_charges;

      public List<ReturnTax> return_taxes;

      public List<ReturnDiscount> return_discounts;

      public List<ReturnTip> return_tips;

      public RoundingAdjustment rounding_adjustment;

      public MoneyAmounts return_amounts;

      /**
       * The lists start empty and mutable, so decode can add to them one element at a time.
       */
      public Builder() {
        return_line_items = Internal.newMutableList();
        return_service_charges = Internal.newMutableList();
        return_taxes = Internal.newMutableList();
        return_discounts = Internal.newMutableList();
        return_tips = Internal.newMutableList();
      }

      /**
       * Read only.
       */
      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      /**
       * The id of the order this return came from.
       */
      public Builder source_order_id(String source_order_id) {
        this.source_order_id = source_order_id;
        return this;
      }

      /**
       * The line items being returned.
       */
      public Builder return_line_items(List<ReturnLineItem> return_line_items) {
        // A null element is rejected here rather than at build time. The list itself is stored
        // without a copy, so the caller's later changes show up until build copies it.
        Internal.checkElementsNotNull(return_line_items);
        this.return_line_items = return_line_items;
        return this;
      }

      /**
       * Service charges from the source order.
       */
      public Builder return_service_charges(List<ReturnServiceCharge> return_service_charges) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_service_charges);
        this.return_service_charges = return_service_charges;
        return this;
      }

      /**
       * Taxes from the source order.
       */
      public Builder return_taxes(List<ReturnTax> return_taxes) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      /**
       * Discounts from the source order.
       */
      public Builder return_discounts(List<ReturnDiscount> return_discounts) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_discounts);
        this.return_discounts = return_discounts;
        return this;
      }

      /**
       * Tips from the source order.
       */
      public Builder return_tips(List<ReturnTip> return_tips) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_tips);
        this.return_tips = return_tips;
        return this;
      }

      /**
       * The rounding adjustment of this return.
       */
      public Builder rounding_adjustment(RoundingAdjustment rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      /**
       * Money amounts of this return.
       */
      public Builder return_amounts(MoneyAmounts return_amounts) {
        this.return_amounts = return_amounts;
        return this;
      }

      @Override
      public Return build() {
        // The unknown fields gathered in the builder, from decode or from newBuilder, are passed
        // on to the message.
        return new Return(uid, source_order_id, return_line_items, return_service_charges, return_taxes, return_discounts, return_tips, rounding_adjustment, return_amounts, super.buildUnknownFields());
      }
    }
  }

}
