/*
 * An immutable protocol-buffer message for a payment prompt. It holds an amount, the credit card
 * minimum and maximum with flags for being below or above them, an offline flag, a Time and a
 * display variation. Values are gathered in the nested Builder, whose build() rejects any missing
 * field, and newBuilder() turns a message back into a Builder. The nested adapter writes fields in
 * tag order 1 to 8 and then the kept unknown fields, and reads them back by looping over tags into
 * a Builder. CREATOR lets Android parcel the message through the same adapter.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class PromptForPayment extends AndroidMessage<PromptForPayment, PromptForPayment.Builder> {
  /**
   * Static fields initialize in text order, so ADAPTER must stay above CREATOR; if the order were
   * swapped, newCreator would receive null.
   */
  public static final ProtoAdapter<PromptForPayment> ADAPTER = new ProtoAdapter_PromptForPayment();

  public static final Parcelable.Creator<PromptForPayment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * None of the code shown here reads these defaults, so build() does not fill them in and a
   * missing field still fails.
   */
  public static final Long DEFAULT_AMOUNT = 0L;

  public static final Long DEFAULT_CREDIT_CARD_MINIMUM = 0L;

  public static final Long DEFAULT_CREDIT_CARD_MAXIMUM = 0L;

  public static final Boolean DEFAULT_BELOW_CREDIT_CARD_MINIMUM = false;

  public static final Boolean DEFAULT_ABOVE_CREDIT_CARD_MAXIMUM = false;

  public static final Boolean DEFAULT_OFFLINE_MODE = false;

  public static final PaymentPromptVariation DEFAULT_DISPLAY_VARIATION =
      PaymentPromptVariation.CLASSIC;

  /**
   * The tendered amount total
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long amount;

  /**
   * minimum credit card payment amount allowed
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long credit_card_minimum;

  /**
   * maximum credit card payment amount allowed
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long credit_card_maximum;

  /**
   * is credit card disabled as a payment method?
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean below_credit_card_minimum;

  /**
   * is credit card disabled as a payment method?
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean above_credit_card_maximum;

  /**
   * is terminal in offline mode?
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean offline_mode;

  /**
   * Current time.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.comms.protos.seller.Time#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Time time;

  /**
   * Which UI variation of the payment prompt screen to use?
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.comms.protos.seller.PaymentPromptVariation#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PaymentPromptVariation display_variation;

  public PromptForPayment(Long amount, Long credit_card_minimum, Long credit_card_maximum,
      Boolean below_credit_card_minimum, Boolean above_credit_card_maximum, Boolean offline_mode,
      Time time, PaymentPromptVariation display_variation) {
    // Delegates with ByteString.EMPTY, so a message made through this constructor carries no
    // unknown fields.
    this(amount, credit_card_minimum, credit_card_maximum, below_credit_card_minimum, above_credit_card_maximum, offline_mode, time, display_variation, ByteString.EMPTY);
  }

  public PromptForPayment(Long amount, Long credit_card_minimum, Long credit_card_maximum,
      Boolean below_credit_card_minimum, Boolean above_credit_card_maximum, Boolean offline_mode,
      Time time, PaymentPromptVariation display_variation, ByteString unknownFields) {
    // The constructor stores whatever it is given with no null checks. Required fields are
    // enforced only in Builder.build(), and equals, hashCode and the adapter all assume non-null
    // fields.
    super(ADAPTER, unknownFields);
    this.amount = amount;
    this.credit_card_minimum = credit_card_minimum;
    this.credit_card_maximum = credit_card_maximum;
    this.below_credit_card_minimum = below_credit_card_minimum;
    this.above_credit_card_maximum = above_credit_card_maximum;
    this.offline_mode = offline_mode;
    this.time = time;
    this.display_variation = display_variation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amount = amount;
    builder.credit_card_minimum = credit_card_minimum;
    builder.credit_card_maximum = credit_card_maximum;
    builder.below_credit_card_minimum = below_credit_card_minimum;
    builder.above_credit_card_maximum = above_credit_card_maximum;
    builder.offline_mode = offline_mode;
    builder.time = time;
    builder.display_variation = display_variation;
    // Copying the unknown fields lets a message pass through the builder and be re-encoded without
    // losing fields this code did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PromptForPayment)) return false;
    PromptForPayment o = (PromptForPayment) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && amount.equals(o.amount)
        && credit_card_minimum.equals(o.credit_card_minimum)
        && credit_card_maximum.equals(o.credit_card_maximum)
        && below_credit_card_minimum.equals(o.below_credit_card_minimum)
        && above_credit_card_maximum.equals(o.above_credit_card_maximum)
        && offline_mode.equals(o.offline_mode)
        && time.equals(o.time)
        && display_variation.equals(o.display_variation);
  }

  @Override
  public int hashCode() {
    // The hashCode field caches the result, with 0 meaning not yet computed. A message whose real
    // hash is 0 is recomputed on every call, which is still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash. For example, if unknownFields
      // hashes to 1 and amount to 5, this gives 1*37+5 = 42 before the next field.
      result = result * 37 + amount.hashCode();
      result = result * 37 + credit_card_minimum.hashCode();
      result = result * 37 + credit_card_maximum.hashCode();
      result = result * 37 + below_credit_card_minimum.hashCode();
      result = result * 37 + above_credit_card_maximum.hashCode();
      result = result * 37 + offline_mode.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + display_variation.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", amount=").append(amount);
    builder.append(", credit_card_minimum=").append(credit_card_minimum);
    builder.append(", credit_card_maximum=").append(credit_card_maximum);
    builder.append(", below_credit_card_minimum=").append(below_credit_card_minimum);
    builder.append(", above_credit_card_maximum=").append(above_credit_card_maximum);
    builder.append(", offline_mode=").append(offline_mode);
    builder.append(", time=").append(time);
    builder.append(", display_variation=").append(display_variation);
    // Every field is appended with a leading ", ". Replacing the first two characters swaps that
    // first separator for the class name, giving text like "PromptForPayment{amount=5,
    // credit_card_minimum=100, ...}".
    return builder.replace(0, 2, "PromptForPayment{").append('}').toString();
  }

  private static final class ProtoAdapter_PromptForPayment extends ProtoAdapter<PromptForPayment> {
    ProtoAdapter_PromptForPayment() {
      // LENGTH_DELIMITED is the wire encoding used when this message is embedded as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, PromptForPayment.class);
    }

    @Override
    public int encodedSize(PromptForPayment value) {
      // This must stay in step with encode, using the same tags, the same adapters and the
      // unknown-field bytes. The size reported here has to match the bytes that encode actually
      // writes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.credit_card_minimum)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.credit_card_maximum)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.below_credit_card_minimum)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.above_credit_card_maximum)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.offline_mode)
          + Time.ADAPTER.encodedSizeWithTag(7, value.time)
          + PaymentPromptVariation.ADAPTER.encodedSizeWithTag(8, value.display_variation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PromptForPayment value) throws IOException {
      // Fields are written in ascending tag order. The unknown-field bytes are appended raw at the
      // end, already in wire format.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.credit_card_minimum);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.credit_card_maximum);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.below_credit_card_minimum);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.above_credit_card_maximum);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.offline_mode);
      Time.ADAPTER.encodeWithTag(writer, 7, value.time);
      PaymentPromptVariation.ADAPTER.encodeWithTag(writer, 8, value.display_variation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PromptForPayment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned by beginMessage must be handed back to endMessage once all tags of this
      // message have been read.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag simply overwrites the
      // builder's earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.credit_card_minimum(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.credit_card_maximum(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.below_credit_card_minimum(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.above_credit_card_maximum(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.offline_mode(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.time(Time.ADAPTER.decode(reader)); break;
          case 8: {
            // An enum number that PaymentPromptVariation does not know is kept as an unknown
            // varint under tag 8 instead of failing here. display_variation then stays null, so
            // build() below throws for that required field unless another tag 8 supplied a known
            // value.
            try {
              builder.display_variation(PaymentPromptVariation.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored,
            // so re-encoding the message writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If any of the eight fields never appeared in the input, build() throws, so decoding a
      // message with a field missing fails here.
      return builder.build();
    }

    @Override
    public PromptForPayment redact(PromptForPayment value) {
      // Redaction passes only the nested time through its own adapter's redact. The numeric and
      // flag fields are kept as they are, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.time = Time.ADAPTER.redact(builder.time);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable staging area with public fields and chaining setters. The decoder and newBuilder()
   * write these fields directly, bypassing the setters.
   */
  public static final class Builder extends Message.Builder<PromptForPayment, Builder> {
    public Long amount;

    public Long credit_card_minimum;

    public Long credit_card_maximum;

    public Boolean below_credit_card_minimum;

    public Boolean above_credit_card_maximum;

    public Boolean offline_mode;

    public Time time;

    public PaymentPromptVariation display_variation;

    public Builder() {
    }

    /**
     * The tendered amount total
     */
    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    /**
     * minimum credit card payment amount allowed
     */
    public Builder credit_card_minimum(Long credit_card_minimum) {
      this.credit_card_minimum = credit_card_minimum;
      return this;
    }

    /**
     * maximum credit card payment amount allowed
     */
    public Builder credit_card_maximum(Long credit_card_maximum) {
      this.credit_card_maximum = credit_card_maximum;
      return this;
    }

    /**
     * is credit card disabled as a payment method?
     */
    public Builder below_credit_card_minimum(Boolean below_credit_card_minimum) {
      this.below_credit_card_minimum = below_credit_card_minimum;
      return this;
    }

    /**
     * is credit card disabled as a payment method?
     */
    public Builder above_credit_card_maximum(Boolean above_credit_card_maximum) {
      this.above_credit_card_maximum = above_credit_card_maximum;
      return this;
    }

    /**
     * is terminal in offline mode?
     */
    public Builder offline_mode(Boolean offline_mode) {
      this.offline_mode = offline_mode;
      return this;
    }

    /**
     * Current time.
     */
    public Builder time(Time time) {
      this.time = time;
      return this;
    }

    /**
     * Which UI variation of the payment prompt screen to use?
     */
    public Builder display_variation(PaymentPromptVariation display_variation) {
      this.display_variation = display_variation;
      return this;
    }

    @Override
    public PromptForPayment build() {
      // All eight fields are required, and a null in any of them stops the build.
      if (amount == null
          || credit_card_minimum == null
          || credit_card_maximum == null
          || below_credit_card_minimum == null
          || above_credit_card_maximum == null
          || offline_mode == null
          || time == null
          || display_variation == null) {
        // Each value is passed with its name so the exception can report which fields are missing.
        throw Internal.missingRequiredFields(amount, "amount", credit_card_minimum, "credit_card_minimum", credit_card_maximum, "credit_card_maximum", below_credit_card_minimum, "below_credit_card_minimum", above_credit_card_maximum, "above_credit_card_maximum", offline_mode, "offline_mode", time, "time", display_variation, "display_variation");
      }
      // buildUnknownFields gathers what was added through addUnknownField during decoding, or
      // copied in by newBuilder, and attaches it to the new message.
      return new PromptForPayment(amount, credit_card_minimum, credit_card_maximum, below_credit_card_minimum, above_credit_card_maximum, offline_mode, time, display_variation, super.buildUnknownFields());
    }
  }
}
