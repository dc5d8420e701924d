/*
 * Defines immutable protocol-buffer messages on the Wire runtime: a versioned schema holding a
 * list of attribute definitions and a list of attribute keys in order, plus nested messages for
 * one attribute's value and a shared Type enum. Each message class pairs public final fields with
 * a mutable Builder and a private ProtoAdapter. Decoding reads tags into a fresh Builder and then
 * calls build(). Encoding and size calculation walk the same tags in the same order, and
 * newBuilder() copies a message back into a Builder for edits. Unrecognised tags and unrecognised
 * Type numbers are kept as unknown fields, so they survive a decode-encode round trip. Redaction
 * runs through the adapters, and only the Data message has fields that it nulls out.
 */
package com.squareup.protos.client.rolodex;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.DateTime;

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
 * Top-level schema message. Instances cannot be changed once built, and both list fields are
 * always non-null, possibly empty, because the constructor copies them with
 * Internal.immutableCopyOf.
 */
public final class AttributeSchema extends Message<AttributeSchema, AttributeSchema.Builder> {
  /**
   * Single shared codec for this message, created during static initialisation. It is passed to
   * the Message base class by every constructor and is used by other messages' adapters when they
   * nest this type.
   */
  public static final ProtoAdapter<AttributeSchema> ADAPTER = new ProtoAdapter_AttributeSchema();

  /**
   * Fixed serial version for the Serializable Message base class, so Java serialization does not
   * depend on a computed UID.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Proto default for version. The constructors never substitute it, so a schema decoded without
   * tag 1 holds null rather than the empty string.
   */
  public static final String DEFAULT_VERSION = "";

  /**
   * Static option metadata, built once at class load. It records app version ranges whose since
   * value is 4.55 for this message.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
          .message_versions(
                  new AppVersionRanges.Builder().value(
            Arrays.asList(new AppVersionRange.Builder()
            .since("4.55")
            .build(),new AppVersionRange.Builder()
            .since("4.55")
            .build())
          ).build())
          .build();

  /**
   * Tag 1, a single string. If the input holds tag 1 more than once, the builder setter overwrites
   * the earlier value during decode, so the last occurrence wins.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * Tag 2, repeated. Each definition is written as its own length-delimited record, and decode
   * appends one list entry per record, so the order on the wire is the order in the list.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema$AttributeDefinition#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AttributeDefinition> attribute_definitions;

  /**
   * Tag 3, repeated strings. For example, ["a", "b"] becomes two records, each made of a one-byte
   * key (3 << 3 | 2 = 26), a one-byte length and the one-byte text, for 6 bytes in total.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> attribute_keys_in_order;

  /**
   * Convenience constructor for a message with no unknown fields. It delegates with
   * ByteString.EMPTY.
   */
  public AttributeSchema(String version,
      List<AttributeDefinition> attribute_definitions,
      List<String> attribute_keys_in_order) {
    this(version, attribute_definitions, attribute_keys_in_order, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by Builder.build(). Both lists are copied into immutable lists, so
   * later changes to the caller's or the builder's lists do not reach this message. A null list is
   * rejected here rather than stored.
   */
  public AttributeSchema(String version,
      List<AttributeDefinition> attribute_definitions,
      List<String> attribute_keys_in_order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.attribute_definitions = Internal.immutableCopyOf("attribute_definitions", attribute_definitions);
    this.attribute_keys_in_order = Internal.immutableCopyOf("attribute_keys_in_order", attribute_keys_in_order);
  }

  /**
   * Returns a Builder seeded with this message's values and unknown fields. The lists are handed
   * over through Internal.copyOf, so adding to the builder's lists leaves this message's immutable
   * lists unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.attribute_definitions = Internal.copyOf("attribute_definitions", attribute_definitions);
    builder.attribute_keys_in_order = Internal.copyOf("attribute_keys_in_order", attribute_keys_in_order);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Field-by-field equality that also compares unknown fields, so two schemas with the same known
   * values but different unrecognised bytes are not equal. Lists compare element by element and in
   * order, and version compares null-safely.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AttributeSchema)) return false;
    AttributeSchema o = (AttributeSchema) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(version, o.version)
        && attribute_definitions.equals(o.attribute_definitions)
        && attribute_keys_in_order.equals(o.attribute_keys_in_order);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
   * computed. A message whose hash really is 0 is therefore recomputed on each call. Each field
   * folds in as result * 37 + fieldHash. For example, with an unknown-field hash of 1 and a null
   * version, the value after the version step is 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + attribute_definitions.hashCode();
      result = result * 37 + attribute_keys_in_order.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends each present field with a leading ", ", then replaces the first two characters with
   * the class name and an opening brace. With only version "v1", ", version=v1" becomes
   * "AttributeSchema{version=v1}". With nothing present the builder is empty, and
   * StringBuilder.replace clamps the end index, so the result is "AttributeSchema{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (!attribute_definitions.isEmpty()) builder.append(", attribute_definitions=").append(attribute_definitions);
    if (!attribute_keys_in_order.isEmpty()) builder.append(", attribute_keys_in_order=").append(attribute_keys_in_order);
    return builder.replace(0, 2, "AttributeSchema{").append('}').toString();
  }

  /**
   * Converts AttributeSchema to and from the protobuf wire format. It is declared
   * LENGTH_DELIMITED, so when this message is nested in another it is written with a length
   * prefix.
   */
  private static final class ProtoAdapter_AttributeSchema extends ProtoAdapter<AttributeSchema> {
    public ProtoAdapter_AttributeSchema() {
      super(FieldEncoding.LENGTH_DELIMITED, AttributeSchema.class);
    }

    /**
     * Must stay in step with encode, using the same fields, tags and adapters, because callers
     * size their output from this value. Null or empty fields contribute 0 bytes, and unknown
     * fields count at their raw byte length.
     */
    @Override
    public int encodedSize(AttributeSchema value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          + AttributeDefinition.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attribute_definitions)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.attribute_keys_in_order)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in tag order, then the saved unknown-field bytes verbatim, so
     * unrecognised data read earlier is re-emitted after the known fields. A null version writes
     * nothing.
     */
    @Override
    public void encode(ProtoWriter writer, AttributeSchema value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
      AttributeDefinition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attribute_definitions);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.attribute_keys_in_order);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one message into a fresh Builder. beginMessage and endMessage must be paired with the
     * same token to bound this message inside the stream, and nextTag returns -1 when that bound
     * is reached.
     */
    @Override
    public AttributeSchema decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar field: if tag 1 repeats, each later value replaces the earlier one.
          case 1: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          // Appends to the builder's list, which the Builder constructor already created empty, so
          // no null check is needed.
          case 2: builder.attribute_definitions.add(AttributeDefinition.ADAPTER.decode(reader)); break;
          case 3: builder.attribute_keys_in_order.add(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tag: the value is read with the raw adapter for its wire encoding and
          // stored with its tag, so encode can write it back out unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() copies the lists into immutable ones and packs the collected unknown fields into
      // the message.
      return builder.build();
    }

    /**
     * Returns a copy in which each definition has passed through AttributeDefinition's redact and
     * all unknown fields are dropped. Version and the key list are kept as they are. Unknown
     * fields go because the adapter cannot tell what they contain.
     */
    @Override
    public AttributeSchema redact(AttributeSchema value) {
      Builder builder = value.newBuilder();
      // Replaces each element of the builder's list with its redacted form. The builder got its
      // list through Internal.copyOf in newBuilder, so the input message is left untouched.
      Internal.redactElements(builder.attribute_definitions, AttributeDefinition.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Kinds of attribute value, with fixed wire numbers 0 to 8. The numbers are what is written on
   * the wire, so changing or reusing one changes how stored data decodes.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    NUMBER(1),

    BOOLEAN(2),

    TEXT(3),

    ENUM(4),

    PHONE(5),

    EMAIL(6),

    ADDRESS(7),

    DATE(8);

    /**
     * Enum codec. It writes getValue() as a varint and, on decode, maps the number back through
     * fromValue.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // The switch must have a case for each constant. A number with no case, such as 9, returns
      // null, which the adapter treats as an unknown constant.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return NUMBER;
        case 2: return BOOLEAN;
        case 3: return TEXT;
        case 4: return ENUM;
        case 5: return PHONE;
        case 6: return EMAIL;
        case 7: return ADDRESS;
        case 8: return DATE;
        default: return null;
      }
    }

    /**
     * The wire number written for this constant; for example, ADDRESS yields 7.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Bridges EnumAdapter to the static lookup above. When the lookup returns null, decoding
     * throws EnumConstantNotFoundException, which the message decoders in this file catch so they
     * can keep the raw number.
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
   * Message for one attribute's value: a key, display name, type, fallback string, the typed value
   * in Data, and a visibility flag. Only the nested data carries fields that redaction removes.
   */
  public static final class Attribute extends Message<Attribute, Attribute.Builder> {
    public static final ProtoAdapter<Attribute> ADAPTER = new ProtoAdapter_Attribute();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for the fields below. As in the parent message, the constructor keeps null
     * for absent fields and does not apply these values.
     */
    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_NAME = "";

    /**
     * UNKNOWN, wire number 0, serves as the default type.
     */
    public static final Type DEFAULT_TYPE = Type.UNKNOWN;

    public static final String DEFAULT_FALLBACK_VALUE = "";

    public static final Boolean DEFAULT_IS_VISIBLE_IN_PROFILE = false;

    /**
     * The key of the attribute schema that holds this value.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    /**
     * Tag 2, a plain string. Decode keeps the last occurrence.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Tag 3, encoded as the enum's varint number. A number that Type does not know is not stored
     * here: decode leaves this field null and keeps the number as an unknown field.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.rolodex.AttributeSchema$Type#ADAPTER"
    )
    public final Type type;

    /**
     * Tag 4, a plain string stored as given.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String fallback_value;

    /**
     * At most one of the fields in this data structure should be not null. Every attribute should
     * have exactly one populated field.
     *
     * In case of one of the sensitive fields being repeated or a nested message, only the |redacted|
     * annotation of the outline field must be respected, ignoring any |redacted| annotation within.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.rolodex.AttributeSchema$Attribute$Data#ADAPTER"
    )
    public final Data data;

    /**
     * If true, this attribute will be displayed in a simple profile display.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_visible_in_profile;

    /**
     * Delegates to the full constructor with no unknown fields.
     */
    public Attribute(String key, String name, Type type, String fallback_value, Data data,
        Boolean is_visible_in_profile) {
      this(key, name, type, fallback_value, data, is_visible_in_profile, ByteString.EMPTY);
    }

    /**
     * Stores each value as given. No field is a list, so nothing is copied, and data is shared by
     * reference because Data's fields are final and its list is immutable.
     */
    public Attribute(String key, String name, Type type, String fallback_value, Data data,
        Boolean is_visible_in_profile, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.name = name;
      this.type = type;
      this.fallback_value = fallback_value;
      this.data = data;
      this.is_visible_in_profile = is_visible_in_profile;
    }

    /**
     * Copies each field into a fresh Builder. Sharing the same Data instance is enough because
     * Data cannot be changed.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.key = key;
      builder.name = name;
      builder.type = type;
      builder.fallback_value = fallback_value;
      builder.data = data;
      builder.is_visible_in_profile = is_visible_in_profile;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Null-safe comparison of every field plus the unknown fields. Data compares through
     * Data.equals, which includes its redacted fields.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Attribute)) return false;
      Attribute o = (Attribute) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(key, o.key)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(fallback_value, o.fallback_value)
          && Internal.equals(data, o.data)
          && Internal.equals(is_visible_in_profile, o.is_visible_in_profile);
    }

    /**
     * Uses the same caching and multiplier-37 scheme as the parent. A null field contributes 0, so
     * a null key adds nothing beyond the multiply.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (key != null ? key.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (fallback_value != null ? fallback_value.hashCode() : 0);
        result = result * 37 + (data != null ? data.hashCode() : 0);
        result = result * 37 + (is_visible_in_profile != null ? is_visible_in_profile.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only present fields. Data prints through Data.toString, which masks its sensitive
     * values.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (key != null) builder.append(", key=").append(key);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (fallback_value != null) builder.append(", fallback_value=").append(fallback_value);
      if (data != null) builder.append(", data=").append(data);
      if (is_visible_in_profile != null) builder.append(", is_visible_in_profile=").append(is_visible_in_profile);
      return builder.replace(0, 2, "Attribute{").append('}').toString();
    }

    /**
     * Mutable counterpart of Attribute. Its fields are public and may be assigned directly, as the
     * adapter's redact does with data.
     */
    public static final class Builder extends Message.Builder<Attribute, Builder> {
      public String key;

      public String name;

      public Type type;

      public String fallback_value;

      public Data data;

      public Boolean is_visible_in_profile;

      public Builder() {
      }

      /**
       * The key of the attribute schema that holds this value.
       */
      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder type(Type type) {
        this.type = type;
        return this;
      }

      public Builder fallback_value(String fallback_value) {
        this.fallback_value = fallback_value;
        return this;
      }

      /**
       * At most one of the fields in this data structure should be not null. Every attribute should
       * have exactly one populated field.
       *
       * In case of one of the sensitive fields being repeated or a nested message, only the |redacted|
       * annotation of the outline field must be respected, ignoring any |redacted| annotation within.
       */
      public Builder data(Data data) {
        this.data = data;
        return this;
      }

      /**
       * If true, this attribute will be displayed in a simple profile display.
       */
      public Builder is_visible_in_profile(Boolean is_visible_in_profile) {
        this.is_visible_in_profile = is_visible_in_profile;
        return this;
      }

      /**
       * Creates the Attribute and attaches any unknown fields gathered by addUnknownField during
       * decode or carried over by newBuilder.
       */
      @Override
      public Attribute build() {
        return new Attribute(key, name, type, fallback_value, data, is_visible_in_profile, super.buildUnknownFields());
      }
    }

    /**
     * Wire codec for Attribute. The nested Data is written as a length-delimited sub-message at
     * tag 5.
     */
    private static final class ProtoAdapter_Attribute extends ProtoAdapter<Attribute> {
      public ProtoAdapter_Attribute() {
        super(FieldEncoding.LENGTH_DELIMITED, Attribute.class);
      }

      /**
       * Must match encode field for field. For example, is_visible_in_profile set to true adds 2
       * bytes: one key byte for tag 6 and one varint byte for the value. A null flag adds 0.
       */
      @Override
      public int encodedSize(Attribute value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + Type.ADAPTER.encodedSizeWithTag(3, value.type)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.fallback_value)
            + Data.ADAPTER.encodedSizeWithTag(5, value.data)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_visible_in_profile)
            + value.unknownFields().size();
      }

      /**
       * Writes present fields in tag order, skipping nulls, then appends the saved unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Attribute value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        Type.ADAPTER.encodeWithTag(writer, 3, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fallback_value);
        Data.ADAPTER.encodeWithTag(writer, 5, value.data);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_visible_in_profile);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Uses the same loop as the parent adapter: for each scalar tag the last occurrence wins,
       * and unknown tags are kept.
       */
      @Override
      public Attribute decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // An unrecognised type number, such as 42, throws EnumConstantNotFoundException.
            // Catching it stores 42 as a tag-3 varint unknown field, so type stays null but
            // re-encoding writes the number back out.
            case 3: {
              try {
                builder.type(Type.ADAPTER.decode(reader));
              } catch (EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: builder.fallback_value(ProtoAdapter.STRING.decode(reader)); break;
            // Decodes the nested Data message. If tag 5 appears twice, the later Data replaces the
            // earlier one; the two are not merged.
            case 5: builder.data(Data.ADAPTER.decode(reader)); break;
            case 6: builder.is_visible_in_profile(ProtoAdapter.BOOL.decode(reader)); break;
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
       * Returns a copy with data redacted through Data's adapter, which nulls its sensitive
       * fields, and with unknown fields dropped. Key, name, type, fallback_value and the flag pass
       * through unchanged.
       */
      @Override
      public Attribute redact(Attribute value) {
        Builder builder = value.newBuilder();
        // The guard is needed because data is optional; a null data stays null.
        if (builder.data != null) builder.data = Data.ADAPTER.redact(builder.data);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Holds an attribute's value in one of several typed fields. The four fields marked redacted
     * (phone, email, address and date) are masked by toString and removed by redact.
     */
    public static final class Data extends Message<Data, Data.Builder> {
      public static final ProtoAdapter<Data> ADAPTER = new ProtoAdapter_Data();
      /**
       * Static version metadata for number_text, listing ranges since 4.55. Like the other
       * FIELD_OPTIONS constants here, it is built once at class load.
       */
      public static final FieldOptions FIELD_OPTIONS_NUMBER_TEXT = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.55")
              .build(),new AppVersionRange.Builder()
              .since("4.55")
              .build())
              ).build())
              .build();
      /**
       * Version metadata for enum_values, since 4.56.
       */
      public static final FieldOptions FIELD_OPTIONS_ENUM_VALUES = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.56")
              .build(),new AppVersionRange.Builder()
              .since("4.56")
              .build())
              ).build())
              .build();
      /**
       * Version metadata for phone, since 4.57. It also sets redacted, matching the redacted flag
       * on the phone field annotation.
       */
      public static final FieldOptions FIELD_OPTIONS_PHONE = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.57")
              .build(),new AppVersionRange.Builder()
              .since("4.57")
              .build())
              ).build())
              .redacted(true)
              .build();
      /**
       * Version metadata for email, since 4.57, with the redacted flag set.
       */
      public static final FieldOptions FIELD_OPTIONS_EMAIL = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.57")
              .build(),new AppVersionRange.Builder()
              .since("4.57")
              .build())
              ).build())
              .redacted(true)
              .build();
      /**
       * Version metadata for address, since 4.58, with the redacted flag set.
       */
      public static final FieldOptions FIELD_OPTIONS_ADDRESS = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.58")
              .build(),new AppVersionRange.Builder()
              .since("4.58")
              .build())
              ).build())
              .redacted(true)
              .build();
      /**
       * Version metadata for date, since 4.69, with the redacted flag set.
       */
      public static final FieldOptions FIELD_OPTIONS_DATE = new FieldOptions.Builder()
              .field_versions(new AppVersionRanges.Builder().value(
              Arrays.asList(new AppVersionRange.Builder()
              .since("4.69")
              .build(),new AppVersionRange.Builder()
              .since("4.69")
              .build())
              ).build())
              .redacted(true)
              .build();

      private static final long serialVersionUID = 0L;

      /**
       * Defaults for the scalar fields. Absent values stay null rather than taking these.
       */
      public static final Float DEFAULT_NUMBER = 0.0f;

      /**
       * The trailing underscore is needed because boolean is a Java keyword; toString prints the
       * name without it.
       */
      public static final Boolean DEFAULT_BOOLEAN_ = false;

      public static final String DEFAULT_TEXT = "";

      public static final String DEFAULT_NUMBER_TEXT = "";

      public static final String DEFAULT_PHONE = "";

      public static final String DEFAULT_EMAIL = "";

      /**
       * Deprecated float at tag 1, written as a one-byte key followed by four fixed bytes.
       */
      @Deprecated
      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#FLOAT"
      )
      public final Float number;

      /**
       * Tag 2 boolean, written as a varint 0 or 1.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean boolean_;

      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String text;

      /**
       * Tag 4 string, stored as given with no parsing in this class.
       */
      @WireField(
          tag = 4,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String number_text;

      /**
       * Tag 5, repeated strings. Decode appends each record in order, and the constructor makes
       * the list immutable.
       */
      @WireField(
          tag = 5,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> enum_values;

      /**
       * redacted = true marks this field to be nulled by redact and masked by toString.
       */
      @WireField(
          tag = 6,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final String phone;

      @WireField(
          tag = 7,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final String email;

      /**
       * Nested GlobalAddress message at tag 8. Redact removes it as a whole rather than field by
       * field.
       */
      @WireField(
          tag = 8,
          adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
          redacted = true
      )
      public final GlobalAddress address;

      /**
       * Nested DateTime message at tag 9, which redact also drops as a whole.
       */
      @WireField(
          tag = 9,
          adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
          redacted = true
      )
      public final DateTime date;

      /**
       * Delegates to the full constructor with no unknown fields.
       */
      public Data(Float number, Boolean boolean_, String text, String number_text,
          List<String> enum_values, String phone, String email, GlobalAddress address,
          DateTime date) {
        this(number, boolean_, text, number_text, enum_values, phone, email, address, date, ByteString.EMPTY);
      }

      /**
       * Stores values as given and copies enum_values into an immutable list. That copy rejects a
       * null enum_values list.
       */
      public Data(Float number, Boolean boolean_, String text, String number_text,
          List<String> enum_values, String phone, String email, GlobalAddress address,
          DateTime date, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.number = number;
        this.boolean_ = boolean_;
        this.text = text;
        this.number_text = number_text;
        this.enum_values = Internal.immutableCopyOf("enum_values", enum_values);
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.date = date;
      }

      /**
       * Copies the fields into a new Builder. enum_values goes through Internal.copyOf, so edits
       * on the builder do not reach this message.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.number = number;
        builder.boolean_ = boolean_;
        builder.text = text;
        builder.number_text = number_text;
        builder.enum_values = Internal.copyOf("enum_values", enum_values);
        builder.phone = phone;
        builder.email = email;
        builder.address = address;
        builder.date = date;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares every field, including the redacted ones and the unknown fields. enum_values
       * compares in order.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Data)) return false;
        Data o = (Data) other;
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(number, o.number)
            && Internal.equals(boolean_, o.boolean_)
            && Internal.equals(text, o.text)
            && Internal.equals(number_text, o.number_text)
            && enum_values.equals(o.enum_values)
            && Internal.equals(phone, o.phone)
            && Internal.equals(email, o.email)
            && Internal.equals(address, o.address)
            && Internal.equals(date, o.date);
      }

      /**
       * Cached like the other messages. The sensitive fields still feed into the hash.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (number != null ? number.hashCode() : 0);
          result = result * 37 + (boolean_ != null ? boolean_.hashCode() : 0);
          result = result * 37 + (text != null ? text.hashCode() : 0);
          result = result * 37 + (number_text != null ? number_text.hashCode() : 0);
          result = result * 37 + enum_values.hashCode();
          result = result * 37 + (phone != null ? phone.hashCode() : 0);
          result = result * 37 + (email != null ? email.hashCode() : 0);
          result = result * 37 + (address != null ? address.hashCode() : 0);
          result = result * 37 + (date != null ? date.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * For the four redacted fields only their presence is shown: a fixed mask string takes the
       * place of the value, so this method never prints phone, email, address or date contents.
       * The other fields print in full.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (number != null) builder.append(", number=").append(number);
        if (boolean_ != null) builder.append(", boolean=").append(boolean_);
        if (text != null) builder.append(", text=").append(text);
        if (number_text != null) builder.append(", number_text=").append(number_text);
        if (!enum_values.isEmpty()) builder.append(", enum_values=").append(enum_values);
        // Only the mask is appended; the phone value itself is never read here.
        if (phone != null) builder.append(", phone=\u2588\u2588");
        if (email != null) builder.append(", email=\u2588\u2588");
        if (address != null) builder.append(", address=\u2588\u2588");
        if (date != null) builder.append(", date=\u2588\u2588");
        return builder.replace(0, 2, "Data{").append('}').toString();
      }

      /**
       * Mutable counterpart of Data. The constructor pre-creates enum_values so that decode can
       * append to it.
       */
      public static final class Builder extends Message.Builder<Data, Builder> {
        public Float number;

        public Boolean boolean_;

        public String text;

        public String number_text;

        public List<String> enum_values;

        public String phone;

        public String email;

        public GlobalAddress address;

        public DateTime date;

        public Builder() {
          enum_values = Internal.newMutableList();
        }

        /**
         * Setter for the deprecated number field. Decode still uses it for tag 1.
         */
        @Deprecated
        public Builder number(Float number) {
          this.number = number;
          return this;
        }

        public Builder boolean_(Boolean boolean_) {
          this.boolean_ = boolean_;
          return this;
        }

        public Builder text(String text) {
          this.text = text;
          return this;
        }

        public Builder number_text(String number_text) {
          this.number_text = number_text;
          return this;
        }

        /**
         * Rejects a null list or a null element, then keeps the caller's list by reference until
         * build copies it. Edits to that list before build() therefore change what gets built.
         */
        public Builder enum_values(List<String> enum_values) {
          Internal.checkElementsNotNull(enum_values);
          this.enum_values = enum_values;
          return this;
        }

        public Builder phone(String phone) {
          this.phone = phone;
          return this;
        }

        public Builder email(String email) {
          this.email = email;
          return this;
        }

        public Builder address(GlobalAddress address) {
          this.address = address;
          return this;
        }

        public Builder date(DateTime date) {
          this.date = date;
          return this;
        }

        /**
         * Passes every field and the gathered unknown fields to the full constructor.
         */
        @Override
        public Data build() {
          return new Data(number, boolean_, text, number_text, enum_values, phone, email, address, date, super.buildUnknownFields());
        }
      }

      /**
       * Wire codec for Data. The nested GlobalAddress and DateTime values use their own adapters
       * and are written as length-delimited sub-messages.
       */
      private static final class ProtoAdapter_Data extends ProtoAdapter<Data> {
        public ProtoAdapter_Data() {
          super(FieldEncoding.LENGTH_DELIMITED, Data.class);
        }

        /**
         * Must mirror encode. For example, number 1.5f on its own takes 5 bytes (a one-byte key
         * and four fixed bytes), and text "hi" on its own takes 4 bytes (key, length and two
         * characters).
         */
        @Override
        public int encodedSize(Data value) {
          return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.number)
              + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.boolean_)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.number_text)
              + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.enum_values)
              + ProtoAdapter.STRING.encodedSizeWithTag(6, value.phone)
              + ProtoAdapter.STRING.encodedSizeWithTag(7, value.email)
              + com.squareup.protos.common.location.GlobalAddress.ADAPTER.encodedSizeWithTag(8, value.address)
              + com.squareup.protos.common.time.DateTime.ADAPTER.encodedSizeWithTag(9, value.date)
              + value.unknownFields().size();
        }

        /**
         * Writes fields in tag order with nulls skipped, then the unknown bytes. The redacted
         * fields are encoded like any other; only redact removes them.
         */
        @Override
        public void encode(ProtoWriter writer, Data value) throws IOException {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.number);
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.boolean_);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.number_text);
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.enum_values);
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone);
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.email);
          GlobalAddress.ADAPTER.encodeWithTag(writer, 8, value.address);
          DateTime.ADAPTER.encodeWithTag(writer, 9, value.date);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Standard tag loop: enum_values entries accumulate, every other tag keeps its last value,
         * and unknown tags are saved.
         */
        @Override
        public Data decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.number(ProtoAdapter.FLOAT.decode(reader)); break;
              case 2: builder.boolean_(ProtoAdapter.BOOL.decode(reader)); break;
              case 3: builder.text(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.number_text(ProtoAdapter.STRING.decode(reader)); break;
              case 5: builder.enum_values.add(ProtoAdapter.STRING.decode(reader)); break;
              case 6: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
              case 7: builder.email(ProtoAdapter.STRING.decode(reader)); break;
              case 8: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
              case 9: builder.date(DateTime.ADAPTER.decode(reader)); break;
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
         * Returns a copy with the four redacted fields set to null and unknown fields dropped,
         * while number, boolean_, text, number_text and enum_values are kept. A newly added
         * redacted field must also be nulled here, or redact will pass its value through.
         */
        @Override
        public Data redact(Data value) {
          Builder builder = value.newBuilder();
          builder.phone = null;
          builder.email = null;
          builder.address = null;
          builder.date = null;
          // Unknown fields are cleared too, because the adapter cannot tell whether they hold
          // sensitive values.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  /**
   * Schema entry that describes one attribute: its key, name, type, flags and allowed enum values.
   * It has no redacted fields, so redaction only strips unknown fields.
   */
  public static final class AttributeDefinition extends Message<AttributeDefinition, AttributeDefinition.Builder> {
    public static final ProtoAdapter<AttributeDefinition> ADAPTER = new ProtoAdapter_AttributeDefinition();
    /**
     * Version metadata for enum_allow_multiple, since 4.56.
     */
    public static final FieldOptions FIELD_OPTIONS_ENUM_ALLOW_MULTIPLE = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder().value(
            Arrays.asList(new AppVersionRange.Builder()
            .since("4.56")
            .build(),new AppVersionRange.Builder()
            .since("4.56")
            .build())
            ).build())
            .build();
    /**
     * Version metadata for enum_values, since 4.56.
     */
    public static final FieldOptions FIELD_OPTIONS_ENUM_VALUES = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder().value(
            Arrays.asList(new AppVersionRange.Builder()
            .since("4.56")
            .build(),new AppVersionRange.Builder()
            .since("4.56")
            .build())
            ).build())
            .build();
    /**
     * Version metadata for is_default, since 5.0.
     */
    public static final FieldOptions FIELD_OPTIONS_IS_DEFAULT = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder().value(
            Arrays.asList(new AppVersionRange.Builder()
            .since("5.0")
            .build(),new AppVersionRange.Builder()
            .since("5.0")
            .build())
            ).build())
            .build();
    /**
     * Version metadata for is_configurable, since 5.0.
     */
    public static final FieldOptions FIELD_OPTIONS_IS_CONFIGURABLE = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder().value(
            Arrays.asList(new AppVersionRange.Builder()
            .since("5.0")
            .build(),new AppVersionRange.Builder()
            .since("5.0")
            .build())
            ).build())
            .build();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults. As elsewhere, absent fields stay null and the constructor does not apply
     * these values.
     */
    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_NAME = "";

    public static final Type DEFAULT_TYPE = Type.UNKNOWN;

    public static final Boolean DEFAULT_IS_VISIBLE_IN_PROFILE = false;

    public static final Boolean DEFAULT_IS_READ_ONLY = false;

    public static final Boolean DEFAULT_ENUM_ALLOW_MULTIPLE = false;

    public static final Boolean DEFAULT_IS_DEFAULT = false;

    public static final Boolean DEFAULT_IS_CONFIGURABLE = false;

    /**
     * Tag 1 string. The last occurrence wins on decode.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Tag 3 enum. As in Attribute, an unknown number leaves this field null and is kept as an
     * unknown field.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.rolodex.AttributeSchema$Type#ADAPTER"
    )
    public final Type type;

    /**
     * If true, this attribute will be displayed in a simple profile display.
     * Only relevant for use in a schema, value must be true/false in profiles.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_visible_in_profile;

    /**
     * If true, it will be used only for intermediary calculations but not stored in the profile.
     * If false, it will be used and stored in the profile.
     * Only relevant for use in a schema, value must be true/false in profiles.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_read_only;

    /**
     * Allows multiple values of this attribute.
     * Only true for ENUM Type.
     * Only relevant for use in a schema, value must be true/false in profiles.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enum_allow_multiple;

    /**
     * The string values enum attributes could contain.
     * Only relevant for use in a schema.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> enum_values;

    /**
     * If true, attribute is throughout the whole system.
     * Only relevant for use in a schema.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_default;

    /**
     * If true, restaurants are allowed to change whether the attribute should be displayed or not.
     * Requires is_default to be true.
     * Only relevant for use in a schema.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_configurable;

    /**
     * Delegates to the full constructor with no unknown fields.
     */
    public AttributeDefinition(String key, String name, Type type, Boolean is_visible_in_profile,
        Boolean is_read_only, Boolean enum_allow_multiple, List<String> enum_values,
        Boolean is_default, Boolean is_configurable) {
      this(key, name, type, is_visible_in_profile, is_read_only, enum_allow_multiple, enum_values, is_default, is_configurable, ByteString.EMPTY);
    }

    /**
     * Stores values as given and copies enum_values into an immutable list. The field rules
     * described on enum_allow_multiple and is_configurable are not checked here or in the builder.
     */
    public AttributeDefinition(String key, String name, Type type, Boolean is_visible_in_profile,
        Boolean is_read_only, Boolean enum_allow_multiple, List<String> enum_values,
        Boolean is_default, Boolean is_configurable, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.name = name;
      this.type = type;
      this.is_visible_in_profile = is_visible_in_profile;
      this.is_read_only = is_read_only;
      this.enum_allow_multiple = enum_allow_multiple;
      this.enum_values = Internal.immutableCopyOf("enum_values", enum_values);
      this.is_default = is_default;
      this.is_configurable = is_configurable;
    }

    /**
     * Copies the fields into a new Builder. enum_values is wrapped by Internal.copyOf, so edits on
     * the builder leave this message unchanged.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.key = key;
      builder.name = name;
      builder.type = type;
      builder.is_visible_in_profile = is_visible_in_profile;
      builder.is_read_only = is_read_only;
      builder.enum_allow_multiple = enum_allow_multiple;
      builder.enum_values = Internal.copyOf("enum_values", enum_values);
      builder.is_default = is_default;
      builder.is_configurable = is_configurable;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares all nine fields and the unknown fields. enum_values compares in order, so the same
     * values in a different order are not equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AttributeDefinition)) return false;
      AttributeDefinition o = (AttributeDefinition) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(key, o.key)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(is_visible_in_profile, o.is_visible_in_profile)
          && Internal.equals(is_read_only, o.is_read_only)
          && Internal.equals(enum_allow_multiple, o.enum_allow_multiple)
          && enum_values.equals(o.enum_values)
          && Internal.equals(is_default, o.is_default)
          && Internal.equals(is_configurable, o.is_configurable);
    }

    /**
     * Cached, and folds the fields in declaration order with multiplier 37, so swapping the values
     * of two flags generally changes the hash.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (key != null ? key.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (is_visible_in_profile != null ? is_visible_in_profile.hashCode() : 0);
        result = result * 37 + (is_read_only != null ? is_read_only.hashCode() : 0);
        result = result * 37 + (enum_allow_multiple != null ? enum_allow_multiple.hashCode() : 0);
        result = result * 37 + enum_values.hashCode();
        result = result * 37 + (is_default != null ? is_default.hashCode() : 0);
        result = result * 37 + (is_configurable != null ? is_configurable.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Prints only present fields, and enum_values only when it is non-empty. Nothing is masked,
     * since no field here is marked redacted.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (key != null) builder.append(", key=").append(key);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (is_visible_in_profile != null) builder.append(", is_visible_in_profile=").append(is_visible_in_profile);
      if (is_read_only != null) builder.append(", is_read_only=").append(is_read_only);
      if (enum_allow_multiple != null) builder.append(", enum_allow_multiple=").append(enum_allow_multiple);
      if (!enum_values.isEmpty()) builder.append(", enum_values=").append(enum_values);
      if (is_default != null) builder.append(", is_default=").append(is_default);
      if (is_configurable != null) builder.append(", is_configurable=").append(is_configurable);
      return builder.replace(0, 2, "AttributeDefinition{").append('}').toString();
    }

    /**
     * Mutable counterpart of AttributeDefinition. enum_values starts as an empty list so that
     * decode can append tag-7 records.
     */
    public static final class Builder extends Message.Builder<AttributeDefinition, Builder> {
      public String key;

      public String name;

      public Type type;

      public Boolean is_visible_in_profile;

      public Boolean is_read_only;

      public Boolean enum_allow_multiple;

      public List<String> enum_values;

      public Boolean is_default;

      public Boolean is_configurable;

      public Builder() {
        enum_values = Internal.newMutableList();
      }

      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder type(Type type) {
        this.type = type;
        return this;
      }

      /**
       * If true, this attribute will be displayed in a simple profile display.
       * Only relevant for use in a schema, value must be true/false in profiles.
       */
      public Builder is_visible_in_profile(Boolean is_visible_in_profile) {
        this.is_visible_in_profile = is_visible_in_profile;
        return this;
      }

      /**
       * If true, it will be used only for intermediary calculations but not stored in the profile.
       * If false, it will be used and stored in the profile.
       * Only relevant for use in a schema, value must be true/false in profiles.
       */
      public Builder is_read_only(Boolean is_read_only) {
        this.is_read_only = is_read_only;
        return this;
      }

      /**
       * Allows multiple values of this attribute.
       * Only true for ENUM Type.
       * Only relevant for use in a schema, value must be true/false in profiles.
       */
      public Builder enum_allow_multiple(Boolean enum_allow_multiple) {
        this.enum_allow_multiple = enum_allow_multiple;
        return this;
      }

      /**
       * The string values enum attributes could contain.
       * Only relevant for use in a schema.
       */
      public Builder enum_values(List<String> enum_values) {
        Internal.checkElementsNotNull(enum_values);
        this.enum_values = enum_values;
        return this;
      }

      /**
       * If true, attribute is throughout the whole system.
       * Only relevant for use in a schema.
       */
      public Builder is_default(Boolean is_default) {
        this.is_default = is_default;
        return this;
      }

      /**
       * If true, restaurants are allowed to change whether the attribute should be displayed or not.
       * Requires is_default to be true.
       * Only relevant for use in a schema.
       */
      public Builder is_configurable(Boolean is_configurable) {
        this.is_configurable = is_configurable;
        return this;
      }

      /**
       * Builds with the collected unknown fields. The enum_values list is copied, so the builder
       * can be reused without affecting the result.
       */
      @Override
      public AttributeDefinition build() {
        return new AttributeDefinition(key, name, type, is_visible_in_profile, is_read_only, enum_allow_multiple, enum_values, is_default, is_configurable, super.buildUnknownFields());
      }
    }

    /**
     * Wire codec for AttributeDefinition, written length-delimited wherever it is nested, as in
     * the schema's tag 2.
     */
    private static final class ProtoAdapter_AttributeDefinition extends ProtoAdapter<AttributeDefinition> {
      public ProtoAdapter_AttributeDefinition() {
        super(FieldEncoding.LENGTH_DELIMITED, AttributeDefinition.class);
      }

      /**
       * Mirrors encode. For example, key "k" with is_default true gives 3 bytes for tag 1 (key,
       * length and one character) plus 2 bytes for tag 8 (key 8 << 3 = 64 and the value), 5 in
       * all.
       */
      @Override
      public int encodedSize(AttributeDefinition value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + Type.ADAPTER.encodedSizeWithTag(3, value.type)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_visible_in_profile)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_read_only)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enum_allow_multiple)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.enum_values)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_default)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_configurable)
            + value.unknownFields().size();
      }

      /**
       * Writes fields in tag order with nulls skipped, then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, AttributeDefinition value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        Type.ADAPTER.encodeWithTag(writer, 3, value.type);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_visible_in_profile);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_read_only);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enum_allow_multiple);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.enum_values);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_default);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_configurable);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Uses the same loop as the other adapters: scalars keep their last value, enum_values
       * accumulates, and unknown tags are saved.
       */
      @Override
      public AttributeDefinition decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // An unknown Type number goes into the unknown fields as a varint under tag 3, so it
            // is kept for re-encoding while type stays null.
            case 3: {
              try {
                builder.type(Type.ADAPTER.decode(reader));
              } catch (EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: builder.is_visible_in_profile(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.is_read_only(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.enum_allow_multiple(ProtoAdapter.BOOL.decode(reader)); break;
            // Each tag-7 record adds one value. Duplicate strings are kept as separate entries.
            case 7: builder.enum_values.add(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.is_default(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.is_configurable(ProtoAdapter.BOOL.decode(reader)); break;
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
       * No field is marked redacted, so the copy differs from the input only in having no unknown
       * fields.
       */
      @Override
      public AttributeDefinition redact(AttributeDefinition value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable builder for AttributeSchema. Decode fills it tag by tag, and newBuilder seeds it from
   * an existing message.
   */
  public static final class Builder extends Message.Builder<AttributeSchema, Builder> {
    public String version;

    public List<AttributeDefinition> attribute_definitions;

    public List<String> attribute_keys_in_order;

    /**
     * Both lists start empty and mutable, so decode can append to them without null checks.
     */
    public Builder() {
      attribute_definitions = Internal.newMutableList();
      attribute_keys_in_order = Internal.newMutableList();
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    /**
     * Rejects a null list or a null element, then keeps the caller's list by reference; build()
     * copies it.
     */
    public Builder attribute_definitions(List<AttributeDefinition> attribute_definitions) {
      Internal.checkElementsNotNull(attribute_definitions);
      this.attribute_definitions = attribute_definitions;
      return this;
    }

    /**
     * Same contract as the setter above: no null list or elements, kept by reference until build.
     */
    public Builder attribute_keys_in_order(List<String> attribute_keys_in_order) {
      Internal.checkElementsNotNull(attribute_keys_in_order);
      this.attribute_keys_in_order = attribute_keys_in_order;
      return this;
    }

    /**
     * Creates the AttributeSchema, copying both lists and attaching the unknown fields collected
     * during decode or carried over from newBuilder.
     */
    @Override
    public AttributeSchema build() {
      return new AttributeSchema(version, attribute_definitions, attribute_keys_in_order, super.buildUnknownFields());
    }
  }
}
