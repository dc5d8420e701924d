package com.squareup.orders.model;

import com.squareup.protos.connect.v2.resources.Refund;
import com.squareup.protos.connect.v2.resources.Tender;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

/**
 * An order with its line items, amounts, tenders, refunds and fulfillments.
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * A unique ID for the order.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The ID of the location for the order.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * An optional merchant-provided reference id for the order.
   */
  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * Unique ID of the application that created the order.
   */
  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creator_app_id;

  /**
   * Describes the source of the order.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.orders.model.Order$Source#ADAPTER"
  )
  public final Source source;

  /**
   * The ID of the customer associated with the order.
   */
  @WireField(
      tag = 46,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  /**
   * The name of the order.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The ID of the merchant associated with the order.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  /**
   * The line items for the order.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order$LineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem> line_items;

  /**
   * The order-wide taxes.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  /**
   * The order-wide discounts.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Discount> discounts;

  /**
   * The service charges for the order.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.orders.model.Order$ServiceCharge#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ServiceCharge> service_charges;

  /**
   * The tips associated with the order.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.orders.model.Order$Tip#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tip> tips;

  /**
   * Order-wide fulfillment details.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order$Fulfillment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Fulfillment> fulfillments;

  /**
   * Information about which line items were returned.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.orders.model.Order$Return#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Return> returns;

  /**
   * A collection of order-wide amounts of the return.
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts return_amounts;

  /**
   * The net amounts of the order and money associated with it.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts net_amounts;

  /**
   * Represents a rounding adjustment.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
  )
  public final RoundingAdjustment rounding_adjustment;

  /**
   * Whether the tenders for the order are finalized.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tenders_finalized;

  /**
   * The tenders for payment applied to the order.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> tenders;

  /**
   * List of payment groups of the order.
   */
  @WireField(
      tag = 47,
      adapter = "com.squareup.orders.model.Order$PaymentGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentGroup> payment_groups;

  /**
   * Tender refund details.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Refund> refunds;

  /**
   * List of refund groups of the order.
   */
  @WireField(
      tag = 48,
      adapter = "com.squareup.orders.model.Order$RefundGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundGroup> refund_groups;

  /**
   * Optional metadata.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Optional metadata as key-value pairs; redacted in toString.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  /**
   * The timestamp for when the order was created.
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  /**
   * The timestamp for when the order was updated.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  /**
   * The timestamp for when the order was closed.
   */
  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closed_at;

  /**
   * The state of the order.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State state;

  /**
   * The order's sub-status.
   */
  @WireField(
      tag = 29,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String substatus;

  /**
   * Returns a builder preloaded with every field of this order, so a changed copy can be built
   * while this instance stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.location_id = location_id;
    builder.reference_id = reference_id;
    builder.creator_app_id = creator_app_id;
    builder.source = source;
    builder.customer_id = customer_id;
    builder.name = name;
    builder.merchant_id = merchant_id;
    // Repeated and map fields go through Internal.copyOf, so the builder works on its own
    // collection, and adding to it does not reach the lists held by this order. The name argument
    // is the field name passed to the library.
    builder.line_items = Internal.copyOf("line_items", line_items);
    builder.taxes = Internal.copyOf("taxes", taxes);
    builder.discounts = Internal.copyOf("discounts", discounts);
    builder.service_charges = Internal.copyOf("service_charges", service_charges);
    builder.tips = Internal.copyOf("tips", tips);
    builder.fulfillments = Internal.copyOf("fulfillments", fulfillments);
    builder.returns = Internal.copyOf("returns", returns);
    // Single-value fields, including nested messages, are assigned directly and shared with the
    // builder.
    builder.return_amounts = return_amounts;
    builder.net_amounts = net_amounts;
    builder.rounding_adjustment = rounding_adjustment;
    builder.tenders_finalized = tenders_finalized;
    builder.tenders = Internal.copyOf("tenders", tenders);
    builder.payment_groups = Internal.copyOf("payment_groups", payment_groups);
    builder.refunds = Internal.copyOf("refunds", refunds);
    builder.refund_groups = Internal.copyOf("refund_groups", refund_groups);
    builder.metadata = Internal.copyOf("metadata", metadata);
    // The map is copied like the lists; its redaction applies only to toString, not to what the
    // builder holds.
    builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.closed_at = closed_at;
    builder.state = state;
    builder.substatus = substatus;
    builder.version = version;
    builder.workflow = workflow;
    builder.workflow_version = workflow_version;
    builder.total_money = total_money;
    builder.total_tax_money = total_tax_money;
    builder.total_discount_money = total_discount_money;
    builder.total_tip_money = total_tip_money;
    builder.total_service_charge_money = total_service_charge_money;
    builder.short_reference_id = short_reference_id;
    builder.was_status = was_status;
    builder.ext_order_client_details = ext_order_client_details;
    // Carries over fields read under tags this class does not declare, so that rebuilding an order
    // received from a newer sender does not drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two orders are equal only when every declared field and the unknown fields match. A field
   * added to the class must be added here, in hashCode and in newBuilder, or the three will
   * disagree.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown fields are part of equality, so two orders that differ only in tags this class does
    // not declare are not equal. Single-value fields use the null-tolerant Internal.equals. Lists
    // and maps use their own equals, so element order in every list matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(creator_app_id, o.creator_app_id)
        && Internal.equals(source, o.source)
        && Internal.equals(customer_id, o.customer_id)
        && Internal.equals(name, o.name)
        && Internal.equals(merchant_id, o.merchant_id)
        && line_items.equals(o.line_items)
        && taxes.equals(o.taxes)
        && discounts.equals(o.discounts)
        && service_charges.equals(o.service_charges)
        && tips.equals(o.tips)
        && fulfillments.equals(o.fulfillments)
        && returns.equals(o.returns)
        && Internal.equals(return_amounts, o.return_amounts)
        && Internal.equals(net_amounts, o.net_amounts)
        && Internal.equals(rounding_adjustment, o.rounding_adjustment)
        && Internal.equals(tenders_finalized, o.tenders_finalized)
        && tenders.equals(o.tenders)
        && payment_groups.equals(o.payment_groups)
        && refunds.equals(o.refunds)
        && refund_groups.equals(o.refund_groups)
        && metadata.equals(o.metadata)
        && metadata_map.equals(o.metadata_map)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(closed_at, o.closed_at)
        && Internal.equals(state, o.state)
        && Internal.equals(substatus, o.substatus)
        && Internal.equals(version, o.version)
        && Internal.equals(workflow, o.workflow)
        && Internal.equals(workflow_version, o.workflow_version)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(total_tax_money, o.total_tax_money)
        && Internal.equals(total_discount_money, o.total_discount_money)
        && Internal.equals(total_tip_money, o.total_tip_money)
        && Internal.equals(total_service_charge_money, o.total_service_charge_money)
        && Internal.equals(short_reference_id, o.short_reference_id)
        && Internal.equals(was_status, o.was_status)
        && Internal.equals(ext_order_client_details, o.ext_order_client_details);
  }

  /**
   * Combines the same fields that equals compares, so orders equal under equals always produce the
   * same hash.
   */
  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, so this work is done at most once
    // per instance in the usual case.
    int result = hashCode;
    // Zero means the hash has not been computed yet. An order whose real hash is 0 is simply
    // recomputed on each call, which is slower but still correct. Two threads may both compute it
    // at once; both store the same value because every field is final.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, starting from 1, a field hashing to 5 gives 1 * 37 + 5 = 42. A
      // later null field then gives 42 * 37 + 0 = 1554.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (creator_app_id != null ? creator_app_id.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      // List and map fields are dereferenced without a null check. They must never be null; an
      // absent repeated field is an empty list. The same holds in equals and toString.
      result = result * 37 + line_items.hashCode();
      result = result * 37 + taxes.hashCode();
      result = result * 37 + discounts.hashCode();
      result = result * 37 + service_charges.hashCode();
      result = result * 37 + tips.hashCode();
      result = result * 37 + fulfillments.hashCode();
      result = result * 37 + returns.hashCode();
      result = result * 37 + (return_amounts != null ? return_amounts.hashCode() : 0);
      result = result * 37 + (net_amounts != null ? net_amounts.hashCode() : 0);
      result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
      result = result * 37 + (tenders_finalized != null ? tenders_finalized.hashCode() : 0);
      result = result * 37 + tenders.hashCode();
      result = result * 37 + payment_groups.hashCode();
      result = result * 37 + refunds.hashCode();
      result = result * 37 + refund_groups.hashCode();
      result = result * 37 + metadata.hashCode();
      result = result * 37 + metadata_map.hashCode();
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (substatus != null ? substatus.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (workflow != null ? workflow.hashCode() : 0);
      result = result * 37 + (workflow_version != null ? workflow_version.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
      result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
      result = result * 37 + (total_tip_money != null ? total_tip_money.hashCode() : 0);
      result = result * 37 + (total_service_charge_money != null ? total_service_charge_money.hashCode() : 0);
      result = result * 37 + (short_reference_id != null ? short_reference_id.hashCode() : 0);
      result = result * 37 + (was_status != null ? was_status.hashCode() : 0);
      result = result * 37 + (ext_order_client_details != null ? ext_order_client_details.hashCode() : 0);
      // This must cover exactly the fields equals compares, in any fixed order. Otherwise equal
      // orders could hash differently and break hash-based collections.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists the set fields in declaration order. Null single values and empty lists are left out, so
   * an unset field and an empty one look the same here.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (creator_app_id != null) builder.append(", creator_app_id=").append(creator_app_id);
    if (source != null) builder.append(", source=").append(source);
    if (customer_id != null) builder.append(", customer_id=").append(customer_id);
    if (name != null) builder.append(", name=").append(name);
    if (merchant_id != null) builder.append(", merchant_id=").append(merchant_id);
    // An empty list is skipped, the same way a null single value is skipped above.
    if (!line_items.isEmpty()) builder.append(", line_items=").append(line_items);
    if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
    if (!discounts.isEmpty()) builder.append(", discounts=").append(discounts);
    if (!service_charges.isEmpty()) builder.append(", service_charges=").append(service_charges);
    if (!tips.isEmpty()) builder.append(", tips=").append(tips);
    if (!fulfillments.isEmpty()) builder.append(", fulfillments=").append(fulfillments);
    if (!returns.isEmpty()) builder.append(", returns=").append(returns);
    if (return_amounts != null) builder.append(", return_amounts=").append(return_amounts);
    if (net_amounts != null) builder.append(", net_amounts=").append(net_amounts);
    if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
    if (tenders_finalized != null) builder.append(", tenders_finalized=").append(tenders_finalized);
    if (!tenders.isEmpty()) builder.append(", tenders=").append(tenders);
    if (!payment_groups.isEmpty()) builder.append(", payment_groups=").append(payment_groups);
    if (!refunds.isEmpty()) builder.append(", refunds=").append(refunds);
    if (!refund_groups.isEmpty()) builder.append(", refund_groups=").append(refund_groups);
    if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
    // metadata_map is declared redacted, so only a fixed mask is printed, never its keys or
    // values. It appears only when the map is non-empty. Any new redacted field needs the same
    // treatment here, or its contents will reach logs.
    if (!metadata_map.isEmpty()) builder.append(", metadata_map=\u2588\u2588");
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (state != null) builder.append(", state=").append(state);
    if (substatus != null) builder.append(", substatus=").append(substatus);
    if (version != null) builder.append(", version=").append(version);
    if (workflow != null) builder.append(", workflow=").append(workflow);
    if (workflow_version != null) builder.append(", workflow_version=").append(workflow_version);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
    if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
    if (total_tip_money != null) builder.append(", total_tip_money=").append(total_tip_money);
    if (total_service_charge_money != null) builder.append(", total_service_charge_money=").append(total_service_charge_money);
    if (short_reference_id != null) builder.append(", short_reference_id=").append(short_reference_id);
    if (was_status != null) builder.append(", was_status=").append(was_status);
    if (ext_order_client_details != null) builder.append(", ext_order_client_details=").append(ext_order_client_details);
    // Every part above begins with ", ", so replacing the first two characters turns the leading
    // separator into "Order{". With no fields set the builder is empty, and StringBuilder.replace
    // clamps the end to the length, so the result is "Order{}" rather than an exception.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }
}
