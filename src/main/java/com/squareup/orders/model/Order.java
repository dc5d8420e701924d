package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.client.orders.OrderClientDetails;
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.resources.Refund;
import com.squareup.protos.connect.v2.resources.Tender;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final String DEFAULT_CREATOR_APP_ID = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  public static final String DEFAULT_CLOSED_AT = "";

  public static final String DEFAULT_WORKFLOW = "";

  public static final String DEFAULT_SHORT_REFERENCE_ID = "";

  /**
   * Fixed at 0L; it is not updated when fields are added.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Passed to the base class by every constructor, and named by string from WireField annotations
   * elsewhere.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * The FIELD_OPTIONS_* constants mirror per-field options by field name. Nothing in this class
   * reads them, so they do not change how the fields are stored or encoded here.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_LOCATION_ID = new FieldOptions.Builder()
      .not_empty(true)
      .squareup_omg_opt_immutable(true).build();

  /**
   * reference_id is limited to a length of at most 40.
   */
  public static final FieldOptions FIELD_OPTIONS_REFERENCE_ID = new FieldOptions.Builder()
      .squareup_validation_length(new com.squareup.protos.common.validation.Range.Builder()
          .max((double)40).build())
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_CREATOR_APP_ID = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_ID = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  /**
   * returns, tenders and refunds share the same options: default_read_only set through
   * OrdersFeatures.
   */
  public static final FieldOptions FIELD_OPTIONS_RETURNS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_RETURN_AMOUNTS = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_NET_AMOUNTS = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_ROUNDING_ADJUSTMENT = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TENDERS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_REFUNDS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
      .redacted(true).build();

  /**
   * created_at is both derived and immutable, while updated_at and closed_at are derived only.
   */
  public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true)
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_UPDATED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_CLOSED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_VERSION = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_WORKFLOW = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_WORKFLOW_VERSION = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TIP_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_SERVICE_CHARGE_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  /**
   * short_reference_id is limited to a length of at most 14, compared with 40 for reference_id.
   */
  public static final FieldOptions FIELD_OPTIONS_SHORT_REFERENCE_ID = new FieldOptions.Builder()
      .squareup_validation_length(new com.squareup.protos.common.validation.Range.Builder()
          .max((double)14).build())
      .squareup_omg_opt_immutable(true).build();

  /**
   * Gives was_status the JSON name "status", as its field comment states.
   */
  public static final FieldOptions FIELD_OPTIONS_WAS_STATUS = new FieldOptions.Builder()
      .extension_json_name("status").build();

  /**
   * Defaults follow the wire type: false for the boolean, 0 for the integers, DO_NOT_USE for the
   * enum, and "" for the strings above.
   */
  public static final Boolean DEFAULT_TENDERS_FINALIZED = false;

  public static final State DEFAULT_STATE = State.DO_NOT_USE;

  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_SUBSTATUS = "";

  /**
   * Bound to DEFAULT_VERSION, so both defaults are 0, and a change to one also changes the other.
   */
  public static final Integer DEFAULT_WORKFLOW_VERSION = DEFAULT_VERSION;

  public static final State DEFAULT_WAS_STATUS = State.DO_NOT_USE;

  /**
   * The order's unique ID.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The ID of the location that this order belongs to.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * The reference ID that identifies the order in an external service.
   */
  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * The ID of the application that created the order.
   */
  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creator_app_id;

  /**
   * The details about the order's source.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.orders.model.Order$Source#ADAPTER"
  )
  public final Source source;

  /**
   * The customer ID associated with an order.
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
   * The ID of the merchant that created the order.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  /**
   * The line items included in the order.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order$LineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem> line_items;

  /**
   * The order-scoped taxes that apply to the order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  /**
   * The order-scoped discounts that apply to the order.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Discount> discounts;

  /**
   * The order-scoped service charges.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.orders.model.Order$ServiceCharge#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ServiceCharge> service_charges;

  /**
   * The order-scoped tips.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.orders.model.Order$Tip#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tip> tips;

  /**
   * Describes how the seller will fulfill the order.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order$Fulfillment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Fulfillment> fulfillments;

  /**
   * The returns of previously sold line items.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.orders.model.Order$Return#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Return> returns;

  /**
   * The monetary totals for the Return objects in the returns field.
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts return_amounts;

  /**
   * The total of the Order minus the sum of refunds.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts net_amounts;

  /**
   * Derived according to FIELD_OPTIONS_ROUNDING_ADJUSTMENT.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
  )
  public final RoundingAdjustment rounding_adjustment;

  /**
   * Whether the order's tenders are finalized.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tenders_finalized;

  /**
   * The tenders on the order.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> tenders;

  /**
   * The payment groups of the order.
   */
  @WireField(
      tag = 47,
      adapter = "com.squareup.orders.model.Order$PaymentGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentGroup> payment_groups;

  /**
   * The refunds on the order.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Refund> refunds;

  /**
   * The refund groups of the order.
   */
  @WireField(
      tag = 48,
      adapter = "com.squareup.orders.model.Order$RefundGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundGroup> refund_groups;

  /**
   * Metadata for associating a client app.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * A map for associating client apps with metadata.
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
   * The timestamp for when the order was last updated.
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
   * Provides information about the order's state.
   */
  @WireField(
      tag = 29,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String substatus;

  /**
   * A version number to manage concurrency for an order.
   */
  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * The ID of the workflow configuration applied to the order.
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workflow;

  /**
   * The version number of the workflow applied to the order.
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer workflow_version;

  /**
   * This field and the four other total_*_money fields below are flagged derived in their
   * FIELD_OPTIONS constants.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  @WireField(
      tag = 27,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tip_money;

  @WireField(
      tag = 35,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_service_charge_money;

  /**
   * An optional second ID to associate the order with an entity in another system.
   */
  @WireField(
      tag = 37,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String short_reference_id;

  /**
   * Deprecated state field, named "status" in JSON.
   */
  @Deprecated
  @WireField(
      tag = 9000,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State was_status;

  /**
   * Tag 10000 is set well apart from the ordinary field tags, like was_status at 9000.
   */
  @WireField(
      tag = 10000,
      adapter = "com.squareup.protos.client.orders.OrderClientDetails#ADAPTER"
  )
  public final OrderClientDetails ext_order_client_details;

  /**
   * Convenience constructor for orders that carry no unknown fields.
   */
  public Order(String id, String location_id, String reference_id, String creator_app_id,
      Source source, String customer_id, String name, String merchant_id,
      List<LineItem> line_items, List<LineItem.Tax> taxes, List<LineItem.Discount> discounts,
      List<ServiceCharge> service_charges, List<Tip> tips, List<Fulfillment> fulfillments,
      List<Return> returns, MoneyAmounts return_amounts, MoneyAmounts net_amounts,
      RoundingAdjustment rounding_adjustment, Boolean tenders_finalized, List<Tender> tenders,
      List<PaymentGroup> payment_groups, List<Refund> refunds, List<RefundGroup> refund_groups,
      List<Metadata> metadata, Map<String, String> metadata_map, String created_at,
      String updated_at, String closed_at, State state, String substatus, Integer version,
      String workflow, Integer workflow_version, Money total_money, Money total_tax_money,
      Money total_discount_money, Money total_tip_money, Money total_service_charge_money,
      String short_reference_id, State was_status, OrderClientDetails ext_order_client_details) {
    // Delegates with ByteString.EMPTY, so an order built this way carries no unknown fields.
    this(id, location_id, reference_id, creator_app_id, source, customer_id, name, merchant_id,
        line_items, taxes, discounts, service_charges, tips, fulfillments, returns, return_amounts,
        net_amounts, rounding_adjustment, tenders_finalized, tenders, payment_groups, refunds, refund_groups, metadata, metadata_map, created_at, updated_at, closed_at, state, substatus,
        version, workflow, workflow_version, total_money, total_tax_money, total_discount_money,
        total_tip_money, total_service_charge_money, short_reference_id, was_status, ext_order_client_details, ByteString.EMPTY);
  }

  /**
   * Full constructor. Argument order must match the field list one for one; many arguments share a
   * type (String, List, Money), so a swapped pair compiles silently.
   */
  public Order(String id, String location_id, String reference_id, String creator_app_id,
      Source source, String customer_id, String name, String merchant_id,
      List<LineItem> line_items, List<LineItem.Tax> taxes, List<LineItem.Discount> discounts,
      List<ServiceCharge> service_charges, List<Tip> tips, List<Fulfillment> fulfillments,
      List<Return> returns, MoneyAmounts return_amounts, MoneyAmounts net_amounts,
      RoundingAdjustment rounding_adjustment, Boolean tenders_finalized, List<Tender> tenders,
      List<PaymentGroup> payment_groups, List<Refund> refunds, List<RefundGroup> refund_groups,
      List<Metadata> metadata, Map<String, String> metadata_map, String created_at,
      String updated_at, String closed_at, State state, String substatus, Integer version,
      String workflow, Integer workflow_version, Money total_money, Money total_tax_money,
      Money total_discount_money, Money total_tip_money, Money total_service_charge_money,
      String short_reference_id, State was_status, OrderClientDetails ext_order_client_details, ByteString unknownFields) {
    // Handing unknownFields to the base class keeps tags this class does not declare, so they are
    // written back out when the order is encoded again.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.location_id = location_id;
    this.reference_id = reference_id;
    this.creator_app_id = creator_app_id;
    this.source = source;
    this.customer_id = customer_id;
    this.name = name;
    this.merchant_id = merchant_id;
    // Each repeated field and the map go through Internal.immutableCopyOf under their own field
    // name; scalar and message fields just below and above are stored exactly as passed.
    this.line_items = Internal.immutableCopyOf("line_items", line_items);
    this.taxes = Internal.immutableCopyOf("taxes", taxes);
    this.discounts = Internal.immutableCopyOf("discounts", discounts);
    this.service_charges = Internal.immutableCopyOf("service_charges", service_charges);
    this.tips = Internal.immutableCopyOf("tips", tips);
    this.fulfillments = Internal.immutableCopyOf("fulfillments", fulfillments);
    this.returns = Internal.immutableCopyOf("returns", returns);
    this.return_amounts = return_amounts;
    this.net_amounts = net_amounts;
    this.rounding_adjustment = rounding_adjustment;
    this.tenders_finalized = tenders_finalized;
    this.tenders = Internal.immutableCopyOf("tenders", tenders);
    this.payment_groups = Internal.immutableCopyOf("payment_groups", payment_groups);
    this.refunds = Internal.immutableCopyOf("refunds", refunds);
    this.refund_groups = Internal.immutableCopyOf("refund_groups", refund_groups);
    this.metadata = Internal.immutableCopyOf("metadata", metadata);
    // The map is handled by the same helper as the lists, keyed by the field name "metadata_map".
    this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.closed_at = closed_at;
    this.state = state;
    this.substatus = substatus;
    this.version = version;
    this.workflow = workflow;
    this.workflow_version = workflow_version;
    this.total_money = total_money;
    this.total_tax_money = total_tax_money;
    this.total_discount_money = total_discount_money;
    this.total_tip_money = total_tip_money;
    this.total_service_charge_money = total_service_charge_money;
    this.short_reference_id = short_reference_id;
    this.was_status = was_status;
    this.ext_order_client_details = ext_order_client_details;
  }

  public enum State implements WireEnum {
    /**
     * Number 0 is the default for both state and was_status (see DEFAULT_STATE and
     * DEFAULT_WAS_STATUS), so an order whose state was never set reads as DO_NOT_USE rather than
     * OPEN.
     */
    DO_NOT_USE(0),

    /**
     * The order has been created but has not reached a terminal state.
     */
    OPEN(1),

    /**
     * The order has exited its workflow with success.
     */
    COMPLETED(2),

    /**
     * The order has exited its workflow with failure.
     */
    CANCELED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    /**
     * value is the number used on the wire, not the ordinal; reordering the constants leaves
     * encoding unchanged, but editing a number does change it.
     */
    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Maps a wire number to its constant. Any number other than 0 to 3 yields null, so callers
      // of fromValue and readers of state or was_status must allow for null.
      switch(value) {
        case 0: return DO_NOT_USE;
        case 1: return OPEN;
        case 2: return COMPLETED;
        case 3: return CANCELED;
        default: return null;
      }
    }

    /**
     * Returns the wire number given in the constructor, e.g. 2 for COMPLETED.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decodes enum numbers through State.fromValue, so it recognizes exactly the four numbers
     * listed there.
     */
    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

}
