/*
 * Holds one catalog object as an immutable protocol-buffer message of 27 fields and converts it to
 * and from the protobuf wire format. Callers fill a Builder through chained setters and call
 * build, which passes every value, plus any unknown fields gathered so far, to the full
 * constructor. newBuilder runs the other way, so a message can be copied with some values changed.
 * The nested adapter does the byte conversion: decode reads tags into a fresh Builder and builds
 * it, encode and encodedSize walk the fields in tag order, and redact rebuilds a message with
 * nested messages redacted and unknown fields dropped.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.google.protobuf.FieldOptions;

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

/**
 * Every field is final and set once in the constructor, so an instance does not change after
 * build. equals, hashCode and toString all read the same 27 fields plus the unknown-field bytes. A
 * field added later must also be added to each of them, to the Builder and to all four adapter
 * methods, or the class stops being consistent.
 */
public final class CatalogObject extends Message<CatalogObject, CatalogObject.Builder> {
  /**
   * Single adapter instance for this message type; the constructor passes it to the Message
   * superclass, and the WireField annotations below name adapters the same way, by class and
   * ADAPTER field.
   */
  public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final CatalogObjectType DEFAULT_TYPE = CatalogObjectType.ITEM;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_UPDATED_AT = "";

  public static final Long DEFAULT_VERSION = 0L;

  public static final Boolean DEFAULT_IS_DELETED = false;

  public static final Boolean DEFAULT_PRESENT_AT_ALL_LOCATIONS = true;

  public static final String DEFAULT_IMAGE_ID = "";

  /**
   * The tag number here must match the case label in decode and the tag passed in encodedSize and
   * encode; a mismatch would write a value under one tag and read it back into another field or
   * into the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType#ADAPTER"
  )
  public final CatalogObjectType type;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_deleted;

  /**
   * A REPEATED label means each element goes on the wire as its own tagged entry; decode appends
   * one element per occurrence of tag 6, so the list order is the order on the wire.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCustomAttribute#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogCustomAttribute> custom_attributes;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogLocationOverrides#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogLocationOverrides> location_overrides;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogV1Id#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogV1Id> catalog_v1_ids;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean present_at_all_locations;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> present_at_location_ids;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> absent_at_location_ids;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_id;

  /**
   * Tags jump from 12 to 101 and skip 102, 103, 107, 109 and 111 in the range up to 120; data
   * arriving under a skipped tag reaches the default branch of decode and is kept as an unknown
   * field rather than dropped.
   */
  @WireField(
      tag = 101,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem#ADAPTER"
  )
  public final CatalogItem item_data;

  @WireField(
      tag = 104,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory#ADAPTER"
  )
  public final CatalogCategory category_data;

  @WireField(
      tag = 105,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation#ADAPTER"
  )
  public final CatalogItemVariation item_variation_data;

  @WireField(
      tag = 106,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogTax#ADAPTER"
  )
  public final CatalogTax tax_data;

  @WireField(
      tag = 108,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogDiscount#ADAPTER"
  )
  public final CatalogDiscount discount_data;

  @WireField(
      tag = 110,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogModifierList#ADAPTER"
  )
  public final CatalogModifierList modifier_list_data;

  @WireField(
      tag = 112,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogModifier#ADAPTER"
  )
  public final CatalogModifier modifier_data;

  @WireField(
      tag = 113,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogTimePeriod#ADAPTER"
  )
  public final CatalogTimePeriod time_period_data;

  @WireField(
      tag = 114,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogProductSet#ADAPTER"
  )
  public final CatalogProductSet product_set_data;

  @WireField(
      tag = 115,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingRule#ADAPTER"
  )
  public final CatalogPricingRule pricing_rule_data;

  @WireField(
      tag = 116,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogImage#ADAPTER"
  )
  public final CatalogImage image_data;

  @WireField(
      tag = 117,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit#ADAPTER"
  )
  public final CatalogMeasurementUnit measurement_unit_data;

  @WireField(
      tag = 118,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogSubscriptionPlan#ADAPTER"
  )
  public final CatalogSubscriptionPlan subscription_plan_data;

  @WireField(
      tag = 119,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption#ADAPTER"
  )
  public final CatalogItemOption item_option_data;

  @WireField(
      tag = 120,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue#ADAPTER"
  )
  public final CatalogItemOptionValue item_option_value_data;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with
   * ByteString.EMPTY, so the message encodes only its declared fields.
   */
  public CatalogObject(CatalogObjectType type, String id, String updated_at, Long version,
      Boolean is_deleted, List<CatalogCustomAttribute> custom_attributes,
      List<CatalogLocationOverrides> location_overrides, List<CatalogV1Id> catalog_v1_ids,
      Boolean present_at_all_locations, List<String> present_at_location_ids,
      List<String> absent_at_location_ids, String image_id, CatalogItem item_data,
      CatalogCategory category_data, CatalogItemVariation item_variation_data, CatalogTax tax_data,
      CatalogDiscount discount_data, CatalogModifierList modifier_list_data,
      CatalogModifier modifier_data, CatalogTimePeriod time_period_data,
      CatalogProductSet product_set_data, CatalogPricingRule pricing_rule_data,
      CatalogImage image_data, CatalogMeasurementUnit measurement_unit_data,
      CatalogSubscriptionPlan subscription_plan_data, CatalogItemOption item_option_data,
      CatalogItemOptionValue item_option_value_data) {
    this(type, id, updated_at, version, is_deleted, custom_attributes, location_overrides, catalog_v1_ids, present_at_all_locations, present_at_location_ids, absent_at_location_ids, image_id, item_data, category_data, item_variation_data, tax_data, discount_data, modifier_list_data, modifier_data, time_period_data, product_set_data, pricing_rule_data, image_data, measurement_unit_data, subscription_plan_data, item_option_data, item_option_value_data, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build. Several parameters share a type (id, updated_at and image_id
   * are String; is_deleted and present_at_all_locations are Boolean; present_at_location_ids and
   * absent_at_location_ids are List of String), so swapping two of them in build or in the
   * delegating constructor would still compile but fill the wrong fields.
   */
  public CatalogObject(CatalogObjectType type, String id, String updated_at, Long version,
      Boolean is_deleted, List<CatalogCustomAttribute> custom_attributes,
      List<CatalogLocationOverrides> location_overrides, List<CatalogV1Id> catalog_v1_ids,
      Boolean present_at_all_locations, List<String> present_at_location_ids,
      List<String> absent_at_location_ids, String image_id, CatalogItem item_data,
      CatalogCategory category_data, CatalogItemVariation item_variation_data, CatalogTax tax_data,
      CatalogDiscount discount_data, CatalogModifierList modifier_list_data,
      CatalogModifier modifier_data, CatalogTimePeriod time_period_data,
      CatalogProductSet product_set_data, CatalogPricingRule pricing_rule_data,
      CatalogImage image_data, CatalogMeasurementUnit measurement_unit_data,
      CatalogSubscriptionPlan subscription_plan_data, CatalogItemOption item_option_data,
      CatalogItemOptionValue item_option_value_data, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; unknownFields(), used by
    // equals, hashCode, encode and newBuilder, reads them back from there.
    super(ADAPTER, unknownFields);
    // Single values and nested messages are stored as passed, with no check, so an unset field
    // stays null and every reader in this class null-checks them.
    this.type = type;
    this.id = id;
    this.updated_at = updated_at;
    this.version = version;
    this.is_deleted = is_deleted;
    // equals, hashCode and toString call methods on these list fields with no null check, so they
    // depend on this step leaving each list field set.
    this.custom_attributes = Internal.immutableCopyOf("custom_attributes", custom_attributes);
    this.location_overrides = Internal.immutableCopyOf("location_overrides", location_overrides);
    this.catalog_v1_ids = Internal.immutableCopyOf("catalog_v1_ids", catalog_v1_ids);
    this.present_at_all_locations = present_at_all_locations;
    this.present_at_location_ids = Internal.immutableCopyOf("present_at_location_ids", present_at_location_ids);
    this.absent_at_location_ids = Internal.immutableCopyOf("absent_at_location_ids", absent_at_location_ids);
    this.image_id = image_id;
    this.item_data = item_data;
    this.category_data = category_data;
    this.item_variation_data = item_variation_data;
    this.tax_data = tax_data;
    this.discount_data = discount_data;
    this.modifier_list_data = modifier_list_data;
    this.modifier_data = modifier_data;
    this.time_period_data = time_period_data;
    this.product_set_data = product_set_data;
    this.pricing_rule_data = pricing_rule_data;
    this.image_data = image_data;
    this.measurement_unit_data = measurement_unit_data;
    this.subscription_plan_data = subscription_plan_data;
    this.item_option_data = item_option_data;
    this.item_option_value_data = item_option_value_data;
  }

  /**
   * Moves every field into a fresh Builder so a caller can change some values and build a new
   * message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.id = id;
    builder.updated_at = updated_at;
    builder.version = version;
    builder.is_deleted = is_deleted;
    // The lists go through Internal.copyOf by field name rather than being assigned directly like
    // the other fields; redact later edits these builder lists in place.
    builder.custom_attributes = Internal.copyOf("custom_attributes", custom_attributes);
    builder.location_overrides = Internal.copyOf("location_overrides", location_overrides);
    builder.catalog_v1_ids = Internal.copyOf("catalog_v1_ids", catalog_v1_ids);
    builder.present_at_all_locations = present_at_all_locations;
    builder.present_at_location_ids = Internal.copyOf("present_at_location_ids", present_at_location_ids);
    builder.absent_at_location_ids = Internal.copyOf("absent_at_location_ids", absent_at_location_ids);
    builder.image_id = image_id;
    builder.item_data = item_data;
    builder.category_data = category_data;
    builder.item_variation_data = item_variation_data;
    builder.tax_data = tax_data;
    builder.discount_data = discount_data;
    builder.modifier_list_data = modifier_list_data;
    builder.modifier_data = modifier_data;
    builder.time_period_data = time_period_data;
    builder.product_set_data = product_set_data;
    builder.pricing_rule_data = pricing_rule_data;
    builder.image_data = image_data;
    builder.measurement_unit_data = measurement_unit_data;
    builder.subscription_plan_data = subscription_plan_data;
    builder.item_option_data = item_option_data;
    builder.item_option_value_data = item_option_value_data;
    // Carrying the unknown fields over keeps them through a newBuilder and build round trip;
    // redact is the caller that clears them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if both are CatalogObject and they match on the unknown-field
   * bytes and on each of the 27 fields.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogObject)) return false;
    CatalogObject o = (CatalogObject) other;
    // Unknown fields are compared first. Single fields and nested messages use Internal.equals, so
    // two nulls count as equal, while lists use List.equals, which needs the same elements in the
    // same order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(id, o.id)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(version, o.version)
        && Internal.equals(is_deleted, o.is_deleted)
        && custom_attributes.equals(o.custom_attributes)
        && location_overrides.equals(o.location_overrides)
        && catalog_v1_ids.equals(o.catalog_v1_ids)
        && Internal.equals(present_at_all_locations, o.present_at_all_locations)
        && present_at_location_ids.equals(o.present_at_location_ids)
        && absent_at_location_ids.equals(o.absent_at_location_ids)
        && Internal.equals(image_id, o.image_id)
        && Internal.equals(item_data, o.item_data)
        && Internal.equals(category_data, o.category_data)
        && Internal.equals(item_variation_data, o.item_variation_data)
        && Internal.equals(tax_data, o.tax_data)
        && Internal.equals(discount_data, o.discount_data)
        && Internal.equals(modifier_list_data, o.modifier_list_data)
        && Internal.equals(modifier_data, o.modifier_data)
        && Internal.equals(time_period_data, o.time_period_data)
        && Internal.equals(product_set_data, o.product_set_data)
        && Internal.equals(pricing_rule_data, o.pricing_rule_data)
        && Internal.equals(image_data, o.image_data)
        && Internal.equals(measurement_unit_data, o.measurement_unit_data)
        && Internal.equals(subscription_plan_data, o.subscription_plan_data)
        && Internal.equals(item_option_data, o.item_option_data)
        && Internal.equals(item_option_value_data, o.item_option_value_data);
  }

  /**
   * Returns a hash built from the same parts equals compares, in the same field order, so equal
   * messages get equal hashes.
   */
  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and zero means not yet
    // computed. A message whose real hash works out to zero recomputes it on every call; that
    // costs time but gives the same answer, since the fields cannot change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next part, with null counting as zero. For
      // unknown-field hash u, a null type and an id with hash h, the first steps give u*37 + 0 and
      // then (u*37)*37 + h; int overflow simply wraps around.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (is_deleted != null ? is_deleted.hashCode() : 0);
      // List hashes are taken directly, relying on the constructor having set each list field; an
      // empty list still adds its own hash, which is 1 under the java.util.List contract.
      result = result * 37 + custom_attributes.hashCode();
      result = result * 37 + location_overrides.hashCode();
      result = result * 37 + catalog_v1_ids.hashCode();
      result = result * 37 + (present_at_all_locations != null ? present_at_all_locations.hashCode() : 0);
      result = result * 37 + present_at_location_ids.hashCode();
      result = result * 37 + absent_at_location_ids.hashCode();
      result = result * 37 + (image_id != null ? image_id.hashCode() : 0);
      result = result * 37 + (item_data != null ? item_data.hashCode() : 0);
      result = result * 37 + (category_data != null ? category_data.hashCode() : 0);
      result = result * 37 + (item_variation_data != null ? item_variation_data.hashCode() : 0);
      result = result * 37 + (tax_data != null ? tax_data.hashCode() : 0);
      result = result * 37 + (discount_data != null ? discount_data.hashCode() : 0);
      result = result * 37 + (modifier_list_data != null ? modifier_list_data.hashCode() : 0);
      result = result * 37 + (modifier_data != null ? modifier_data.hashCode() : 0);
      result = result * 37 + (time_period_data != null ? time_period_data.hashCode() : 0);
      result = result * 37 + (product_set_data != null ? product_set_data.hashCode() : 0);
      result = result * 37 + (pricing_rule_data != null ? pricing_rule_data.hashCode() : 0);
      result = result * 37 + (image_data != null ? image_data.hashCode() : 0);
      result = result * 37 + (measurement_unit_data != null ? measurement_unit_data.hashCode() : 0);
      result = result * 37 + (subscription_plan_data != null ? subscription_plan_data.hashCode() : 0);
      result = result * 37 + (item_option_data != null ? item_option_data.hashCode() : 0);
      result = result * 37 + (item_option_value_data != null ? item_option_value_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form that lists only the single fields that are set and the lists that are
   * non-empty; the unknown fields are never printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part is written with a leading comma and space, so the steps need no first-item flag;
    // the return line replaces the first two characters.
    if (type != null) builder.append(", type=").append(type);
    if (id != null) builder.append(", id=").append(id);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (version != null) builder.append(", version=").append(version);
    if (is_deleted != null) builder.append(", is_deleted=").append(is_deleted);
    if (!custom_attributes.isEmpty()) builder.append(", custom_attributes=").append(custom_attributes);
    if (!location_overrides.isEmpty()) builder.append(", location_overrides=").append(location_overrides);
    if (!catalog_v1_ids.isEmpty()) builder.append(", catalog_v1_ids=").append(catalog_v1_ids);
    if (present_at_all_locations != null) builder.append(", present_at_all_locations=").append(present_at_all_locations);
    if (!present_at_location_ids.isEmpty()) builder.append(", present_at_location_ids=").append(present_at_location_ids);
    if (!absent_at_location_ids.isEmpty()) builder.append(", absent_at_location_ids=").append(absent_at_location_ids);
    if (image_id != null) builder.append(", image_id=").append(image_id);
    if (item_data != null) builder.append(", item_data=").append(item_data);
    if (category_data != null) builder.append(", category_data=").append(category_data);
    if (item_variation_data != null) builder.append(", item_variation_data=").append(item_variation_data);
    if (tax_data != null) builder.append(", tax_data=").append(tax_data);
    if (discount_data != null) builder.append(", discount_data=").append(discount_data);
    if (modifier_list_data != null) builder.append(", modifier_list_data=").append(modifier_list_data);
    if (modifier_data != null) builder.append(", modifier_data=").append(modifier_data);
    if (time_period_data != null) builder.append(", time_period_data=").append(time_period_data);
    if (product_set_data != null) builder.append(", product_set_data=").append(product_set_data);
    if (pricing_rule_data != null) builder.append(", pricing_rule_data=").append(pricing_rule_data);
    if (image_data != null) builder.append(", image_data=").append(image_data);
    if (measurement_unit_data != null) builder.append(", measurement_unit_data=").append(measurement_unit_data);
    if (subscription_plan_data != null) builder.append(", subscription_plan_data=").append(subscription_plan_data);
    if (item_option_data != null) builder.append(", item_option_data=").append(item_option_data);
    if (item_option_value_data != null) builder.append(", item_option_value_data=").append(item_option_value_data);
    // With only id set to a, the buffer holds ", id=a", and replacing its first two characters
    // gives CatalogObject{id=a}. With nothing set the buffer is empty, StringBuilder.replace
    // clamps the end to length zero, and the result is CatalogObject{}.
    return builder.replace(0, 2, "CatalogObject{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and setters can be used in any order before build; apart
   * from the null-element check on lists, it does no validation of its own.
   */
  public static final class Builder extends Message.Builder<CatalogObject, Builder> {
    public CatalogObjectType type;

    public String id;

    public String updated_at;

    public Long version;

    public Boolean is_deleted;

    public List<CatalogCustomAttribute> custom_attributes;

    public List<CatalogLocationOverrides> location_overrides;

    public List<CatalogV1Id> catalog_v1_ids;

    public Boolean present_at_all_locations;

    public List<String> present_at_location_ids;

    public List<String> absent_at_location_ids;

    public String image_id;

    public CatalogItem item_data;

    public CatalogCategory category_data;

    public CatalogItemVariation item_variation_data;

    public CatalogTax tax_data;

    public CatalogDiscount discount_data;

    public CatalogModifierList modifier_list_data;

    public CatalogModifier modifier_data;

    public CatalogTimePeriod time_period_data;

    public CatalogProductSet product_set_data;

    public CatalogPricingRule pricing_rule_data;

    public CatalogImage image_data;

    public CatalogMeasurementUnit measurement_unit_data;

    public CatalogSubscriptionPlan subscription_plan_data;

    public CatalogItemOption item_option_data;

    public CatalogItemOptionValue item_option_value_data;

    /**
     * The lists start empty and mutable because decode appends to them directly
     * (builder.custom_attributes.add) without going through the setters; the single fields start
     * null.
     */
    public Builder() {
      custom_attributes = Internal.newMutableList();
      location_overrides = Internal.newMutableList();
      catalog_v1_ids = Internal.newMutableList();
      present_at_location_ids = Internal.newMutableList();
      absent_at_location_ids = Internal.newMutableList();
    }

    /**
     * Single-value setters store the value with no check, null included, and return this so calls
     * can be chained; a later call for the same field replaces the earlier value.
     */
    public Builder type(CatalogObjectType type) {
      this.type = type;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder updated_at(String updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    public Builder is_deleted(Boolean is_deleted) {
      this.is_deleted = is_deleted;
      return this;
    }

    /**
     * List setters check the list through Internal.checkElementsNotNull and then keep the caller's
     * list object itself, so later changes the caller makes to that list show up in this builder.
     */
    public Builder custom_attributes(List<CatalogCustomAttribute> custom_attributes) {
      Internal.checkElementsNotNull(custom_attributes);
      this.custom_attributes = custom_attributes;
      return this;
    }

    public Builder location_overrides(List<CatalogLocationOverrides> location_overrides) {
      Internal.checkElementsNotNull(location_overrides);
      this.location_overrides = location_overrides;
      return this;
    }

    public Builder catalog_v1_ids(List<CatalogV1Id> catalog_v1_ids) {
      Internal.checkElementsNotNull(catalog_v1_ids);
      this.catalog_v1_ids = catalog_v1_ids;
      return this;
    }

    public Builder present_at_all_locations(Boolean present_at_all_locations) {
      this.present_at_all_locations = present_at_all_locations;
      return this;
    }

    public Builder present_at_location_ids(List<String> present_at_location_ids) {
      Internal.checkElementsNotNull(present_at_location_ids);
      this.present_at_location_ids = present_at_location_ids;
      return this;
    }

    public Builder absent_at_location_ids(List<String> absent_at_location_ids) {
      Internal.checkElementsNotNull(absent_at_location_ids);
      this.absent_at_location_ids = absent_at_location_ids;
      return this;
    }

    public Builder image_id(String image_id) {
      this.image_id = image_id;
      return this;
    }

    /**
     * Nested-message setters replace the whole nested message; nothing merges an earlier value
     * with a new one.
     */
    public Builder item_data(CatalogItem item_data) {
      this.item_data = item_data;
      return this;
    }

    public Builder category_data(CatalogCategory category_data) {
      this.category_data = category_data;
      return this;
    }

    public Builder item_variation_data(CatalogItemVariation item_variation_data) {
      this.item_variation_data = item_variation_data;
      return this;
    }

    public Builder tax_data(CatalogTax tax_data) {
      this.tax_data = tax_data;
      return this;
    }

    public Builder discount_data(CatalogDiscount discount_data) {
      this.discount_data = discount_data;
      return this;
    }

    public Builder modifier_list_data(CatalogModifierList modifier_list_data) {
      this.modifier_list_data = modifier_list_data;
      return this;
    }

    public Builder modifier_data(CatalogModifier modifier_data) {
      this.modifier_data = modifier_data;
      return this;
    }

    public Builder time_period_data(CatalogTimePeriod time_period_data) {
      this.time_period_data = time_period_data;
      return this;
    }

    public Builder product_set_data(CatalogProductSet product_set_data) {
      this.product_set_data = product_set_data;
      return this;
    }

    public Builder pricing_rule_data(CatalogPricingRule pricing_rule_data) {
      this.pricing_rule_data = pricing_rule_data;
      return this;
    }

    public Builder image_data(CatalogImage image_data) {
      this.image_data = image_data;
      return this;
    }

    public Builder measurement_unit_data(CatalogMeasurementUnit measurement_unit_data) {
      this.measurement_unit_data = measurement_unit_data;
      return this;
    }

    public Builder subscription_plan_data(CatalogSubscriptionPlan subscription_plan_data) {
      this.subscription_plan_data = subscription_plan_data;
      return this;
    }

    public Builder item_option_data(CatalogItemOption item_option_data) {
      this.item_option_data = item_option_data;
      return this;
    }

    public Builder item_option_value_data(CatalogItemOptionValue item_option_value_data) {
      this.item_option_value_data = item_option_value_data;
      return this;
    }

    /**
     * Creates the message from the builder's current fields; build can be called again after more
     * setter calls to get another message.
     */
    @Override
    public CatalogObject build() {
      // super.buildUnknownFields supplies the unknown fields added through addUnknownField or
      // addUnknownFields, which is how decode and newBuilder pass them into the new message.
      return new CatalogObject(type, id, updated_at, version, is_deleted, custom_attributes, location_overrides, catalog_v1_ids, present_at_all_locations, present_at_location_ids, absent_at_location_ids, image_id, item_data, category_data, item_variation_data, tax_data, discount_data, modifier_list_data, modifier_data, time_period_data, product_set_data, pricing_rule_data, image_data, measurement_unit_data, subscription_plan_data, item_option_data, item_option_value_data, super.buildUnknownFields());
    }
  }

  /**
   * Converts CatalogObject to and from the protobuf wire format; it holds no state of its own, so
   * the one ADAPTER instance serves every caller.
   */
  private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
    public ProtoAdapter_CatalogObject() {
      // LENGTH_DELIMITED is the encoding used when this message appears as a field inside another
      // message; the adapter is bound to CatalogObject.class.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class);
    }

    /**
     * Returns the number of bytes encode will write for value, so it must cover the same fields
     * under the same tags as encode.
     */
    @Override
    public int encodedSize(CatalogObject value) {
      // Each term is the tag plus value size for one field. A null single field adds nothing, and
      // a repeated field adds one tagged entry per element; the raw unknown-field bytes are added
      // at their stored length.
      return CatalogObjectType.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.updated_at)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_deleted)
          + CatalogCustomAttribute.ADAPTER.asRepeated().encodedSizeWithTag(6, value.custom_attributes)
          + CatalogLocationOverrides.ADAPTER.asRepeated().encodedSizeWithTag(7, value.location_overrides)
          + CatalogV1Id.ADAPTER.asRepeated().encodedSizeWithTag(8, value.catalog_v1_ids)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.present_at_all_locations)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.present_at_location_ids)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.absent_at_location_ids)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.image_id)
          + CatalogItem.ADAPTER.encodedSizeWithTag(101, value.item_data)
          + CatalogCategory.ADAPTER.encodedSizeWithTag(104, value.category_data)
          + CatalogItemVariation.ADAPTER.encodedSizeWithTag(105, value.item_variation_data)
          + CatalogTax.ADAPTER.encodedSizeWithTag(106, value.tax_data)
          + CatalogDiscount.ADAPTER.encodedSizeWithTag(108, value.discount_data)
          + CatalogModifierList.ADAPTER.encodedSizeWithTag(110, value.modifier_list_data)
          + CatalogModifier.ADAPTER.encodedSizeWithTag(112, value.modifier_data)
          + CatalogTimePeriod.ADAPTER.encodedSizeWithTag(113, value.time_period_data)
          + CatalogProductSet.ADAPTER.encodedSizeWithTag(114, value.product_set_data)
          + CatalogPricingRule.ADAPTER.encodedSizeWithTag(115, value.pricing_rule_data)
          + CatalogImage.ADAPTER.encodedSizeWithTag(116, value.image_data)
          + CatalogMeasurementUnit.ADAPTER.encodedSizeWithTag(117, value.measurement_unit_data)
          + CatalogSubscriptionPlan.ADAPTER.encodedSizeWithTag(118, value.subscription_plan_data)
          + CatalogItemOption.ADAPTER.encodedSizeWithTag(119, value.item_option_data)
          + CatalogItemOptionValue.ADAPTER.encodedSizeWithTag(120, value.item_option_value_data)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in ascending tag order, followed by the unknown-field bytes.
     */
    @Override
    public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
      // encodeWithTag skips null values, so a message with only id set writes just tag 2 and its
      // string, plus any unknown bytes.
      CatalogObjectType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.updated_at);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_deleted);
      CatalogCustomAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.custom_attributes);
      CatalogLocationOverrides.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.location_overrides);
      CatalogV1Id.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.catalog_v1_ids);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.present_at_all_locations);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.present_at_location_ids);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.absent_at_location_ids);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.image_id);
      CatalogItem.ADAPTER.encodeWithTag(writer, 101, value.item_data);
      CatalogCategory.ADAPTER.encodeWithTag(writer, 104, value.category_data);
      CatalogItemVariation.ADAPTER.encodeWithTag(writer, 105, value.item_variation_data);
      CatalogTax.ADAPTER.encodeWithTag(writer, 106, value.tax_data);
      CatalogDiscount.ADAPTER.encodeWithTag(writer, 108, value.discount_data);
      CatalogModifierList.ADAPTER.encodeWithTag(writer, 110, value.modifier_list_data);
      CatalogModifier.ADAPTER.encodeWithTag(writer, 112, value.modifier_data);
      CatalogTimePeriod.ADAPTER.encodeWithTag(writer, 113, value.time_period_data);
      CatalogProductSet.ADAPTER.encodeWithTag(writer, 114, value.product_set_data);
      CatalogPricingRule.ADAPTER.encodeWithTag(writer, 115, value.pricing_rule_data);
      CatalogImage.ADAPTER.encodeWithTag(writer, 116, value.image_data);
      CatalogMeasurementUnit.ADAPTER.encodeWithTag(writer, 117, value.measurement_unit_data);
      CatalogSubscriptionPlan.ADAPTER.encodeWithTag(writer, 118, value.subscription_plan_data);
      CatalogItemOption.ADAPTER.encodeWithTag(writer, 119, value.item_option_data);
      CatalogItemOptionValue.ADAPTER.encodeWithTag(writer, 120, value.item_option_value_data);
      // Unknown fields are written last, as stored. Input where unknown tags sat between known
      // ones therefore re-encodes with those tags moved to the end; protobuf readers accept this
      // because field order carries no meaning.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one message by filling a new Builder tag by tag and building it at the end; fields
     * absent from the input stay null and lists stay empty.
     */
    @Override
    public CatalogObject decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this message's bounds, so the
      // two calls must stay paired; nested adapters called inside the loop do the same for their
      // own messages.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop; every other
      // tag, known or not, is handled in the switch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An enum number with no matching CatalogObjectType constant throws
          // EnumConstantNotFoundException. It is caught and the raw number is kept as an unknown
          // varint field under tag 1, so type stays null while a re-encode still writes the
          // original number.
          case 1: {
            try {
              builder.type(CatalogObjectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Single fields go through their setters, so when a tag appears twice the later value
          // wins; for example, two tag 4 entries of 3 and then 7 leave version at 7.
          case 2: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.updated_at(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.version(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.is_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // Repeated fields append straight to the builder's list, one element per occurrence,
          // keeping wire order.
          case 6: builder.custom_attributes.add(CatalogCustomAttribute.ADAPTER.decode(reader)); break;
          case 7: builder.location_overrides.add(CatalogLocationOverrides.ADAPTER.decode(reader)); break;
          case 8: builder.catalog_v1_ids.add(CatalogV1Id.ADAPTER.decode(reader)); break;
          case 9: builder.present_at_all_locations(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.present_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.absent_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.image_id(ProtoAdapter.STRING.decode(reader)); break;
          // Nested-message fields also go through setters, so a second occurrence of, say, tag 101
          // replaces the first CatalogItem instead of being merged into it.
          case 101: builder.item_data(CatalogItem.ADAPTER.decode(reader)); break;
          case 104: builder.category_data(CatalogCategory.ADAPTER.decode(reader)); break;
          case 105: builder.item_variation_data(CatalogItemVariation.ADAPTER.decode(reader)); break;
          case 106: builder.tax_data(CatalogTax.ADAPTER.decode(reader)); break;
          case 108: builder.discount_data(CatalogDiscount.ADAPTER.decode(reader)); break;
          case 110: builder.modifier_list_data(CatalogModifierList.ADAPTER.decode(reader)); break;
          case 112: builder.modifier_data(CatalogModifier.ADAPTER.decode(reader)); break;
          case 113: builder.time_period_data(CatalogTimePeriod.ADAPTER.decode(reader)); break;
          case 114: builder.product_set_data(CatalogProductSet.ADAPTER.decode(reader)); break;
          case 115: builder.pricing_rule_data(CatalogPricingRule.ADAPTER.decode(reader)); break;
          case 116: builder.image_data(CatalogImage.ADAPTER.decode(reader)); break;
          case 117: builder.measurement_unit_data(CatalogMeasurementUnit.ADAPTER.decode(reader)); break;
          case 118: builder.subscription_plan_data(CatalogSubscriptionPlan.ADAPTER.decode(reader)); break;
          case 119: builder.item_option_data(CatalogItemOption.ADAPTER.decode(reader)); break;
          case 120: builder.item_option_value_data(CatalogItemOptionValue.ADAPTER.decode(reader)); break;
          // Any other tag, including gaps such as 102 or 107, is read raw using the encoding
          // peeked from the wire. It is kept as an unknown field, so it is written out again on
          // encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage before the message is built.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy of value with nested messages redacted by their own adapters and all unknown
     * fields removed. Scalar fields such as id and the location id lists are left as they are.
     */
    @Override
    public CatalogObject redact(CatalogObject value) {
      Builder builder = value.newBuilder();
      // redactElements works on the builder's lists in place, since its result is not assigned
      // back; this is why newBuilder must give the builder lists that can be edited.
      Internal.redactElements(builder.custom_attributes, CatalogCustomAttribute.ADAPTER);
      Internal.redactElements(builder.location_overrides, CatalogLocationOverrides.ADAPTER);
      Internal.redactElements(builder.catalog_v1_ids, CatalogV1Id.ADAPTER);
      // Each nested message is redacted only when set, so a null field stays null instead of being
      // passed to the nested adapter.
      if (builder.item_data != null) builder.item_data = CatalogItem.ADAPTER.redact(builder.item_data);
      if (builder.category_data != null) builder.category_data = CatalogCategory.ADAPTER.redact(builder.category_data);
      if (builder.item_variation_data != null) builder.item_variation_data = CatalogItemVariation.ADAPTER.redact(builder.item_variation_data);
      if (builder.tax_data != null) builder.tax_data = CatalogTax.ADAPTER.redact(builder.tax_data);
      if (builder.discount_data != null) builder.discount_data = CatalogDiscount.ADAPTER.redact(builder.discount_data);
      if (builder.modifier_list_data != null) builder.modifier_list_data = CatalogModifierList.ADAPTER.redact(builder.modifier_list_data);
      if (builder.modifier_data != null) builder.modifier_data = CatalogModifier.ADAPTER.redact(builder.modifier_data);
      if (builder.time_period_data != null) builder.time_period_data = CatalogTimePeriod.ADAPTER.redact(builder.time_period_data);
      if (builder.product_set_data != null) builder.product_set_data = CatalogProductSet.ADAPTER.redact(builder.product_set_data);
      if (builder.pricing_rule_data != null) builder.pricing_rule_data = CatalogPricingRule.ADAPTER.redact(builder.pricing_rule_data);
      if (builder.image_data != null) builder.image_data = CatalogImage.ADAPTER.redact(builder.image_data);
      if (builder.measurement_unit_data != null) builder.measurement_unit_data = CatalogMeasurementUnit.ADAPTER.redact(builder.measurement_unit_data);
      if (builder.subscription_plan_data != null) builder.subscription_plan_data = CatalogSubscriptionPlan.ADAPTER.redact(builder.subscription_plan_data);
      if (builder.item_option_data != null) builder.item_option_data = CatalogItemOption.ADAPTER.redact(builder.item_option_data);
      if (builder.item_option_value_data != null) builder.item_option_value_data = CatalogItemOptionValue.ADAPTER.redact(builder.item_option_value_data);
      // Unknown fields are dropped rather than carried over, so the redacted copy encodes only
      // declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
