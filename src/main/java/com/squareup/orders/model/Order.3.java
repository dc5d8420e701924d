package com.squareup.orders.model;

import com.squareup.protos.client.orders.OrderClientDetails;
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.resources.Refund;
import com.squareup.protos.connect.v2.resources.Tender;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

/**
 * An Order is an immutable protobuf message. An optional field that was never set is null, and a
 * repeated field that was never set is an empty list.
 */
public final class Order extends Message<Order, Order.Builder> {
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creator_app_id;

  @WireField(
      tag = 45,
      adapter = "com.squareup.orders.model.Order$Source#ADAPTER"
  )
  public final Source source;

  @WireField(
      tag = 46,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order$LineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem> line_items;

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
      tag = 34,
      adapter = "com.squareup.orders.model.Order$ServiceCharge#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ServiceCharge> service_charges;

  @WireField(
      tag = 9,
      adapter = "com.squareup.orders.model.Order$Tip#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tip> tips;

  @WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order$Fulfillment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Fulfillment> fulfillments;

  @WireField(
      tag = 38,
      adapter = "com.squareup.orders.model.Order$Return#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Return> returns;

  @WireField(
      tag = 39,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts return_amounts;

  @WireField(
      tag = 40,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts net_amounts;

  @WireField(
      tag = 42,
      adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
  )
  public final RoundingAdjustment rounding_adjustment;

  /**
   * This is a Boolean, not a boolean, so "not sent" (null) can be told apart from false.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tenders_finalized;

  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> tenders;

  @WireField(
      tag = 47,
      adapter = "com.squareup.orders.model.Order$PaymentGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentGroup> payment_groups;

  @WireField(
      tag = 41,
      adapter = "com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Refund> refunds;

  @WireField(
      tag = 48,
      adapter = "com.squareup.orders.model.Order$RefundGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundGroup> refund_groups;

  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Values here are redacted. The redact method below clears the whole map.
   */
  @WireField(
      tag = 43,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closed_at;

  @WireField(
      tag = 18,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State state;

  /**
   * This single adapter instance is shared for all encoding, decoding and redaction of Order.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  private static final class ProtoAdapter_Order extends ProtoAdapter<Order> {
    /**
     * This is built once per adapter instance and reused for every map encode, size and decode.
     * Both keys and values are strings.
     */
    private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Order() {
      // LENGTH_DELIMITED because an Order embedded in another message is written as a
      // length-prefixed record.
      super(FieldEncoding.LENGTH_DELIMITED, Order.class);
    }

    @Override
    public int encodedSize(Order value) {
      // This sum must match, term for term, what encode writes, because the size prefixes of
      // enclosing messages come from it. A field added to encode must be added here with the same
      // tag. Null scalars and empty lists add 0 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.reference_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(44, value.creator_app_id)
          + Source.ADAPTER.encodedSizeWithTag(45, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(46, value.customer_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + LineItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.line_items)
          + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes)
          + LineItem.Discount.ADAPTER.asRepeated().encodedSizeWithTag(8, value.discounts)
          + ServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(34, value.service_charges)
          + Tip.ADAPTER.asRepeated().encodedSizeWithTag(9, value.tips)
          + Fulfillment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.fulfillments)
          + Return.ADAPTER.asRepeated().encodedSizeWithTag(38, value.returns)
          + MoneyAmounts.ADAPTER.encodedSizeWithTag(39, value.return_amounts)
          + MoneyAmounts.ADAPTER.encodedSizeWithTag(40, value.net_amounts)
          + RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.tenders_finalized)
          + Tender.ADAPTER.asRepeated().encodedSizeWithTag(32, value.tenders)
          + PaymentGroup.ADAPTER.asRepeated().encodedSizeWithTag(47, value.payment_groups)
          + Refund.ADAPTER.asRepeated().encodedSizeWithTag(41, value.refunds)
          + RefundGroup.ADAPTER.asRepeated().encodedSizeWithTag(48, value.refund_groups)
          + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(15, value.metadata)
          + metadata_map.encodedSizeWithTag(43, value.metadata_map)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.updated_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(31, value.closed_at)
          + State.ADAPTER.encodedSizeWithTag(18, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(29, value.substatus)
          + ProtoAdapter.INT32.encodedSizeWithTag(19, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.workflow)
          + ProtoAdapter.INT32.encodedSizeWithTag(21, value.workflow_version)
          + Money.ADAPTER.encodedSizeWithTag(28, value.total_money)
          + Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money)
          + Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money)
          + Money.ADAPTER.encodedSizeWithTag(27, value.total_tip_money)
          + Money.ADAPTER.encodedSizeWithTag(35, value.total_service_charge_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(37, value.short_reference_id)
          + State.ADAPTER.encodedSizeWithTag(9000, value.was_status)
          + OrderClientDetails.ADAPTER.encodedSizeWithTag(10000, value.ext_order_client_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      // Fields are written in declaration order, not tag order. Protobuf readers accept fields in
      // any order, and decode below does too.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.reference_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 44, value.creator_app_id);
      Source.ADAPTER.encodeWithTag(writer, 45, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 46, value.customer_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.line_items);
      LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes);
      LineItem.Discount.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.discounts);
      ServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.service_charges);
      Tip.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.tips);
      Fulfillment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.fulfillments);
      Return.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.returns);
      MoneyAmounts.ADAPTER.encodeWithTag(writer, 39, value.return_amounts);
      MoneyAmounts.ADAPTER.encodeWithTag(writer, 40, value.net_amounts);
      RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.tenders_finalized);
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 32, value.tenders);
      PaymentGroup.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.payment_groups);
      Refund.ADAPTER.asRepeated().encodeWithTag(writer, 41, value.refunds);
      RefundGroup.ADAPTER.asRepeated().encodeWithTag(writer, 48, value.refund_groups);
      Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.metadata);
      metadata_map.encodeWithTag(writer, 43, value.metadata_map);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.updated_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.closed_at);
      State.ADAPTER.encodeWithTag(writer, 18, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.substatus);
      ProtoAdapter.INT32.encodeWithTag(writer, 19, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.workflow);
      ProtoAdapter.INT32.encodeWithTag(writer, 21, value.workflow_version);
      Money.ADAPTER.encodeWithTag(writer, 28, value.total_money);
      Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money);
      Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money);
      Money.ADAPTER.encodeWithTag(writer, 27, value.total_tip_money);
      Money.ADAPTER.encodeWithTag(writer, 35, value.total_service_charge_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 37, value.short_reference_id);
      State.ADAPTER.encodeWithTag(writer, 9000, value.was_status);
      OrderClientDetails.ADAPTER.encodeWithTag(writer, 10000, value.ext_order_client_details);
      // Unknown fields are written after every known field. Their original position among the
      // known fields is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage on the same reader. This bounds
      // reading to this message when it is nested inside another one.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. An empty input gives a builder with
      // every field unset.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular fields, a tag seen twice keeps the last value read.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 44: builder.creator_app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 45: builder.source(Source.ADAPTER.decode(reader)); break;
          case 46: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated fields append one element per occurrence, keeping wire order. A list field
          // that never appears stays empty.
          case 6: builder.line_items.add(LineItem.ADAPTER.decode(reader)); break;
          case 7: builder.taxes.add(LineItem.Tax.ADAPTER.decode(reader)); break;
          case 8: builder.discounts.add(LineItem.Discount.ADAPTER.decode(reader)); break;
          case 34: builder.service_charges.add(ServiceCharge.ADAPTER.decode(reader)); break;
          case 9: builder.tips.add(Tip.ADAPTER.decode(reader)); break;
          case 10: builder.fulfillments.add(Fulfillment.ADAPTER.decode(reader)); break;
          case 38: builder.returns.add(Return.ADAPTER.decode(reader)); break;
          case 39: builder.return_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
          case 40: builder.net_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
          case 42: builder.rounding_adjustment(RoundingAdjustment.ADAPTER.decode(reader)); break;
          case 36: builder.tenders_finalized(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.tenders.add(Tender.ADAPTER.decode(reader)); break;
          case 47: builder.payment_groups.add(PaymentGroup.ADAPTER.decode(reader)); break;
          case 41: builder.refunds.add(Refund.ADAPTER.decode(reader)); break;
          case 48: builder.refund_groups.add(RefundGroup.ADAPTER.decode(reader)); break;
          case 15: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own tag 43 record, so entries are merged one by one. If
          // a key is repeated, the later value replaces the earlier one.
          case 43: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
          case 16: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.updated_at(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.closed_at(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number this build doesn't recognise is not dropped. It is kept as a raw varint
          // under tag 18 so that re-encoding sends it back unchanged. state keeps whatever an
          // earlier tag 18 set, or stays null.
          case 18: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 19: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 20: builder.workflow(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.workflow_version(ProtoAdapter.INT32.decode(reader)); break;
          case 28: builder.total_money(Money.ADAPTER.decode(reader)); break;
          case 23: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
          case 26: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
          case 27: builder.total_tip_money(Money.ADAPTER.decode(reader)); break;
          case 35: builder.total_service_charge_money(Money.ADAPTER.decode(reader)); break;
          case 37: builder.short_reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.substatus(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 9000 uses the same State adapter as tag 18. An unrecognised number is kept under
          // 9000 as an unknown varint in the same way, and was_status is left as it was.
          case 9000: {
            try {
              builder.was_status(State.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10000: builder.ext_order_client_details(OrderClientDetails.ADAPTER.decode(reader)); break;
          // Tags this class doesn't declare are read with the wire type they carry and stored as
          // unknown fields. encode then writes them back, so data from newer senders survives a
          // decode and encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() turns the collected values into an immutable Order, including any unknown fields
      // gathered above.
      return builder.build();
    }

    @Override
    public Order redact(Order value) {
      // newBuilder starts from the existing values. Redaction happens on the builder, and a new
      // Order is returned, so value itself is not altered.
      Builder builder = value.newBuilder();
      // Absent nested messages stay absent. Only a present one is replaced by its redacted form.
      if (builder.source != null) {
        builder.source = Source.ADAPTER.redact(builder.source);
      }
      // Each list element is replaced in place by its redacted form. An empty list is left as it
      // is.
      Internal.redactElements(builder.line_items, LineItem.ADAPTER);
      Internal.redactElements(builder.taxes, LineItem.Tax.ADAPTER);
      Internal.redactElements(builder.discounts, LineItem.Discount.ADAPTER);
      Internal.redactElements(builder.service_charges, ServiceCharge.ADAPTER);
      Internal.redactElements(builder.tips, Tip.ADAPTER);
      Internal.redactElements(builder.fulfillments, Fulfillment.ADAPTER);
      Internal.redactElements(builder.returns, Return.ADAPTER);
      if (builder.return_amounts != null) {
        builder.return_amounts = MoneyAmounts.ADAPTER.redact(builder.return_amounts);
      }
      if (builder.net_amounts != null) {
        builder.net_amounts = MoneyAmounts.ADAPTER.redact(builder.net_amounts);
      }
      if (builder.rounding_adjustment != null) {
        builder.rounding_adjustment = RoundingAdjustment.ADAPTER.redact(builder.rounding_adjustment);
      }
      // Tenders and refunds come from the connect resources package. Their own adapters decide
      // what is hidden.
      Internal.redactElements(builder.tenders, Tender.ADAPTER);
      Internal.redactElements(builder.payment_groups, PaymentGroup.ADAPTER);
      Internal.redactElements(builder.refunds, Refund.ADAPTER);
      Internal.redactElements(builder.refund_groups, RefundGroup.ADAPTER);
      Internal.redactElements(builder.metadata, Metadata.ADAPTER);
      // metadata_map is marked redacted, so the whole map is emptied rather than having each value
      // masked.
      builder.metadata_map = Collections.emptyMap();
      if (builder.total_money != null) {
        builder.total_money = Money.ADAPTER.redact(builder.total_money);
      }
      if (builder.total_tax_money != null) {
        builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
      }
      if (builder.total_discount_money != null) {
        builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
      }
      if (builder.total_tip_money != null) {
        builder.total_tip_money = Money.ADAPTER.redact(builder.total_tip_money);
      }
      if (builder.total_service_charge_money != null) {
        builder.total_service_charge_money = Money.ADAPTER.redact(builder.total_service_charge_money);
      }
      if (builder.ext_order_client_details != null) {
        builder.ext_order_client_details = OrderClientDetails.ADAPTER.redact(builder.ext_order_client_details);
      }
      // Unknown fields cannot be redacted field by field, so all of them are dropped. This
      // includes enum numbers kept during decode, so a redacted copy never round-trips them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
