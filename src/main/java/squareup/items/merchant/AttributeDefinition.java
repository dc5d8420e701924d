/*
 * Holds one attribute definition as an immutable protocol-buffer message on the Wire runtime, with
 * nested messages for its enum options and its visibility settings and enums for its type, scope
 * and class. Callers fill a mutable Builder and call build() to get the frozen message;
 * newBuilder() goes the other way for edits. The private adapter classes turn messages into bytes
 * and back, and each decode loop feeds a fresh Builder tag by tag. Tags and enum numbers the code
 * cannot map are kept as unknown fields, and encode writes them back after the known ones. Every
 * message class repeats its field list in its constructor, newBuilder, equals, hashCode, toString
 * and adapter, so a new field must be added in each of those places.
 */
package squareup.items.merchant;

import java.io.IOException;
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
 * Immutable message whose fields are all public and final, so it can be read directly; a changed
 * copy comes from newBuilder(), setters and build().
 */
public final class AttributeDefinition extends Message<AttributeDefinition, AttributeDefinition.Builder> {
  /**
   * Shared codec for this message, and also the adapter handed to the Message base by the
   * constructor; nested messages embed an AttributeDefinition through it.
   */
  public static final ProtoAdapter<AttributeDefinition> ADAPTER = new ProtoAdapter_AttributeDefinition();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and the Builder never fill in these DEFAULT_ constants, so a field that was
   * never set stays null rather than taking its default value.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_NAME = "";

  public static final Type DEFAULT_TYPE = Type.TYPE_DO_NOT_USE;

  public static final String DEFAULT_LEGACY_SCOPE = "";

  public static final Scope DEFAULT_SCOPE = Scope.SCOPE_DO_NOT_USE;

  public static final String DEFAULT_LEGACY_VERSION = "";

  /**
   * Numeric defaults are boxed Long and Boolean values, matching the nullable field types below,
   * so that "unset" (null) can be told apart from an explicit zero or false.
   */
  public static final Long DEFAULT_VERSION = 0L;

  public static final Boolean DEFAULT_SEARCHABLE = false;

  public static final String DEFAULT_APPLICATION_ID = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final Long DEFAULT_MIN_VALUE = 0L;

  public static final Long DEFAULT_MAX_VALUE = 0L;

  public static final Long DEFAULT_MAX_LENGTH = 0L;

  public static final Boolean DEFAULT_SELLER_EDITABLE = false;

  public static final Boolean DEFAULT_BUYER_VISIBLE = false;

  public static final AttributeClass DEFAULT_ATTRIBUTE_CLASS = AttributeClass.ATTRIBUTE_CLASS_DO_NOT_USE;

  public static final Boolean DEFAULT_DEPRECATED = false;

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  public static final Long DEFAULT_LEGACY_DELETED_BY = 0L;

  public static final Long DEFAULT_DELETED_AT = 0L;

  public static final Boolean DEFAULT_SHOW_COLORS = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Type describes how to parse the individual attribute values configured using this definition
   */
  @WireField(
      tag = 3,
      adapter = "squareup.items.merchant.AttributeDefinition$Type#ADAPTER"
  )
  public final Type type;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String legacy_scope;

  /**
   * The enum scope uses tag 25 while the string legacy_scope keeps tag 4; both are carried side by
   * side, and neither is derived from the other anywhere in this class.
   */
  @WireField(
      tag = 25,
      adapter = "squareup.items.merchant.AttributeDefinition$Scope#ADAPTER"
  )
  public final Scope scope;

  /**
   * Kept as a string under tag 5, separate from the numeric version under tag 20; the adapter
   * reads and writes the two independently.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String legacy_version;

  /**
   * version number for the attribute definition
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  /**
   * determine whether this attribute is searchable if unspecified, false
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean searchable;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String application_id;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  /**
   * description of the purpose of this custom attribute
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * min_value, max_value and max_length are plain INT64 fields, and nothing in this class checks
   * them against each other (min_value may exceed max_value).
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long min_value;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_value;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_length;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean seller_editable;

  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_visible;

  /**
   * The AttributeClass of this attributeDef
   */
  @WireField(
      tag = 27,
      adapter = "squareup.items.merchant.AttributeDefinition$AttributeClass#ADAPTER"
  )
  public final AttributeClass attribute_class;

  /**
   * If true, attributedefinition is deprecated .
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean deprecated;

  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long created_at;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long updated_at;

  /**
   * Holds a Long under tag 17 and is copied, compared and encoded like the other numeric fields.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long legacy_deleted_by;

  /**
   * Timestamp when the attribute definition was deleted.
   */
  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long deleted_at;

  /**
   * EnumOption represents an enum value
   */
  @WireField(
      tag = 26,
      adapter = "squareup.items.merchant.AttributeDefinition$EnumOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EnumOption> enum_options;

  /**
   * Defines the visibility settings.
   */
  @WireField(
      tag = 24,
      adapter = "squareup.items.merchant.AttributeDefinition$AttributeVisibility#ADAPTER"
  )
  public final AttributeVisibility visibility;

  /**
   * If true, attribute definition option should show colors.
   */
  @WireField(
      tag = 28,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_colors;

  /**
   * Convenience constructor for a message with no unknown fields; it delegates with
   * ByteString.EMPTY so all field assignment lives in the full constructor.
   */
  public AttributeDefinition(String token, String name, Type type, String legacy_scope, Scope scope,
      String legacy_version, Long version, Boolean searchable, String application_id,
      String display_name, String description, Long min_value, Long max_value, Long max_length,
      Boolean seller_editable, Boolean buyer_visible, AttributeClass attribute_class,
      Boolean deprecated, Long created_at, Long updated_at, Long legacy_deleted_by,
      Long deleted_at, List<EnumOption> enum_options, AttributeVisibility visibility,
      Boolean show_colors) {
    this(token, name, type, legacy_scope, scope, legacy_version, version, searchable, application_id, display_name, description, min_value, max_value, max_length, seller_editable, buyer_visible, attribute_class, deprecated, created_at, updated_at, legacy_deleted_by, deleted_at, enum_options, visibility, show_colors, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build() and by decoding; unknownFields carries bytes for tags
   * this class does not model, so they survive a decode/encode round trip.
   */
  public AttributeDefinition(String token, String name, Type type, String legacy_scope, Scope scope,
      String legacy_version, Long version, Boolean searchable, String application_id,
      String display_name, String description, Long min_value, Long max_value, Long max_length,
      Boolean seller_editable, Boolean buyer_visible, AttributeClass attribute_class,
      Boolean deprecated, Long created_at, Long updated_at, Long legacy_deleted_by,
      Long deleted_at, List<EnumOption> enum_options, AttributeVisibility visibility,
      Boolean show_colors, ByteString unknownFields) {
    // Passes ADAPTER up so the Message base can encode this object, and stores the unknown-field
    // bytes that unknownFields() later returns.
    super(ADAPTER, unknownFields);
    this.token = token;
    this.name = name;
    this.type = type;
    this.legacy_scope = legacy_scope;
    this.scope = scope;
    this.legacy_version = legacy_version;
    this.version = version;
    this.searchable = searchable;
    this.application_id = application_id;
    this.display_name = display_name;
    this.description = description;
    this.min_value = min_value;
    this.max_value = max_value;
    this.max_length = max_length;
    this.seller_editable = seller_editable;
    this.buyer_visible = buyer_visible;
    this.attribute_class = attribute_class;
    this.deprecated = deprecated;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.legacy_deleted_by = legacy_deleted_by;
    this.deleted_at = deleted_at;
    // The list goes through Internal.immutableCopyOf rather than being stored as given; equals,
    // hashCode and toString below call methods on enum_options without a null check, so they rely
    // on this field holding a list.
    this.enum_options = Internal.immutableCopyOf("enum_options", enum_options);
    this.visibility = visibility;
    this.show_colors = show_colors;
  }

  /**
   * Copies every field into a new Builder so a caller can change a few values and build a new
   * message, leaving this one untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.name = name;
    builder.type = type;
    builder.legacy_scope = legacy_scope;
    builder.scope = scope;
    builder.legacy_version = legacy_version;
    builder.version = version;
    builder.searchable = searchable;
    builder.application_id = application_id;
    builder.display_name = display_name;
    builder.description = description;
    builder.min_value = min_value;
    builder.max_value = max_value;
    builder.max_length = max_length;
    builder.seller_editable = seller_editable;
    builder.buyer_visible = buyer_visible;
    builder.attribute_class = attribute_class;
    builder.deprecated = deprecated;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.legacy_deleted_by = legacy_deleted_by;
    builder.deleted_at = deleted_at;
    // The list is passed through Internal.copyOf rather than handing the builder this message's
    // own field, because decode and callers add to builder.enum_options directly.
    builder.enum_options = Internal.copyOf("enum_options", enum_options);
    builder.visibility = visibility;
    builder.show_colors = show_colors;
    // Unknown fields are carried over too, so a message rebuilt from newBuilder() still re-encodes
    // the tags this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over all fields plus the unknown-field bytes; two messages with the same known
   * fields but different unknown bytes compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AttributeDefinition)) return false;
    AttributeDefinition o = (AttributeDefinition) other;
    // Unknown fields are compared first; Internal.equals handles the nullable fields, while
    // enum_options is compared with List.equals, which takes element order into account.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(name, o.name)
        && Internal.equals(type, o.type)
        && Internal.equals(legacy_scope, o.legacy_scope)
        && Internal.equals(scope, o.scope)
        && Internal.equals(legacy_version, o.legacy_version)
        && Internal.equals(version, o.version)
        && Internal.equals(searchable, o.searchable)
        && Internal.equals(application_id, o.application_id)
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(description, o.description)
        && Internal.equals(min_value, o.min_value)
        && Internal.equals(max_value, o.max_value)
        && Internal.equals(max_length, o.max_length)
        && Internal.equals(seller_editable, o.seller_editable)
        && Internal.equals(buyer_visible, o.buyer_visible)
        && Internal.equals(attribute_class, o.attribute_class)
        && Internal.equals(deprecated, o.deprecated)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(legacy_deleted_by, o.legacy_deleted_by)
        && Internal.equals(deleted_at, o.deleted_at)
        && enum_options.equals(o.enum_options)
        && Internal.equals(visibility, o.visibility)
        && Internal.equals(show_colors, o.show_colors);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, which is sound because
   * every field is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not computed yet", so a message whose hash really comes out as 0 recomputes it
    // on every call while still returning the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for null: from unknown-field
      // hash h and token "a" (hash 97) the running value is h*37+97, and each later null field
      // only multiplies by 37.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (legacy_scope != null ? legacy_scope.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (legacy_version != null ? legacy_version.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (searchable != null ? searchable.hashCode() : 0);
      result = result * 37 + (application_id != null ? application_id.hashCode() : 0);
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (min_value != null ? min_value.hashCode() : 0);
      result = result * 37 + (max_value != null ? max_value.hashCode() : 0);
      result = result * 37 + (max_length != null ? max_length.hashCode() : 0);
      result = result * 37 + (seller_editable != null ? seller_editable.hashCode() : 0);
      result = result * 37 + (buyer_visible != null ? buyer_visible.hashCode() : 0);
      result = result * 37 + (attribute_class != null ? attribute_class.hashCode() : 0);
      result = result * 37 + (deprecated != null ? deprecated.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (legacy_deleted_by != null ? legacy_deleted_by.hashCode() : 0);
      result = result * 37 + (deleted_at != null ? deleted_at.hashCode() : 0);
      // The list hash is folded in without a null check, for the same reason equals calls
      // enum_options.equals directly.
      result = result * 37 + enum_options.hashCode();
      result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
      result = result * 37 + (show_colors != null ? show_colors.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints only fields that are set, each with a leading ", ", then swaps the first two characters
   * for the class name and brace.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (name != null) builder.append(", name=").append(name);
    if (type != null) builder.append(", type=").append(type);
    if (legacy_scope != null) builder.append(", legacy_scope=").append(legacy_scope);
    if (scope != null) builder.append(", scope=").append(scope);
    if (legacy_version != null) builder.append(", legacy_version=").append(legacy_version);
    if (version != null) builder.append(", version=").append(version);
    if (searchable != null) builder.append(", searchable=").append(searchable);
    if (application_id != null) builder.append(", application_id=").append(application_id);
    if (display_name != null) builder.append(", display_name=").append(display_name);
    if (description != null) builder.append(", description=").append(description);
    if (min_value != null) builder.append(", min_value=").append(min_value);
    if (max_value != null) builder.append(", max_value=").append(max_value);
    if (max_length != null) builder.append(", max_length=").append(max_length);
    if (seller_editable != null) builder.append(", seller_editable=").append(seller_editable);
    if (buyer_visible != null) builder.append(", buyer_visible=").append(buyer_visible);
    if (attribute_class != null) builder.append(", attribute_class=").append(attribute_class);
    if (deprecated != null) builder.append(", deprecated=").append(deprecated);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (legacy_deleted_by != null) builder.append(", legacy_deleted_by=").append(legacy_deleted_by);
    if (deleted_at != null) builder.append(", deleted_at=").append(deleted_at);
    // An empty option list is skipped like a null field, so "no options" and "not set" print the
    // same way.
    if (!enum_options.isEmpty()) builder.append(", enum_options=").append(enum_options);
    if (visibility != null) builder.append(", visibility=").append(visibility);
    if (show_colors != null) builder.append(", show_colors=").append(show_colors);
    // With only token "t" set, the buffer ", token=t" becomes "AttributeDefinition{token=t}"; with
    // nothing set, replace on the empty buffer gives "AttributeDefinition{}".
    return builder.replace(0, 2, "AttributeDefinition{").append('}').toString();
  }

  /**
   * Wire enum for attribute_class; each constant's number is what goes on the wire, and the
   * DO_NOT_USE constant is the one that holds 0.
   */
  public enum AttributeClass implements WireEnum {
    ATTRIBUTE_CLASS_DO_NOT_USE(0),

    INTERNAL(1),

    CUSTOM(2),

    ITEM_OPTION(3);

    public static final ProtoAdapter<AttributeClass> ADAPTER = new ProtoAdapter_AttributeClass();

    private final int value;

    AttributeClass(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to a constant; numbers with no case return null, which the adapter
     * below reports as an unknown constant instead of returning null.
     */
    public static AttributeClass fromValue(int value) {
      switch (value) {
        case 0: return ATTRIBUTE_CLASS_DO_NOT_USE;
        case 1: return INTERNAL;
        case 2: return CUSTOM;
        case 3: return ITEM_OPTION;
        default: return null;
      }
    }

    /**
     * Reuses Wire's EnumAdapter for varint encoding and decoding and supplies only the
     * number-to-constant lookup.
     */
    private static final class ProtoAdapter_AttributeClass extends EnumAdapter<AttributeClass> {
      ProtoAdapter_AttributeClass() {
        super(AttributeClass.class);
      }

      @Override
      protected AttributeClass fromValue(int value) {
        return AttributeClass.fromValue(value);
      }
    }
  }

  /**
   * Mutable collector for an AttributeDefinition; its public fields may be set directly or through
   * the chained setters, and the decoder writes into it while reading bytes.
   */
  public static final class Builder extends Message.Builder<AttributeDefinition, Builder> {
    public String token;

    public String name;

    public Type type;

    public String legacy_scope;

    public Scope scope;

    public String legacy_version;

    public Long version;

    public Boolean searchable;

    public String application_id;

    public String display_name;

    public String description;

    public Long min_value;

    public Long max_value;

    public Long max_length;

    public Boolean seller_editable;

    public Boolean buyer_visible;

    public AttributeClass attribute_class;

    public Boolean deprecated;

    public Long created_at;

    public Long updated_at;

    public Long legacy_deleted_by;

    public Long deleted_at;

    /**
     * Starts as an empty mutable list made in the constructor, so decoding can add options one at
     * a time without checking for null first.
     */
    public List<EnumOption> enum_options;

    public AttributeVisibility visibility;

    public Boolean show_colors;

    /**
     * Only the repeated field needs initialising; every scalar field starts as null, meaning "not
     * set".
     */
    public Builder() {
      enum_options = Internal.newMutableList();
    }

    /**
     * Every setter stores the value as given, with no checks, and returns this so calls can be
     * chained.
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Type describes how to parse the individual attribute values configured using this definition
     */
    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder legacy_scope(String legacy_scope) {
      this.legacy_scope = legacy_scope;
      return this;
    }

    /**
     * Sets only the enum scope; legacy_scope is a separate field and is not touched here.
     */
    public Builder scope(Scope scope) {
      this.scope = scope;
      return this;
    }

    public Builder legacy_version(String legacy_version) {
      this.legacy_version = legacy_version;
      return this;
    }

    /**
     * version number for the attribute definition
     */
    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    /**
     * determine whether this attribute is searchable if unspecified, false
     */
    public Builder searchable(Boolean searchable) {
      this.searchable = searchable;
      return this;
    }

    public Builder application_id(String application_id) {
      this.application_id = application_id;
      return this;
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    /**
     * description of the purpose of this custom attribute
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder min_value(Long min_value) {
      this.min_value = min_value;
      return this;
    }

    public Builder max_value(Long max_value) {
      this.max_value = max_value;
      return this;
    }

    public Builder max_length(Long max_length) {
      this.max_length = max_length;
      return this;
    }

    public Builder seller_editable(Boolean seller_editable) {
      this.seller_editable = seller_editable;
      return this;
    }

    public Builder buyer_visible(Boolean buyer_visible) {
      this.buyer_visible = buyer_visible;
      return this;
    }

    /**
     * The AttributeClass of this attributeDef
     */
    public Builder attribute_class(AttributeClass attribute_class) {
      this.attribute_class = attribute_class;
      return this;
    }

    /**
     * If true, attributedefinition is deprecated .
     */
    public Builder deprecated(Boolean deprecated) {
      this.deprecated = deprecated;
      return this;
    }

    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder updated_at(Long updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder legacy_deleted_by(Long legacy_deleted_by) {
      this.legacy_deleted_by = legacy_deleted_by;
      return this;
    }

    /**
     * Timestamp when the attribute definition was deleted.
     */
    public Builder deleted_at(Long deleted_at) {
      this.deleted_at = deleted_at;
      return this;
    }

    /**
     * EnumOption represents an enum value
     */
    public Builder enum_options(List<EnumOption> enum_options) {
      // Rejects a list containing null elements at the point of the call, before anything reaches
      // build(); a null option would otherwise break encoding and hashing later.
      Internal.checkElementsNotNull(enum_options);
      // The caller's list is kept by reference, so changes the caller makes to it before build()
      // still show up in the built message.
      this.enum_options = enum_options;
      return this;
    }

    /**
     * Defines the visibility settings.
     */
    public Builder visibility(AttributeVisibility visibility) {
      this.visibility = visibility;
      return this;
    }

    /**
     * If true, attribute definition option should show colors.
     */
    public Builder show_colors(Boolean show_colors) {
      this.show_colors = show_colors;
      return this;
    }

    /**
     * Freezes the collected values into a new message; the builder stays usable and can build
     * again.
     */
    @Override
    public AttributeDefinition build() {
      // super.buildUnknownFields() gathers any unknown fields added by decode or newBuilder so the
      // new message carries them.
      return new AttributeDefinition(token, name, type, legacy_scope, scope, legacy_version, version, searchable, application_id, display_name, description, min_value, max_value, max_length, seller_editable, buyer_visible, attribute_class, deprecated, created_at, updated_at, legacy_deleted_by, deleted_at, enum_options, visibility, show_colors, super.buildUnknownFields());
    }
  }

  /**
   * Nested message for one allowed value of an enum-typed attribute; AttributeDefinition keeps a
   * list of them under tag 26.
   */
  public static final class EnumOption extends Message<EnumOption, EnumOption.Builder> {
    public static final ProtoAdapter<EnumOption> ADAPTER = new ProtoAdapter_EnumOption();

    /**
     * Shares the same pattern as the outer class: unset fields stay null, and these defaults are
     * not applied by the constructor or the builder.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TOKEN = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_DESCRIPTION = "";

    public static final String DEFAULT_COLOR = "";

    public static final Boolean DEFAULT_DEPRECATED = false;

    public static final Long DEFAULT_CREATED_AT = 0L;

    public static final Long DEFAULT_UPDATED_AT = 0L;

    public static final Long DEFAULT_DELETED_AT = 0L;

    public static final Long DEFAULT_ORDINAL = 0L;

    public static final Long DEFAULT_VALUE = 0L;

    /**
     * Tags here run 1, 2 and 4 onward; decode maps each number to its field, so any other tag, 3
     * included, falls through to the unknown-field branch.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String description;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String color;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean deprecated;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long created_at;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long updated_at;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long deleted_at;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long ordinal;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long value;

    /**
     * Shortcut constructor with no unknown fields; it delegates to the full constructor below.
     */
    public EnumOption(String token, String name, String description, String color,
        Boolean deprecated, Long created_at, Long updated_at, Long deleted_at, Long ordinal,
        Long value) {
      this(token, name, description, color, deprecated, created_at, updated_at, deleted_at, ordinal, value, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build() and decode; there are no list fields here, so every value
     * is stored exactly as passed.
     */
    public EnumOption(String token, String name, String description, String color,
        Boolean deprecated, Long created_at, Long updated_at, Long deleted_at, Long ordinal,
        Long value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.name = name;
      this.description = description;
      this.color = color;
      this.deprecated = deprecated;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.deleted_at = deleted_at;
      this.ordinal = ordinal;
      this.value = value;
    }

    /**
     * Copies all ten fields and the unknown-field bytes into a new Builder for edit-and-rebuild.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.token = token;
      builder.name = name;
      builder.description = description;
      builder.color = color;
      builder.deprecated = deprecated;
      builder.created_at = created_at;
      builder.updated_at = updated_at;
      builder.deleted_at = deleted_at;
      builder.ordinal = ordinal;
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Field-by-field equality plus unknown-field bytes, with Internal.equals for the nullable
     * values, as in the outer class.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EnumOption)) return false;
      EnumOption o = (EnumOption) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(token, o.token)
          && Internal.equals(name, o.name)
          && Internal.equals(description, o.description)
          && Internal.equals(color, o.color)
          && Internal.equals(deprecated, o.deprecated)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(updated_at, o.updated_at)
          && Internal.equals(deleted_at, o.deleted_at)
          && Internal.equals(ordinal, o.ordinal)
          && Internal.equals(value, o.value);
    }

    /**
     * Cached hash computed with the same multiply-by-37 chain; a Boolean contributes 1231 for true
     * and 1237 for false.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (description != null ? description.hashCode() : 0);
        result = result * 37 + (color != null ? color.hashCode() : 0);
        result = result * 37 + (deprecated != null ? deprecated.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
        result = result * 37 + (deleted_at != null ? deleted_at.hashCode() : 0);
        result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * With name "Red" and ordinal 2 set, the buffer ", name=Red, ordinal=2" becomes
     * "EnumOption{name=Red, ordinal=2}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (token != null) builder.append(", token=").append(token);
      if (name != null) builder.append(", name=").append(name);
      if (description != null) builder.append(", description=").append(description);
      if (color != null) builder.append(", color=").append(color);
      if (deprecated != null) builder.append(", deprecated=").append(deprecated);
      if (created_at != null) builder.append(", created_at=").append(created_at);
      if (updated_at != null) builder.append(", updated_at=").append(updated_at);
      if (deleted_at != null) builder.append(", deleted_at=").append(deleted_at);
      if (ordinal != null) builder.append(", ordinal=").append(ordinal);
      if (value != null) builder.append(", value=").append(value);
      return builder.replace(0, 2, "EnumOption{").append('}').toString();
    }

    /**
     * Mutable collector for EnumOption; the adapter's decode fills it by tag and then calls
     * build().
     */
    public static final class Builder extends Message.Builder<EnumOption, Builder> {
      public String token;

      public String name;

      public String description;

      public String color;

      public Boolean deprecated;

      public Long created_at;

      public Long updated_at;

      public Long deleted_at;

      public Long ordinal;

      public Long value;

      /**
       * There are no repeated fields, so nothing needs creating up front and every field starts as
       * null.
       */
      public Builder() {
      }

      public Builder token(String token) {
        this.token = token;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder color(String color) {
        this.color = color;
        return this;
      }

      public Builder deprecated(Boolean deprecated) {
        this.deprecated = deprecated;
        return this;
      }

      public Builder created_at(Long created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder updated_at(Long updated_at) {
        this.updated_at = updated_at;
        return this;
      }

      public Builder deleted_at(Long deleted_at) {
        this.deleted_at = deleted_at;
        return this;
      }

      public Builder ordinal(Long ordinal) {
        this.ordinal = ordinal;
        return this;
      }

      public Builder value(Long value) {
        this.value = value;
        return this;
      }

      /**
       * Passes the collected values and any unknown fields into the full constructor.
       */
      @Override
      public EnumOption build() {
        return new EnumOption(token, name, description, color, deprecated, created_at, updated_at, deleted_at, ordinal, value, super.buildUnknownFields());
      }
    }

    /**
     * Codec for EnumOption; LENGTH_DELIMITED means the message is written as a length prefix
     * followed by its field bytes when it is nested inside AttributeDefinition.
     */
    private static final class ProtoAdapter_EnumOption extends ProtoAdapter<EnumOption> {
      public ProtoAdapter_EnumOption() {
        super(FieldEncoding.LENGTH_DELIMITED, EnumOption.class);
      }

      /**
       * Must count exactly the fields that encode writes, because an embedding message writes this
       * size as the length prefix; a null field adds 0, and a string "abc" under tag 1 adds 5 (one
       * key byte, one length byte, three data bytes).
       */
      @Override
      public int encodedSize(EnumOption value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.color)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.deprecated)
            + ProtoAdapter.INT64.encodedSizeWithTag(7, value.created_at)
            + ProtoAdapter.INT64.encodedSizeWithTag(8, value.updated_at)
            + ProtoAdapter.INT64.encodedSizeWithTag(9, value.deleted_at)
            + ProtoAdapter.INT64.encodedSizeWithTag(10, value.ordinal)
            + ProtoAdapter.INT64.encodedSizeWithTag(11, value.value)
            + value.unknownFields().size();
      }

      /**
       * Writes fields in tag order and then the raw unknown-field bytes; null fields write
       * nothing.
       */
      @Override
      public void encode(ProtoWriter writer, EnumOption value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.color);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.deprecated);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created_at);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.updated_at);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.deleted_at);
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.ordinal);
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.value);
        // Unknown fields are written last, so a decoded and re-encoded message may put them in a
        // different position than the input bytes had them.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tag/value pairs into a fresh Builder until the end of this message, then builds; a
       * repeated scalar tag overwrites the earlier value, so the last one wins.
       */
      @Override
      public EnumOption decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // This local "token" is the reader's bookmark for this nested message, unrelated to the
        // token field, and it must be passed back to endMessage below.
        long token = reader.beginMessage();
        // nextTag() returns -1 once the bytes of this message are used up, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.color(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.deprecated(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.created_at(ProtoAdapter.INT64.decode(reader)); break;
            case 8: builder.updated_at(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.deleted_at(ProtoAdapter.INT64.decode(reader)); break;
            case 10: builder.ordinal(ProtoAdapter.INT64.decode(reader)); break;
            case 11: builder.value(ProtoAdapter.INT64.decode(reader)); break;
            // Any tag without a case is read in its raw wire form and kept as an unknown field, so
            // newer fields are not lost when the message is re-encoded.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Closes the nested message using the bookmark from beginMessage; the two calls must stay
        // paired around the loop.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * No EnumOption field is marked redacted, so redaction here only drops unknown fields and
       * keeps every known value.
       */
      @Override
      public EnumOption redact(EnumOption value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message for visibility settings: two repeated fields and one flag, stored in
   * AttributeDefinition under tag 24.
   */
  public static final class AttributeVisibility extends Message<AttributeVisibility, AttributeVisibility.Builder> {
    public static final ProtoAdapter<AttributeVisibility> ADAPTER = new ProtoAdapter_AttributeVisibility();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ALWAYS_VISIBLE = false;

    /**
     * Defines to the set of object types that this attribute applies to
     */
    @WireField(
        tag = 1,
        adapter = "squareup.items.merchant.CatalogObjectType#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CatalogObjectType> object_types;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> category_ids;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean always_visible;

    /**
     * Shortcut constructor with no unknown fields; it delegates to the full constructor below.
     */
    public AttributeVisibility(List<CatalogObjectType> object_types,
        List<String> category_ids, Boolean always_visible) {
      this(object_types, category_ids, always_visible, ByteString.EMPTY);
    }

    public AttributeVisibility(List<CatalogObjectType> object_types,
        List<String> category_ids, Boolean always_visible, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both lists are passed through Internal.immutableCopyOf; equals, hashCode and toString then
      // call list methods on them with no null check.
      this.object_types = Internal.immutableCopyOf("object_types", object_types);
      this.category_ids = Internal.immutableCopyOf("category_ids", category_ids);
      this.always_visible = always_visible;
    }

    /**
     * Both lists go through Internal.copyOf for the builder, because decode adds to
     * builder.object_types and builder.category_ids directly.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.object_types = Internal.copyOf("object_types", object_types);
      builder.category_ids = Internal.copyOf("category_ids", category_ids);
      builder.always_visible = always_visible;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Lists are compared with List.equals, so the same values in a different order make two
     * messages unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AttributeVisibility)) return false;
      AttributeVisibility o = (AttributeVisibility) other;
      return unknownFields().equals(o.unknownFields())
          && object_types.equals(o.object_types)
          && category_ids.equals(o.category_ids)
          && Internal.equals(always_visible, o.always_visible);
    }

    /**
     * Cached hash of the unknown fields, the two lists and the flag, combined with the same factor
     * of 37 as the other messages.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + object_types.hashCode();
        result = result * 37 + category_ids.hashCode();
        result = result * 37 + (always_visible != null ? always_visible.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Empty lists and a null flag are left out; with nothing set the result is
     * "AttributeVisibility{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!object_types.isEmpty()) builder.append(", object_types=").append(object_types);
      if (!category_ids.isEmpty()) builder.append(", category_ids=").append(category_ids);
      if (always_visible != null) builder.append(", always_visible=").append(always_visible);
      return builder.replace(0, 2, "AttributeVisibility{").append('}').toString();
    }

    /**
     * Mutable collector for AttributeVisibility; decode adds list entries straight into its public
     * list fields.
     */
    public static final class Builder extends Message.Builder<AttributeVisibility, Builder> {
      public List<CatalogObjectType> object_types;

      public List<String> category_ids;

      public Boolean always_visible;

      /**
       * Both lists start empty and mutable so the decoder can append to them before any setter is
       * called.
       */
      public Builder() {
        object_types = Internal.newMutableList();
        category_ids = Internal.newMutableList();
      }

      /**
       * Defines to the set of object types that this attribute applies to
       */
      public Builder object_types(List<CatalogObjectType> object_types) {
        // Null elements are rejected when the list is set; the list itself is stored by reference
        // until build().
        Internal.checkElementsNotNull(object_types);
        this.object_types = object_types;
        return this;
      }

      public Builder category_ids(List<String> category_ids) {
        Internal.checkElementsNotNull(category_ids);
        this.category_ids = category_ids;
        return this;
      }

      public Builder always_visible(Boolean always_visible) {
        this.always_visible = always_visible;
        return this;
      }

      /**
       * Builds the immutable message from the current lists, flag and unknown fields.
       */
      @Override
      public AttributeVisibility build() {
        return new AttributeVisibility(object_types, category_ids, always_visible, super.buildUnknownFields());
      }
    }

    /**
     * Codec for AttributeVisibility, written length-delimited when nested inside
     * AttributeDefinition.
     */
    private static final class ProtoAdapter_AttributeVisibility extends ProtoAdapter<AttributeVisibility> {
      public ProtoAdapter_AttributeVisibility() {
        super(FieldEncoding.LENGTH_DELIMITED, AttributeVisibility.class);
      }

      /**
       * asRepeated() wraps the element adapters so that a whole list is sized under one tag
       * number; an empty list adds nothing.
       */
      @Override
      public int encodedSize(AttributeVisibility value) {
        return CatalogObjectType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.object_types)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.category_ids)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.always_visible)
            + value.unknownFields().size();
      }

      /**
       * Writes object_types, category_ids and the flag in tag order, followed by the unknown-field
       * bytes.
       */
      @Override
      public void encode(ProtoWriter writer, AttributeVisibility value) throws IOException {
        CatalogObjectType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.object_types);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.category_ids);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.always_visible);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Repeated tags append to the builder's lists rather than replace them, so a list is rebuilt
       * from every occurrence of its tag in order.
       */
      @Override
      public AttributeVisibility decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // An object type whose number has no constant raises EnumConstantNotFoundException;
              // the catch keeps that number as an unknown varint under tag 1 instead of failing
              // the whole message.
              try {
                builder.object_types.add(CatalogObjectType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each occurrence of tag 2 adds one string, in the order the entries appear in the
            // bytes.
            case 2: builder.category_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.always_visible(ProtoAdapter.BOOL.decode(reader)); break;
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
       * The nested lists hold enums and strings rather than messages, so redaction only drops
       * unknown fields.
       */
      @Override
      public AttributeVisibility redact(AttributeVisibility value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wire enum for the scope field under tag 25; the DO_NOT_USE constant holds 0.
   */
  public enum Scope implements WireEnum {
    SCOPE_DO_NOT_USE(0),

    SQUARE(1),

    MERCHANT(2),

    APPLICATION(3);

    public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();

    private final int value;

    Scope(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Numbers other than 0 to 3 return null, which the adapter turns into an unknown-constant
     * exception that decode then catches.
     */
    public static Scope fromValue(int value) {
      switch (value) {
        case 0: return SCOPE_DO_NOT_USE;
        case 1: return SQUARE;
        case 2: return MERCHANT;
        case 3: return APPLICATION;
        default: return null;
      }
    }

    /**
     * Supplies only the number-to-constant lookup for Wire's EnumAdapter.
     */
    private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
      ProtoAdapter_Scope() {
        super(Scope.class);
      }

      @Override
      protected Scope fromValue(int value) {
        return Scope.fromValue(value);
      }
    }
  }

  /**
   * Wire enum for the type field under tag 3, with constants numbered 0 to 9 and the DO_NOT_USE
   * constant holding 0.
   */
  public enum Type implements WireEnum {
    TYPE_DO_NOT_USE(0),

    STRING(1),

    INT(2),

    BOOLEAN(3),

    TOKEN(4),

    ENUM(5),

    TEXT(6),

    FOREIGN_TOKEN(7),

    ATTRIBUTE(8),

    DECIMAL(9);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lookup for numbers 0 to 9; any other number returns null and is treated as an unknown
     * constant when decoding.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return TYPE_DO_NOT_USE;
        case 1: return STRING;
        case 2: return INT;
        case 3: return BOOLEAN;
        case 4: return TOKEN;
        case 5: return ENUM;
        case 6: return TEXT;
        case 7: return FOREIGN_TOKEN;
        case 8: return ATTRIBUTE;
        case 9: return DECIMAL;
        default: return null;
      }
    }

    /**
     * Supplies only the number-to-constant lookup for Wire's EnumAdapter.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Codec for the top-level message; it delegates nested values to Type, Scope, AttributeClass,
   * EnumOption and AttributeVisibility adapters.
   */
  private static final class ProtoAdapter_AttributeDefinition extends ProtoAdapter<AttributeDefinition> {
    public ProtoAdapter_AttributeDefinition() {
      super(FieldEncoding.LENGTH_DELIMITED, AttributeDefinition.class);
    }

    /**
     * Must cover exactly the fields that encode writes; tags above 15 need a two-byte key, so a
     * set show_colors under tag 28 adds 3 bytes (key 28*8=224 in two varint bytes, plus one value
     * byte).
     */
    @Override
    public int encodedSize(AttributeDefinition value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + Type.ADAPTER.encodedSizeWithTag(3, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.legacy_scope)
          + Scope.ADAPTER.encodedSizeWithTag(25, value.scope)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.legacy_version)
          + ProtoAdapter.INT64.encodedSizeWithTag(20, value.version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.searchable)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.application_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.display_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.description)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.min_value)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.max_value)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.max_length)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.seller_editable)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.buyer_visible)
          + AttributeClass.ADAPTER.encodedSizeWithTag(27, value.attribute_class)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.deprecated)
          + ProtoAdapter.INT64.encodedSizeWithTag(22, value.created_at)
          + ProtoAdapter.INT64.encodedSizeWithTag(16, value.updated_at)
          + ProtoAdapter.INT64.encodedSizeWithTag(17, value.legacy_deleted_by)
          + ProtoAdapter.INT64.encodedSizeWithTag(23, value.deleted_at)
          + EnumOption.ADAPTER.asRepeated().encodedSizeWithTag(26, value.enum_options)
          + AttributeVisibility.ADAPTER.encodedSizeWithTag(24, value.visibility)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.show_colors)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in declaration order rather than tag order (tag 25 follows tag 4, tag 20
     * follows tag 5); decode accepts any order, so only the byte layout is affected.
     */
    @Override
    public void encode(ProtoWriter writer, AttributeDefinition value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      Type.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.legacy_scope);
      Scope.ADAPTER.encodeWithTag(writer, 25, value.scope);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legacy_version);
      ProtoAdapter.INT64.encodeWithTag(writer, 20, value.version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.searchable);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.application_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.display_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.description);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.min_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.max_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.max_length);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.seller_editable);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.buyer_visible);
      AttributeClass.ADAPTER.encodeWithTag(writer, 27, value.attribute_class);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.deprecated);
      ProtoAdapter.INT64.encodeWithTag(writer, 22, value.created_at);
      ProtoAdapter.INT64.encodeWithTag(writer, 16, value.updated_at);
      ProtoAdapter.INT64.encodeWithTag(writer, 17, value.legacy_deleted_by);
      ProtoAdapter.INT64.encodeWithTag(writer, 23, value.deleted_at);
      // Each option is written as its own length-delimited entry under tag 26, with its size taken
      // from EnumOption.ADAPTER.encodedSize.
      EnumOption.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.enum_options);
      AttributeVisibility.ADAPTER.encodeWithTag(writer, 24, value.visibility);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.show_colors);
      // Unknown fields, including enum numbers that decode could not map, are appended after every
      // known field.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder from the bytes, one tag at a time, and builds once the message ends;
     * repeated scalar tags keep the last value seen.
     */
    @Override
    public AttributeDefinition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The bookmark from beginMessage limits nextTag to this message's bytes and must be handed
      // to endMessage after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // A type number with no Type constant is kept as an unknown varint under tag 3, so
            // type stays null while the number still round-trips on encode.
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.legacy_scope(ProtoAdapter.STRING.decode(reader)); break;
          case 25: {
            // The same fallback applies to scope: an unmapped number goes to the unknown fields
            // under tag 25.
            try {
              builder.scope(Scope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.legacy_version(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.version(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.searchable(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.application_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.min_value(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.max_value(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.max_length(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.seller_editable(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.buyer_visible(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: {
            // An attribute_class number with no constant is likewise kept as an unknown varint
            // under tag 27.
            try {
              builder.attribute_class(AttributeClass.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.deprecated(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.created_at(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.updated_at(ProtoAdapter.INT64.decode(reader)); break;
          case 17: builder.legacy_deleted_by(ProtoAdapter.INT64.decode(reader)); break;
          case 23: builder.deleted_at(ProtoAdapter.INT64.decode(reader)); break;
          // Each tag 26 entry decodes one nested EnumOption and appends it, so options keep the
          // order they had in the bytes.
          case 26: builder.enum_options.add(EnumOption.ADAPTER.decode(reader)); break;
          // A second tag 24 replaces the visibility decoded earlier rather than merging with it.
          case 24: builder.visibility(AttributeVisibility.ADAPTER.decode(reader)); break;
          case 28: builder.show_colors(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are read in their raw wire form and stored as unknown fields, which
          // encode later writes back after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closing with the same bookmark checks that this message's bytes were fully consumed.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No known field is marked redacted, so redaction keeps every known value, drops unknown
     * fields here, and passes nested messages through their own redact.
     */
    @Override
    public AttributeDefinition redact(AttributeDefinition value) {
      Builder builder = value.newBuilder();
      // Runs each option through EnumOption.ADAPTER, whose redact strips that option's unknown
      // fields.
      Internal.redactElements(builder.enum_options, EnumOption.ADAPTER);
      // visibility is optional, so it is redacted only when present; the same null check would be
      // needed for any nested message field added later.
      if (builder.visibility != null) builder.visibility = AttributeVisibility.ADAPTER.redact(builder.visibility);
      // Dropped after the nested redaction, so neither the outer message nor its nested messages
      // keep unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
