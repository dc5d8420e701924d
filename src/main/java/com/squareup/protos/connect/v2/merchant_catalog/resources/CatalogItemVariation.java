/*
 * Holds one catalog item variation as an immutable protobuf message on the Wire runtime, with 21
 * named fields plus any unrecognized wire data kept as unknown fields. Values are gathered in the
 * mutable Builder. Its build() hands them, with the unknown fields it collected, to the full
 * constructor, which passes the two repeated fields through Internal.immutableCopyOf. The nested
 * adapter converts instances to and from protobuf bytes: decode fills a Builder tag by tag, encode
 * and encodedSize walk the same fields in the same order, and redact returns a copy with nested
 * messages redacted and unknown fields dropped.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.Money;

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

public final class CatalogItemVariation extends Message<CatalogItemVariation, CatalogItemVariation.Builder> {
  /**
   * Single shared adapter for this message type; it is handed to the Message superclass in the
   * constructor, so serialization of any instance goes through ProtoAdapter_CatalogItemVariation
   * below.
   */
  public static final ProtoAdapter<CatalogItemVariation> ADAPTER = new ProtoAdapter_CatalogItemVariation();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the optional fields. Neither the constructor nor the Builder substitutes
   * them, so an unset field stays null and code reading a field must apply the matching DEFAULT_
   * value itself when it finds null.
   */
  public static final String DEFAULT_ITEM_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_SKU = "";

  public static final String DEFAULT_UPC = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final CatalogPricingType DEFAULT_PRICING_TYPE = CatalogPricingType.FIXED_PRICING;

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  public static final InventoryAlertType DEFAULT_INVENTORY_ALERT_TYPE = InventoryAlertType.NONE;

  public static final Long DEFAULT_INVENTORY_ALERT_THRESHOLD = 0L;

  public static final String DEFAULT_BUYER_FACING_NAME = "";

  public static final String DEFAULT_USER_DATA = "";

  public static final Long DEFAULT_SERVICE_DURATION = 0L;

  public static final String DEFAULT_PRICE_DESCRIPTION = "";

  public static final Boolean DEFAULT_AVAILABLE_FOR_BOOKING = false;

  public static final Long DEFAULT_TRANSITION_TIME = 0L;

  public static final String DEFAULT_CATALOG_MEASUREMENT_UNIT_ID = "";

  public static final String DEFAULT_MEASUREMENT_UNIT_ID = "";

  /**
   * Each tag is the protobuf field number used on the wire. Fields are declared in schema order
   * rather than tag order, so upc (13) follows sku (3), and tags 12 and 22 are the lists declared
   * last.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sku;

  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upc;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Enum field; a wire value with no matching constant does not land here but is kept as an
   * unknown field by decode.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingType#ADAPTER"
  )
  public final CatalogPricingType pricing_type;

  /**
   * Nested message, so redact replaces it with Money.ADAPTER's redacted form instead of copying it
   * as is.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money price_money;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.InventoryAlertType#ADAPTER"
  )
  public final InventoryAlertType inventory_alert_type;

  /**
   * Read and written as a 64-bit varint (INT64), unlike ordinal, which uses INT32.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long inventory_alert_threshold;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_facing_name;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_data;

  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_duration;

  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_for_booking;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money no_show_fee;

  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transition_time;

  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String catalog_measurement_unit_id;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String measurement_unit_id;

  /**
   * Repeated field: each occurrence of tag 12 on the wire adds one element, and an empty list, not
   * null, means no entries.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.ItemVariationLocationOverrides#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemVariationLocationOverrides> location_overrides;

  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValueForItemVariation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemOptionValueForItemVariation> item_option_values;

  /**
   * Convenience constructor for messages with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public CatalogItemVariation(String item_id, String name, String sku, String upc, Integer ordinal,
      CatalogPricingType pricing_type, Money price_money,
      List<ItemVariationLocationOverrides> location_overrides, Boolean track_inventory,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      String buyer_facing_name, String user_data, Long service_duration,
      String price_description, Boolean available_for_booking, Money no_show_fee,
      Long transition_time, List<CatalogItemOptionValueForItemVariation> item_option_values,
      String catalog_measurement_unit_id, String measurement_unit_id) {
    this(item_id, name, sku, upc, ordinal, pricing_type, price_money, location_overrides, track_inventory, inventory_alert_type, inventory_alert_threshold, buyer_facing_name, user_data, service_duration, price_description, available_for_booking, no_show_fee, transition_time, item_option_values, catalog_measurement_unit_id, measurement_unit_id, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(); the unknown fields go to the Message superclass
   * along with ADAPTER.
   */
  public CatalogItemVariation(String item_id, String name, String sku, String upc, Integer ordinal,
      CatalogPricingType pricing_type, Money price_money,
      List<ItemVariationLocationOverrides> location_overrides, Boolean track_inventory,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      String buyer_facing_name, String user_data, Long service_duration,
      String price_description, Boolean available_for_booking, Money no_show_fee,
      Long transition_time, List<CatalogItemOptionValueForItemVariation> item_option_values,
      String catalog_measurement_unit_id, String measurement_unit_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_id = item_id;
    this.name = name;
    this.sku = sku;
    this.upc = upc;
    this.ordinal = ordinal;
    this.pricing_type = pricing_type;
    this.price_money = price_money;
    // The repeated fields go through Internal.immutableCopyOf, while scalar and nested-message
    // fields are stored by reference.
    this.location_overrides = Internal.immutableCopyOf("location_overrides", location_overrides);
    this.track_inventory = track_inventory;
    this.inventory_alert_type = inventory_alert_type;
    this.inventory_alert_threshold = inventory_alert_threshold;
    this.buyer_facing_name = buyer_facing_name;
    this.user_data = user_data;
    this.service_duration = service_duration;
    this.price_description = price_description;
    this.available_for_booking = available_for_booking;
    this.no_show_fee = no_show_fee;
    this.transition_time = transition_time;
    this.item_option_values = Internal.immutableCopyOf("item_option_values", item_option_values);
    this.catalog_measurement_unit_id = catalog_measurement_unit_id;
    this.measurement_unit_id = measurement_unit_id;
  }

  /**
   * Produces a Builder holding the same values, so a modified variant can be made with
   * newBuilder()...build() without changing this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_id = item_id;
    builder.name = name;
    builder.sku = sku;
    builder.upc = upc;
    builder.ordinal = ordinal;
    builder.pricing_type = pricing_type;
    builder.price_money = price_money;
    // The list is copied with Internal.copyOf into the builder, so adding to
    // builder.location_overrides never touches this message's list.
    builder.location_overrides = Internal.copyOf("location_overrides", location_overrides);
    builder.track_inventory = track_inventory;
    builder.inventory_alert_type = inventory_alert_type;
    builder.inventory_alert_threshold = inventory_alert_threshold;
    builder.buyer_facing_name = buyer_facing_name;
    builder.user_data = user_data;
    builder.service_duration = service_duration;
    builder.price_description = price_description;
    builder.available_for_booking = available_for_booking;
    builder.no_show_fee = no_show_fee;
    builder.transition_time = transition_time;
    builder.item_option_values = Internal.copyOf("item_option_values", item_option_values);
    builder.catalog_measurement_unit_id = catalog_measurement_unit_id;
    builder.measurement_unit_id = measurement_unit_id;
    // Unknown fields travel into the builder too, so a rebuilt message re-encodes data this class
    // did not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Field-by-field equality that also requires identical unknown-field bytes; two messages with
   * equal named fields but different unrecognized data are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemVariation)) return false;
    CatalogItemVariation o = (CatalogItemVariation) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(name, o.name)
        && Internal.equals(sku, o.sku)
        && Internal.equals(upc, o.upc)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(price_money, o.price_money)
        && location_overrides.equals(o.location_overrides)
        && Internal.equals(track_inventory, o.track_inventory)
        && Internal.equals(inventory_alert_type, o.inventory_alert_type)
        && Internal.equals(inventory_alert_threshold, o.inventory_alert_threshold)
        && Internal.equals(buyer_facing_name, o.buyer_facing_name)
        && Internal.equals(user_data, o.user_data)
        && Internal.equals(service_duration, o.service_duration)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(available_for_booking, o.available_for_booking)
        && Internal.equals(no_show_fee, o.no_show_fee)
        && Internal.equals(transition_time, o.transition_time)
        && item_option_values.equals(o.item_option_values)
        && Internal.equals(catalog_measurement_unit_id, o.catalog_measurement_unit_id)
        && Internal.equals(measurement_unit_id, o.measurement_unit_id);
  }

  /**
   * Computes and caches the hash in the inherited hashCode field, with 0 meaning not yet computed.
   * Each step multiplies by 37 and adds the field's hash, or 0 for null: if result is 2 before
   * item_id and item_id is null, it becomes 74. A hash that works out to exactly 0 is recomputed
   * on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (upc != null ? upc.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (price_money != null ? price_money.hashCode() : 0);
      // List hashes are added without a null check; an empty list still contributes 1 under the
      // List.hashCode contract.
      result = result * 37 + location_overrides.hashCode();
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      result = result * 37 + (inventory_alert_type != null ? inventory_alert_type.hashCode() : 0);
      result = result * 37 + (inventory_alert_threshold != null ? inventory_alert_threshold.hashCode() : 0);
      result = result * 37 + (buyer_facing_name != null ? buyer_facing_name.hashCode() : 0);
      result = result * 37 + (user_data != null ? user_data.hashCode() : 0);
      result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (available_for_booking != null ? available_for_booking.hashCode() : 0);
      result = result * 37 + (no_show_fee != null ? no_show_fee.hashCode() : 0);
      result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
      result = result * 37 + item_option_values.hashCode();
      result = result * 37 + (catalog_measurement_unit_id != null ? catalog_measurement_unit_id.hashCode() : 0);
      result = result * 37 + (measurement_unit_id != null ? measurement_unit_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only set fields, each with a leading ", ", then swaps the first two characters for the
   * class prefix. With only name "Small" set, ", name=Small" becomes
   * "CatalogItemVariation{name=Small}". With nothing set, replace on the empty buffer clamps its
   * end index and yields "CatalogItemVariation{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_id != null) builder.append(", item_id=").append(item_id);
    if (name != null) builder.append(", name=").append(name);
    if (sku != null) builder.append(", sku=").append(sku);
    if (upc != null) builder.append(", upc=").append(upc);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
    if (price_money != null) builder.append(", price_money=").append(price_money);
    // Empty lists are skipped just as null scalars are, so an empty list and an unset list print
    // the same.
    if (!location_overrides.isEmpty()) builder.append(", location_overrides=").append(location_overrides);
    if (track_inventory != null) builder.append(", track_inventory=").append(track_inventory);
    if (inventory_alert_type != null) builder.append(", inventory_alert_type=").append(inventory_alert_type);
    if (inventory_alert_threshold != null) builder.append(", inventory_alert_threshold=").append(inventory_alert_threshold);
    if (buyer_facing_name != null) builder.append(", buyer_facing_name=").append(buyer_facing_name);
    if (user_data != null) builder.append(", user_data=").append(user_data);
    if (service_duration != null) builder.append(", service_duration=").append(service_duration);
    if (price_description != null) builder.append(", price_description=").append(price_description);
    if (available_for_booking != null) builder.append(", available_for_booking=").append(available_for_booking);
    if (no_show_fee != null) builder.append(", no_show_fee=").append(no_show_fee);
    if (transition_time != null) builder.append(", transition_time=").append(transition_time);
    if (!item_option_values.isEmpty()) builder.append(", item_option_values=").append(item_option_values);
    if (catalog_measurement_unit_id != null) builder.append(", catalog_measurement_unit_id=").append(catalog_measurement_unit_id);
    if (measurement_unit_id != null) builder.append(", measurement_unit_id=").append(measurement_unit_id);
    return builder.replace(0, 2, "CatalogItemVariation{").append('}').toString();
  }

  /**
   * Mutable, public-field builder; fields may be assigned directly or through the chained setters,
   * and nothing is checked until build() copies the lists.
   */
  public static final class Builder extends Message.Builder<CatalogItemVariation, Builder> {
    public String item_id;

    public String name;

    public String sku;

    public String upc;

    public Integer ordinal;

    public CatalogPricingType pricing_type;

    public Money price_money;

    public Boolean track_inventory;

    public InventoryAlertType inventory_alert_type;

    public Long inventory_alert_threshold;

    public String buyer_facing_name;

    public String user_data;

    public Long service_duration;

    public String price_description;

    public Boolean available_for_booking;

    public Money no_show_fee;

    public Long transition_time;

    public String catalog_measurement_unit_id;

    public String measurement_unit_id;

    public List<ItemVariationLocationOverrides> location_overrides;

    public List<CatalogItemOptionValueForItemVariation> item_option_values;

    /**
     * Lists start as empty mutable lists so decode can call add() on them directly for each
     * repeated element it reads.
     */
    public Builder() {
      location_overrides = Internal.newMutableList();
      item_option_values = Internal.newMutableList();
    }

    public Builder item_id(String item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder upc(String upc) {
      this.upc = upc;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder pricing_type(CatalogPricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder price_money(Money price_money) {
      this.price_money = price_money;
      return this;
    }

    /**
     * Checks the elements with Internal.checkElementsNotNull, then keeps the caller's list object
     * itself, replacing the builder's own list. Changes the caller makes to that list before
     * build() are therefore seen by build().
     */
    public Builder location_overrides(List<ItemVariationLocationOverrides> location_overrides) {
      Internal.checkElementsNotNull(location_overrides);
      this.location_overrides = location_overrides;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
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

    public Builder buyer_facing_name(String buyer_facing_name) {
      this.buyer_facing_name = buyer_facing_name;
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

    public Builder available_for_booking(Boolean available_for_booking) {
      this.available_for_booking = available_for_booking;
      return this;
    }

    public Builder no_show_fee(Money no_show_fee) {
      this.no_show_fee = no_show_fee;
      return this;
    }

    public Builder transition_time(Long transition_time) {
      this.transition_time = transition_time;
      return this;
    }

    /**
     * Same pattern as location_overrides: element check, then the caller's list replaces the
     * builder's.
     */
    public Builder item_option_values(
        List<CatalogItemOptionValueForItemVariation> item_option_values) {
      Internal.checkElementsNotNull(item_option_values);
      this.item_option_values = item_option_values;
      return this;
    }

    public Builder catalog_measurement_unit_id(String catalog_measurement_unit_id) {
      this.catalog_measurement_unit_id = catalog_measurement_unit_id;
      return this;
    }

    public Builder measurement_unit_id(String measurement_unit_id) {
      this.measurement_unit_id = measurement_unit_id;
      return this;
    }

    /**
     * Collects the unknown fields gathered through addUnknownField during decoding and passes
     * them, with every field value, to the full constructor.
     */
    @Override
    public CatalogItemVariation build() {
      return new CatalogItemVariation(item_id, name, sku, upc, ordinal, pricing_type, price_money, location_overrides, track_inventory, inventory_alert_type, inventory_alert_threshold, buyer_facing_name, user_data, service_duration, price_description, available_for_booking, no_show_fee, transition_time, item_option_values, catalog_measurement_unit_id, measurement_unit_id, super.buildUnknownFields());
    }
  }

  /**
   * Wire adapter for this message; LENGTH_DELIMITED is the wire encoding this message uses when it
   * is embedded in another message.
   */
  private static final class ProtoAdapter_CatalogItemVariation extends ProtoAdapter<CatalogItemVariation> {
    public ProtoAdapter_CatalogItemVariation() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemVariation.class);
    }

    /**
     * Sums the tagged size of every field plus the raw unknown bytes. It must name the same fields
     * with the same tags and adapters as encode, or the length prefix written for an embedded
     * message will not match its body.
     */
    @Override
    public int encodedSize(CatalogItemVariation value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sku)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.upc)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.ordinal)
          + CatalogPricingType.ADAPTER.encodedSizeWithTag(5, value.pricing_type)
          + Money.ADAPTER.encodedSizeWithTag(6, value.price_money)
          + ItemVariationLocationOverrides.ADAPTER.asRepeated().encodedSizeWithTag(12, value.location_overrides)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.track_inventory)
          + InventoryAlertType.ADAPTER.encodedSizeWithTag(8, value.inventory_alert_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.inventory_alert_threshold)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.buyer_facing_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.user_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.service_duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.price_description)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.available_for_booking)
          + Money.ADAPTER.encodedSizeWithTag(17, value.no_show_fee)
          + ProtoAdapter.INT64.encodedSizeWithTag(18, value.transition_time)
          + CatalogItemOptionValueForItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(22, value.item_option_values)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.catalog_measurement_unit_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.measurement_unit_id)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in declaration order, not tag order (13 comes before 4, 12 before 7);
     * decode dispatches on tag, so the order does not affect reading back.
     */
    @Override
    public void encode(ProtoWriter writer, CatalogItemVariation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.upc);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ordinal);
      CatalogPricingType.ADAPTER.encodeWithTag(writer, 5, value.pricing_type);
      Money.ADAPTER.encodeWithTag(writer, 6, value.price_money);
      ItemVariationLocationOverrides.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.location_overrides);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.track_inventory);
      InventoryAlertType.ADAPTER.encodeWithTag(writer, 8, value.inventory_alert_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.inventory_alert_threshold);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.buyer_facing_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.user_data);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.service_duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.price_description);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.available_for_booking);
      Money.ADAPTER.encodeWithTag(writer, 17, value.no_show_fee);
      ProtoAdapter.INT64.encodeWithTag(writer, 18, value.transition_time);
      CatalogItemOptionValueForItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.item_option_values);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.catalog_measurement_unit_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.measurement_unit_id);
      // Unknown fields are appended raw after the named ones, so unrecognized data from the
      // original bytes is kept in the output.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag() returns -1, routing each to its Builder field. A scalar tag seen
     * twice keeps the last value, since each setter overwrites, while a repeated tag appends one
     * element per occurrence.
     */
    @Override
    public CatalogItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage after the loop so the reader
      // can close this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.upc(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // An enum number with no constant in CatalogPricingType raises
          // EnumConstantNotFoundException. The raw number is then stored as a VARINT unknown field
          // under tag 5, so re-encoding writes it back unchanged while pricing_type stays null.
          case 5: {
            try {
              builder.pricing_type(CatalogPricingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.price_money(Money.ADAPTER.decode(reader)); break;
          case 12: builder.location_overrides.add(ItemVariationLocationOverrides.ADAPTER.decode(reader)); break;
          case 7: builder.track_inventory(ProtoAdapter.BOOL.decode(reader)); break;
          // Same handling as tag 5, for InventoryAlertType under tag 8.
          case 8: {
            try {
              builder.inventory_alert_type(InventoryAlertType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.inventory_alert_threshold(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.buyer_facing_name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.user_data(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.service_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.price_description(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.available_for_booking(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.no_show_fee(Money.ADAPTER.decode(reader)); break;
          case 18: builder.transition_time(ProtoAdapter.INT64.decode(reader)); break;
          case 22: builder.item_option_values.add(CatalogItemOptionValueForItemVariation.ADAPTER.decode(reader)); break;
          case 20: builder.catalog_measurement_unit_id(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.measurement_unit_id(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag not listed is decoded with the raw adapter for its own wire encoding and
          // stored as an unknown field, so newer fields pass through encode unchanged.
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

    /**
     * Builds a copy with the nested messages redacted through their own adapters, then drops all
     * unknown fields. String, number, boolean and enum fields are copied unchanged.
     */
    @Override
    public CatalogItemVariation redact(CatalogItemVariation value) {
      Builder builder = value.newBuilder();
      // Money fields are redacted only when present; a null stays null.
      if (builder.price_money != null) builder.price_money = Money.ADAPTER.redact(builder.price_money);
      // Redacts each list element in place in the builder's list, which newBuilder made separate
      // from the source message's list.
      Internal.redactElements(builder.location_overrides, ItemVariationLocationOverrides.ADAPTER);
      if (builder.no_show_fee != null) builder.no_show_fee = Money.ADAPTER.redact(builder.no_show_fee);
      Internal.redactElements(builder.item_option_values, CatalogItemOptionValueForItemVariation.ADAPTER);
      // Unknown fields are cleared because their content cannot be inspected, so none of it is
      // carried into the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
