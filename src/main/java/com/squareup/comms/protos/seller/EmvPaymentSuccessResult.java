/*
 * Holds an immutable protobuf message with four optional fields (tags 1 to 4) and converts it to
 * and from the wire format through the nested adapter. Instances come from the constructors, from
 * Builder.build(), or from ADAPTER.decode, which fills a Builder tag by tag. newBuilder() copies
 * an instance back into a Builder for edits. Unknown tags read during decode are kept and written
 * back after the known fields, so fields this class does not model survive a round trip. The
 * signature_requirements field is handled as sensitive: toString() masks it and redact() drops it.
 */
package com.squareup.comms.protos.seller;

import com.google.protobuf.FieldOptions;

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

public final class EmvPaymentSuccessResult extends AndroidMessage<EmvPaymentSuccessResult, EmvPaymentSuccessResult.Builder> {
  private static final long serialVersionUID = 0L;
  /**
   * ADAPTER must be declared before CREATOR, because static fields initialize in textual order and
   * newCreator reads ADAPTER.
   */
  public static final ProtoAdapter<EmvPaymentSuccessResult> ADAPTER = new ProtoAdapter_EmvPaymentSuccessResult();
  public static final Creator<EmvPaymentSuccessResult> CREATOR = newCreator(ADAPTER);
  /**
   * Carries redacted(true), the same flag that the annotation on tag 3 sets.
   */
  public static final FieldOptions FIELD_OPTIONS_SIGNATURE_REQUIREMENTS = new FieldOptions.Builder()
      .redacted(true)
      .build();
  public static final ByteString DEFAULT_ARPC = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  ) public final ByteString arpc;

  @WireField(
      tag = 2,
      adapter = "com.squareup.comms.protos.seller.TipRequirements#ADAPTER"
  ) public final TipRequirements tip_requirements;

  /**
   * Marked redacted, so the adapter's redact() clears this field and toString() prints a mask
   * instead of its value.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.comms.protos.seller.SignatureRequirements#ADAPTER",
      redacted = true
  ) public final SignatureRequirements signature_requirements;

  @WireField(
      tag = 4,
      adapter = "com.squareup.comms.protos.seller.ReceiptOptions#ADAPTER"
  ) public final ReceiptOptions receipt_options;

  public EmvPaymentSuccessResult(ByteString arpc, TipRequirements tip_requirements, SignatureRequirements signature_requirements, ReceiptOptions receipt_options) {
    this(arpc, tip_requirements, signature_requirements, receipt_options, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not model; the base class keeps them
   * so encode can write them back out.
   */
  public EmvPaymentSuccessResult(ByteString arpc, TipRequirements tip_requirements, SignatureRequirements signature_requirements, ReceiptOptions receipt_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.arpc = arpc;
    this.tip_requirements = tip_requirements;
    this.signature_requirements = signature_requirements;
    this.receipt_options = receipt_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.arpc = arpc;
    builder.tip_requirements = tip_requirements;
    builder.signature_requirements = signature_requirements;
    builder.receipt_options = receipt_options;
    // Copying the unknown fields means that building from an unchanged builder yields a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmvPaymentSuccessResult)) return false;
    EmvPaymentSuccessResult o = (EmvPaymentSuccessResult) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unmodelled tags are not equal; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(arpc, o.arpc)
        && Internal.equals(tip_requirements, o.tip_requirements)
        && Internal.equals(signature_requirements, o.signature_requirements)
        && Internal.equals(receipt_options, o.receipt_options);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a real
    // hash of 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (arpc != null ? arpc.hashCode() : 0);
      result = result * 37 + (tip_requirements != null ? tip_requirements.hashCode() : 0);
      result = result * 37 + (signature_requirements != null ? signature_requirements.hashCode() : 0);
      result = result * 37 + (receipt_options != null ? receipt_options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (arpc != null) builder.append(", arpc=").append(arpc);
    if (tip_requirements != null) builder.append(", tip_requirements=").append(tip_requirements);
    // Prints a fixed mask whenever the field is set, so the signature data never reaches logs.
    if (signature_requirements != null) builder.append(", signature_requirements=██");
    if (receipt_options != null) builder.append(", receipt_options=").append(receipt_options);
    // Every appended part starts with ", ", and replacing the first two characters turns that
    // separator into the class prefix. With only tip_requirements set to X, ", tip_requirements=X"
    // becomes "EmvPaymentSuccessResult{tip_requirements=X}". With all fields null the buffer is
    // empty, replace clamps its end to length 0, and the result is "EmvPaymentSuccessResult{}".
    return builder.replace(0, 2, "EmvPaymentSuccessResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmvPaymentSuccessResult, Builder> {
    public ByteString arpc;

    public TipRequirements tip_requirements;

    public SignatureRequirements signature_requirements;

    public ReceiptOptions receipt_options;

    public Builder() {
    }

    public Builder arpc(ByteString arpc) {
      this.arpc = arpc;
      return this;
    }

    public Builder tip_requirements(TipRequirements tip_requirements) {
      this.tip_requirements = tip_requirements;
      return this;
    }

    public Builder signature_requirements(SignatureRequirements signature_requirements) {
      this.signature_requirements = signature_requirements;
      return this;
    }

    public Builder receipt_options(ReceiptOptions receipt_options) {
      this.receipt_options = receipt_options;
      return this;
    }

    @Override
    public EmvPaymentSuccessResult build() {
      // There is no required-field check, so any of the four fields may be null.
      return new EmvPaymentSuccessResult(arpc, tip_requirements, signature_requirements, receipt_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmvPaymentSuccessResult extends ProtoAdapter<EmvPaymentSuccessResult> {
    public ProtoAdapter_EmvPaymentSuccessResult() {
      super(FieldEncoding.LENGTH_DELIMITED, EmvPaymentSuccessResult.class);
    }

    @Override
    public int encodedSize(EmvPaymentSuccessResult value) {
      // A null field adds 0 here, so absent fields cost nothing. The sum must match what encode
      // writes byte for byte, because an enclosing message uses it as the length prefix.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.arpc)
          + TipRequirements.ADAPTER.encodedSizeWithTag(2, value.tip_requirements)
          + SignatureRequirements.ADAPTER.encodedSizeWithTag(3, value.signature_requirements)
          + ReceiptOptions.ADAPTER.encodedSizeWithTag(4, value.receipt_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmvPaymentSuccessResult value) throws IOException {
      // Fields are written in tag order 1 to 4, followed by the preserved unknown bytes; a null
      // field writes nothing.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.arpc);
      TipRequirements.ADAPTER.encodeWithTag(writer, 2, value.tip_requirements);
      SignatureRequirements.ADAPTER.encodeWithTag(writer, 3, value.signature_requirements);
      ReceiptOptions.ADAPTER.encodeWithTag(writer, 4, value.receipt_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmvPaymentSuccessResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the scope opened by beginMessage. A tag that appears
      // twice keeps its later value, because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.arpc(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.tip_requirements(TipRequirements.ADAPTER.decode(reader)); break;
          case 3: builder.signature_requirements(SignatureRequirements.ADAPTER.decode(reader)); break;
          case 4: builder.receipt_options(ReceiptOptions.ADAPTER.decode(reader)); break;
          // For an unrecognised tag, its wire type is peeked and the raw value is read, which
          // moves the reader past it and keeps it for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage and must receive that same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EmvPaymentSuccessResult redact(EmvPaymentSuccessResult value) {
      Builder builder = value.newBuilder();
      if (builder.tip_requirements != null) builder.tip_requirements = TipRequirements.ADAPTER.redact(builder.tip_requirements);
      // Cleared outright rather than redacted recursively, unlike the other two sub-messages.
      builder.signature_requirements = null;
      if (builder.receipt_options != null) builder.receipt_options = ReceiptOptions.ADAPTER.redact(builder.receipt_options);
      // Unknown fields are discarded as well, so the redacted copy holds only modelled, redacted
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
