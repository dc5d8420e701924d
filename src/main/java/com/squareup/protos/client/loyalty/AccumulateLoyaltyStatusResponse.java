/*
 * A Wire message with three optional values: a nested LoyaltyStatus message (tag 1), a boolean
 * (tag 2) and a string (tag 3). Instances come from the Builder or from the private adapter's
 * decode. decode reads tags until the end of the message and keeps unrecognized ones as raw bytes,
 * which encode writes back after the known fields. Any of the three values may be null because
 * build enforces nothing. redact redacts only the nested LoyaltyStatus, keeps the boolean and
 * string as they are, and removes the unknown fields.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AccumulateLoyaltyStatusResponse extends Message<AccumulateLoyaltyStatusResponse, AccumulateLoyaltyStatusResponse.Builder> {
  public static final ProtoAdapter<AccumulateLoyaltyStatusResponse> ADAPTER = new ProtoAdapter_AccumulateLoyaltyStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Value for readers to assume when is_first_star is null. Neither build nor decode fills it in;
   * a missing tag 2 leaves the field null.
   */
  public static final Boolean DEFAULT_IS_FIRST_STAR = false;

  /**
   * Value for readers to assume when loyalty_account is null. Neither build nor decode applies it.
   */
  public static final String DEFAULT_LOYALTY_ACCOUNT = "";

  /**
   * Tag 1, an embedded message. It is null when absent and is the only field redact processes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
  )
  public final LoyaltyStatus loyalty_status;

  /**
   * Tag 2, a varint-encoded bool. Null means absent, which is different from an explicit false: a
   * non-null false is still written.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_first_star;

  /**
   * Tag 3, a length-delimited UTF-8 string. Null means absent.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account;

  public AccumulateLoyaltyStatusResponse(LoyaltyStatus loyalty_status, Boolean is_first_star, String loyalty_account) {
    this(loyalty_status, is_first_star, loyalty_account, ByteString.EMPTY);
  }

  public AccumulateLoyaltyStatusResponse(LoyaltyStatus loyalty_status, Boolean is_first_star, String loyalty_account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_status = loyalty_status;
    this.is_first_star = is_first_star;
    this.loyalty_account = loyalty_account;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_status = loyalty_status;
    builder.is_first_star = is_first_star;
    builder.loyalty_account = loyalty_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccumulateLoyaltyStatusResponse)) return false;
    AccumulateLoyaltyStatusResponse o = (AccumulateLoyaltyStatusResponse) other;
    // Unknown bytes are compared first, then each field with the null-tolerant Internal.equals.
    // Differing retained unknown data makes two otherwise identical responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_status, o.loyalty_status)
        && Internal.equals(is_first_star, o.is_first_star)
        && Internal.equals(loyalty_account, o.loyalty_account);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode, where 0 means uncomputed. Example: unknown hash 1, loyalty_status
    // null, is_first_star true (Boolean hash 1231) and loyalty_account null give
    // ((1*37+0)*37+1231)*37+0 = 96200.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_status != null ? loyalty_status.hashCode() : 0);
      result = result * 37 + (is_first_star != null ? is_first_star.hashCode() : 0);
      result = result * 37 + (loyalty_account != null ? loyalty_account.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each with a leading ", " that the replace below trims for
    // the first one. With nothing set, the output is AccumulateLoyaltyStatusResponse{}.
    if (loyalty_status != null) builder.append(", loyalty_status=").append(loyalty_status);
    if (is_first_star != null) builder.append(", is_first_star=").append(is_first_star);
    if (loyalty_account != null) builder.append(", loyalty_account=").append(loyalty_account);
    return builder.replace(0, 2, "AccumulateLoyaltyStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AccumulateLoyaltyStatusResponse, Builder> {
    public LoyaltyStatus loyalty_status;

    public Boolean is_first_star;

    public String loyalty_account;

    public Builder() {
    }

    /**
     * Setters overwrite the field and return this for chaining. Passing null clears the field.
     */
    public Builder loyalty_status(LoyaltyStatus loyalty_status) {
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder is_first_star(Boolean is_first_star) {
      this.is_first_star = is_first_star;
      return this;
    }

    public Builder loyalty_account(String loyalty_account) {
      this.loyalty_account = loyalty_account;
      return this;
    }

    @Override
    public AccumulateLoyaltyStatusResponse build() {
      // No field is required, and the unknown fields collected by the Builder become this
      // message's ByteString.
      return new AccumulateLoyaltyStatusResponse(loyalty_status, is_first_star, loyalty_account, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AccumulateLoyaltyStatusResponse extends ProtoAdapter<AccumulateLoyaltyStatusResponse> {
    ProtoAdapter_AccumulateLoyaltyStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AccumulateLoyaltyStatusResponse.class);
    }

    @Override
    public int encodedSize(AccumulateLoyaltyStatusResponse value) {
      // Must match encode: tags 1 to 3 with their prefixes, each null field counting 0, plus the
      // unknown bytes.
      return LoyaltyStatus.ADAPTER.encodedSizeWithTag(1, value.loyalty_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_first_star)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty_account)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccumulateLoyaltyStatusResponse value) throws IOException {
      // Fields are written in tag order and then the unknown bytes. Decoded unknown fields
      // therefore always come out after the known ones.
      LoyaltyStatus.ADAPTER.encodeWithTag(writer, 1, value.loyalty_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_first_star);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty_account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccumulateLoyaltyStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The beginMessage token must be handed back to endMessage to close this message's byte
      // range.
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. If a tag repeats, its setter overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_status(LoyaltyStatus.ADAPTER.decode(reader)); break;
          case 2: builder.is_first_star(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.loyalty_account(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 3 are read with the raw adapter for their wire type and kept as
          // unknown fields.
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
    public AccumulateLoyaltyStatusResponse redact(AccumulateLoyaltyStatusResponse value) {
      // Works on a copy via newBuilder. loyalty_status is redacted by its own adapter when
      // present, while is_first_star and loyalty_account are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.loyalty_status != null) builder.loyalty_status = LoyaltyStatus.ADAPTER.redact(builder.loyalty_status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
