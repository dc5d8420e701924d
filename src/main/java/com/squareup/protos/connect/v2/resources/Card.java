/*
 * Defines an immutable protobuf message for a payment card, along with its builder, three enums
 * and the adapter that turns it into bytes and back. Callers fill a Builder, whose build() passes
 * every field plus any buffered unknown bytes to the full constructor, and newBuilder() copies a
 * Card back into a Builder for changes. ProtoAdapter_Card encodes the fields in tag order and then
 * the unknown bytes. Its decode runs the reverse path through a Builder, keeping unrecognized tags
 * and unmapped enum numbers as unknown fields so they survive a round trip. The cardholder name
 * and billing address are marked redacted: toString masks them, and redact() drops them along with
 * all unknown fields.
 */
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

public final class Card extends Message<Card, Card.Builder> {
  /**
   * Shared codec for this message. The constructor hands it to the base class, and each nested
   * enum supplies its own ADAPTER the same way for its tag.
   */
  public static final ProtoAdapter<Card> ADAPTER = new ProtoAdapter_Card();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors don't substitute these defaults, so a field left unset in the Builder stays
   * null rather than taking the value declared here.
   */
  public static final String DEFAULT_ID = "";

  public static final Brand DEFAULT_CARD_BRAND = Brand.OTHER_BRAND;

  public static final String DEFAULT_LAST_4 = "";

  public static final Long DEFAULT_EXP_MONTH = 0L;

  public static final Long DEFAULT_EXP_YEAR = 0L;

  public static final String DEFAULT_CARDHOLDER_NAME = "";

  public static final String DEFAULT_FINGERPRINT = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  /**
   * Unlike the zero or empty defaults around it, this one is true, yet a Card built without
   * calling enabled() still holds null.
   */
  public static final Boolean DEFAULT_ENABLED = true;

  public static final Type DEFAULT_CARD_TYPE = Type.UNKNOWN_CARD_TYPE;

  public static final PrepaidType DEFAULT_PREPAID_TYPE = PrepaidType.UNKNOWN_PREPAID_TYPE;

  /**
   * These options mirror the redacted = true flag on the cardholder_name and billing_address
   * fields, the two fields that toString masks and redact() clears.
   */
  public static final FieldOptions FIELD_OPTIONS_CARDHOLDER_NAME = new FieldOptions.Builder().redacted(true).build();

  public static final FieldOptions FIELD_OPTIONS_BILLING_ADDRESS = new FieldOptions.Builder().redacted(true).build();

  /**
   * *
   * Unique ID for this Card.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Tag 2. An incoming number with no Brand constant is kept as an unknown varint instead of
   * filling this field, so the field can be null even when the bytes carried tag 2.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Card$Brand#ADAPTER"
  )
  public final Brand card_brand;

  /**
   * Tag 3, read and written as a plain string; its length and content are not checked here.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_4;

  /**
   * *
   * Expiration date month of the card.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long exp_month;

  /**
   * *
   * Expiration date year of the card.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long exp_year;

  /**
   * *
   * Name of the cardholder.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String cardholder_name;

  /**
   * *
   * `Address` associated with this `Card`.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER",
      redacted = true
  )
  public final Address billing_address;

  /**
   * *
   * Fingerprint of this Card.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fingerprint;

  /**
   * *
   * Reference linking this Card to an external identifier.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * *
   * Indicates whether this Card is enabled or disabled.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  /**
   * *
   * Indicates whether the Card is a credit or debit card.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.connect.v2.resources.Card$Type#ADAPTER"
  )
  public final Type card_type;

  /**
   * *
   * Indicates whether the Card is prepaid or not.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.resources.Card$PrepaidType#ADAPTER"
  )
  public final PrepaidType prepaid_type;

  /**
   * Convenience form for callers that have no unknown fields to carry; it delegates with an empty
   * byte string.
   */
  public Card(String id, Brand card_brand, String last_4, Long exp_month, Long exp_year,
      String cardholder_name, Address billing_address, String fingerprint, String reference_id,
      Boolean enabled, Type card_type, PrepaidType prepaid_type) {
    this(id, card_brand, last_4, exp_month, exp_year, cardholder_name, billing_address, fingerprint, reference_id, enabled, card_type, prepaid_type, ByteString.EMPTY);
  }

  public Card(String id, Brand card_brand, String last_4, Long exp_month, Long exp_year,
      String cardholder_name, Address billing_address, String fingerprint, String reference_id,
      Boolean enabled, Type card_type, PrepaidType prepaid_type, ByteString unknownFields) {
    // The adapter and unknown bytes go to the base class first, as Java requires. The assignments
    // that follow store each argument as given, nulls included.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.card_brand = card_brand;
    this.last_4 = last_4;
    this.exp_month = exp_month;
    this.exp_year = exp_year;
    this.cardholder_name = cardholder_name;
    this.billing_address = billing_address;
    this.fingerprint = fingerprint;
    this.reference_id = reference_id;
    this.enabled = enabled;
    this.card_type = card_type;
    this.prepaid_type = prepaid_type;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so newBuilder().build() yields a Card equal to
    // this one. Later changes to the builder never reach this instance, because its fields are
    // final.
    Builder builder = new Builder();
    builder.id = id;
    builder.card_brand = card_brand;
    builder.last_4 = last_4;
    builder.exp_month = exp_month;
    builder.exp_year = exp_year;
    builder.cardholder_name = cardholder_name;
    builder.billing_address = billing_address;
    builder.fingerprint = fingerprint;
    builder.reference_id = reference_id;
    builder.enabled = enabled;
    builder.card_type = card_type;
    builder.prepaid_type = prepaid_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut, then a type check that makes null or any non-Card return false.
    if (other == this) return true;
    if (!(other instanceof Card)) return false;
    Card o = (Card) other;
    // Unknown bytes are compared first. Two cards with identical known fields but different
    // leftover tags are therefore not equal, which keeps equals consistent with hashCode.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(card_brand, o.card_brand)
        && Internal.equals(last_4, o.last_4)
        && Internal.equals(exp_month, o.exp_month)
        && Internal.equals(exp_year, o.exp_year)
        && Internal.equals(cardholder_name, o.cardholder_name)
        && Internal.equals(billing_address, o.billing_address)
        && Internal.equals(fingerprint, o.fingerprint)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(card_type, o.card_type)
        && Internal.equals(prepaid_type, o.prepaid_type);
  }

  @Override
  public int hashCode() {
    // hashCode is the base class's cache, and zero means not yet computed, so a content hash that
    // happens to be zero is recomputed on each call. Fields fold in declaration order as result *
    // 37 + fieldHash, with null counting as 0. For example, starting from unknown-bytes hash h, a
    // card with only id set ends at h*37^12 + id.hashCode()*37^11, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (card_brand != null ? card_brand.hashCode() : 0);
      result = result * 37 + (last_4 != null ? last_4.hashCode() : 0);
      result = result * 37 + (exp_month != null ? exp_month.hashCode() : 0);
      result = result * 37 + (exp_year != null ? exp_year.hashCode() : 0);
      result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
      result = result * 37 + (billing_address != null ? billing_address.hashCode() : 0);
      result = result * 37 + (fingerprint != null ? fingerprint.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
      result = result * 37 + (prepaid_type != null ? prepaid_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and null fields are skipped entirely.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (card_brand != null) builder.append(", card_brand=").append(card_brand);
    if (last_4 != null) builder.append(", last_4=").append(last_4);
    if (exp_month != null) builder.append(", exp_month=").append(exp_month);
    if (exp_year != null) builder.append(", exp_year=").append(exp_year);
    // Redacted fields show only a mask and never their value, so printed cards don't carry the
    // name or address.
    if (cardholder_name != null) builder.append(", cardholder_name=██");
    if (billing_address != null) builder.append(", billing_address=██");
    if (fingerprint != null) builder.append(", fingerprint=").append(fingerprint);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (enabled != null) builder.append(", enabled=").append(enabled);
    if (card_type != null) builder.append(", card_type=").append(card_type);
    if (prepaid_type != null) builder.append(", prepaid_type=").append(prepaid_type);
    // Replacing the first two characters swaps the leading ", " for "Card{". For example, ",
    // id=c1, enabled=true" becomes "Card{id=c1, enabled=true}". With every field null the buffer
    // is empty, replace clamps its end to length 0, and the result is "Card{}".
    return builder.replace(0, 2, "Card{").append('}').toString();
  }

  /**
   * Wire numbers for the card network. getValue gives the number written to the wire, and
   * fromValue maps a number back to its constant.
   */
  public enum Brand implements WireEnum {
    OTHER_BRAND(0),

    VISA(1),

    MASTERCARD(2),

    AMERICAN_EXPRESS(3),

    DISCOVER(4),

    DISCOVER_DINERS(5),

    JCB(6),

    CHINA_UNIONPAY(7),

    SQUARE_GIFT_CARD(8);

    public static final ProtoAdapter<Brand> ADAPTER = new ProtoAdapter_Brand();

    private final int value;

    Brand(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Brand fromValue(int value) {
      // Numbers 0 through 8 map to constants, and any other number, such as 9, returns null. The
      // card decoder then catches an EnumConstantNotFoundException and keeps the raw number.
      switch (value) {
        case 0: return OTHER_BRAND;
        case 1: return VISA;
        case 2: return MASTERCARD;
        case 3: return AMERICAN_EXPRESS;
        case 4: return DISCOVER;
        case 5: return DISCOVER_DINERS;
        case 6: return JCB;
        case 7: return CHINA_UNIONPAY;
        case 8: return SQUARE_GIFT_CARD;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Plugs Brand.fromValue into the generic enum adapter, which does the varint reading and
     * writing.
     */
    private static final class ProtoAdapter_Brand extends EnumAdapter<Brand> {
      ProtoAdapter_Brand() {
        super(Brand.class);
      }

      @Override
      protected Brand fromValue(int value) {
        return Brand.fromValue(value);
      }
    }
  }

  /**
   * Card kind numbers. Zero is the unknown state and is also DEFAULT_CARD_TYPE.
   */
  public enum Type implements WireEnum {
    UNKNOWN_CARD_TYPE(0),

    CREDIT(1),

    DEBIT(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Only 0, 1 and 2 map to constants; any other number, such as 3, yields null.
      switch (value) {
        case 0: return UNKNOWN_CARD_TYPE;
        case 1: return CREDIT;
        case 2: return DEBIT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Plugs Type.fromValue into the generic enum adapter used for tag 13.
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
   * Prepaid status numbers. Zero is the unknown state and is also DEFAULT_PREPAID_TYPE.
   */
  public enum PrepaidType implements WireEnum {
    UNKNOWN_PREPAID_TYPE(0),

    NOT_PREPAID(1),

    PREPAID(2);

    public static final ProtoAdapter<PrepaidType> ADAPTER = new ProtoAdapter_PrepaidType();

    private final int value;

    PrepaidType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PrepaidType fromValue(int value) {
      // Only 0, 1 and 2 map to constants, and anything else returns null, which the card decoder
      // turns into an unknown field under tag 14.
      switch (value) {
        case 0: return UNKNOWN_PREPAID_TYPE;
        case 1: return NOT_PREPAID;
        case 2: return PREPAID;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Plugs PrepaidType.fromValue into the generic enum adapter used for tag 14.
     */
    private static final class ProtoAdapter_PrepaidType extends EnumAdapter<PrepaidType> {
      ProtoAdapter_PrepaidType() {
        super(PrepaidType.class);
      }

      @Override
      protected PrepaidType fromValue(int value) {
        return PrepaidType.fromValue(value);
      }
    }
  }

  /**
   * Mutable counterpart used by callers, by newBuilder and by the decoder. Fields are public and
   * can be set directly, as redact() does, or through the chaining setters below, each of which
   * overwrites the previous value and returns this.
   */
  public static final class Builder extends Message.Builder<Card, Builder> {
    public String id;

    public Brand card_brand;

    public String last_4;

    public Long exp_month;

    public Long exp_year;

    public String cardholder_name;

    public Address billing_address;

    public String fingerprint;

    public String reference_id;

    public Boolean enabled;

    public Type card_type;

    public PrepaidType prepaid_type;

    public Builder() {
    }

    /**
     * *
     * Unique ID for this Card.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder card_brand(Brand card_brand) {
      this.card_brand = card_brand;
      return this;
    }

    public Builder last_4(String last_4) {
      this.last_4 = last_4;
      return this;
    }

    /**
     * *
     * Expiration date month of the card.
     */
    public Builder exp_month(Long exp_month) {
      this.exp_month = exp_month;
      return this;
    }

    /**
     * *
     * Expiration date year of the card.
     */
    public Builder exp_year(Long exp_year) {
      this.exp_year = exp_year;
      return this;
    }

    /**
     * *
     * Name of the cardholder.
     */
    public Builder cardholder_name(String cardholder_name) {
      this.cardholder_name = cardholder_name;
      return this;
    }

    /**
     * *
     * `Address` associated with this `Card`.
     */
    public Builder billing_address(Address billing_address) {
      this.billing_address = billing_address;
      return this;
    }

    /**
     * *
     * Fingerprint of this Card.
     */
    public Builder fingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    /**
     * *
     * Reference linking this Card to an external identifier.
     */
    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    /**
     * *
     * Indicates whether this Card is enabled or disabled.
     */
    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * *
     * Indicates whether the Card is a credit or debit card.
     */
    public Builder card_type(Type card_type) {
      this.card_type = card_type;
      return this;
    }

    /**
     * *
     * Indicates whether the Card is prepaid or not.
     */
    public Builder prepaid_type(PrepaidType prepaid_type) {
      this.prepaid_type = prepaid_type;
      return this;
    }

    @Override
    public Card build() {
      // Passes every field and the unknown bytes gathered through addUnknownField or
      // addUnknownFields. No field here is checked, so build() succeeds even when all of them are
      // null.
      return new Card(id, card_brand, last_4, exp_month, exp_year, cardholder_name, billing_address, fingerprint, reference_id, enabled, card_type, prepaid_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Card extends ProtoAdapter<Card> {
    /**
     * Length-delimited because a Card nested inside another message is written as a sized block of
     * bytes.
     */
    public ProtoAdapter_Card() {
      super(FieldEncoding.LENGTH_DELIMITED, Card.class);
    }

    @Override
    public int encodedSize(Card value) {
      // Must stay in step with encode. Each field written there contributes its tagged size here,
      // plus the raw unknown bytes, or the length prefix of an enclosing message would be wrong.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + Brand.ADAPTER.encodedSizeWithTag(2, value.card_brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_4)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.exp_month)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.exp_year)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.cardholder_name)
          + Address.ADAPTER.encodedSizeWithTag(7, value.billing_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.fingerprint)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.reference_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.enabled)
          + Type.ADAPTER.encodedSizeWithTag(13, value.card_type)
          + PrepaidType.ADAPTER.encodedSizeWithTag(14, value.prepaid_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Card value) throws IOException {
      // Fields go out in ascending tag order, skipping the unassigned tags 9 and 11, and the
      // preserved unknown bytes are written last, exactly as they were read.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      Brand.ADAPTER.encodeWithTag(writer, 2, value.card_brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_4);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.exp_month);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.exp_year);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cardholder_name);
      Address.ADAPTER.encodeWithTag(writer, 7, value.billing_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.fingerprint);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reference_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.enabled);
      Type.ADAPTER.encodeWithTag(writer, 13, value.card_type);
      PrepaidType.ADAPTER.encodeWithTag(writer, 14, value.prepaid_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Card decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive back. nextTag returns -1 when
      // this message's bytes are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites and the last value read wins.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // A number with no Brand constant lands in the catch below. It is kept as an unknown
              // varint under tag 2, so re-encoding reproduces it even though card_brand stays
              // unset.
              builder.card_brand(Brand.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.last_4(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.exp_month(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.exp_year(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.billing_address(Address.ADAPTER.decode(reader)); break;
          case 8: builder.fingerprint(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: {
            try {
              builder.card_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: {
            try {
              builder.prepaid_type(PrepaidType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any tag not listed, including 9, 11 and anything above 14, is read with the raw
            // adapter for its wire encoding. It is then stored as an unknown field and written
            // back unchanged by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // The built Card carries both the decoded fields and every unknown field collected above.
      return builder.build();
    }

    @Override
    public Card redact(Card value) {
      // Starts from a full copy, then nulls the two redacted fields outright and drops all unknown
      // bytes, so the result keeps only the known, non-redacted fields.
      Builder builder = value.newBuilder();
      builder.cardholder_name = null;
      builder.billing_address = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
