/*
 * An immutable protocol-buffer message with four optional fields: a Status, a MoneyMovingBlocker
 * enum, and two nested messages that each wrap one Money amount. Each message type pairs a
 * Builder, which collects fields and builds the immutable value, with a private ProtoAdapter. That
 * adapter computes the encoded size, writes known tags in ascending order followed by the kept
 * unknown bytes, decodes tag by tag into a Builder, and makes redacted copies. The outer adapter
 * hands every nested field to that field type's own ADAPTER. Encoding, decoding and redaction
 * therefore recurse through SentDepositInfo, UpdatedBalanceInfo, Status and Money.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.protos.client.Status;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SendInstantDepositResponse extends Message<SendInstantDepositResponse, SendInstantDepositResponse.Builder> {
  public static final ProtoAdapter<SendInstantDepositResponse> ADAPTER = new ProtoAdapter_SendInstantDepositResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not fill this in, so a message built without a blocker holds null rather
   * than this constant.
   */
  public static final MoneyMovingBlocker DEFAULT_MONEY_MOVING_BLOCKER = MoneyMovingBlocker.INCORRECT_EXPECTED_DEPOSIT_AMOUNT;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.MoneyMovingBlocker#ADAPTER"
  )
  public final MoneyMovingBlocker money_moving_blocker;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.instantdeposits.SendInstantDepositResponse$SentDepositInfo#ADAPTER"
  )
  public final SendInstantDepositResponse.SentDepositInfo sent_deposit_info;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.instantdeposits.SendInstantDepositResponse$UpdatedBalanceInfo#ADAPTER"
  )
  public final SendInstantDepositResponse.UpdatedBalanceInfo updated_balance_info;

  public SendInstantDepositResponse(Status status, MoneyMovingBlocker money_moving_blocker, SendInstantDepositResponse.SentDepositInfo sent_deposit_info, SendInstantDepositResponse.UpdatedBalanceInfo updated_balance_info) {
    // Convenience form for new messages, which start with no unknown fields.
    this(status, money_moving_blocker, sent_deposit_info, updated_balance_info, ByteString.EMPTY);
  }

  public SendInstantDepositResponse(Status status, MoneyMovingBlocker money_moving_blocker, SendInstantDepositResponse.SentDepositInfo sent_deposit_info, SendInstantDepositResponse.UpdatedBalanceInfo updated_balance_info, ByteString unknownFields) {
    // The arguments are stored as given, with no checks. Any of the four fields may be null, and
    // build() relies on that to pass unset builder fields straight through.
    super(ADAPTER, unknownFields);
    this.status = status;
    this.money_moving_blocker = money_moving_blocker;
    this.sent_deposit_info = sent_deposit_info;
    this.updated_balance_info = updated_balance_info;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same field references. Changing the builder and calling build()
    // yields a new message, and this one stays as it is.
    Builder builder = new Builder();
    builder.status = status;
    builder.money_moving_blocker = money_moving_blocker;
    builder.sent_deposit_info = sent_deposit_info;
    builder.updated_balance_info = updated_balance_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendInstantDepositResponse)) return false;
    SendInstantDepositResponse o = (SendInstantDepositResponse) other;
    // Two responses are equal only when their unknown bytes and all four known fields match. Cheap
    // checks come first: identity, then type.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(money_moving_blocker, o.money_moving_blocker)
        && Internal.equals(sent_deposit_info, o.sent_deposit_info)
        && Internal.equals(updated_balance_info, o.updated_balance_info);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
    // field is folded in with multiplier 37, and a null field counts as 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (money_moving_blocker != null ? money_moving_blocker.hashCode() : 0);
      result = result * 37 + (sent_deposit_info != null ? sent_deposit_info.hashCode() : 0);
      result = result * 37 + (updated_balance_info != null ? updated_balance_info.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (money_moving_blocker != null) builder.append(", money_moving_blocker=").append(money_moving_blocker);
    if (sent_deposit_info != null) builder.append(", sent_deposit_info=").append(sent_deposit_info);
    if (updated_balance_info != null) builder.append(", updated_balance_info=").append(updated_balance_info);
    // Only the non-null fields are listed. With only money_moving_blocker set to X, the buffer ",
    // money_moving_blocker=X" becomes "SendInstantDepositResponse{money_moving_blocker=X}".
    return builder.replace(0, 2, "SendInstantDepositResponse{").append('}').toString();
  }

  /**
   * A mutable collector whose public fields can be set directly or through chained setters that
   * return this. No field is required before build().
   */
  public static final class Builder extends Message.Builder<SendInstantDepositResponse, Builder> {
    public Status status;

    public MoneyMovingBlocker money_moving_blocker;

    public SendInstantDepositResponse.SentDepositInfo sent_deposit_info;

    public SendInstantDepositResponse.UpdatedBalanceInfo updated_balance_info;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder money_moving_blocker(MoneyMovingBlocker money_moving_blocker) {
      this.money_moving_blocker = money_moving_blocker;
      return this;
    }

    public Builder sent_deposit_info(SendInstantDepositResponse.SentDepositInfo sent_deposit_info) {
      this.sent_deposit_info = sent_deposit_info;
      return this;
    }

    public Builder updated_balance_info(SendInstantDepositResponse.UpdatedBalanceInfo updated_balance_info) {
      this.updated_balance_info = updated_balance_info;
      return this;
    }

    @Override
    public SendInstantDepositResponse build() {
      return new SendInstantDepositResponse(status, money_moving_blocker, sent_deposit_info, updated_balance_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInstantDepositResponse extends ProtoAdapter<SendInstantDepositResponse> {
    ProtoAdapter_SendInstantDepositResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInstantDepositResponse.class);
    }

    @Override
    public int encodedSize(SendInstantDepositResponse value) {
      // The sum must match exactly the bytes encode() writes, because a nested message is written
      // with its length in front.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + MoneyMovingBlocker.ADAPTER.encodedSizeWithTag(2, value.money_moving_blocker)
          + SendInstantDepositResponse.SentDepositInfo.ADAPTER.encodedSizeWithTag(3, value.sent_deposit_info)
          + SendInstantDepositResponse.UpdatedBalanceInfo.ADAPTER.encodedSizeWithTag(4, value.updated_balance_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInstantDepositResponse value) throws IOException {
      // Fields go out in tag order 1 to 4, and the kept unknown bytes come last.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      MoneyMovingBlocker.ADAPTER.encodeWithTag(writer, 2, value.money_moving_blocker);
      SendInstantDepositResponse.SentDepositInfo.ADAPTER.encodeWithTag(writer, 3, value.sent_deposit_info);
      SendInstantDepositResponse.UpdatedBalanceInfo.ADAPTER.encodeWithTag(writer, 4, value.updated_balance_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInstantDepositResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each pass reads one tag until nextTag() reports -1 at the end of this message. A later
      // occurrence of the same tag replaces the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.money_moving_blocker(MoneyMovingBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.sent_deposit_info(SendInstantDepositResponse.SentDepositInfo.ADAPTER.decode(reader)); break;
          case 4: builder.updated_balance_info(SendInstantDepositResponse.UpdatedBalanceInfo.ADAPTER.decode(reader)); break;
          default: {
            // The wire type is peeked first so the matching raw adapter consumes exactly this
            // field's bytes. The value is then kept as an unknown field instead of being lost.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This must pair with the token from beginMessage(); it closes this message's bounds in the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SendInstantDepositResponse redact(SendInstantDepositResponse value) {
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its own adapter's redacted copy. The enum field is
      // copied unchanged.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.sent_deposit_info != null) builder.sent_deposit_info = SendInstantDepositResponse.SentDepositInfo.ADAPTER.redact(builder.sent_deposit_info);
      if (builder.updated_balance_info != null) builder.updated_balance_info = SendInstantDepositResponse.UpdatedBalanceInfo.ADAPTER.redact(builder.updated_balance_info);
      // The unknown bytes are dropped entirely, so a redacted copy contains only the known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message holding one Money under tag 1. The outer message carries it under tag 3.
   */
  public static final class SentDepositInfo extends Message<SentDepositInfo, SentDepositInfo.Builder> {
    public static final ProtoAdapter<SentDepositInfo> ADAPTER = new ProtoAdapter_SentDepositInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money deposit_amount;

    /**
     * Starts with no unknown fields, the same as the outer constructor.
     */
    public SentDepositInfo(com.squareup.protos.common.Money deposit_amount) {
      this(deposit_amount, ByteString.EMPTY);
    }

    public SentDepositInfo(com.squareup.protos.common.Money deposit_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.deposit_amount = deposit_amount;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.deposit_amount = deposit_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SentDepositInfo)) return false;
      SentDepositInfo o = (SentDepositInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(deposit_amount, o.deposit_amount);
    }

    @Override
    public int hashCode() {
      // Cached hash, computed the same way as the outer message's but over deposit_amount alone.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (deposit_amount != null ? deposit_amount.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (deposit_amount != null) builder.append(", deposit_amount=").append(deposit_amount);
      // With deposit_amount null this yields "SentDepositInfo{}".
      return builder.replace(0, 2, "SentDepositInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SentDepositInfo, Builder> {
      public com.squareup.protos.common.Money deposit_amount;

      public Builder() {
      }

      public Builder deposit_amount(com.squareup.protos.common.Money deposit_amount) {
        this.deposit_amount = deposit_amount;
        return this;
      }

      @Override
      public SentDepositInfo build() {
        return new SentDepositInfo(deposit_amount, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_SentDepositInfo extends ProtoAdapter<SentDepositInfo> {
      ProtoAdapter_SentDepositInfo() {
        super(FieldEncoding.LENGTH_DELIMITED, SentDepositInfo.class);
      }

      @Override
      public int encodedSize(SentDepositInfo value) {
        // Only deposit_amount's tagged bytes plus any unknown bytes count toward the size.
        return com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.deposit_amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SentDepositInfo value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.deposit_amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SentDepositInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tag 1 is decoded as Money, and any other tag is kept as an unknown field.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.deposit_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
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
      public SentDepositInfo redact(SentDepositInfo value) {
        Builder builder = value.newBuilder();
        // The amount is replaced by Money's redacted copy, and the unknown fields are removed.
        if (builder.deposit_amount != null) builder.deposit_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.deposit_amount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same layout as SentDepositInfo, one Money under tag 1, carried under tag 4 in the outer
   * message. Because equals() checks the exact class, an UpdatedBalanceInfo never equals a
   * SentDepositInfo, even with the same amount.
   */
  public static final class UpdatedBalanceInfo extends Message<UpdatedBalanceInfo, UpdatedBalanceInfo.Builder> {
    public static final ProtoAdapter<UpdatedBalanceInfo> ADAPTER = new ProtoAdapter_UpdatedBalanceInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money deposit_amount;

    public UpdatedBalanceInfo(com.squareup.protos.common.Money deposit_amount) {
      this(deposit_amount, ByteString.EMPTY);
    }

    public UpdatedBalanceInfo(com.squareup.protos.common.Money deposit_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.deposit_amount = deposit_amount;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.deposit_amount = deposit_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof UpdatedBalanceInfo)) return false;
      UpdatedBalanceInfo o = (UpdatedBalanceInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(deposit_amount, o.deposit_amount);
    }

    @Override
    public int hashCode() {
      // Cached hash over the unknown bytes and deposit_amount, with 0 meaning not yet computed.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (deposit_amount != null ? deposit_amount.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (deposit_amount != null) builder.append(", deposit_amount=").append(deposit_amount);
      return builder.replace(0, 2, "UpdatedBalanceInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdatedBalanceInfo, Builder> {
      public com.squareup.protos.common.Money deposit_amount;

      public Builder() {
      }

      public Builder deposit_amount(com.squareup.protos.common.Money deposit_amount) {
        this.deposit_amount = deposit_amount;
        return this;
      }

      @Override
      public UpdatedBalanceInfo build() {
        return new UpdatedBalanceInfo(deposit_amount, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_UpdatedBalanceInfo extends ProtoAdapter<UpdatedBalanceInfo> {
      ProtoAdapter_UpdatedBalanceInfo() {
        super(FieldEncoding.LENGTH_DELIMITED, UpdatedBalanceInfo.class);
      }

      @Override
      public int encodedSize(UpdatedBalanceInfo value) {
        return com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.deposit_amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, UpdatedBalanceInfo value) throws IOException {
        // The amount goes first under tag 1, then the unknown bytes are appended unchanged.
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.deposit_amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public UpdatedBalanceInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Unrecognized tags are read with the raw adapter for their wire type and kept, so they
        // survive re-encoding.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.deposit_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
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
      public UpdatedBalanceInfo redact(UpdatedBalanceInfo value) {
        Builder builder = value.newBuilder();
        // Redaction is delegated to Money's adapter, and the unknown fields are then cleared.
        if (builder.deposit_amount != null) builder.deposit_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.deposit_amount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
