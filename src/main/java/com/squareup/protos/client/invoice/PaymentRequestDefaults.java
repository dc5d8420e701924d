/*
 * Carries default settings for new payment requests as an immutable Wire protobuf message of four
 * optional, nullable fields. To change it, call newBuilder, set fields on the Builder, then call
 * build. ADAPTER encodes the fields in tag order 1 to 4 and decodes them back, keeping
 * unrecognised tags and unknown enum numbers as unknown fields. Its tag layout differs from
 * PaymentRequest even where field names match.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class PaymentRequestDefaults extends Message<PaymentRequestDefaults, PaymentRequestDefaults.Builder> {
  public static final ProtoAdapter<PaymentRequestDefaults> ADAPTER = new ProtoAdapter_PaymentRequestDefaults();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest$AmountType#ADAPTER"
  )
  public final PaymentRequest.AmountType amount_type;

  /**
   * Tag 2 here is tipping_enabled, whereas PaymentRequest puts it under tag 3, so the two
   * messages' bytes cannot be read as each other.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.Invoice$PaymentMethod#ADAPTER"
  )
  public final Invoice.PaymentMethod payment_method;

  /**
   * A 32-bit Integer under INT32, narrower than the Long used for the same-named field in
   * PaymentRequest.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_due_on;

  public PaymentRequestDefaults(PaymentRequest.AmountType amount_type, Boolean tipping_enabled, Invoice.PaymentMethod payment_method, Integer relative_due_on) {
    this(amount_type, tipping_enabled, payment_method, relative_due_on, ByteString.EMPTY);
  }

  public PaymentRequestDefaults(PaymentRequest.AmountType amount_type, Boolean tipping_enabled, Invoice.PaymentMethod payment_method, Integer relative_due_on, ByteString unknownFields) {
    // No field is checked or defaulted; nulls are stored as they are and omitted on the wire.
    super(ADAPTER, unknownFields);
    this.amount_type = amount_type;
    this.tipping_enabled = tipping_enabled;
    this.payment_method = payment_method;
    this.relative_due_on = relative_due_on;
  }

  @Override
  public Builder newBuilder() {
    // Copies all four fields and the unknown bytes, so build on the result yields an equal
    // message.
    Builder builder = new Builder();
    builder.amount_type = amount_type;
    builder.tipping_enabled = tipping_enabled;
    builder.payment_method = payment_method;
    builder.relative_due_on = relative_due_on;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentRequestDefaults)) return false;
    PaymentRequestDefaults o = (PaymentRequestDefaults) other;
    // Differences in unknown fields alone make two instances unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_type, o.amount_type)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(relative_due_on, o.relative_due_on);
  }

  @Override
  public int hashCode() {
    // 0 marks the cached hash as not yet computed, so it is computed once and then reused; the
    // fields fold in with the same multiply-by-37 chain as equals order.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amount_type != null ? amount_type.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amount_type != null) builder.append(", amount_type=").append(amount_type);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (payment_method != null) builder.append(", payment_method=").append(payment_method);
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    // If all four fields are null, replace on the empty buffer still works and gives
    // "PaymentRequestDefaults{}".
    return builder.replace(0, 2, "PaymentRequestDefaults{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentRequestDefaults, Builder> {
    public PaymentRequest.AmountType amount_type;

    public Boolean tipping_enabled;

    public Invoice.PaymentMethod payment_method;

    public Integer relative_due_on;

    public Builder() {
    }

    public Builder amount_type(PaymentRequest.AmountType amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder payment_method(Invoice.PaymentMethod payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder relative_due_on(Integer relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    @Override
    public PaymentRequestDefaults build() {
      // Unknown fields collected on the Builder, such as enum numbers saved during decode, are
      // attached to the new instance here.
      return new PaymentRequestDefaults(amount_type, tipping_enabled, payment_method, relative_due_on, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentRequestDefaults extends ProtoAdapter<PaymentRequestDefaults> {
    ProtoAdapter_PaymentRequestDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestDefaults.class);
    }

    @Override
    public int encodedSize(PaymentRequestDefaults value) {
      // Must match what encode writes: null fields contribute 0 bytes.
      return PaymentRequest.AmountType.ADAPTER.encodedSizeWithTag(1, value.amount_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_enabled)
          + Invoice.PaymentMethod.ADAPTER.encodedSizeWithTag(3, value.payment_method)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.relative_due_on)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequestDefaults value) throws IOException {
      PaymentRequest.AmountType.ADAPTER.encodeWithTag(writer, 1, value.amount_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_enabled);
      Invoice.PaymentMethod.ADAPTER.encodeWithTag(writer, 3, value.payment_method);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.relative_due_on);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentRequestDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop, and nextTag ends
      // the loop with -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.amount_type(PaymentRequest.AmountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An AmountType number outside 1 to 5 is saved as a VARINT unknown field under tag 1
              // rather than failing the decode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: {
            try {
              builder.payment_method(Invoice.PaymentMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The same fallback applies to payment methods this build does not know.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.relative_due_on(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read raw for its wire type and kept, so a later encode writes it
            // back.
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
    public PaymentRequestDefaults redact(PaymentRequestDefaults value) {
      // No field here is marked for redaction, so the copy keeps all four values and only drops
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
