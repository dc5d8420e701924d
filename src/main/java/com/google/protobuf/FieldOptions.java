/*
 * Carries twenty-five optional per-field settings, tags 1 to 25, as an immutable Wire message and
 * converts them to and from protobuf bytes. Values flow from a Builder, filled by hand or by the
 * adapter's decode loop, through build() into the final fields, and newBuilder() copies them back
 * for edits. The nested adapter sizes the message, encodes each non-null field in tag order
 * followed by kept unknown bytes, and decodes by tag. Its redact() returns a copy with nested
 * messages redacted and unknown fields removed. equals, hashCode, toString and every adapter
 * method walk the same field list, so a field added to one needs adding to all.
 */
package com.google.protobuf;

import com.squareup.api.sync.ObjectWrapper;
import com.squareup.api.sync.ReferenceDescriptor;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.FieldAccessModes;
import com.squareup.protos.cogs.actors.ActorSet;
import com.squareup.protos.common.validation.Range;
import squareup.objc.PropertyOptions;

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
 * Every field is boxed and may be null. Null means never set and is not written, which is not the
 * same as holding the matching default.
 */
public final class FieldOptions extends Message<FieldOptions, FieldOptions.Builder> {
  /**
   * A single adapter instance is handed to each constructor through super, so every message can
   * encode itself.
   */
  public static final ProtoAdapter<FieldOptions> ADAPTER = new ProtoAdapter_FieldOptions();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build() apply these defaults: an unset field stays null. A field
   * set explicitly to its default, such as redacted = false, is still written on the wire, as a
   * one-byte key plus a one-byte value.
   */
  public static final Boolean DEFAULT_RFC3339_DATE_TIME = false;

  public static final Boolean DEFAULT_REDACTED = false;

  public static final Boolean DEFAULT_SQUAREUP_OMG_OPT_IMMUTABLE = false;

  public static final Boolean DEFAULT_RFC3339_DURATION = false;

  public static final Boolean DEFAULT_SQUAREUP_OMG_OPT_DERIVED = false;

  public static final String DEFAULT_EXTENSION_JSON_NAME = "";

  public static final Boolean DEFAULT_NOT_EMPTY = false;

  public static final Boolean DEFAULT_SQUAREUP_COGS_REQUIRED = false;

  public static final Long DEFAULT_MIN_VALUE = 0L;

  public static final String DEFAULT_ATTRIBUTE = "";

  public static final Integer DEFAULT_SQUAREUP_COGS_MAX_LENGTH = 0;

  public static final String DEFAULT_RELATIONSHIP = "";

  public static final Boolean DEFAULT_IGNORE = false;

  public static final Boolean DEFAULT_SQUAREUP_VALIDATION_REQUIRED = false;

  public static final Boolean DEFAULT_IS_UID = false;

  public static final Boolean DEFAULT_SQUAREUP_CLIENT_DERIVED = false;

  /**
   * Range is reused at tag 20. The two fields share an adapter but stay apart, because when
   * decoding the tag, not the type, picks the field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.validation.Range#ADAPTER"
  )
  public final Range squareup_validation_length;

  /**
   * A set BOOL field at tags 1 to 15 costs two bytes: a one-byte key and a one-byte varint of 0 or
   * 1.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean rfc3339_date_time;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean redacted;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean squareup_omg_opt_immutable;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean rfc3339_duration;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean squareup_omg_opt_derived;

  /**
   * Strings are length-delimited UTF-8: key, varint byte length, then the bytes. A null string
   * adds nothing.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extension_json_name;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean not_empty;

  /**
   * Nested message fields like this one are written as key, varint length, then the nested
   * adapter's own bytes, so their size includes that length prefix.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.api.sync.ObjectWrapper#ADAPTER"
  )
  public final ObjectWrapper maps_to;

  @WireField(
      tag = 10,
      adapter = "com.squareup.api.sync.ReferenceDescriptor#ADAPTER"
  )
  public final ReferenceDescriptor reference;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean squareup_cogs_required;

  /**
   * INT64 is a plain varint, not zigzag, so a negative value such as -1 takes ten bytes after the
   * key, while 0 to 127 take one.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long min_value;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.cogs.actors.ActorSet#ADAPTER"
  )
  public final ActorSet only_writeable_by;

  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String attribute;

  /**
   * INT32 negatives are sign-extended to 64 bits on the wire, so -1 here also takes ten bytes.
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer squareup_cogs_max_length;

  /**
   * From tag 16 on, the key needs two varint bytes. For example, (16 << 3) | 2 = 130 is over 127,
   * so a string here costs one byte more than at tag 7.
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String relationship;

  /**
   * At tag 17, a set Boolean costs three bytes: key 17 << 3 = 136 takes two varint bytes, plus one
   * for the value.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ignore;

  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean squareup_validation_required;

  @WireField(
      tag = 19,
      adapter = "squareup.objc.PropertyOptions#ADAPTER"
  )
  public final PropertyOptions property_options;

  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.common.validation.Range#ADAPTER"
  )
  public final Range range;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_uid;

  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.client.AppVersionRanges#ADAPTER"
  )
  public final AppVersionRanges field_versions;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.client.FieldAccessModes#ADAPTER"
  )
  public final FieldAccessModes access_modes;

  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean squareup_client_derived;

  /**
   * The highest tag: its key (25 << 3) | 2 = 202 still fits in two varint bytes.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.orders.opt.OrdersFeatures#ADAPTER"
  )
  public final OrdersFeatures orders_features;

  /**
   * This convenience form passes ByteString.EMPTY as the unknown fields, so its argument order has
   * to match the full constructor exactly.
   */
  public FieldOptions(Range squareup_validation_length, Boolean rfc3339_date_time, Boolean redacted, Boolean squareup_omg_opt_immutable, Boolean rfc3339_duration, Boolean squareup_omg_opt_derived, String extension_json_name, Boolean not_empty, ObjectWrapper maps_to, ReferenceDescriptor reference, Boolean squareup_cogs_required, Long min_value, ActorSet only_writeable_by, String attribute, Integer squareup_cogs_max_length, String relationship, Boolean ignore, Boolean squareup_validation_required, PropertyOptions property_options, Range range, Boolean is_uid, AppVersionRanges field_versions, FieldAccessModes access_modes, Boolean squareup_client_derived, OrdersFeatures orders_features) {
    this(squareup_validation_length, rfc3339_date_time, redacted, squareup_omg_opt_immutable, rfc3339_duration, squareup_omg_opt_derived, extension_json_name, not_empty, maps_to, reference, squareup_cogs_required, min_value, only_writeable_by, attribute, squareup_cogs_max_length, relationship, ignore, squareup_validation_required, property_options, range, is_uid, field_versions, access_modes, squareup_client_derived, orders_features, ByteString.EMPTY);
  }

  /**
   * Parameters are positional and many share a type, so swapping two Boolean arguments compiles
   * and silently moves values between tags; the Builder names each one. unknownFields holds bytes
   * of undeclared tags for re-encoding.
   */
  public FieldOptions(Range squareup_validation_length, Boolean rfc3339_date_time, Boolean redacted, Boolean squareup_omg_opt_immutable, Boolean rfc3339_duration, Boolean squareup_omg_opt_derived, String extension_json_name, Boolean not_empty, ObjectWrapper maps_to, ReferenceDescriptor reference, Boolean squareup_cogs_required, Long min_value, ActorSet only_writeable_by, String attribute, Integer squareup_cogs_max_length, String relationship, Boolean ignore, Boolean squareup_validation_required, PropertyOptions property_options, Range range, Boolean is_uid, AppVersionRanges field_versions, FieldAccessModes access_modes, Boolean squareup_client_derived, OrdersFeatures orders_features, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.squareup_validation_length = squareup_validation_length;
    this.rfc3339_date_time = rfc3339_date_time;
    this.redacted = redacted;
    this.squareup_omg_opt_immutable = squareup_omg_opt_immutable;
    this.rfc3339_duration = rfc3339_duration;
    this.squareup_omg_opt_derived = squareup_omg_opt_derived;
    this.extension_json_name = extension_json_name;
    this.not_empty = not_empty;
    this.maps_to = maps_to;
    this.reference = reference;
    this.squareup_cogs_required = squareup_cogs_required;
    this.min_value = min_value;
    this.only_writeable_by = only_writeable_by;
    this.attribute = attribute;
    this.squareup_cogs_max_length = squareup_cogs_max_length;
    this.relationship = relationship;
    this.ignore = ignore;
    this.squareup_validation_required = squareup_validation_required;
    this.property_options = property_options;
    this.range = range;
    this.is_uid = is_uid;
    this.field_versions = field_versions;
    this.access_modes = access_modes;
    this.squareup_client_derived = squareup_client_derived;
    this.orders_features = orders_features;
  }

  /**
   * Each field reference is assigned to a fresh Builder, so edits to the builder never change this
   * message, whose fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.squareup_validation_length = squareup_validation_length;
    builder.rfc3339_date_time = rfc3339_date_time;
    builder.redacted = redacted;
    builder.squareup_omg_opt_immutable = squareup_omg_opt_immutable;
    builder.rfc3339_duration = rfc3339_duration;
    builder.squareup_omg_opt_derived = squareup_omg_opt_derived;
    builder.extension_json_name = extension_json_name;
    builder.not_empty = not_empty;
    builder.maps_to = maps_to;
    builder.reference = reference;
    builder.squareup_cogs_required = squareup_cogs_required;
    builder.min_value = min_value;
    builder.only_writeable_by = only_writeable_by;
    builder.attribute = attribute;
    builder.squareup_cogs_max_length = squareup_cogs_max_length;
    builder.relationship = relationship;
    builder.ignore = ignore;
    builder.squareup_validation_required = squareup_validation_required;
    builder.property_options = property_options;
    builder.range = range;
    builder.is_uid = is_uid;
    builder.field_versions = field_versions;
    builder.access_modes = access_modes;
    builder.squareup_client_derived = squareup_client_derived;
    builder.orders_features = orders_features;
    // Unknown fields travel with the builder, so build() keeps them. Without this line,
    // newBuilder().build() would lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, so two messages with equal declared fields but different
   * unknown tags are unequal. Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FieldOptions)) return false;
    FieldOptions o = (FieldOptions) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(squareup_validation_length, o.squareup_validation_length)
        && Internal.equals(rfc3339_date_time, o.rfc3339_date_time)
        && Internal.equals(redacted, o.redacted)
        && Internal.equals(squareup_omg_opt_immutable, o.squareup_omg_opt_immutable)
        && Internal.equals(rfc3339_duration, o.rfc3339_duration)
        && Internal.equals(squareup_omg_opt_derived, o.squareup_omg_opt_derived)
        && Internal.equals(extension_json_name, o.extension_json_name)
        && Internal.equals(not_empty, o.not_empty)
        && Internal.equals(maps_to, o.maps_to)
        && Internal.equals(reference, o.reference)
        && Internal.equals(squareup_cogs_required, o.squareup_cogs_required)
        && Internal.equals(min_value, o.min_value)
        && Internal.equals(only_writeable_by, o.only_writeable_by)
        && Internal.equals(attribute, o.attribute)
        && Internal.equals(squareup_cogs_max_length, o.squareup_cogs_max_length)
        && Internal.equals(relationship, o.relationship)
        && Internal.equals(ignore, o.ignore)
        && Internal.equals(squareup_validation_required, o.squareup_validation_required)
        && Internal.equals(property_options, o.property_options)
        && Internal.equals(range, o.range)
        && Internal.equals(is_uid, o.is_uid)
        && Internal.equals(field_versions, o.field_versions)
        && Internal.equals(access_modes, o.access_modes)
        && Internal.equals(squareup_client_derived, o.squareup_client_derived)
        && Internal.equals(orders_features, o.orders_features);
  }

  /**
   * The hash is computed lazily and cached in the base field, with 0 meaning not computed. A
   * message whose hash really is 0 recomputes on each call and gets the same value.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null, and int overflow
      // just wraps. Any field hashed here must also be compared in equals, or equal messages could
      // hash differently.
      result = result * 37 + (squareup_validation_length != null ? squareup_validation_length.hashCode() : 0);
      result = result * 37 + (rfc3339_date_time != null ? rfc3339_date_time.hashCode() : 0);
      result = result * 37 + (redacted != null ? redacted.hashCode() : 0);
      result = result * 37 + (squareup_omg_opt_immutable != null ? squareup_omg_opt_immutable.hashCode() : 0);
      result = result * 37 + (rfc3339_duration != null ? rfc3339_duration.hashCode() : 0);
      result = result * 37 + (squareup_omg_opt_derived != null ? squareup_omg_opt_derived.hashCode() : 0);
      result = result * 37 + (extension_json_name != null ? extension_json_name.hashCode() : 0);
      result = result * 37 + (not_empty != null ? not_empty.hashCode() : 0);
      result = result * 37 + (maps_to != null ? maps_to.hashCode() : 0);
      result = result * 37 + (reference != null ? reference.hashCode() : 0);
      result = result * 37 + (squareup_cogs_required != null ? squareup_cogs_required.hashCode() : 0);
      result = result * 37 + (min_value != null ? min_value.hashCode() : 0);
      result = result * 37 + (only_writeable_by != null ? only_writeable_by.hashCode() : 0);
      result = result * 37 + (attribute != null ? attribute.hashCode() : 0);
      result = result * 37 + (squareup_cogs_max_length != null ? squareup_cogs_max_length.hashCode() : 0);
      result = result * 37 + (relationship != null ? relationship.hashCode() : 0);
      result = result * 37 + (ignore != null ? ignore.hashCode() : 0);
      result = result * 37 + (squareup_validation_required != null ? squareup_validation_required.hashCode() : 0);
      result = result * 37 + (property_options != null ? property_options.hashCode() : 0);
      result = result * 37 + (range != null ? range.hashCode() : 0);
      result = result * 37 + (is_uid != null ? is_uid.hashCode() : 0);
      result = result * 37 + (field_versions != null ? field_versions.hashCode() : 0);
      result = result * 37 + (access_modes != null ? access_modes.hashCode() : 0);
      result = result * 37 + (squareup_client_derived != null ? squareup_client_derived.hashCode() : 0);
      result = result * 37 + (orders_features != null ? orders_features.hashCode() : 0);
      // The cache is written only after the whole fold, from a local, so a reader sees either 0 or
      // the finished value, never a partial sum.
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null fields appear, each with a leading ", ". With just redacted = true the first two
   * characters become the prefix, giving "FieldOptions{redacted=true}". With nothing set, the
   * result is "FieldOptions{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (squareup_validation_length != null) builder.append(", squareup_validation_length=").append(squareup_validation_length);
    if (rfc3339_date_time != null) builder.append(", rfc3339_date_time=").append(rfc3339_date_time);
    if (redacted != null) builder.append(", redacted=").append(redacted);
    if (squareup_omg_opt_immutable != null) builder.append(", squareup_omg_opt_immutable=").append(squareup_omg_opt_immutable);
    if (rfc3339_duration != null) builder.append(", rfc3339_duration=").append(rfc3339_duration);
    if (squareup_omg_opt_derived != null) builder.append(", squareup_omg_opt_derived=").append(squareup_omg_opt_derived);
    if (extension_json_name != null) builder.append(", extension_json_name=").append(extension_json_name);
    if (not_empty != null) builder.append(", not_empty=").append(not_empty);
    if (maps_to != null) builder.append(", maps_to=").append(maps_to);
    if (reference != null) builder.append(", reference=").append(reference);
    if (squareup_cogs_required != null) builder.append(", squareup_cogs_required=").append(squareup_cogs_required);
    if (min_value != null) builder.append(", min_value=").append(min_value);
    if (only_writeable_by != null) builder.append(", only_writeable_by=").append(only_writeable_by);
    if (attribute != null) builder.append(", attribute=").append(attribute);
    if (squareup_cogs_max_length != null) builder.append(", squareup_cogs_max_length=").append(squareup_cogs_max_length);
    if (relationship != null) builder.append(", relationship=").append(relationship);
    if (ignore != null) builder.append(", ignore=").append(ignore);
    if (squareup_validation_required != null) builder.append(", squareup_validation_required=").append(squareup_validation_required);
    if (property_options != null) builder.append(", property_options=").append(property_options);
    if (range != null) builder.append(", range=").append(range);
    if (is_uid != null) builder.append(", is_uid=").append(is_uid);
    if (field_versions != null) builder.append(", field_versions=").append(field_versions);
    if (access_modes != null) builder.append(", access_modes=").append(access_modes);
    if (squareup_client_derived != null) builder.append(", squareup_client_derived=").append(squareup_client_derived);
    if (orders_features != null) builder.append(", orders_features=").append(orders_features);
    return builder.replace(0, 2, "FieldOptions{").append('}').toString();
  }

  /**
   * The mutable counterpart, whose public fields start null. Each setter returns this for
   * chaining, and passing null clears a field.
   */
  public static final class Builder extends Message.Builder<FieldOptions, Builder> {
    public Range squareup_validation_length;

    public Boolean rfc3339_date_time;

    public Boolean redacted;

    public Boolean squareup_omg_opt_immutable;

    public Boolean rfc3339_duration;

    public Boolean squareup_omg_opt_derived;

    public String extension_json_name;

    public Boolean not_empty;

    public ObjectWrapper maps_to;

    public ReferenceDescriptor reference;

    public Boolean squareup_cogs_required;

    public Long min_value;

    public ActorSet only_writeable_by;

    public String attribute;

    public Integer squareup_cogs_max_length;

    public String relationship;

    public Boolean ignore;

    public Boolean squareup_validation_required;

    public PropertyOptions property_options;

    public Range range;

    public Boolean is_uid;

    public AppVersionRanges field_versions;

    public FieldAccessModes access_modes;

    public Boolean squareup_client_derived;

    public OrdersFeatures orders_features;

    public Builder() {
    }

    /**
     * Setters store values as given, with no range or length check. For example, a negative
     * squareup_cogs_max_length is kept and encoded.
     */
    public Builder squareup_validation_length(Range squareup_validation_length) {
      this.squareup_validation_length = squareup_validation_length;
      return this;
    }

    public Builder rfc3339_date_time(Boolean rfc3339_date_time) {
      this.rfc3339_date_time = rfc3339_date_time;
      return this;
    }

    public Builder redacted(Boolean redacted) {
      this.redacted = redacted;
      return this;
    }

    public Builder squareup_omg_opt_immutable(Boolean squareup_omg_opt_immutable) {
      this.squareup_omg_opt_immutable = squareup_omg_opt_immutable;
      return this;
    }

    public Builder rfc3339_duration(Boolean rfc3339_duration) {
      this.rfc3339_duration = rfc3339_duration;
      return this;
    }

    public Builder squareup_omg_opt_derived(Boolean squareup_omg_opt_derived) {
      this.squareup_omg_opt_derived = squareup_omg_opt_derived;
      return this;
    }

    public Builder extension_json_name(String extension_json_name) {
      this.extension_json_name = extension_json_name;
      return this;
    }

    public Builder not_empty(Boolean not_empty) {
      this.not_empty = not_empty;
      return this;
    }

    public Builder maps_to(ObjectWrapper maps_to) {
      this.maps_to = maps_to;
      return this;
    }

    public Builder reference(ReferenceDescriptor reference) {
      this.reference = reference;
      return this;
    }

    public Builder squareup_cogs_required(Boolean squareup_cogs_required) {
      this.squareup_cogs_required = squareup_cogs_required;
      return this;
    }

    public Builder min_value(Long min_value) {
      this.min_value = min_value;
      return this;
    }

    public Builder only_writeable_by(ActorSet only_writeable_by) {
      this.only_writeable_by = only_writeable_by;
      return this;
    }

    public Builder attribute(String attribute) {
      this.attribute = attribute;
      return this;
    }

    public Builder squareup_cogs_max_length(Integer squareup_cogs_max_length) {
      this.squareup_cogs_max_length = squareup_cogs_max_length;
      return this;
    }

    public Builder relationship(String relationship) {
      this.relationship = relationship;
      return this;
    }

    public Builder ignore(Boolean ignore) {
      this.ignore = ignore;
      return this;
    }

    public Builder squareup_validation_required(Boolean squareup_validation_required) {
      this.squareup_validation_required = squareup_validation_required;
      return this;
    }

    public Builder property_options(PropertyOptions property_options) {
      this.property_options = property_options;
      return this;
    }

    public Builder range(Range range) {
      this.range = range;
      return this;
    }

    public Builder is_uid(Boolean is_uid) {
      this.is_uid = is_uid;
      return this;
    }

    public Builder field_versions(AppVersionRanges field_versions) {
      this.field_versions = field_versions;
      return this;
    }

    public Builder access_modes(FieldAccessModes access_modes) {
      this.access_modes = access_modes;
      return this;
    }

    public Builder squareup_client_derived(Boolean squareup_client_derived) {
      this.squareup_client_derived = squareup_client_derived;
      return this;
    }

    public Builder orders_features(OrdersFeatures orders_features) {
      this.orders_features = orders_features;
      return this;
    }

    @Override
    public FieldOptions build() {
      // buildUnknownFields() gathers bytes added through addUnknownField(s), from newBuilder() or
      // decode's default branch. Unset fields reach the message as null.
      return new FieldOptions(squareup_validation_length, rfc3339_date_time, redacted, squareup_omg_opt_immutable, rfc3339_duration, squareup_omg_opt_derived, extension_json_name, not_empty, maps_to, reference, squareup_cogs_required, min_value, only_writeable_by, attribute, squareup_cogs_max_length, relationship, ignore, squareup_validation_required, property_options, range, is_uid, field_versions, access_modes, squareup_client_derived, orders_features, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize, encode and decode here have to agree tag for tag and type for type, or the size
   * reported will not match the bytes written.
   */
  private static final class ProtoAdapter_FieldOptions extends ProtoAdapter<FieldOptions> {
    ProtoAdapter_FieldOptions() {
      // LENGTH_DELIMITED is the wire type used when this message appears as a field inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, FieldOptions.class);
    }

    @Override
    public int encodedSize(FieldOptions value) {
      // A null field adds 0, and the unknown bytes add their raw size. Example: with only redacted
      // = true and ignore = false set, the size is 2 + 3 = 5 bytes.
      return Range.ADAPTER.encodedSizeWithTag(1, value.squareup_validation_length)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.rfc3339_date_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.redacted)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.squareup_omg_opt_immutable)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.rfc3339_duration)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.squareup_omg_opt_derived)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.extension_json_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.not_empty)
          + ObjectWrapper.ADAPTER.encodedSizeWithTag(9, value.maps_to)
          + ReferenceDescriptor.ADAPTER.encodedSizeWithTag(10, value.reference)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.squareup_cogs_required)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.min_value)
          + ActorSet.ADAPTER.encodedSizeWithTag(13, value.only_writeable_by)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.attribute)
          + ProtoAdapter.INT32.encodedSizeWithTag(15, value.squareup_cogs_max_length)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.relationship)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.ignore)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.squareup_validation_required)
          + PropertyOptions.ADAPTER.encodedSizeWithTag(19, value.property_options)
          + Range.ADAPTER.encodedSizeWithTag(20, value.range)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.is_uid)
          + AppVersionRanges.ADAPTER.encodedSizeWithTag(22, value.field_versions)
          + FieldAccessModes.ADAPTER.encodedSizeWithTag(23, value.access_modes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.squareup_client_derived)
          + OrdersFeatures.ADAPTER.encodedSizeWithTag(25, value.orders_features)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FieldOptions value) throws IOException {
      // Fields go out in ascending tag order, each skipped when null.
      Range.ADAPTER.encodeWithTag(writer, 1, value.squareup_validation_length);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.rfc3339_date_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.redacted);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.squareup_omg_opt_immutable);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.rfc3339_duration);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.squareup_omg_opt_derived);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extension_json_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.not_empty);
      ObjectWrapper.ADAPTER.encodeWithTag(writer, 9, value.maps_to);
      ReferenceDescriptor.ADAPTER.encodeWithTag(writer, 10, value.reference);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.squareup_cogs_required);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.min_value);
      ActorSet.ADAPTER.encodeWithTag(writer, 13, value.only_writeable_by);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.attribute);
      ProtoAdapter.INT32.encodeWithTag(writer, 15, value.squareup_cogs_max_length);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.relationship);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.ignore);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.squareup_validation_required);
      PropertyOptions.ADAPTER.encodeWithTag(writer, 19, value.property_options);
      Range.ADAPTER.encodeWithTag(writer, 20, value.range);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_uid);
      AppVersionRanges.ADAPTER.encodeWithTag(writer, 22, value.field_versions);
      FieldAccessModes.ADAPTER.encodeWithTag(writer, 23, value.access_modes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.squareup_client_derived);
      OrdersFeatures.ADAPTER.encodeWithTag(writer, 25, value.orders_features);
      // Unknown bytes are appended verbatim after all known fields. A decoded message therefore
      // re-emits them at the end, even if they arrived mid-stream.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FieldOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag() returns -1 at the end of this message. The
      // beginMessage/endMessage token returns the reader to the enclosing message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, because each case calls the setter
          // again. This includes message fields such as Range, which are replaced, not merged.
          case 1: builder.squareup_validation_length(Range.ADAPTER.decode(reader)); break;
          case 2: builder.rfc3339_date_time(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.redacted(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.squareup_omg_opt_immutable(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.rfc3339_duration(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.squareup_omg_opt_derived(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.extension_json_name(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.not_empty(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.maps_to(ObjectWrapper.ADAPTER.decode(reader)); break;
          case 10: builder.reference(ReferenceDescriptor.ADAPTER.decode(reader)); break;
          case 11: builder.squareup_cogs_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.min_value(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.only_writeable_by(ActorSet.ADAPTER.decode(reader)); break;
          case 14: builder.attribute(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.squareup_cogs_max_length(ProtoAdapter.INT32.decode(reader)); break;
          case 16: builder.relationship(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.ignore(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.squareup_validation_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.property_options(PropertyOptions.ADAPTER.decode(reader)); break;
          case 20: builder.range(Range.ADAPTER.decode(reader)); break;
          case 21: builder.is_uid(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.field_versions(AppVersionRanges.ADAPTER.decode(reader)); break;
          case 23: builder.access_modes(FieldAccessModes.ADAPTER.decode(reader)); break;
          case 24: builder.squareup_client_derived(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.orders_features(OrdersFeatures.ADAPTER.decode(reader)); break;
          // A tag outside 1 to 25, say 26, is decoded with the raw adapter for its peeked wire
          // type and stored as an unknown field instead of failing.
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
     * The copy has each nested message field (tags 1, 9, 10, 13, 19, 20, 22, 23 and 25) redacted
     * by its own adapter. Boolean, string and number fields, including the one named redacted, are
     * copied unchanged.
     */
    @Override
    public FieldOptions redact(FieldOptions value) {
      Builder builder = value.newBuilder();
      if (builder.squareup_validation_length != null) builder.squareup_validation_length = Range.ADAPTER.redact(builder.squareup_validation_length);
      if (builder.maps_to != null) builder.maps_to = ObjectWrapper.ADAPTER.redact(builder.maps_to);
      if (builder.reference != null) builder.reference = ReferenceDescriptor.ADAPTER.redact(builder.reference);
      if (builder.only_writeable_by != null) builder.only_writeable_by = ActorSet.ADAPTER.redact(builder.only_writeable_by);
      if (builder.property_options != null) builder.property_options = PropertyOptions.ADAPTER.redact(builder.property_options);
      if (builder.range != null) builder.range = Range.ADAPTER.redact(builder.range);
      if (builder.field_versions != null) builder.field_versions = AppVersionRanges.ADAPTER.redact(builder.field_versions);
      if (builder.access_modes != null) builder.access_modes = FieldAccessModes.ADAPTER.redact(builder.access_modes);
      if (builder.orders_features != null) builder.orders_features = OrdersFeatures.ADAPTER.redact(builder.orders_features);
      // Unknown fields are dropped from the redacted copy, so it re-encodes only declared tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
