/*
 * Immutable Wire protobuf message holding one repeated string field, coupon_tokens, at tag 1.
 * ADAPTER turns it into wire bytes and back. decode fills a Builder tag by tag and then calls
 * build, and build hands the list to the constructor. Tags other than 1 are kept as unknown
 * fields, so encode writes them back after the tokens and a decode-then-encode pass does not lose
 * them.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class VoidCouponsRequest extends Message<VoidCouponsRequest, VoidCouponsRequest.Builder> {
  public static final ProtoAdapter<VoidCouponsRequest> ADAPTER = new ProtoAdapter_VoidCouponsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> coupon_tokens;

  public VoidCouponsRequest(List<String> coupon_tokens) {
    this(coupon_tokens, ByteString.EMPTY);
  }

  public VoidCouponsRequest(List<String> coupon_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message holds an immutable copy of the argument, so later edits to the caller's list or
    // to a Builder do not reach it.
    this.coupon_tokens = Internal.immutableCopyOf("coupon_tokens", coupon_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding tokens through the builder leaves this
    // message unchanged.
    builder.coupon_tokens = Internal.copyOf("coupon_tokens", coupon_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoidCouponsRequest)) return false;
    VoidCouponsRequest o = (VoidCouponsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && coupon_tokens.equals(o.coupon_tokens);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose real hash is 0 recomputes it on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is unknownFields hash * 37 + list hash. For example, hashes 1 and 5 give 1*37+5
      // = 42.
      result = result * 37 + coupon_tokens.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!coupon_tokens.isEmpty()) builder.append(", coupon_tokens=").append(coupon_tokens);
    // replace(0, 2, ...) swaps the leading ", " for the prefix. Tokens [a, b] give
    // "VoidCouponsRequest{coupon_tokens=[a, b]}". With no tokens the builder is empty, the end
    // index is clamped to 0, and the result is "VoidCouponsRequest{}".
    return builder.replace(0, 2, "VoidCouponsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoidCouponsRequest, Builder> {
    public List<String> coupon_tokens;

    public Builder() {
      // Starts with a mutable list so decode can append tokens one at a time.
      coupon_tokens = Internal.newMutableList();
    }

    public Builder coupon_tokens(List<String> coupon_tokens) {
      // Rejects a list that contains null, then keeps the caller's list itself. The copy is made
      // only when build calls the constructor.
      Internal.checkElementsNotNull(coupon_tokens);
      this.coupon_tokens = coupon_tokens;
      return this;
    }

    @Override
    public VoidCouponsRequest build() {
      return new VoidCouponsRequest(coupon_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoidCouponsRequest extends ProtoAdapter<VoidCouponsRequest> {
    ProtoAdapter_VoidCouponsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VoidCouponsRequest.class);
    }

    @Override
    public int encodedSize(VoidCouponsRequest value) {
      // Must match exactly what encode writes. Each token costs its tag, length prefix and UTF-8
      // bytes, an empty list costs 0, and the unknown-field bytes are added as they are.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.coupon_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoidCouponsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.coupon_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoidCouponsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one token, so duplicates and wire order are kept.
          case 1: builder.coupon_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and stored unchanged as an unknown field.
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
    public VoidCouponsRequest redact(VoidCouponsRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields. The coupon tokens are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
