/*
 * Holds one loyalty request error as an immutable message of five optional fields and converts it
 * to and from the protobuf wire format through the Wire library. Callers build instances with
 * Builder or the constructors. The nested adapter writes fields 1 to 5 in tag order, then any
 * unknown bytes, and reads them back through a fresh Builder. The two nested enums map wire
 * integers to constants, and a number neither enum lists is kept as an unknown field, so it
 * survives a decode and re-encode. Redaction drops raw_value and unknown fields, and toString
 * masks raw_value.
 */
package com.squareup.protos.client.loyalty;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;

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
 * Represents an error encountered during request handling.
 */
public final class LoyaltyRequestError extends Message<LoyaltyRequestError, LoyaltyRequestError.Builder> {
  /**
   * A single adapter instance is passed to every constructor through super, so all instances
   * encode, decode and redact through the same code.
   */
  public static final ProtoAdapter<LoyaltyRequestError> ADAPTER = new ProtoAdapter_LoyaltyRequestError();

  private static final long serialVersionUID = 0L;

  /**
   * Message-level option metadata, built once in the static block below; nothing else in this
   * class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS;

  public static final FieldOptions FIELD_OPTIONS_FIELD;

  /**
   * Marks raw_value as redacted, which agrees with the redacted flag on its WireField annotation
   * and with how toString and redact treat that field.
   */
  public static final FieldOptions FIELD_OPTIONS_RAW_VALUE;

  public static final FieldOptions FIELD_OPTIONS_CODE;

  /**
   * The constructors and build never substitute the enum defaults, so an unset field stays null
   * rather than taking one of these values.
   */
  public static final Field DEFAULT_FIELD;

  /**
   * The default strings are empty, but like the enum defaults they are not applied to unset
   * fields.
   */
  public static final String DEFAULT_VALUE = "";

  public static final String DEFAULT_RAW_VALUE = "";

  public static final Code DEFAULT_CODE;

  public static final String DEFAULT_DETAILS = "";

  static {
    MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.Builder()
        .message_versions( new AppVersionRanges.Builder()
  .value(java.util.Arrays.asList(
        new AppVersionRange.Builder()
      .since( "4.81" )
    .build(), 
        new AppVersionRange.Builder()
      .since( "4.81" )
    .build()
    ))
.build())
        .build();
 
    FIELD_OPTIONS_FIELD = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
 
    FIELD_OPTIONS_RAW_VALUE = new FieldOptions.Builder()
        .redacted(true)
        .build();
 
    FIELD_OPTIONS_CODE = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();

    // Each enum default is the constant whose wire number is 0.
    DEFAULT_FIELD = Field.FIELD_INVALID;

    DEFAULT_CODE = Code.CODE_INVALID;
  }

  /**
   * The Loyalty account field that failed validation.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyRequestError$Field#ADAPTER"
  )
  public final Field field;

  /**
   * The String representation of the value that was being validated.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * The raw proto representation of the value that was being validated. This field will always be
   * redacted from the logs.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String raw_value;

  /**
   * The error code.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyRequestError$Code#ADAPTER"
  )
  public final Code code;

  /**
   * The error details.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String details;

  public LoyaltyRequestError(Field field, String value, String raw_value, Code code,
      String details) {
    // Passing ByteString.EMPTY keeps unknownFields non-null when there are no unrecognised bytes
    // to carry.
    this(field, value, raw_value, code, details, ByteString.EMPTY);
  }

  public LoyaltyRequestError(Field field, String value, String raw_value, Code code, String details,
      ByteString unknownFields) {
    // The base class stores the adapter and the unknown bytes. Fields are assigned as given, nulls
    // included, with no check here even on fields flagged as validation-required.
    super(ADAPTER, unknownFields);
    this.field = field;
    this.value = value;
    this.raw_value = raw_value;
    this.code = code;
    this.details = details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.field = field;
    builder.value = value;
    builder.raw_value = raw_value;
    builder.code = code;
    builder.details = details;
    // Copying the unknown fields lets a rebuilt message re-encode bytes this class could not
    // interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyRequestError)) return false;
    LoyaltyRequestError o = (LoyaltyRequestError) other;
    // Unknown fields take part in equality, so two errors with the same five fields but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(field, o.field)
        && Internal.equals(value, o.value)
        && Internal.equals(raw_value, o.raw_value)
        && Internal.equals(code, o.code)
        && Internal.equals(details, o.details);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache slot inherited from Message, and 0 means not yet computed, so a result
    // that happens to be 0 is recomputed on every call. Each step multiplies the running value by
    // 37 and adds the next field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (field != null ? field.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (raw_value != null ? raw_value.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (details != null ? details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (field != null) builder.append(", field=").append(field);
    if (value != null) builder.append(", value=").append(value);
    // The raw_value text is never printed; only its presence is shown, with a masking marker.
    if (raw_value != null) builder.append(", raw_value=██");
    if (code != null) builder.append(", code=").append(code);
    if (details != null) builder.append(", details=").append(details);
    // Each appended part starts with ", ", so replacing the first two characters with the class
    // prefix removes the leading separator. With every field null the builder is empty, replace
    // clamps its end to length 0, and the result is LoyaltyRequestError{}.
    return builder.replace(0, 2, "LoyaltyRequestError{").append('}').toString();
  }

  /**
   * A mutable builder with public fields. Its setters return this for chaining, and build does no
   * validation, so any subset of fields may be left null.
   */
  public static final class Builder extends Message.Builder<LoyaltyRequestError, Builder> {
    public Field field;

    public String value;

    public String raw_value;

    public Code code;

    public String details;

    public Builder field(Field field) {
      this.field = field;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder raw_value(String raw_value) {
      this.raw_value = raw_value;
      return this;
    }

    public Builder code(Code code) {
      this.code = code;
      return this;
    }

    public Builder details(String details) {
      this.details = details;
      return this;
    }

    @Override
    public LoyaltyRequestError build() {
      // Attaches the unknown fields gathered by addUnknownField during decode, or copied in by
      // newBuilder.
      return new LoyaltyRequestError(field, value, raw_value, code, details, super.buildUnknownFields());
    }
  }

  /**
   * The number in parentheses is the wire value returned by getValue. Reordering the constants
   * leaves encoded data unchanged, but renumbering one changes it.
   */
  public enum Field implements WireEnum {
    /**
     * Indicates a failure unrelated to any particular field of the request.
     */
    FIELD_INVALID(0),

    FIELD_LOYALTY_ACCOUNT_TOKEN(1),

    FIELD_LOYALTY_ACCOUNT_MAPPING_ENTITY_ID(2),

    FIELD_USER(3);

    public static final ProtoAdapter<Field> ADAPTER = new ProtoAdapter_Field();

    private final int value;

    private Field(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Field fromValue(int value) {
      // An unlisted number, such as 4 or -1, returns null. The enum adapter turns that into
      // EnumConstantNotFoundException, which decode catches.
      switch(value) {
        case 0: return FIELD_INVALID;
        case 1: return FIELD_LOYALTY_ACCOUNT_TOKEN;
        case 2: return FIELD_LOYALTY_ACCOUNT_MAPPING_ENTITY_ID;
        case 3: return FIELD_USER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Field extends EnumAdapter<Field> {
      ProtoAdapter_Field() {
        super(Field.class);
      }

      @Override
      protected Field fromValue(int value) {
        return Field.fromValue(value);
      }
    }
  }

  /**
   * Only CODE_ENTITY_DELETED carries enum_value_versions; every other constant gets null through
   * the one-argument constructor.
   */
  public enum Code implements WireEnum {
    CODE_INVALID(0),

    /**
     * Indicates the field is required, but is missing.
     */
    CODE_FIELD_REQUIRED(1),

    /**
     * Indicates an entity does not exist or has been deleted. An entity is one of
     * the supported objects in the Loyalty API.
     */
    CODE_ENTITY_NOT_FOUND(2),

    /**
     * Indicates an attempt to reuse an identifier for a new accountMappings associated with a
     * particular loyalty program.
     */
    CODE_MAPPING_ALREADY_USED(3),

    /**
     * Indicates an add_mapping or accumulate_points operation could not be executed because a
     * contact is already associated with a loyalty account, but the request was not for the
     * same loyalty account.
     */
    CODE_CONTACT_ALREADY_HAS_LOYALTY(4),

    /**
     * Indicates the loyalty account cannot be deleted.
     */
    CODE_CANNOT_DELETE_LOYALTY_ACCOUNT(5),

    /**
     * The client is not authorized to access the requested entity.
     */
    CODE_ENTITY_FORBIDDEN(6),

    /**
     * The client is not authenticated.
     */
    CODE_UNAUTHORIZED(7),

    /**
     * Indicates an operation could not be performed due to the current
     * state of the entity.
     */
    CODE_ENTITY_INVALID(8),

    /**
     * Indicates an operation could not be performed because the values just
     * set on the modifying entity are identical to the previous values.
     */
    CODE_ENTITY_IDENTICAL(9),

    /**
     * Indicates an operation could not be performed because the entity being
     * modified has been deleted.
     */
    CODE_ENTITY_DELETED(10, new AppVersionRanges.Builder()
        .value(Arrays.asList(new AppVersionRange.Builder().since("4.93").build()))
        .build());

    public static final ProtoAdapter<Code> ADAPTER = new ProtoAdapter_Code();

    private final int value;

    public final AppVersionRanges enum_value_versions;

    private Code(int value) {
      this(value, null);
    }

    private Code(int value, AppVersionRanges enum_value_versions) {
      this.value = value;
      this.enum_value_versions = enum_value_versions;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Code fromValue(int value) {
      // A new constant needs a matching case here; without one, its number is treated as unknown
      // on decode and is kept only as an unknown field.
      switch(value) {
        case 0: return CODE_INVALID;
        case 1: return CODE_FIELD_REQUIRED;
        case 2: return CODE_ENTITY_NOT_FOUND;
        case 3: return CODE_MAPPING_ALREADY_USED;
        case 4: return CODE_CONTACT_ALREADY_HAS_LOYALTY;
        case 5: return CODE_CANNOT_DELETE_LOYALTY_ACCOUNT;
        case 6: return CODE_ENTITY_FORBIDDEN;
        case 7: return CODE_UNAUTHORIZED;
        case 8: return CODE_ENTITY_INVALID;
        case 9: return CODE_ENTITY_IDENTICAL;
        case 10: return CODE_ENTITY_DELETED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Code extends EnumAdapter<Code> {
      ProtoAdapter_Code() {
        super(Code.class);
      }

      @Override
      protected Code fromValue(int value) {
        return Code.fromValue(value);
      }
    }
  }

  /**
   * Encodes the message as a length-delimited record and decodes it back.
   */
  private static final class ProtoAdapter_LoyaltyRequestError extends ProtoAdapter<LoyaltyRequestError> {
    public ProtoAdapter_LoyaltyRequestError() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyRequestError.class);
    }

    @Override
    public int encodedSize(LoyaltyRequestError value) {
      // The size must equal exactly what encode writes. Each adapter counts its tag plus payload
      // and adds 0 for a null field, and the unknown bytes are added as they are.
      return Field.ADAPTER.encodedSizeWithTag(1, value.field)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.raw_value)
          + Code.ADAPTER.encodedSizeWithTag(4, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyRequestError value) throws IOException {
      Field.ADAPTER.encodeWithTag(writer, 1, value.field);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.raw_value);
      Code.ADAPTER.encodeWithTag(writer, 4, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyRequestError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits the reader to this message's bytes and returns a token. The same token
      // must go to endMessage to restore the outer limit.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up. A tag seen twice overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.field(Field.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that fromValue does not list, for example code 11, is stored as
              // unknown field 4 with varint value 11 instead of failing the decode, so re-encoding
              // writes it back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.raw_value(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.code(Code.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.details(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, which
            // preserves fields this class does not define.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LoyaltyRequestError redact(LoyaltyRequestError value) {
      Builder builder = value.newBuilder();
      // raw_value is dropped because it is flagged redacted, and unknown fields are cleared too,
      // since their contents are not known to this class; field, value, code and details are kept
      // unchanged.
      builder.raw_value = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
