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

  public static final String DEFAULT_SENT_DEPOSIT_INFO = "";

  public static final MoneyMovingBlocker DEFAULT_MONEY_MOVING_BLOCKER = MoneyMovingBlocker.INCORRECT_EXPECTED_DEPOSIT_AMOUNT;

  public static final String DEFAULT_UPDATED_BALANCE_INFO = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sent_deposit_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.instantdeposits.MoneyMovingBlocker#ADAPTER"
  )
  public final MoneyMovingBlocker money_moving_blocker;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_balance_info;

  public SendInstantDepositResponse(String sent_deposit_info, Status status, MoneyMovingBlocker money_moving_blocker, String updated_balance_info) {
    this(sent_deposit_info, status, money_moving_blocker, updated_balance_info, ByteString.EMPTY);
  }

  public SendInstantDepositResponse(String sent_deposit_info, Status status, MoneyMovingBlocker money_moving_blocker, String updated_balance_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sent_deposit_info = sent_deposit_info;
    this.status = status;
    this.money_moving_blocker = money_moving_blocker;
    this.updated_balance_info = updated_balance_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sent_deposit_info = sent_deposit_info;
    builder.status = status;
    builder.money_moving_blocker = money_moving_blocker;
    builder.updated_balance_info = updated_balance_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendInstantDepositResponse)) return false;
    SendInstantDepositResponse o = (SendInstantDepositResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sent_deposit_info, o.sent_deposit_info)
        && Internal.equals(status, o.status)
        && Internal.equals(money_moving_blocker, o.money_moving_blocker)
        && Internal.equals(updated_balance_info, o.updated_balance_info);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (sent_deposit_info != null ? sent_deposit_info.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (money_moving_blocker != null ? money_moving_blocker.hashCode() : 0);
      result = result * 37 + (updated_balance_info != null ? updated_balance_info.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sent_deposit_info != null) builder.append(", sent_deposit_info=").append(sent_deposit_info);
    if (status != null) builder.append(", status=").append(status);
    if (money_moving_blocker != null) builder.append(", money_moving_blocker=").append(money_moving_blocker);
    if (updated_balance_info != null) builder.append(", updated_balance_info=").append(updated_balance_info);
    return builder.replace(0, 2, "SendInstantDepositResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendInstantDepositResponse, Builder> {
    public String sent_deposit_info;

    public Status status;

    public MoneyMovingBlocker money_moving_blocker;

    public String updated_balance_info;

    public Builder() {
    }

    public Builder sent_deposit_info(String sent_deposit_info) {
      this.sent_deposit_info = sent_deposit_info;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder money_moving_blocker(MoneyMovingBlocker money_moving_blocker) {
      this.money_moving_blocker = money_moving_blocker;
      return this;
    }

    public Builder updated_balance_info(String updated_balance_info) {
      this.updated_balance_info = updated_balance_info;
      return this;
    }

    @Override
    public SendInstantDepositResponse build() {
      return new SendInstantDepositResponse(sent_deposit_info, status, money_moving_blocker, updated_balance_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInstantDepositResponse extends ProtoAdapter<SendInstantDepositResponse> {
    ProtoAdapter_SendInstantDepositResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInstantDepositResponse.class);
    }

    @Override
    public int encodedSize(SendInstantDepositResponse value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sent_deposit_info)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + MoneyMovingBlocker.ADAPTER.encodedSizeWithTag(3, value.money_moving_blocker)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.updated_balance_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInstantDepositResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sent_deposit_info);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      MoneyMovingBlocker.ADAPTER.encodeWithTag(writer, 3, value.money_moving_blocker);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updated_balance_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInstantDepositResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.sent_deposit_info(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.status(Status.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.money_moving_blocker(MoneyMovingBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.updated_balance_info(ProtoAdapter.STRING.decode(reader)); break;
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
    public SendInstantDepositResponse redact(SendInstantDepositResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
