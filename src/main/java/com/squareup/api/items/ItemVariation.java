/*
 * Defines ItemVariation, an immutable protobuf message for a catalog item variation: its names,
 * codes, price, ordering, parent item reference, inventory-alert settings, booking-related
 * durations and fees, and repeated employee tokens and option values. Values are collected in the
 * public fields of the nested Builder, and build() passes them to the full constructor;
 * newBuilder() goes the other way to make an edited copy. The private adapter encodes fields by
 * tag number, decodes tags back into a Builder, and keeps any tag it does not know in
 * unknownFields, so those bytes survive a decode and re-encode. The static option objects and
 * DEFAULT_ constants are plain values here; nothing in this class reads them.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.api.sync.ReferenceDescriptor;
import com.squareup.opt.objc.Entity;
import com.squareup.protos.cogs.EntityDescriptor;
import com.squareup.protos.cogs.IndexDescriptor;
import com.squareup.protos.common.dinero.Money;

import java.io.IOException;
import java.util.Arrays;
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
 * Immutable message type: every field is final and public, and changes go through newBuilder() and
 * build(). The inherited Message base holds the adapter, the unknown-field bytes and the cached
 * hash code used by hashCode().
 */
public final class ItemVariation extends Message<ItemVariation, ItemVariation.Builder> {
  /**
   * Single adapter for this type; the constructor hands it to the Message base, and the WireField
   * annotations of other messages can name it as ItemVariation#ADAPTER.
   */
  public static final ProtoAdapter<ItemVariation> ADAPTER = new ProtoAdapter_ItemVariation();

  private static final long serialVersionUID = 0L;

  /**
   * Message-level metadata built once, at class initialisation: an entity name, the object type
   * ITEM_VARIATION and one index named item_idx. Only its values are set here; any meaning comes
   * from whatever code reads these options.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .squareup_opt_objc_entity(new Entity.Builder()
          .name("ProductVariation")
          .build())
      .type(new ObjectType.Builder()
          .type(Type.ITEM_VARIATION)
          .build())
      .squareup_cogs_entity(new EntityDescriptor.Builder()
          .index(Arrays.asList(
              new IndexDescriptor.Builder()
                  .name("item_idx")
                  .build()))
          .build())
      .build();

  /**
   * Options for the id field (tag 11): a maps_to wrapper holding an ObjectId, plus the attribute
   * name remoteID.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .maps_to(new ObjectWrapper.Builder()
          .object_id(new ObjectId.Builder()
              .id("")
              .build())
          .build())
      .attribute("remoteID")
      .build();

  /**
   * Limits name to 255 in the cogs max-length option. Buyer-facing name, below, gets 512, so the
   * two limits differ on purpose in the data and must not be merged.
   */
  public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
      .squareup_cogs_max_length(255)
      .build();

  public static final FieldOptions FIELD_OPTIONS_BUYER_FACING_NAME = new FieldOptions.Builder()
      .squareup_cogs_max_length(512)
      .build();

  /**
   * SKU and GTIN get the same 255 limit but different attribute names, SKU and UPC.
   */
  public static final FieldOptions FIELD_OPTIONS_SKU = new FieldOptions.Builder()
      .attribute("SKU")
      .squareup_cogs_max_length(255)
      .build();

  public static final FieldOptions FIELD_OPTIONS_GTIN = new FieldOptions.Builder()
      .attribute("UPC")
      .squareup_cogs_max_length(255)
      .build();

  /**
   * The price field (tag 3) carries only an attribute name, with no length or required option.
   */
  public static final FieldOptions FIELD_OPTIONS_PRICE = new FieldOptions.Builder()
      .attribute("soldForAmount")
      .build();

  /**
   * Marks ordinal as required in the cogs sense and gives it the attribute name arrangementIndex.
   * Nothing in this class enforces it: build() accepts a null ordinal.
   */
  public static final FieldOptions FIELD_OPTIONS_ORDINAL = new FieldOptions.Builder()
      .attribute("arrangementIndex")
      .squareup_cogs_required(true)
      .build();

  /**
   * Declares item as a reference to an object of type ITEM, with on_delete CASCADE, the
   * relationship name product and the required flag. These are declarations only; no deletion or
   * null check happens in this class.
   */
  public static final FieldOptions FIELD_OPTIONS_ITEM = new FieldOptions.Builder()
      .reference(new ReferenceDescriptor.Builder()
          .on_delete(ReferenceDescriptor.OnDeleteType.CASCADE)
          .type(Arrays.asList(
              new ObjectType.Builder()
                  .type(Type.ITEM)
                  .build()))
          .build())
      .relationship("product")
      .squareup_cogs_required(true)
      .build();

  /**
   * The three inventory options and the user_data options all set ignore(true); user_data also
   * keeps a 255 max length.
   */
  public static final FieldOptions FIELD_OPTIONS_INVENTORY_ALERT_TYPE = new FieldOptions.Builder()
      .ignore(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_INVENTORY_ALERT_THRESHOLD = new FieldOptions.Builder()
      .ignore(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_TRACK_INVENTORY = new FieldOptions.Builder()
      .ignore(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_USER_DATA = new FieldOptions.Builder()
      .squareup_cogs_max_length(255)
      .ignore(true)
      .build();

  /**
   * None of the DEFAULT_ constants is applied by the constructors, the Builder or decode. A field
   * that is never set or never read from the wire stays null, so callers must fall back to these
   * values themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_BUYER_FACING_NAME = "";

  public static final String DEFAULT_SKU = "";

  public static final String DEFAULT_GTIN = "";

  /**
   * Enum default for pricing_type; like the other defaults it is only a public constant.
   */
  public static final PricingType DEFAULT_PRICING_TYPE = PricingType.FIXED_PRICING;

  /**
   * Boxed defaults (Integer, Long, Boolean) match the boxed field types, which use null to mean
   * absent.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  public static final InventoryAlertType DEFAULT_INVENTORY_ALERT_TYPE = InventoryAlertType.NONE;

  public static final Long DEFAULT_INVENTORY_ALERT_THRESHOLD = 0L;

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  public static final String DEFAULT_USER_DATA = "";

  public static final Long DEFAULT_SERVICE_DURATION = 0L;

  public static final String DEFAULT_PRICE_DESCRIPTION = "";

  public static final Long DEFAULT_TRANSITION_TIME = 0L;

  public static final Boolean DEFAULT_AVAILABLE_ON_ONLINE_BOOKING_SITE = false;

  public static final String DEFAULT_MEASUREMENT_UNIT_TOKEN = "";

  public static final String DEFAULT_V2_ID = "";

  /**
   * Fields are declared in a different order from their tag numbers (id is tag 11 but comes
   * first). encode and encodedSize follow this declared order, not tag order.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_facing_name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sku;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gtin;

  /**
   * Money value encoded as a nested message under tag 3; redact passes it through
   * Money.ADAPTER.redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money price;

  /**
   * Enum field, tag 10. If decode meets a number that PricingType.ADAPTER does not know, the
   * number is kept as an unknown VARINT field and this field stays null.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.api.items.PricingType#ADAPTER"
  )
  public final PricingType pricing_type;

  /**
   * Boxed Integer so that null can mean the ordinal was not sent; tag 5 uses the INT32 encoding.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Reference to the parent item as an ObjectId message under tag 6; redact passes it through
   * ObjectId.ADAPTER.redact.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId item;

  /**
   * Tag 13, with the same unknown-enum handling in decode as pricing_type.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.api.items.ItemVariation$InventoryAlertType#ADAPTER"
  )
  public final InventoryAlertType inventory_alert_type;

  /**
   * INT64 under tag 14; a null threshold is possible and is distinct from the 0 in
   * DEFAULT_INVENTORY_ALERT_THRESHOLD.
   */
  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long inventory_alert_threshold;

  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_data;

  /**
   * service_duration (18) and transition_time (21) are plain INT64 values; no unit is fixed in
   * this class.
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_duration;

  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transition_time;

  /**
   * Second Money field, tag 22. It is redacted the same way as price.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money no_show_fee_money;

  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_on_online_booking_site;

  /**
   * Repeated field: each tag-24 entry on the wire adds one element. Unlike the singular fields,
   * equals, hashCode and toString call methods on this list directly with no null check.
   */
  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_tokens;

  /**
   * Tag 19 is declared after tag 24, so encode writes it after the employee tokens. Protobuf
   * decoders accept fields in any order, and this class's decode uses a switch on tags.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  @WireField(
      tag = 25,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String measurement_unit_token;

  @WireField(
      tag = 26,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v2_id;

  /**
   * Second repeated field, tag 27. Its elements are messages, and redact processes them one by
   * one.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.api.items.ItemOptionValueForItemVariation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemOptionValueForItemVariation> item_option_values;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public ItemVariation(String id, String name, String buyer_facing_name, String sku, String gtin,
      Money price, PricingType pricing_type, Integer ordinal, ObjectId item,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      Boolean track_inventory, String user_data, Long service_duration, String price_description,
      Long transition_time, Money no_show_fee_money, Boolean available_on_online_booking_site,
      List<String> employee_tokens, MerchantCatalogObjectReference catalog_object_reference,
      String measurement_unit_token, String v2_id,
      List<ItemOptionValueForItemVariation> item_option_values) {
    this(id, name, buyer_facing_name, sku, gtin, price, pricing_type, ordinal, item, inventory_alert_type, inventory_alert_threshold, track_inventory, user_data, service_duration, price_description, transition_time, no_show_fee_money, available_on_online_booking_site, employee_tokens, catalog_object_reference, measurement_unit_token, v2_id, item_option_values, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(). The scalar and message arguments are stored as
   * passed; only the two lists go through Internal.immutableCopyOf.
   */
  public ItemVariation(String id, String name, String buyer_facing_name, String sku, String gtin,
      Money price, PricingType pricing_type, Integer ordinal, ObjectId item,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      Boolean track_inventory, String user_data, Long service_duration, String price_description,
      Long transition_time, Money no_show_fee_money, Boolean available_on_online_booking_site,
      List<String> employee_tokens, MerchantCatalogObjectReference catalog_object_reference,
      String measurement_unit_token, String v2_id,
      List<ItemOptionValueForItemVariation> item_option_values, ByteString unknownFields) {
    // Registers ADAPTER and the unknown-field bytes with the Message base before any field is set.
    // unknownFields() and the re-encode of unknown tags both depend on this.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.buyer_facing_name = buyer_facing_name;
    this.sku = sku;
    this.gtin = gtin;
    this.price = price;
    this.pricing_type = pricing_type;
    this.ordinal = ordinal;
    this.item = item;
    this.inventory_alert_type = inventory_alert_type;
    this.inventory_alert_threshold = inventory_alert_threshold;
    this.track_inventory = track_inventory;
    this.user_data = user_data;
    this.service_duration = service_duration;
    this.price_description = price_description;
    this.transition_time = transition_time;
    this.no_show_fee_money = no_show_fee_money;
    this.available_on_online_booking_site = available_on_online_booking_site;
    // The two repeated fields are the only ones routed through Internal helpers. Every other field
    // may be null after construction.
    this.employee_tokens = Internal.immutableCopyOf("employee_tokens", employee_tokens);
    this.catalog_object_reference = catalog_object_reference;
    this.measurement_unit_token = measurement_unit_token;
    this.v2_id = v2_id;
    this.item_option_values = Internal.immutableCopyOf("item_option_values", item_option_values);
  }

  /**
   * Builds a Builder holding the same values, so an edited copy can be made without touching this
   * instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.buyer_facing_name = buyer_facing_name;
    builder.sku = sku;
    builder.gtin = gtin;
    builder.price = price;
    builder.pricing_type = pricing_type;
    builder.ordinal = ordinal;
    builder.item = item;
    builder.inventory_alert_type = inventory_alert_type;
    builder.inventory_alert_threshold = inventory_alert_threshold;
    builder.track_inventory = track_inventory;
    builder.user_data = user_data;
    builder.service_duration = service_duration;
    builder.price_description = price_description;
    builder.transition_time = transition_time;
    builder.no_show_fee_money = no_show_fee_money;
    builder.available_on_online_booking_site = available_on_online_booking_site;
    // The lists go through Internal.copyOf rather than being assigned directly. The builder can
    // then add to them, as decode does with add(), and this message's lists are never handed out
    // as the builder's working lists.
    builder.employee_tokens = Internal.copyOf("employee_tokens", employee_tokens);
    builder.catalog_object_reference = catalog_object_reference;
    builder.measurement_unit_token = measurement_unit_token;
    builder.v2_id = v2_id;
    builder.item_option_values = Internal.copyOf("item_option_values", item_option_values);
    // Carries unknown fields into the builder so that a rebuild keeps tags this class does not
    // model. redact calls clearUnknownFields on this builder to drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality across every field and the unknown-field bytes. Two messages with identical
   * known fields but different unknown tags are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemVariation)) return false;
    ItemVariation o = (ItemVariation) other;
    // Unknown fields are compared first. Internal.equals is used for the fields that may be null;
    // the two lists use List.equals, so element order matters: tokens [a, b] and [b, a] are
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(buyer_facing_name, o.buyer_facing_name)
        && Internal.equals(sku, o.sku)
        && Internal.equals(gtin, o.gtin)
        && Internal.equals(price, o.price)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(item, o.item)
        && Internal.equals(inventory_alert_type, o.inventory_alert_type)
        && Internal.equals(inventory_alert_threshold, o.inventory_alert_threshold)
        && Internal.equals(track_inventory, o.track_inventory)
        && Internal.equals(user_data, o.user_data)
        && Internal.equals(service_duration, o.service_duration)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(transition_time, o.transition_time)
        && Internal.equals(no_show_fee_money, o.no_show_fee_money)
        && Internal.equals(available_on_online_booking_site, o.available_on_online_booking_site)
        && employee_tokens.equals(o.employee_tokens)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference)
        && Internal.equals(measurement_unit_token, o.measurement_unit_token)
        && Internal.equals(v2_id, o.v2_id)
        && item_option_values.equals(o.item_option_values);
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning not yet
   * computed. If the real hash happens to be 0, it is recomputed on every call, which gives the
   * same result each time.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and, for each field in declaration order, multiplies by
      // 37 and adds that field's hash (0 for null). For example, if only id has hash 5 and the
      // unknown-field hash is 0, result becomes 0*37+5=5, and each later null field multiplies by
      // 37 and adds 0. Overflow simply wraps in int arithmetic.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (buyer_facing_name != null ? buyer_facing_name.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (gtin != null ? gtin.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (inventory_alert_type != null ? inventory_alert_type.hashCode() : 0);
      result = result * 37 + (inventory_alert_threshold != null ? inventory_alert_threshold.hashCode() : 0);
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      result = result * 37 + (user_data != null ? user_data.hashCode() : 0);
      result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
      result = result * 37 + (no_show_fee_money != null ? no_show_fee_money.hashCode() : 0);
      result = result * 37 + (available_on_online_booking_site != null ? available_on_online_booking_site.hashCode() : 0);
      result = result * 37 + employee_tokens.hashCode();
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      result = result * 37 + (measurement_unit_token != null ? measurement_unit_token.hashCode() : 0);
      result = result * 37 + (v2_id != null ? v2_id.hashCode() : 0);
      result = result * 37 + item_option_values.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the set fields and the non-empty lists, each prefixed with ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (buyer_facing_name != null) builder.append(", buyer_facing_name=").append(buyer_facing_name);
    if (sku != null) builder.append(", sku=").append(sku);
    if (gtin != null) builder.append(", gtin=").append(gtin);
    if (price != null) builder.append(", price=").append(price);
    if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (item != null) builder.append(", item=").append(item);
    if (inventory_alert_type != null) builder.append(", inventory_alert_type=").append(inventory_alert_type);
    if (inventory_alert_threshold != null) builder.append(", inventory_alert_threshold=").append(inventory_alert_threshold);
    if (track_inventory != null) builder.append(", track_inventory=").append(track_inventory);
    if (user_data != null) builder.append(", user_data=").append(user_data);
    if (service_duration != null) builder.append(", service_duration=").append(service_duration);
    if (price_description != null) builder.append(", price_description=").append(price_description);
    if (transition_time != null) builder.append(", transition_time=").append(transition_time);
    if (no_show_fee_money != null) builder.append(", no_show_fee_money=").append(no_show_fee_money);
    if (available_on_online_booking_site != null) builder.append(", available_on_online_booking_site=").append(available_on_online_booking_site);
    if (!employee_tokens.isEmpty()) builder.append(", employee_tokens=").append(employee_tokens);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    if (measurement_unit_token != null) builder.append(", measurement_unit_token=").append(measurement_unit_token);
    if (v2_id != null) builder.append(", v2_id=").append(v2_id);
    if (!item_option_values.isEmpty()) builder.append(", item_option_values=").append(item_option_values);
    // replace(0, 2, ...) swaps the first ", " for the class prefix. For example, ", id=a, name=b"
    // becomes "ItemVariation{id=a, name=b}". With nothing set, StringBuilder.replace clamps the
    // end to length 0, and the result is "ItemVariation{}".
    return builder.replace(0, 2, "ItemVariation{").append('}').toString();
  }

  /**
   * Mutable builder with public fields, which decode and redact set or read directly, plus
   * chaining setters that each return this. Setters do not validate values, except the two list
   * setters, which check elements.
   */
  public static final class Builder extends Message.Builder<ItemVariation, Builder> {
    public String id;

    public String name;

    public String buyer_facing_name;

    public String sku;

    public String gtin;

    public Money price;

    public PricingType pricing_type;

    public Integer ordinal;

    public ObjectId item;

    public InventoryAlertType inventory_alert_type;

    public Long inventory_alert_threshold;

    public Boolean track_inventory;

    public String user_data;

    public Long service_duration;

    public String price_description;

    public Long transition_time;

    public Money no_show_fee_money;

    public Boolean available_on_online_booking_site;

    public List<String> employee_tokens;

    public MerchantCatalogObjectReference catalog_object_reference;

    public String measurement_unit_token;

    public String v2_id;

    public List<ItemOptionValueForItemVariation> item_option_values;

    /**
     * Both lists start as empty mutable lists. decode can then add() repeated entries without a
     * null check, and build() never receives a null list from a fresh builder.
     */
    public Builder() {
      employee_tokens = Internal.newMutableList();
      item_option_values = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder buyer_facing_name(String buyer_facing_name) {
      this.buyer_facing_name = buyer_facing_name;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder gtin(String gtin) {
      this.gtin = gtin;
      return this;
    }

    public Builder price(Money price) {
      this.price = price;
      return this;
    }

    public Builder pricing_type(PricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder item(ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder inventory_alert_type(InventoryAlertType inventory_alert_type) {
      this.inventory_alert_type = inventory_alert_type;
      return this;
    }

    public Builder inventory_alert_threshold(Long inventory_alert_threshold) {
      this.inventory_alert_threshold = inventory_alert_threshold;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
      return this;
    }

    public Builder user_data(String user_data) {
      this.user_data = user_data;
      return this;
    }

    public Builder service_duration(Long service_duration) {
      this.service_duration = service_duration;
      return this;
    }

    public Builder price_description(String price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder transition_time(Long transition_time) {
      this.transition_time = transition_time;
      return this;
    }

    public Builder no_show_fee_money(Money no_show_fee_money) {
      this.no_show_fee_money = no_show_fee_money;
      return this;
    }

    public Builder available_on_online_booking_site(Boolean available_on_online_booking_site) {
      this.available_on_online_booking_site = available_on_online_booking_site;
      return this;
    }

    /**
     * Rejects a list that contains null elements. The list itself is stored by reference, so
     * changes the caller makes to it before build() are included.
     */
    public Builder employee_tokens(List<String> employee_tokens) {
      Internal.checkElementsNotNull(employee_tokens);
      this.employee_tokens = employee_tokens;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    public Builder measurement_unit_token(String measurement_unit_token) {
      this.measurement_unit_token = measurement_unit_token;
      return this;
    }

    public Builder v2_id(String v2_id) {
      this.v2_id = v2_id;
      return this;
    }

    /**
     * Same element check as employee_tokens, here for option values.
     */
    public Builder item_option_values(List<ItemOptionValueForItemVariation> item_option_values) {
      Internal.checkElementsNotNull(item_option_values);
      this.item_option_values = item_option_values;
      return this;
    }

    /**
     * Creates the immutable message from the current field values plus the unknown fields
     * collected through addUnknownField. The builder can be reused afterwards.
     */
    @Override
    public ItemVariation build() {
      return new ItemVariation(id, name, buyer_facing_name, sku, gtin, price, pricing_type, ordinal, item, inventory_alert_type, inventory_alert_threshold, track_inventory, user_data, service_duration, price_description, transition_time, no_show_fee_money, available_on_online_booking_site, employee_tokens, catalog_object_reference, measurement_unit_token, v2_id, item_option_values, buildUnknownFields());
    }
  }

  /**
   * Wire enum whose protobuf numbers are 1 and 2; there is no constant for 0.
   */
  public enum InventoryAlertType implements WireEnum {
    NONE(1),

    LOW_QUANTITY(2);

    public static final ProtoAdapter<InventoryAlertType> ADAPTER = new ProtoAdapter_InventoryAlertType();

    private final int value;

    InventoryAlertType(int value) {
      this.value = value;
    }

    /**
     * Maps a protobuf number to its constant, and returns null for any other number. For example,
     * 2 gives LOW_QUANTITY, while 0 or 3 give null.
     */
    public static InventoryAlertType fromValue(int value) {
      switch (value) {
        case 1: return NONE;
        case 2: return LOW_QUANTITY;
        default: return null;
      }
    }

    /**
     * Returns the protobuf number that the adapter writes on the wire, not the ordinal() of the
     * Java enum.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter that turns wire numbers into constants through fromValue. ItemVariation's decode
     * catches ProtoAdapter.EnumConstantNotFoundException when decoding this enum and keeps the raw
     * number as an unknown field.
     */
    private static final class ProtoAdapter_InventoryAlertType extends EnumAdapter<InventoryAlertType> {
      ProtoAdapter_InventoryAlertType() {
        super(InventoryAlertType.class);
      }

      @Override
      protected InventoryAlertType fromValue(int value) {
        return InventoryAlertType.fromValue(value);
      }
    }
  }

  /**
   * Adapter for the whole message, using LENGTH_DELIMITED encoding so that it can be embedded in
   * other messages as a nested field.
   */
  private static final class ProtoAdapter_ItemVariation extends ProtoAdapter<ItemVariation> {
    public ProtoAdapter_ItemVariation() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemVariation.class);
    }

    /**
     * Adds up the tagged size of each field plus the raw unknown-field bytes. It must list the
     * same fields, tags and adapters as encode; otherwise the size given for an enclosing length
     * prefix would not match the bytes written.
     */
    @Override
    public int encodedSize(ItemVariation value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(11, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.buyer_facing_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.gtin)
          + Money.ADAPTER.encodedSizeWithTag(3, value.price)
          + PricingType.ADAPTER.encodedSizeWithTag(10, value.pricing_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.ordinal)
          + ObjectId.ADAPTER.encodedSizeWithTag(6, value.item)
          + InventoryAlertType.ADAPTER.encodedSizeWithTag(13, value.inventory_alert_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.inventory_alert_threshold)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.track_inventory)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.user_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(18, value.service_duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.price_description)
          + ProtoAdapter.INT64.encodedSizeWithTag(21, value.transition_time)
          + Money.ADAPTER.encodedSizeWithTag(22, value.no_show_fee_money)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.available_on_online_booking_site)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.employee_tokens)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(19, value.catalog_object_reference)
          + ProtoAdapter.STRING.encodedSizeWithTag(25, value.measurement_unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.v2_id)
          + ItemOptionValueForItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(27, value.item_option_values)
          + value.unknownFields().size();
    }

    /**
     * Writes each field under its tag in declaration order, then appends the unknown-field bytes
     * unchanged. A message that was decoded and re-encoded therefore keeps tags this class does
     * not know, placed at the end.
     */
    @Override
    public void encode(ProtoWriter writer, ItemVariation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.buyer_facing_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gtin);
      Money.ADAPTER.encodeWithTag(writer, 3, value.price);
      PricingType.ADAPTER.encodeWithTag(writer, 10, value.pricing_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ordinal);
      ObjectId.ADAPTER.encodeWithTag(writer, 6, value.item);
      InventoryAlertType.ADAPTER.encodeWithTag(writer, 13, value.inventory_alert_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.inventory_alert_threshold);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.track_inventory);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.user_data);
      ProtoAdapter.INT64.encodeWithTag(writer, 18, value.service_duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.price_description);
      ProtoAdapter.INT64.encodeWithTag(writer, 21, value.transition_time);
      Money.ADAPTER.encodeWithTag(writer, 22, value.no_show_fee_money);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.available_on_online_booking_site);
      // asRepeated writes one tag-24 entry per list element.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.employee_tokens);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 19, value.catalog_object_reference);
      ProtoAdapter.STRING.encodeWithTag(writer, 25, value.measurement_unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.v2_id);
      ItemOptionValueForItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.item_option_values);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag() returns -1 and routes each one to a builder setter. A singular
     * tag seen twice keeps the last value: name "a" and then name "b" gives "b". Repeated tags
     * append in wire order.
     */
    @Override
    public ItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 11: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.buyer_facing_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.gtin(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.price(Money.ADAPTER.decode(reader)); break;
          // If the enum number is unknown, the value is recorded as an unknown VARINT field under
          // the same tag instead of failing. pricing_type stays null, and re-encoding still writes
          // the number.
          case 10: {
            try {
              builder.pricing_type(PricingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.item(ObjectId.ADAPTER.decode(reader)); break;
          case 13: {
            try {
              builder.inventory_alert_type(InventoryAlertType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: builder.inventory_alert_threshold(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.track_inventory(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.user_data(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.service_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 20: builder.price_description(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.transition_time(ProtoAdapter.INT64.decode(reader)); break;
          case 22: builder.no_show_fee_money(Money.ADAPTER.decode(reader)); break;
          case 23: builder.available_on_online_booking_site(ProtoAdapter.BOOL.decode(reader)); break;
          // Repeated fields append to the builder's lists, which the Builder constructor created
          // empty and mutable.
          case 24: builder.employee_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          case 25: builder.measurement_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 26: builder.v2_id(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.item_option_values.add(ItemOptionValueForItemVariation.ADAPTER.decode(reader)); break;
          // An unrecognised tag is decoded raw according to its wire encoding and stored as an
          // unknown field, so it is written back by encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the message scope opened by beginMessage, using the token it returned; decoding
      // stops at the end of this message's bytes.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Produces a copy for redaction: nested message fields and option-value elements go through
     * their own adapters' redact, string and scalar fields are kept as they are, and unknown
     * fields are dropped.
     */
    @Override
    public ItemVariation redact(ItemVariation value) {
      Builder builder = value.newBuilder();
      if (builder.price != null) builder.price = Money.ADAPTER.redact(builder.price);
      if (builder.item != null) builder.item = ObjectId.ADAPTER.redact(builder.item);
      if (builder.no_show_fee_money != null) builder.no_show_fee_money = Money.ADAPTER.redact(builder.no_show_fee_money);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      // Works on the builder's list, which newBuilder made with Internal.copyOf, so redacting the
      // elements leaves the original message's list untouched.
      Internal.redactElements(builder.item_option_values, ItemOptionValueForItemVariation.ADAPTER);
      // Drops all unknown tags, since their contents cannot be checked for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
