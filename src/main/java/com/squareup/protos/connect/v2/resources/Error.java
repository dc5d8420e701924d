package com.squareup.protos.connect.v2.resources;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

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
 * Represents an error encountered during a request to the Connect API.
 */
public final class Error extends Message<Error, Error.Builder> {
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private static final long serialVersionUID = 0L;

  /**
   * Required-field options are metadata only; neither the constructor nor Builder.build() checks
   * them, so an Error with a null category or code can be built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_CATEGORY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CODE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Nothing in this class substitutes these defaults, so an unset field reads as null, not as
   * API_ERROR, INTERNAL_SERVER_ERROR or the empty string.
   */
  public static final Category DEFAULT_CATEGORY = Category.API_ERROR;

  public static final Code DEFAULT_CODE = Code.INTERNAL_SERVER_ERROR;

  public static final String DEFAULT_DETAIL = "";

  public static final String DEFAULT_FIELD = "";

  /**
   * The high-level category for the error.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Category#ADAPTER"
  )
  public final Category category;

  /**
   * The specific code of the error.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Code#ADAPTER"
  )
  public final Code code;

  /**
   * A human-readable description of the error for debugging purposes.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String detail;

  /**
   * Which field of the request caused the error, when applicable.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field;

  public Error(Category category, Code code, String detail, String field) {
    // An Error built through this constructor carries no unknown fields.
    this(category, code, detail, field, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, with no null checks and no defaults applied; unknownFields holds
   * encoded bytes for tags this class does not model.
   */
  public Error(Category category, Code code, String detail, String field, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.category = category;
    this.code = code;
    this.detail = detail;
    this.field = field;
  }

  /**
   * Unknown fields are copied too, so newBuilder().build() yields an Error equal to this one,
   * preserved unrecognized enum numbers included.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.category = category;
    builder.code = code;
    builder.detail = detail;
    builder.field = field;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    // Unknown fields take part in equality, so two Errors with the same four fields but different
    // preserved unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(code, o.code)
        && Internal.equals(detail, o.detail)
        && Internal.equals(field, o.field);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Caching
    // holds because every field is final. A message whose hash really comes out as 0 is recomputed
    // on each call but still returns 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + fieldHash, with 0 for null; a previous result of 1
      // and a field hash of 5 gives 42. Overflow wraps in int arithmetic. Enum hashes are
      // identity-based, so this value is not stable across JVM runs and must not be persisted.
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      result = result * 37 + (field != null ? field.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(category);
    if (code != null) builder.append(", code=").append(code);
    if (detail != null) builder.append(", detail=").append(detail);
    if (field != null) builder.append(", field=").append(field);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps the
    // leading separator for "Error{". With only code set, ", code=UNAUTHORIZED" becomes
    // "Error{code=UNAUTHORIZED}". With nothing set the builder is empty, the end index is clamped
    // to 0 and the result is "Error{}". Detail is printed verbatim.
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    /**
     * Builder fields are public and may be assigned directly; the setters below only assign and
     * return this for chaining, with no validation.
     */
    public Category category;

    public Code code;

    public String detail;

    public String field;

    public Builder() {
    }

    /**
     * The high-level category for the error.
     */
    public Builder category(Category category) {
      this.category = category;
      return this;
    }

    /**
     * The specific code of the error.
     */
    public Builder code(Code code) {
      this.code = code;
      return this;
    }

    /**
     * A human-readable description of the error for debugging purposes.
     */
    public Builder detail(String detail) {
      this.detail = detail;
      return this;
    }

    /**
     * Which field of the request caused the error, when applicable.
     */
    public Builder field(String field) {
      this.field = field;
      return this;
    }

    @Override
    public Error build() {
      // Unknown fields gathered by addUnknownField during decode or copied by newBuilder reach the
      // message only here.
      return new Error(category, code, detail, field, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      // LENGTH_DELIMITED because an Error embedded in another message is written as a
      // length-prefixed run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Error.class);
    }

    @Override
    public int encodedSize(Error value) {
      // Must add up to exactly the bytes encode writes, term for term and with the same tags; a
      // mismatch gives a wrong length prefix when Error is embedded in another message. A null
      // field counts as 0 bytes.
      return Category.ADAPTER.encodedSizeWithTag(4, value.category)
          + Code.ADAPTER.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.field)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      // Fields are written in declaration order (4, 1, 2, 3), not tag order; protobuf readers
      // accept any order and decode here switches on the tag. A null field writes nothing, so an
      // unset field is absent from the output rather than encoded as its default.
      Category.ADAPTER.encodeWithTag(writer, 4, value.category);
      Code.ADAPTER.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.field);
      // Unknown fields are appended verbatim after the known ones, including any unrecognized code
      // or category numbers that decode preserved.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage; the pair limits reading to
      // this message's own bytes when an Error is nested inside another message.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Tags may arrive in any order,
      // and a repeated tag overwrites the earlier value through the builder, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:{ {
            try {
              // Code.ADAPTER throws EnumConstantNotFoundException when fromValue returns null;
              // only that exception is caught, so truncated or malformed input still fails with an
              // IOException.
              builder.code(Code.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A code number that Code.fromValue does not know is kept as an unknown varint under
              // tag 1 instead of being dropped, so re-encoding the message still carries it. The
              // int is widened to long because varint unknown fields hold Long values. The code
              // field keeps whatever an earlier tag 1 set, or stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          } }
          case 2:{ builder.detail(ProtoAdapter.STRING.decode(reader)); break; }
          case 3:{ builder.field(ProtoAdapter.STRING.decode(reader)); break; }
          case 4:{ {
            try {
              builder.category(Category.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same rule as tag 1: an unrecognized category number survives as an unknown varint
              // under tag 4 and is written back out by encode after the known fields, while the
              // category field keeps its earlier value or stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          } }
          // Any tag other than 1 to 4 is read with the raw adapter for its wire type and kept as
          // an unknown field, so fields this class does not declare pass through decode, encode
          // and newBuilder unchanged.
          default:{
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter yields Long for varint and fixed64, Integer for fixed32 and
            // ByteString for length-delimited data, which is the value type addUnknownField
            // expects for that encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // Redaction removes only unknown fields; category, code, detail and field, including any
      // text in detail, are copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Category numbers start at 1 and there is no constant for 0, so fromValue(0) returns null and a
   * zero read from the wire ends up as an unknown field.
   */
  public enum Category implements WireEnum {
    /**
     * Indicates an internal error on Square's servers.
     */
    API_ERROR(1),

    /**
     * Indicates a problem with the authorization scheme for the request.
     */
    AUTHENTICATION_ERROR(2),

    /**
     * Indicates a problem with the request itself.
     */
    INVALID_REQUEST_ERROR(3),

    /**
     * Indicates that the caller has exceeded the rate limit.
     */
    RATE_LIMIT_ERROR(4),

    /**
     * Indicates that the payment method used for the request produced an error.
     */
    PAYMENT_METHOD_ERROR(5),

    /**
     * A refund-specific error.
     */
    REFUND_ERROR(6);

    public static final ProtoAdapter<Category> ADAPTER = new ProtoAdapter_Category();

    private final int value;

    Category(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Category fromValue(int value) {
      // Numbers outside 1 to 6 give null, which EnumAdapter turns into
      // EnumConstantNotFoundException for decode to catch.
      switch (value) {
        case 1: return API_ERROR;
        case 2: return AUTHENTICATION_ERROR;
        case 3: return INVALID_REQUEST_ERROR;
        case 4: return RATE_LIMIT_ERROR;
        case 5: return PAYMENT_METHOD_ERROR;
        case 6: return REFUND_ERROR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The wire carries this number, not ordinal(), so reordering constants leaves the encoding
      // unchanged but changing a number does not.
      return value;
    }

    private static final class ProtoAdapter_Category extends EnumAdapter<Category> {
      ProtoAdapter_Category() {
        super(Category.class);
      }

      @Override
      protected Category fromValue(int value) {
        return Category.fromValue(value);
      }
    }
  }

  /**
   * Each code carries a fixed error_category, but Error.category is a separate field; nothing here
   * keeps the two consistent, so code.error_category and category may differ.
   */
  public enum Code implements WireEnum {
    /**
     * There was a problem with Square during the processing of the request.
     */
    INTERNAL_SERVER_ERROR(5000000, Category.API_ERROR),

    /**
     * The provided authorization information is invalid. There may be a problem with the provided
     * access token, or the token might not have the required permissions.
     */
    UNAUTHORIZED(4010000, Category.AUTHENTICATION_ERROR),

    /**
     * Indicates that the provided access token has expired.
     */
    ACCESS_TOKEN_EXPIRED(4010001, Category.AUTHENTICATION_ERROR),

    /**
     * Indicates that the provided access token has been revoked.
     */
    ACCESS_TOKEN_REVOKED(4010002, Category.AUTHENTICATION_ERROR),

    /**
     * Your account does not have access to this feature.
     */
    FORBIDDEN(4030000, Category.AUTHENTICATION_ERROR),

    /**
     * The application does not have permission to use this endpoint.
     */
    INSUFFICIENT_SCOPES(4030001, Category.AUTHENTICATION_ERROR),

    /**
     * Indicates that your application has been disabled by Square.
     */
    APPLICATION_DISABLED(4030002, Category.INVALID_REQUEST_ERROR),

    /**
     * The access token's application is not compatible with this endpoint.
     */
    V1_APPLICATION(4030003, Category.INVALID_REQUEST_ERROR),

    /**
     * A Square v1 access token was passed to this endpoint.
     */
    V1_ACCESS_TOKEN(4030004, Category.INVALID_REQUEST_ERROR),

    /**
     * Card processing is not enabled for this account.
     */
    CARD_PROCESSING_NOT_ENABLED(4030005, Category.INVALID_REQUEST_ERROR),

    /**
     * Unknown error.
     */
    BAD_REQUEST(4000000, Category.INVALID_REQUEST_ERROR),

    /**
     * A required parameter is missing.
     */
    MISSING_REQUIRED_PARAMETER(4000001, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter value does not match the type a parameter expects.
     * For example, a Boolean value where an integer ID string is expected.
     */
    INCORRECT_TYPE(4000002, Category.INVALID_REQUEST_ERROR),

    /**
     * The request has a date, time, or time with time zone value that is invalid, has an invalid
     * format, or provides contradictory information.
     */
    INVALID_TIME(4000003, Category.INVALID_REQUEST_ERROR),

    /**
     * The request contains a time range that is invalid, might have invalid datetime values, and might
     * provide contradictory information, such as: The `begin_time`, `start_time`, or `start_at`
     * timestamp is after the `end_time`, `end_at`, or `close_at` timestamp.
     */
    INVALID_TIME_RANGE(4000004, Category.INVALID_REQUEST_ERROR),

    /**
     * The request is not formatted correctly, or there is an invalid parameter among the query or
     * parameters. Fix the formatting and missing parameters before retrying the request.
     */
    INVALID_VALUE(4000005, Category.INVALID_REQUEST_ERROR),

    /**
     * A provided pagination cursor is invalid. The cursor might be expired or corrupted.
     */
    INVALID_CURSOR(4000006, Category.INVALID_REQUEST_ERROR),

    /**
     * The request has an unknown query parameter.
     */
    UNKNOWN_QUERY_PARAMETER(4000007, Category.INVALID_REQUEST_ERROR),

    /**
     * The request has conflicting query parameters, such as sorting by a custom attribute and sorting
     * by a default attribute in the same request.
     */
    CONFLICTING_PARAMETERS(4000008, Category.INVALID_REQUEST_ERROR),

    /**
     * The request body does not contain valid JSON-formatted data, or the entire body is `null`.
     */
    EXPECTED_JSON_BODY(4000009, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that an error occurred while sorting.
     */
    INVALID_SORT_ORDER(4000010, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a string contains a value that does not match the regex pattern.
     */
    VALUE_REGEX_MISMATCH(4000061, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a string value is only `zero` to `minLength` characters.
     */
    VALUE_TOO_SHORT(4000057, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a string value is `maxLength` or more characters.
     */
    VALUE_TOO_LONG(4000011, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a numeric value is less than the `minValue`.
     */
    VALUE_TOO_LOW(4000012, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a numeric value is greater than the `maxValue`.
     */
    VALUE_TOO_HIGH(4000058, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a required string value is empty.
     */
    VALUE_EMPTY(4000059, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that an array has more than the maxLength number of values.
     */
    ARRAY_LENGTH_TOO_LONG(4000073, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that an array has fewer than the minLength number of values.
     */
    ARRAY_LENGTH_TOO_SHORT(4000074, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a required array is empty.
     */
    ARRAY_EMPTY(4000060, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect. Check that you are using the appropriate values
     * correctly. Only Boolean values (`true` or `false`) are accepted.
     */
    EXPECTED_BOOLEAN(4000013, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect. For example, a string instead of an integer.
     * Check that you are using the appropriate values correctly.
     */
    EXPECTED_INTEGER(4000014, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect. For example, a string where a float value is
     * expected. Check that you are using the appropriate values correctly.
     */
    EXPECTED_FLOAT(4000015, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect. For example, an integer instead of a string.
     * Check that you are using the appropriate values correctly.
     */
    EXPECTED_STRING(4000016, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect, such as an array instead of an object. Check
     * that you are using the appropriate values correctly.
     */
    EXPECTED_OBJECT(4000017, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect. For example, a Boolean value where an array is
     * expected. Check that you are using the appropriate values correctly.
     */
    EXPECTED_ARRAY(4000018, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value it does not expect, such as an array instead of a map. Check
     * that you are using the appropriate values correctly.
     */
    EXPECTED_MAP(4000079, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that the value of a field that should be a byte array encoded as a base-64 string
     * does not conform to the base-64 encoding scheme.
     */
    EXPECTED_BASE64_ENCODED_BYTE_ARRAY(4000056, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that an array contains an entry that is invalid in some way. For example, if a group
     * operation receives a null value in an array.
     */
    INVALID_ARRAY_VALUE(4000019, Category.INVALID_REQUEST_ERROR),

    /**
     * A parameter receives a value that is not an accepted value. For example, a misspelled enum value
     * such as "DATE_TYE" instead of "DATE_TIME". Check that you accurately entered the request
     * parameters.
     */
    INVALID_ENUM_VALUE(4000020, Category.INVALID_REQUEST_ERROR),

    /**
     * A `Content-Type` header is incorrect. Please modify your request to include the expected
     * `Content-Type` header.
     */
    INVALID_CONTENT_TYPE(4000021, Category.INVALID_REQUEST_ERROR),

    /**
     * A form value does not conform to specified format and/or length constraints.
     */
    INVALID_FORM_VALUE(4000022, Category.INVALID_REQUEST_ERROR),

    /**
     * The endpoint requires one input from the caller: either a nonce for the card or a valid ID for
     * the card on file.
     */
    ONE_INSTRUMENT_EXPECTED(4000052, Category.INVALID_REQUEST_ERROR),

    /**
     * Required parameters are missing. Check the request and try again.
     */
    NO_FIELDS_SET(4000053, Category.INVALID_REQUEST_ERROR),

    /**
     * The request has a field set that is no longer supported, so an implementation is not available
     * for the request. If provided, the `field` path specified in the error is the path to the field
     * that is no longer supported.
     */
    DEPRECATED_FIELD_SET(4000078, Category.INVALID_REQUEST_ERROR),

    /**
     * The request has a field set that is no longer supported, so an implementation is not available
     * for the request. If provided, the `field` path specified in the error is the path to the field
     * that is no longer supported.
     */
    RETIRED_FIELD_SET(4000103, Category.INVALID_REQUEST_ERROR),

    /**
     * A payment card is expired and cannot be charged.
     */
    CARD_EXPIRED(4000024, Category.PAYMENT_METHOD_ERROR),

    /**
     * The expiration month and the expiration year combine to a past date.
     */
    INVALID_EXPIRATION(4000027, Category.PAYMENT_METHOD_ERROR),

    /**
     * An expiration year provided for a payment card is invalid or is too far in the future. Check that
     * the expiration value is correct.
     */
    INVALID_EXPIRATION_YEAR(4000028, Category.INVALID_REQUEST_ERROR),

    /**
     * An expiration date provided for a payment card is invalid. Check that the expiration value is
     * correct.
     */
    INVALID_EXPIRATION_DATE(4000039, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that the type of card for a payment provided by the caller is not supported.
     */
    UNSUPPORTED_CARD_BRAND(4000055, Category.PAYMENT_METHOD_ERROR),

    /**
     * Indicates that the payment entry method for the card is not supported.
     */
    UNSUPPORTED_ENTRY_METHOD(4000076, Category.PAYMENT_METHOD_ERROR),

    /**
     * Indicates that a payment card nonce provided for a payment uses an unsupported encryption
     * method.
     */
    INVALID_ENCRYPTED_CARD(4000081, Category.PAYMENT_METHOD_ERROR),

    /**
     * A card cannot be used for this payment. You can try again with a different card. If the problem
     * persists, buyers can contact their card issuer to resolve the issue.
     */
    INVALID_CARD(4000040, Category.PAYMENT_METHOD_ERROR),

    /**
     * A general decline of the card. This code is used when there isn't a more specific error code
     * available.
     */
    GENERIC_DECLINE(4000082, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the CVV value is invalid.
     */
    CVV_FAILURE(4000083, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the postal code is invalid.
     */
    ADDRESS_VERIFICATION_FAILURE(4000084, Category.PAYMENT_METHOD_ERROR),

    /**
     * The specified card has been declined by the issuer due to an invalid account.
     */
    INVALID_ACCOUNT(4000085, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the currency type is invalid.
     */
    CURRENCY_MISMATCH(4000086, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the payment card has insufficient funds. The payment
     * can be tried again with a different payment method.
     */
    INSUFFICIENT_FUNDS(4000087, Category.PAYMENT_METHOD_ERROR),

    /**
     * The specified card has been declined due to insufficient permissions.
     */
    INSUFFICIENT_PERMISSIONS(4000088, Category.PAYMENT_METHOD_ERROR),

    /**
     * The specified card has been declined due to a cardholder restriction.
     */
    CARDHOLDER_INSUFFICIENT_PERMISSIONS(4000089, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the location is invalid.
     */
    INVALID_LOCATION(4000090, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the amount transaction exceeds a limit.
     */
    TRANSACTION_LIMIT(4000091, Category.PAYMENT_METHOD_ERROR),

    VOICE_FAILURE(4000092, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request due to an issue with the PAN.
     */
    PAN_FAILURE(4000093, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card has expired.
     */
    EXPIRATION_FAILURE(4000094, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card type is not supported by issuer, or by the merchant due to a risk check (e.g., the
     * investigation result of a risk check is to decline the card).
     */
    CARD_NOT_SUPPORTED(4000095, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the CVV or PIN.
     */
    INVALID_PIN(4000096, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer declined the request because the postal code is invalid.
     */
    INVALID_POSTAL_CODE(4000097, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer has declined a transaction due to an invalid fee.
     */
    INVALID_FEES(4000098, Category.PAYMENT_METHOD_ERROR),

    /**
     * The card issuer has declined a manually entered card
     */
    MANUALLY_ENTERED_PAYMENT_NOT_SUPPORTED(4000099, Category.PAYMENT_METHOD_ERROR),

    /**
     * The payment has exceeded a limit set by the card issuer.
     */
    PAYMENT_LIMIT_EXCEEDED(4000100, Category.PAYMENT_METHOD_ERROR),

    /**
     * An attempt to create a gift card payment has failed because the gift card does not have enough
     * funds to cover the payment.
     */
    GIFT_CARD_AVAILABLE_AMOUNT(4000106, Category.PAYMENT_METHOD_ERROR),

    DELAYED_TRANSACTION_EXPIRED(4000041, Category.INVALID_REQUEST_ERROR),

    DELAYED_TRANSACTION_CANCELED(4000042, Category.INVALID_REQUEST_ERROR),

    DELAYED_TRANSACTION_CAPTURED(4000043, Category.INVALID_REQUEST_ERROR),

    DELAYED_TRANSACTION_FAILED(4000044, Category.INVALID_REQUEST_ERROR),

    CARD_TOKEN_EXPIRED(4000045, Category.INVALID_REQUEST_ERROR),

    CARD_TOKEN_USED(4000046, Category.INVALID_REQUEST_ERROR),

    AMOUNT_TOO_HIGH(4000047, Category.INVALID_REQUEST_ERROR),

    UNSUPPORTED_INSTRUMENT_TYPE(4000054, Category.INVALID_REQUEST_ERROR),

    REFUND_AMOUNT_INVALID(4000048, Category.REFUND_ERROR),

    REFUND_ALREADY_PENDING(4000049, Category.REFUND_ERROR),

    PAYMENT_NOT_REFUNDABLE(4000050, Category.REFUND_ERROR),

    INVALID_CARD_DATA(4000051, Category.INVALID_REQUEST_ERROR),

    LOCATION_MISMATCH(4000077, Category.INVALID_REQUEST_ERROR),

    ORDER_EXPIRED(4000062, Category.INVALID_REQUEST_ERROR),

    ORDER_ALREADY_USED(4000067, Category.INVALID_REQUEST_ERROR),

    ORDER_TOO_MANY_CATALOG_OBJECTS(4000072, Category.INVALID_REQUEST_ERROR),

    INSUFFICIENT_INVENTORY(4000063, Category.INVALID_REQUEST_ERROR),

    PRICE_MISMATCH(4000064, Category.INVALID_REQUEST_ERROR),

    VERSION_MISMATCH(4000065, Category.INVALID_REQUEST_ERROR),

    IDEMPOTENCY_KEY_REUSED(4000066, Category.INVALID_REQUEST_ERROR),

    UNEXPECTED_VALUE(4000068, Category.INVALID_REQUEST_ERROR),

    SANDBOX_NOT_SUPPORTED(4000069, Category.INVALID_REQUEST_ERROR),

    INVALID_EMAIL_ADDRESS(4000070, Category.INVALID_REQUEST_ERROR),

    INVALID_PHONE_NUMBER(4000075, Category.INVALID_REQUEST_ERROR),

    CHECKOUT_EXPIRED(4000071, Category.INVALID_REQUEST_ERROR),

    BAD_CERTIFICATE(4000080, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a square-version provided for the request is not in the correct format.
     */
    INVALID_SQUARE_VERSION_FORMAT(4000101, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a square-version provided for the request is incompatible with the expected
     * date value.
     */
    API_VERSION_INCOMPATIBLE(4000102, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a URL is malformed or contains an invalid value.
     */
    INVALID_URL(4000104, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a URL must be a secure URL (that is, begin with `https`).
     */
    HTTPS_ONLY(4000105, Category.INVALID_REQUEST_ERROR),

    /**
     * An invalid card was provided.
     */
    CARD_DECLINED(4020001, Category.PAYMENT_METHOD_ERROR),

    /**
     * An invalid security code was provided.
     */
    VERIFY_CVV_FAILURE(4020002, Category.PAYMENT_METHOD_ERROR),

    /**
     * An invalid postal code was provided.
     */
    VERIFY_AVS_FAILURE(4020003, Category.PAYMENT_METHOD_ERROR),

    /**
     * A general issuer decline. The buyer should contact the issuer to determine the reason for the
     * decline.
     */
    CARD_DECLINED_CALL_ISSUER(4020004, Category.PAYMENT_METHOD_ERROR),

    /**
     * The specified resource doesn't exist.
     */
    NOT_FOUND(4040000, Category.INVALID_REQUEST_ERROR),

    /**
     * The provided Apple processing certificate hash could not be found.
     */
    APPLE_PAYMENT_PROCESSING_CERTIFICATE_HASH_NOT_FOUND(4040001, Category.INVALID_REQUEST_ERROR),

    /**
     * The HTTP method used is incompatible with this endpoint.
     */
    METHOD_NOT_ALLOWED(4050000, Category.INVALID_REQUEST_ERROR),

    /**
     * The `Accept` header for the request is no longer supported. Add the required `Accept` header to
     * your request.
     */
    NOT_ACCEPTABLE(4060000, Category.INVALID_REQUEST_ERROR),

    /**
     * The API request has timed out.
     */
    REQUEST_TIMEOUT(4080000, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates a conflict, typically a duplicate creation attempt.
     */
    CONFLICT(4090000, Category.INVALID_REQUEST_ERROR),

    /**
     * The request is larger than the endpoint accepts.
     */
    REQUEST_ENTITY_TOO_LARGE(4130000, Category.INVALID_REQUEST_ERROR),

    /**
     * The `Content-Type` header for the request is no longer supported. Add the required `Content-Type`
     * header to your request.
     */
    UNSUPPORTED_MEDIA_TYPE(4150000, Category.INVALID_REQUEST_ERROR),

    /**
     * Indicates that a caller has reached the account's rate limit.
     */
    RATE_LIMITED(4290000, Category.RATE_LIMIT_ERROR),

    /**
     * The client closed the connection prematurely.
     */
    CLIENT_CLOSED_REQUEST(4990000, Category.INVALID_REQUEST_ERROR),

    NOT_IMPLEMENTED(5010000, Category.API_ERROR),

    /**
     * The service is unavailable.
     */
    SERVICE_UNAVAILABLE(5030000, Category.API_ERROR),

    /**
     * A temporary error occurred as the result of a payment method. Buyers
     * may need to contact their issuer, or may be able to try again.
     */
    TEMPORARY_ERROR(5030001, Category.PAYMENT_METHOD_ERROR),

    /**
     * The server didn't respond within the specified timeout.
     */
    GATEWAY_TIMEOUT(5040000, Category.API_ERROR);

    /**
     * Encodes each constant by getValue() as a varint and decodes through fromValue below.
     */
    public static final ProtoAdapter<Code> ADAPTER = new ProtoAdapter_Code();

    /**
     * The high-level category this code belongs to.
     */
    public final Category error_category;

    private final int value;

    /**
     * Neighbouring numbers can belong to different categories: INVALID_EXPIRATION (4000027) is
     * PAYMENT_METHOD_ERROR while INVALID_EXPIRATION_YEAR (4000028) is INVALID_REQUEST_ERROR, so
     * the category cannot be derived from the number.
     */
    Code(int value, Category error_category) {
      this.value = value;
      this.error_category = error_category;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Code fromValue(int value) {
      // Every constant needs a case with exactly its own number; case order has no effect. A
      // constant added without a case still encodes, but decodes only as an unknown field.
      switch (value) {
        case 5000000: return INTERNAL_SERVER_ERROR;
        case 4010000: return UNAUTHORIZED;
        case 4010001: return ACCESS_TOKEN_EXPIRED;
        case 4010002: return ACCESS_TOKEN_REVOKED;
        case 4030000: return FORBIDDEN;
        case 4030001: return INSUFFICIENT_SCOPES;
        case 4030002: return APPLICATION_DISABLED;
        case 4030003: return V1_APPLICATION;
        case 4030004: return V1_ACCESS_TOKEN;
        case 4030005: return CARD_PROCESSING_NOT_ENABLED;
        case 4000000: return BAD_REQUEST;
        case 4000001: return MISSING_REQUIRED_PARAMETER;
        case 4000002: return INCORRECT_TYPE;
        case 4000003: return INVALID_TIME;
        case 4000004: return INVALID_TIME_RANGE;
        case 4000005: return INVALID_VALUE;
        case 4000006: return INVALID_CURSOR;
        case 4000007: return UNKNOWN_QUERY_PARAMETER;
        case 4000008: return CONFLICTING_PARAMETERS;
        case 4000009: return EXPECTED_JSON_BODY;
        case 4000010: return INVALID_SORT_ORDER;
        case 4000061: return VALUE_REGEX_MISMATCH;
        case 4000057: return VALUE_TOO_SHORT;
        case 4000011: return VALUE_TOO_LONG;
        case 4000012: return VALUE_TOO_LOW;
        case 4000058: return VALUE_TOO_HIGH;
        case 4000059: return VALUE_EMPTY;
        case 4000073: return ARRAY_LENGTH_TOO_LONG;
        case 4000074: return ARRAY_LENGTH_TOO_SHORT;
        case 4000060: return ARRAY_EMPTY;
        case 4000013: return EXPECTED_BOOLEAN;
        case 4000014: return EXPECTED_INTEGER;
        case 4000015: return EXPECTED_FLOAT;
        case 4000016: return EXPECTED_STRING;
        case 4000017: return EXPECTED_OBJECT;
        case 4000018: return EXPECTED_ARRAY;
        case 4000079: return EXPECTED_MAP;
        case 4000056: return EXPECTED_BASE64_ENCODED_BYTE_ARRAY;
        case 4000019: return INVALID_ARRAY_VALUE;
        case 4000020: return INVALID_ENUM_VALUE;
        case 4000021: return INVALID_CONTENT_TYPE;
        case 4000022: return INVALID_FORM_VALUE;
        case 4000052: return ONE_INSTRUMENT_EXPECTED;
        case 4000053: return NO_FIELDS_SET;
        case 4000078: return DEPRECATED_FIELD_SET;
        case 4000103: return RETIRED_FIELD_SET;
        case 4000024: return CARD_EXPIRED;
        case 4000027: return INVALID_EXPIRATION;
        case 4000028: return INVALID_EXPIRATION_YEAR;
        case 4000039: return INVALID_EXPIRATION_DATE;
        case 4000055: return UNSUPPORTED_CARD_BRAND;
        case 4000076: return UNSUPPORTED_ENTRY_METHOD;
        case 4000081: return INVALID_ENCRYPTED_CARD;
        case 4000040: return INVALID_CARD;
        case 4000082: return GENERIC_DECLINE;
        case 4000083: return CVV_FAILURE;
        case 4000084: return ADDRESS_VERIFICATION_FAILURE;
        case 4000085: return INVALID_ACCOUNT;
        case 4000086: return CURRENCY_MISMATCH;
        case 4000087: return INSUFFICIENT_FUNDS;
        case 4000088: return INSUFFICIENT_PERMISSIONS;
        case 4000089: return CARDHOLDER_INSUFFICIENT_PERMISSIONS;
        case 4000090: return INVALID_LOCATION;
        case 4000091: return TRANSACTION_LIMIT;
        case 4000092: return VOICE_FAILURE;
        case 4000093: return PAN_FAILURE;
        case 4000094: return EXPIRATION_FAILURE;
        case 4000095: return CARD_NOT_SUPPORTED;
        case 4000096: return INVALID_PIN;
        case 4000097: return INVALID_POSTAL_CODE;
        case 4000098: return INVALID_FEES;
        case 4000099: return MANUALLY_ENTERED_PAYMENT_NOT_SUPPORTED;
        case 4000100: return PAYMENT_LIMIT_EXCEEDED;
        case 4000101: return INVALID_SQUARE_VERSION_FORMAT;
        case 4000102: return API_VERSION_INCOMPATIBLE;
        case 4000104: return INVALID_URL;
        case 4000105: return HTTPS_ONLY;
        case 4000106: return GIFT_CARD_AVAILABLE_AMOUNT;
        case 4000041: return DELAYED_TRANSACTION_EXPIRED;
        case 4000042: return DELAYED_TRANSACTION_CANCELED;
        case 4000043: return DELAYED_TRANSACTION_CAPTURED;
        case 4000044: return DELAYED_TRANSACTION_FAILED;
        case 4000045: return CARD_TOKEN_EXPIRED;
        case 4000046: return CARD_TOKEN_USED;
        case 4000047: return AMOUNT_TOO_HIGH;
        case 4000054: return UNSUPPORTED_INSTRUMENT_TYPE;
        case 4000048: return REFUND_AMOUNT_INVALID;
        case 4000049: return REFUND_ALREADY_PENDING;
        case 4000050: return PAYMENT_NOT_REFUNDABLE;
        case 4000051: return INVALID_CARD_DATA;
        case 4000077: return LOCATION_MISMATCH;
        case 4000062: return ORDER_EXPIRED;
        case 4000067: return ORDER_ALREADY_USED;
        case 4000072: return ORDER_TOO_MANY_CATALOG_OBJECTS;
        case 4000063: return INSUFFICIENT_INVENTORY;
        case 4000064: return PRICE_MISMATCH;
        case 4000065: return VERSION_MISMATCH;
        case 4000066: return IDEMPOTENCY_KEY_REUSED;
        case 4000068: return UNEXPECTED_VALUE;
        case 4000069: return SANDBOX_NOT_SUPPORTED;
        case 4000070: return INVALID_EMAIL_ADDRESS;
        case 4000075: return INVALID_PHONE_NUMBER;
        case 4000071: return CHECKOUT_EXPIRED;
        case 4000080: return BAD_CERTIFICATE;
        case 4020001: return CARD_DECLINED;
        case 4020002: return VERIFY_CVV_FAILURE;
        case 4020003: return VERIFY_AVS_FAILURE;
        case 4020004: return CARD_DECLINED_CALL_ISSUER;
        case 4040000: return NOT_FOUND;
        case 4040001: return APPLE_PAYMENT_PROCESSING_CERTIFICATE_HASH_NOT_FOUND;
        case 4050000: return METHOD_NOT_ALLOWED;
        case 4060000: return NOT_ACCEPTABLE;
        case 4080000: return REQUEST_TIMEOUT;
        case 4090000: return CONFLICT;
        case 4130000: return REQUEST_ENTITY_TOO_LARGE;
        case 4150000: return UNSUPPORTED_MEDIA_TYPE;
        case 4290000: return RATE_LIMITED;
        case 4990000: return CLIENT_CLOSED_REQUEST;
        case 5010000: return NOT_IMPLEMENTED;
        case 5030000: return SERVICE_UNAVAILABLE;
        case 5030001: return TEMPORARY_ERROR;
        case 5040000: return GATEWAY_TIMEOUT;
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
        // A null result here marks the number as unknown and leads to the unknown-field path in
        // Error's decode.
        return Code.fromValue(value);
      }
    }
  }
}
