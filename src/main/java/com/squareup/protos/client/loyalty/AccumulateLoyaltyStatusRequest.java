/*
 * Represents a loyalty-status accumulation request that carries the customer's phone and email
 * contact, tender, bill and cart identifiers, and the expected point accrual, and moves it to and
 * from the protobuf wire format. Instances are immutable and come from the constructor, from a
 * Builder, or from ADAPTER.decode. The nested adapter sizes, writes, reads and redacts them. Both
 * phone and email are held as one-of pairs, so at most one raw value or token from each pair may
 * be set. Field tags absent from the switch are kept as unknown fields so that they survive a
 * decode and re-encode.
 */
package com.squareup.protos.client.loyalty;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AccumulateLoyaltyStatusRequest extends Message<AccumulateLoyaltyStatusRequest, AccumulateLoyaltyStatusRequest.Builder> {
  /**
   * This is the single codec instance for the message: encode, decode, encodedSize and redact all
   * go through it, and the constructor passes it to Message as the type's adapter.
   */
  public static final ProtoAdapter<AccumulateLoyaltyStatusRequest> ADAPTER = new ProtoAdapter_AccumulateLoyaltyStatusRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Marks the field as required for validation, but nothing in this class checks it: the
   * constructor and build() accept a null tender_id_pair.
   */
  public static final FieldOptions FIELD_OPTIONS_TENDER_ID_PAIR = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CART = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Limits the field to a range of app versions. until gives the upper end and since gives the
   * lower end. These options are static metadata only, and encode and decode here ignore them.
   */
  public static final FieldOptions FIELD_OPTIONS_TRANSFER_FROM_EMAIL_TOKEN = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().until("4.91").build()
              )).build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_EXPECTED_POINT_ACCRUAL = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().since("4.97").build()
              )).build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_REASON_FOR_POINT_ACCRUAL = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().since("5.12").build(), new AppVersionRange.Builder().since("5.12").build()
              )).build())
      .build();

  /**
   * Combines the required-validation flag with a lower version bound. As with the other options,
   * the shown code never reads it.
   */
  public static final FieldOptions FIELD_OPTIONS_BILL_ID_PAIR = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().since("5.15").build()
              )).build())
      .build();

  /**
   * Flags the field as redacted. This matches redacted = true on the phone_number annotation,
   * which toString masks and redact clears.
   */
  public static final FieldOptions FIELD_OPTIONS_PHONE_NUMBER = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_EMAIL_ADDRESS = new FieldOptions.Builder()
      .redacted(true)
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().since("4.66?").build()
              )).build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_EMAIL_ADDRESS_TOKEN = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder().value(
          Arrays.asList(
              new AppVersionRange.Builder().since("4.66?").build()
              )).build())
      .build();

  /**
   * These defaults are published for callers and are never substituted here: an absent field stays
   * null after construction or decoding, not "" or 0.
   */
  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_PHONE_NUMBER_TOKEN = "";

  public static final String DEFAULT_TRANSFER_FROM_EMAIL_TOKEN = "";

  public static final Boolean DEFAULT_ENROLL_INTENT = false;

  public static final Tender.Type DEFAULT_TENDER_TYPE = Tender.Type.UNKNOWN;

  public static final Long DEFAULT_EXPECTED_POINT_ACCRUAL = 0L;

  public static final LoyaltyStatus.ReasonForPointAccrual DEFAULT_REASON_FOR_POINT_ACCRUAL = LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_UNKNOWN;

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final String DEFAULT_EMAIL_ADDRESS_TOKEN = "";

  /**
   * At most one of phone_number and phone_number_token may be non-null.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  /**
   * This is the token side of the phone pair. Setting it through the Builder clears phone_number,
   * and it is kept in plain form by both toString and redact.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * The field is deprecated but still fully handled: it is encoded, decoded, compared and kept by
   * redact under tag 5.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transfer_from_email_token;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enroll_intent;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Tender.Type tender_type;

  /**
   * At most one of email_address and email_address_token may be non-null.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email_address;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_address_token;

  /**
   * The field is encoded as UINT64 but held in a signed Long. A wire value above Long.MAX_VALUE
   * therefore appears here as a negative number.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long expected_point_accrual;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus$ReasonForPointAccrual#ADAPTER"
  )
  public final LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  /**
   * Creates the message with no unknown fields by delegating with ByteString.EMPTY, so it applies
   * the same one-of checks.
   */
  public AccumulateLoyaltyStatusRequest(IdPair tender_id_pair, Cart cart,
      String transfer_from_email_token, Boolean enroll_intent, Tender.Type tender_type,
      Long expected_point_accrual, LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual,
      IdPair bill_id_pair, String phone_number, String phone_number_token, String email_address,
      String email_address_token) {
    this(tender_id_pair, cart, transfer_from_email_token, enroll_intent, tender_type,
        expected_point_accrual, reason_for_point_accrual, bill_id_pair, phone_number,
        phone_number_token, email_address, email_address_token, ByteString.EMPTY);
  }

  public AccumulateLoyaltyStatusRequest(IdPair tender_id_pair, Cart cart,
      String transfer_from_email_token, Boolean enroll_intent, Tender.Type tender_type,
      Long expected_point_accrual, LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual,
      IdPair bill_id_pair, String phone_number, String phone_number_token, String email_address,
      String email_address_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the one-of pairs before any field is assigned. For example, phone_number "a" with
    // phone_number_token "b" gives a count of 2, which throws IllegalArgumentException. If only
    // one of the two is set, or neither, the constructor passes.
    if (Internal.countNonNull(phone_number, phone_number_token) > 1) {
      throw new IllegalArgumentException("at most one of phone_number, phone_number_token may be non-null");
    }
    if (Internal.countNonNull(email_address, email_address_token) > 1) {
      throw new IllegalArgumentException("at most one of email_address, email_address_token may be non-null");
    }
    // Field references are stored as given, with no defaults applied, so a null argument leaves
    // the field null.
    this.tender_id_pair = tender_id_pair;
    this.cart = cart;
    this.transfer_from_email_token = transfer_from_email_token;
    this.enroll_intent = enroll_intent;
    this.tender_type = tender_type;
    this.expected_point_accrual = expected_point_accrual;
    this.reason_for_point_accrual = reason_for_point_accrual;
    this.bill_id_pair = bill_id_pair;
    this.phone_number = phone_number;
    this.phone_number_token = phone_number_token;
    this.email_address = email_address;
    this.email_address_token = email_address_token;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown fields into a new Builder. Building from it
    // again gives an equal message, and redact depends on this to edit a copy.
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.cart = cart;
    builder.transfer_from_email_token = transfer_from_email_token;
    builder.enroll_intent = enroll_intent;
    builder.tender_type = tender_type;
    builder.expected_point_accrual = expected_point_accrual;
    builder.reason_for_point_accrual = reason_for_point_accrual;
    builder.bill_id_pair = bill_id_pair;
    builder.phone_number = phone_number;
    builder.phone_number_token = phone_number_token;
    builder.email_address = email_address;
    builder.email_address_token = email_address_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccumulateLoyaltyStatusRequest)) return false;
    AccumulateLoyaltyStatusRequest o = (AccumulateLoyaltyStatusRequest) other;
    // Unknown fields take part in equality. Two requests with identical known fields but different
    // retained unknown tags are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(cart, o.cart)
        && Internal.equals(transfer_from_email_token, o.transfer_from_email_token)
        && Internal.equals(enroll_intent, o.enroll_intent)
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(expected_point_accrual, o.expected_point_accrual)
        && Internal.equals(reason_for_point_accrual, o.reason_for_point_accrual)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(phone_number_token, o.phone_number_token)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(email_address_token, o.email_address_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash works out to exactly 0 is recomputed on each call, which costs time but
    // gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0. Overflow
      // wraps silently, as int arithmetic does in Java.
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (transfer_from_email_token != null ? transfer_from_email_token.hashCode() : 0);
      result = result * 37 + (enroll_intent != null ? enroll_intent.hashCode() : 0);
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (expected_point_accrual != null ? expected_point_accrual.hashCode() : 0);
      result = result * 37 + (reason_for_point_accrual != null ? reason_for_point_accrual.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (phone_number_token != null ? phone_number_token.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (email_address_token != null ? email_address_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (cart != null) builder.append(", cart=").append(cart);
    if (transfer_from_email_token != null) builder.append(", transfer_from_email_token=").append(transfer_from_email_token);
    if (enroll_intent != null) builder.append(", enroll_intent=").append(enroll_intent);
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (expected_point_accrual != null) builder.append(", expected_point_accrual=").append(expected_point_accrual);
    if (reason_for_point_accrual != null) builder.append(", reason_for_point_accrual=").append(reason_for_point_accrual);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // The redacted phone number is never printed. Only a fixed placeholder shows that it is
    // present, while the token next to it is printed in full.
    if (phone_number != null) builder.append(", phone_number=██");
    if (phone_number_token != null) builder.append(", phone_number_token=").append(phone_number_token);
    if (email_address != null) builder.append(", email_address=██");
    if (email_address_token != null) builder.append(", email_address_token=").append(email_address_token);
    // Every entry starts with ", ", so replacing the first two characters turns the first
    // separator into the class-name prefix. If every field is null the buffer is empty, replace
    // clamps to length 0, and the result is "AccumulateLoyaltyStatusRequest{}".
    return builder.replace(0, 2, "AccumulateLoyaltyStatusRequest{").append('}').toString();
  }

  /**
   * The Builder is mutable and unchecked until build(). Its fields are public, so direct
   * assignment can skip the one-of clearing that the setters do.
   */
  public static final class Builder extends Message.Builder<AccumulateLoyaltyStatusRequest, Builder> {
    public IdPair tender_id_pair;

    public Cart cart;

    public String transfer_from_email_token;

    public Boolean enroll_intent;

    public Tender.Type tender_type;

    public Long expected_point_accrual;

    public LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual;

    public IdPair bill_id_pair;

    public String phone_number;

    public String phone_number_token;

    public String email_address;

    public String email_address_token;

    public Builder() {
    }

    public Builder tender_id_pair(IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    /**
     * Kept deprecated like its field. It still sets tag 5 for encoding.
     */
    @Deprecated
    public Builder transfer_from_email_token(String transfer_from_email_token) {
      this.transfer_from_email_token = transfer_from_email_token;
      return this;
    }

    public Builder enroll_intent(Boolean enroll_intent) {
      this.enroll_intent = enroll_intent;
      return this;
    }

    public Builder tender_type(Tender.Type tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder expected_point_accrual(Long expected_point_accrual) {
      this.expected_point_accrual = expected_point_accrual;
      return this;
    }

    public Builder reason_for_point_accrual(
        LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual) {
      this.reason_for_point_accrual = reason_for_point_accrual;
      return this;
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    /**
     * Clears the token so the phone pair stays valid. The last of the two phone setters called
     * wins.
     */
    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      this.phone_number_token = null;
      return this;
    }

    public Builder phone_number_token(String phone_number_token) {
      this.phone_number_token = phone_number_token;
      this.phone_number = null;
      return this;
    }

    /**
     * Same rule for the email pair: setting the raw address drops any email_address_token.
     */
    public Builder email_address(String email_address) {
      this.email_address = email_address;
      this.email_address_token = null;
      return this;
    }

    public Builder email_address_token(String email_address_token) {
      this.email_address_token = email_address_token;
      this.email_address = null;
      return this;
    }

    /**
     * This can throw IllegalArgumentException when both members of a pair were assigned directly
     * through the public fields. Unknown fields gathered during decode are attached here.
     */
    @Override
    public AccumulateLoyaltyStatusRequest build() {
      return new AccumulateLoyaltyStatusRequest(tender_id_pair, cart, transfer_from_email_token, enroll_intent, tender_type, expected_point_accrual, reason_for_point_accrual, bill_id_pair, phone_number, phone_number_token, email_address, email_address_token, super.buildUnknownFields());
    }
  }

  /**
   * Encodes the message as a length-delimited field. Every method here must agree on the same
   * tag-to-field mapping.
   */
  private static final class ProtoAdapter_AccumulateLoyaltyStatusRequest extends ProtoAdapter<AccumulateLoyaltyStatusRequest> {
    public ProtoAdapter_AccumulateLoyaltyStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AccumulateLoyaltyStatusRequest.class);
    }

    @Override
    public int encodedSize(AccumulateLoyaltyStatusRequest value) {
      // Must total the same bytes that encode writes. encodedSizeWithTag contributes 0 for a null
      // field, so only the fields that are present count, plus the raw unknown-field bytes.
      return IdPair.ADAPTER.encodedSizeWithTag(3, value.tender_id_pair)
          + Cart.ADAPTER.encodedSizeWithTag(4, value.cart)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.transfer_from_email_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enroll_intent)
          + Tender.Type.ADAPTER.encodedSizeWithTag(7, value.tender_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(10, value.expected_point_accrual)
          + LoyaltyStatus.ReasonForPointAccrual.ADAPTER.encodedSizeWithTag(11, value.reason_for_point_accrual)
          + IdPair.ADAPTER.encodedSizeWithTag(12, value.bill_id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_number_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.email_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.email_address_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccumulateLoyaltyStatusRequest value) throws IOException {
      // Fields are written by tag, with the one-of members 1, 2, 8 and 9 last. Decoding dispatches
      // on the tag, so it does not depend on this order. Null values write nothing.
      IdPair.ADAPTER.encodeWithTag(writer, 3, value.tender_id_pair);
      Cart.ADAPTER.encodeWithTag(writer, 4, value.cart);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.transfer_from_email_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enroll_intent);
      Tender.Type.ADAPTER.encodeWithTag(writer, 7, value.tender_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.expected_point_accrual);
      LoyaltyStatus.ReasonForPointAccrual.ADAPTER.encodeWithTag(writer, 11, value.reason_for_point_accrual);
      IdPair.ADAPTER.encodeWithTag(writer, 12, value.bill_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_number_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.email_address_token);
      // Retained unknown fields are appended as raw bytes. This lets tags this class does not know
      // pass through a decode and re-encode unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccumulateLoyaltyStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage so the reader can check that the
      // nested message ended where its length said.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop. A repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 3: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 4: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 5: builder.transfer_from_email_token(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.enroll_intent(ProtoAdapter.BOOL.decode(reader)); break;
          // An enum number with no matching constant is not dropped. It is kept as a VARINT
          // unknown field under the same tag, so re-encoding still writes it, and tender_type
          // stays null.
          case 7: {
            try {
              builder.tender_type(Tender.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.expected_point_accrual(ProtoAdapter.UINT64.decode(reader)); break;
          case 11: {
            try {
              builder.reason_for_point_accrual(LoyaltyStatus.ReasonForPointAccrual.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // The one-of fields decode through the clearing setters. If the input holds both tag 1
          // and tag 2, the later one wins, so build() does not throw on such input.
          case 1: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_number_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.email_address_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field. This keeps it for equals, hashCode and re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The message is built only after the whole message has been read, so the one-of checks
      // apply to the final builder state.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AccumulateLoyaltyStatusRequest redact(AccumulateLoyaltyStatusRequest value) {
      Builder builder = value.newBuilder();
      if (builder.tender_id_pair != null) builder.tender_id_pair = IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Only the raw phone number and email address are cleared, since their annotations mark them
      // redacted. Their tokens stay.
      builder.phone_number = null;
      builder.email_address = null;
      // Unknown fields are dropped because their contents cannot be inspected for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
