package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.orders.OrderClientDetails;
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.resources.Refund;
import com.squareup.protos.connect.v2.resources.Tender;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Contains all information necessary for processing a Square order.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Tag numbers, not declaration order, identify each field on the wire. Fields may be reordered
   * in source, but changing or reusing a tag breaks decoding of data written earlier.
   */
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
   * Marked redacted, so the message's redact step is expected to strip this map. Keys and values
   * are both strings, and the builder setter rejects null entries.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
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
   * Source contains the application information that originated a CreateOrder request.
   */
  public static final class Source extends Message<Source, Source.Builder> {
    public static final String DEFAULT_APPLICATION_ID = "";

    public static final String DEFAULT_APPLICATION_NAME = "";

    public static final String DEFAULT_NAME = "";

    /**
     * Both constructors hand this adapter to the superclass, so it is the one used when a Source
     * is encoded, decoded or redacted.
     */
    public static final ProtoAdapter<Source> ADAPTER = new ProtoAdapter_Source();

    private static final long serialVersionUID = 0L;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_APPLICATION_NAME;

    public static final FieldOptions FIELD_OPTIONS_APPLICATION_ID;

    static {
      // name is flagged immutable, while application_name and application_id are flagged derived.
      // These options are built once when the class loads and are shared by all callers.
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_APPLICATION_NAME = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();
      FIELD_OPTIONS_APPLICATION_ID = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();
    }

    /**
     * The create order action defines what entity created an order.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The name of the 3rd party application that created the order.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_name;

    /**
     * The application id of the 3rd party application that created the order.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_id;

    /**
     * Having no unknown fields here is the same as passing ByteString.EMPTY.
     */
    public Source(String name, String application_name, String application_id) {
      this(name, application_name, application_id, ByteString.EMPTY);
    }

    /**
     * The unknown bytes are stored with the message and are written back out by encode.
     */
    public Source(String name, String application_name, String application_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.application_name = application_name;
      this.application_id = application_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.application_name = application_name;
      builder.application_id = application_id;
      // Unknown fields are copied into the builder so that newBuilder().build() keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Source)) return false;
      Source o = (Source) other;
      // Unknown fields count toward equality. Two Sources with the same known values but different
      // extra tags are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(application_name, o.application_name)
          && Internal.equals(application_id, o.application_id);
    }

    @Override
    public int hashCode() {
      // The cached hash is valid only because every field is final; a value of 0 means "not yet
      // computed", so a hash that really is 0 is recomputed on each call, which costs time but
      // gives the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (application_name != null ? application_name.hashCode() : 0);
        result = result * 37 + (application_id != null ? application_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (application_name != null) builder.append(", application_name=").append(application_name);
      if (application_id != null) builder.append(", application_id=").append(application_id);
      // Each present field is appended with a leading ", ", and the first two characters are then
      // replaced with "Source{". With only name "x" set, ", name=x" becomes "Source{name=x}". With
      // every field null, the builder is empty, replace clamps its end to the length, and the
      // result is "Source{}".
      return builder.replace(0, 2, "Source{").append('}').toString();
    }

    private static final class ProtoAdapter_Source extends ProtoAdapter<Source> {
      public ProtoAdapter_Source() {
        // Source is always written as a length-delimited field when it is nested inside another
        // message.
        super(FieldEncoding.LENGTH_DELIMITED, Source.class);
      }

      @Override
      public int encodedSize(Source value) {
        // This must add up to exactly the bytes that encode writes, field for field and in the
        // same tags, plus the raw unknown bytes. If a field is added to encode but not here, the
        // length prefix written for an enclosing message will be wrong.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.application_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.application_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Source value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.application_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application_id);
        // Unknown fields are written back after the known ones, so data from newer senders
        // survives a decode and encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Source decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage, which closes this nested
        // message and returns the reader to the enclosing one.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag appears more than once,
        // the setter overwrites the earlier value, so the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.application_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.application_id(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // An unrecognised tag is still read by its wire encoding, so the reader moves past
              // its bytes and the next tag is parsed from the right offset. The value is kept so
              // that re-encoding writes it out again.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Source redact(Source value) {
        Builder builder = value.newBuilder();
        // Only the unknown fields are dropped here, because none of Source's own fields is marked
        // redacted; name and both application values pass through unchanged.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Source, Builder> {
      public String name;

      public String application_name;

      public String application_id;

      public Builder() {
      }

      /**
       * The create order action defines what entity created an order.
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * The name of the 3rd party application that created the order.
       */
      public Builder application_name(String application_name) {
        this.application_name = application_name;
        return this;
      }

      /**
       * The application id of the 3rd party application that created the order.
       */
      public Builder application_id(String application_id) {
        this.application_id = application_id;
        return this;
      }

      @Override
      public Source build() {
        // Carries any unknown fields gathered in the builder into the new message.
        return new Source(name, application_name, application_id, super.buildUnknownFields());
      }
    }
  }

  /**
   * Every setter returns this so calls can be chained. Until build is called, nothing is validated
   * apart from the null-element checks in the collection setters.
   */
  public static final class Builder extends Message.Builder<Order, Builder> {
    public String id;

    public String location_id;

    /**
     * A client-supplied ID of the order.
     */
    public String reference_id;

    /**
     * Id of the application which created the order.
     */
    public String creator_app_id;

    /**
     * The originating source/application of the order.
     */
    public Source source;

    /**
     * The customer id who placed the order.
     */
    public String customer_id;

    /**
     * An optional name for this order.
     */
    public String name;

    /**
     * The ID of the merchant overseeing the order.
     */
    public String merchant_id;

    /**
     * Repeated fields start as empty mutable lists, so an unset list is empty rather than null and
     * can be appended to directly.
     */
    public List<LineItem> line_items = Internal.newMutableList();

    public List<LineItem.Tax> taxes = Internal.newMutableList();

    public List<LineItem.Discount> discounts = Internal.newMutableList();

    public List<ServiceCharge> service_charges = Internal.newMutableList();

    public List<Tip> tips = Internal.newMutableList();

    public List<Fulfillment> fulfillments = Internal.newMutableList();

    public List<Return> returns = Internal.newMutableList();

    public MoneyAmounts return_amounts;

    public MoneyAmounts net_amounts;

    public RoundingAdjustment rounding_adjustment;

    public Boolean tenders_finalized;

    /**
     * A list of tenders associated with the order.
     */
    public List<Tender> tenders = Internal.newMutableList();

    public List<PaymentGroup> payment_groups = Internal.newMutableList();

    public List<Refund> refunds = Internal.newMutableList();

    public List<RefundGroup> refund_groups = Internal.newMutableList();

    public List<Metadata> metadata = Internal.newMutableList();

    /**
     * Starts as an empty mutable map for the same reason as the lists above.
     */
    public Map<String, String> metadata_map = Internal.newMutableMap();

    /**
     * The date/time that the order was created.
     */
    public String created_at;

    /**
     * The date/time at which the order was last updated.
     */
    public String updated_at;

    /**
     * The final date/time the order was closed.
     */
    public String closed_at;

    public State state;

    /**
     * An optional field for tracking workflow specific statuses.
     */
    public String substatus;

    /**
     * The version of this order.
     */
    public Integer version;

    /**
     * The workflow the order is in.
     */
    public String workflow;

    /**
     * The version of the workflow.
     */
    public Integer workflow_version;

    public Money total_money;

    public Money total_tax_money;

    public Money total_discount_money;

    public Money total_tip_money;

    public Money total_service_charge_money;

    /**
     * A human-friendly ID which can be associated with this order.
     */
    public String short_reference_id;

    /**
     * The state the order was in, before being updated.
     */
    public State was_status;

    /**
     * Additional metadata about an order placed via the API.
     */
    public OrderClientDetails ext_order_client_details;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    /**
     * A client-supplied ID of the order.
     */
    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    /**
     * Id of the application which created the order.
     */
    public Builder creator_app_id(String creator_app_id) {
      this.creator_app_id = creator_app_id;
      return this;
    }

    /**
     * The originating source/application of the order.
     */
    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    /**
     * The customer id who placed the order.
     */
    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    /**
     * An optional name for this order.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The ID of the merchant overseeing the order.
     */
    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder line_items(List<LineItem> line_items) {
      // Rejects a list that contains a null element before storing it, so the builder never holds
      // a null entry.
      Internal.checkElementsNotNull(line_items);
      // The builder keeps the caller's list object itself. Changes the caller makes to that list
      // before build are therefore seen by this builder.
      this.line_items = line_items;
      return this;
    }

    public Builder taxes(List<LineItem.Tax> taxes) {
      Internal.checkElementsNotNull(taxes);
      this.taxes = taxes;
      return this;
    }

    public Builder discounts(List<LineItem.Discount> discounts) {
      Internal.checkElementsNotNull(discounts);
      this.discounts = discounts;
      return this;
    }

    public Builder service_charges(List<ServiceCharge> service_charges) {
      Internal.checkElementsNotNull(service_charges);
      this.service_charges = service_charges;
      return this;
    }

    public Builder tips(List<Tip> tips) {
      Internal.checkElementsNotNull(tips);
      this.tips = tips;
      return this;
    }

    public Builder fulfillments(List<Fulfillment> fulfillments) {
      Internal.checkElementsNotNull(fulfillments);
      this.fulfillments = fulfillments;
      return this;
    }

    public Builder returns(List<Return> returns) {
      Internal.checkElementsNotNull(returns);
      this.returns = returns;
      return this;
    }

    public Builder return_amounts(MoneyAmounts return_amounts) {
      this.return_amounts = return_amounts;
      return this;
    }

    public Builder net_amounts(MoneyAmounts net_amounts) {
      this.net_amounts = net_amounts;
      return this;
    }

    public Builder rounding_adjustment(RoundingAdjustment rounding_adjustment) {
      this.rounding_adjustment = rounding_adjustment;
      return this;
    }

    public Builder tenders_finalized(Boolean tenders_finalized) {
      this.tenders_finalized = tenders_finalized;
      return this;
    }

    /**
     * A list of tenders associated with the order.
     */
    public Builder tenders(List<Tender> tenders) {
      Internal.checkElementsNotNull(tenders);
      this.tenders = tenders;
      return this;
    }

    public Builder payment_groups(List<PaymentGroup> payment_groups) {
      Internal.checkElementsNotNull(payment_groups);
      this.payment_groups = payment_groups;
      return this;
    }

    public Builder refunds(List<Refund> refunds) {
      Internal.checkElementsNotNull(refunds);
      this.refunds = refunds;
      return this;
    }

    public Builder refund_groups(List<RefundGroup> refund_groups) {
      Internal.checkElementsNotNull(refund_groups);
      this.refund_groups = refund_groups;
      return this;
    }

    public Builder metadata(List<Metadata> metadata) {
      Internal.checkElementsNotNull(metadata);
      this.metadata = metadata;
      return this;
    }

    public Builder metadata_map(Map<String, String> metadata_map) {
      // Checks the map's entries the same way the list setters check their elements.
      Internal.checkElementsNotNull(metadata_map);
      this.metadata_map = metadata_map;
      return this;
    }

    /**
     * The date/time that the order was created.
     */
    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * The date/time at which the order was last updated.
     */
    public Builder updated_at(String updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    /**
     * The final date/time the order was closed.
     */
    public Builder closed_at(String closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    /**
     * An optional field for tracking workflow specific statuses.
     */
    public Builder substatus(String substatus) {
      this.substatus = substatus;
      return this;
    }

    /**
     * The version of this order.
     */
    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * The workflow the order is in.
     */
    public Builder workflow(String workflow) {
      this.workflow = workflow;
      return this;
    }

    /**
     * The version of the workflow.
     */
    public Builder workflow_version(Integer workflow_version) {
      this.workflow_version = workflow_version;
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

    public Builder total_discount_money(Money total_discount_money) {
      this.total_discount_money = total_discount_money;
      return this;
    }

    public Builder total_tip_money(Money total_tip_money) {
      this.total_tip_money = total_tip_money;
      return this;
    }

    public Builder total_service_charge_money(Money total_service_charge_money) {
      this.total_service_charge_money = total_service_charge_money;
      return this;
    }

    /**
     * A human-friendly ID which can be associated with this order.
     */
    public Builder short_reference_id(String short_reference_id) {
      this.short_reference_id = short_reference_id;
      return this;
    }

    /**
     * The state the order was in, before being updated.
     */
    @Deprecated
    public Builder was_status(State was_status) {
      // Deprecated, but still stored and passed to the constructor like any other field.
      this.was_status = was_status;
      return this;
    }

    /**
     * Additional metadata about an order placed via the API.
     */
    public Builder ext_order_client_details(OrderClientDetails ext_order_client_details) {
      this.ext_order_client_details = ext_order_client_details;
      return this;
    }

    @Override
    public Order build() {
      // The arguments are positional and must stay in the same order as the Order constructor's
      // parameters. A field added to the builder has to be added here and to the constructor
      // together, or two values of the same type can silently swap.
      return new Order(id, location_id, reference_id, creator_app_id, source, customer_id, name, merchant_id, line_items, taxes, discounts, service_charges, tips, fulfillments, returns, return_amounts, net_amounts, rounding_adjustment, tenders_finalized, tenders, payment_groups, refunds, refund_groups, metadata, metadata_map, created_at, updated_at, closed_at, state, substatus, version, workflow, workflow_version, total_money, total_tax_money, total_discount_money, total_tip_money, total_service_charge_money, short_reference_id, was_status, ext_order_client_details, super.buildUnknownFields());
    }
  }
}
