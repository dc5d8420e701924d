/*
 * Holds one payment request of an invoice as an immutable Wire protobuf message with nine optional
 * fields, any of which may be null. To change a field, call newBuilder to copy a message into a
 * mutable Builder, set fields, then call build to get a new instance. ADAPTER turns instances into
 * bytes and back in tag order 1 to 9, keeping unrecognised tags and enum numbers as unknown fields
 * so a decode then encode round trip does not drop them. redact yields a copy with the Money
 * amount redacted and the unknown fields removed.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import com.squareup.protos.common.Money;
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

public final class PaymentRequest extends Message<PaymentRequest, PaymentRequest.Builder> {
  /**
   * ADAPTER is the single codec that all encoding, decoding and redaction of this message go
   * through; the constructor passes it to the Message base class.
   */
  public static final ProtoAdapter<PaymentRequest> ADAPTER = new ProtoAdapter_PaymentRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AMOUNT_TYPE = "";

  public static final String DEFAULT_PAYMENT_METHOD = "";

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  public static final Integer DEFAULT_RELATIVE_DUE_ON = 0;

  public static final String DEFAULT_ANY = "";

  /**
   * Tag 1 shares its enum with PaymentRequestDefaults, but there that message puts tipping_enabled
   * and payment_method under different tags.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest$AmountType#ADAPTER"
  )
  public final PaymentRequest.AmountType amount_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.Invoice$PaymentMethod#ADAPTER"
  )
  public final Invoice.PaymentMethod payment_method;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  /**
   * Encoded as INT64, so the value is a Long here, while PaymentRequestDefaults carries the
   * same-named field as a 32-bit Integer.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_due_on;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String any;

  /**
   * This is the only field that redact changes, by passing it through Money.ADAPTER.redact.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fixed_amount;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long percentage_amount;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public PaymentRequest(PaymentRequest.AmountType amount_type, Invoice.PaymentMethod payment_method, Boolean tipping_enabled, Long relative_due_on, String any, Money fixed_amount, Long percentage_amount, String instrument_token, String token) {
    // Messages built directly in code carry no unknown fields, so this passes the empty
    // ByteString.
    this(amount_type, payment_method, tipping_enabled, relative_due_on, any, fixed_amount, percentage_amount, instrument_token, token, ByteString.EMPTY);
  }

  public PaymentRequest(PaymentRequest.AmountType amount_type, Invoice.PaymentMethod payment_method, Boolean tipping_enabled, Long relative_due_on, String any, Money fixed_amount, Long percentage_amount, String instrument_token, String token, ByteString unknownFields) {
    // Nothing is checked or defaulted here, so a field left null stays null and is simply not
    // written when encoding.
    super(ADAPTER, unknownFields);
    this.amount_type = amount_type;
    this.payment_method = payment_method;
    this.tipping_enabled = tipping_enabled;
    this.relative_due_on = relative_due_on;
    this.any = any;
    this.fixed_amount = fixed_amount;
    this.percentage_amount = percentage_amount;
    this.instrument_token = instrument_token;
    this.token = token;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build on the returned Builder right
    // away gives a message equal to this one.
    Builder builder = new Builder();
    builder.amount_type = amount_type;
    builder.payment_method = payment_method;
    builder.tipping_enabled = tipping_enabled;
    builder.relative_due_on = relative_due_on;
    builder.any = any;
    builder.fixed_amount = fixed_amount;
    builder.percentage_amount = percentage_amount;
    builder.instrument_token = instrument_token;
    builder.token = token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentRequest)) return false;
    PaymentRequest o = (PaymentRequest) other;
    // Unknown fields are compared first, so two messages with the same nine known fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_type, o.amount_type)
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(relative_due_on, o.relative_due_on)
        && Internal.equals(any, o.any)
        && Internal.equals(fixed_amount, o.fixed_amount)
        && Internal.equals(percentage_amount, o.percentage_amount)
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(token, o.token);
  }

  @Override
  public int hashCode() {
    // Wire caches the hash in the base class field, and 0 means not yet computed; a message whose
    // hash really is 0 is recomputed on every call, which is harmless because the fields never
    // change.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, with unknown hash u, a and b, the first two steps give (u*37 + a)*37 + b.
      result = result * 37 + (amount_type != null ? amount_type.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + (any != null ? any.hashCode() : 0);
      result = result * 37 + (fixed_amount != null ? fixed_amount.hashCode() : 0);
      result = result * 37 + (percentage_amount != null ? percentage_amount.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is appended with a leading ", ", and null fields are left out entirely.
    if (amount_type != null) builder.append(", amount_type=").append(amount_type);
    if (payment_method != null) builder.append(", payment_method=").append(payment_method);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    if (any != null) builder.append(", any=").append(any);
    if (fixed_amount != null) builder.append(", fixed_amount=").append(fixed_amount);
    if (percentage_amount != null) builder.append(", percentage_amount=").append(percentage_amount);
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    if (token != null) builder.append(", token=").append(token);
    // The replace swaps the first ", " for the class name; if every field is null the buffer is
    // empty, replace clamps its end to 0, and the result is "PaymentRequest{}".
    return builder.replace(0, 2, "PaymentRequest{").append('}').toString();
  }

  /**
   * Public fields and chained setters both write the same state; the Builder does no validation,
   * and later calls overwrite earlier values.
   */
  public static final class Builder extends Message.Builder<PaymentRequest, Builder> {
    public PaymentRequest.AmountType amount_type;

    public Invoice.PaymentMethod payment_method;

    public Boolean tipping_enabled;

    public Long relative_due_on;

    public String any;

    public Money fixed_amount;

    public Long percentage_amount;

    public String instrument_token;

    public String token;

    public Builder() {
    }

    public Builder amount_type(PaymentRequest.AmountType amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    public Builder payment_method(Invoice.PaymentMethod payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    public Builder any(String any) {
      this.any = any;
      return this;
    }

    public Builder fixed_amount(Money fixed_amount) {
      this.fixed_amount = fixed_amount;
      return this;
    }

    public Builder percentage_amount(Long percentage_amount) {
      this.percentage_amount = percentage_amount;
      return this;
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public PaymentRequest build() {
      // buildUnknownFields gathers everything added through addUnknownField or addUnknownFields,
      // including out-of-range enum numbers saved by decode.
      return new PaymentRequest(amount_type, payment_method, tipping_enabled, relative_due_on, any, fixed_amount, percentage_amount, instrument_token, token, super.buildUnknownFields());
    }
  }

  /**
   * How the amount is given, with wire numbers 1 to 5; PaymentRequestDefaults uses this same enum
   * for its tag 1.
   */
  public enum AmountType implements WireEnum {
    REMAINDER(1),
    FIXED_DEPOSIT(2),
    FIXED_INSTALLMENT(3),
    PERCENTAGE_DEPOSIT(4),
    PERCENTAGE_INSTALLMENT(5);

    public static final ProtoAdapter<AmountType> ADAPTER = new ProtoAdapter_AmountType();

    private final int value;

    AmountType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AmountType fromValue(int value) {
      // For example, 4 returns PERCENTAGE_DEPOSIT, while 0 or 6 returns null, which the adapter
      // turns into EnumConstantNotFoundException.
      switch (value) {
        case 1: return REMAINDER;
        case 2: return FIXED_DEPOSIT;
        case 3: return FIXED_INSTALLMENT;
        case 4: return PERCENTAGE_DEPOSIT;
        case 5: return PERCENTAGE_INSTALLMENT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_AmountType extends EnumAdapter<AmountType> {
      ProtoAdapter_AmountType() {
        super(AmountType.class);
      }

      @Override
      protected AmountType fromValue(int value) {
        return AmountType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_PaymentRequest extends ProtoAdapter<PaymentRequest> {
    ProtoAdapter_PaymentRequest() {
      // LENGTH_DELIMITED means this message is written as a length-prefixed byte field when it is
      // nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequest.class);
    }

    @Override
    public int encodedSize(PaymentRequest value) {
      // Must agree byte for byte with encode: a null field adds 0, and the raw unknown bytes are
      // counted by their length.
      return PaymentRequest.AmountType.ADAPTER.encodedSizeWithTag(1, value.amount_type)
          + Invoice.PaymentMethod.ADAPTER.encodedSizeWithTag(2, value.payment_method)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tipping_enabled)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.relative_due_on)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.any)
          + Money.ADAPTER.encodedSizeWithTag(6, value.fixed_amount)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.percentage_amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.instrument_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequest value) throws IOException {
      // Fields are written in ascending tag order and null ones are skipped; unknown bytes come
      // last, exactly as they were captured.
      PaymentRequest.AmountType.ADAPTER.encodeWithTag(writer, 1, value.amount_type);
      Invoice.PaymentMethod.ADAPTER.encodeWithTag(writer, 2, value.payment_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tipping_enabled);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.relative_due_on);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.any);
      Money.ADAPTER.encodeWithTag(writer, 6, value.fixed_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.percentage_amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instrument_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must get back once all tags are read; nextTag
      // returns -1 when this message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A known tag with an enum number this build does not recognise throws, so the
              // number is kept as a VARINT unknown field instead of being lost.
              builder.amount_type(PaymentRequest.AmountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.payment_method(Invoice.PaymentMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag appears more than once, the setter keeps the last value read.
          case 3: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.any(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.fixed_amount(Money.ADAPTER.decode(reader)); break;
          case 7: builder.percentage_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and stored as they
          // are, so they survive being encoded again.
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

    @Override
    public PaymentRequest redact(PaymentRequest value) {
      // Only fixed_amount is redacted; the other eight fields are copied unchanged and all unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.fixed_amount != null) builder.fixed_amount = Money.ADAPTER.redact(builder.fixed_amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
