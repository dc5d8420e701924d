/*
 * Wire message with four optional fields, a timestamp message, a string, a money message and a
 * second string, plus any unknown fields. Instances are immutable. Changes go through newBuilder,
 * which copies every field and the unknown bytes into a mutable Builder whose build() creates a
 * new instance. The adapter decodes tags 1 to 4 into the builder and keeps other tags as unknown
 * fields. It encodes the fields in tag order, followed by those bytes. A nested enum maps wire
 * number 1 to PAID_IN.
 */
package com.squareup.protos.client.cashdrawers;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.common.Money;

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

public final class CashDrawerShiftEvent extends Message<CashDrawerShiftEvent, CashDrawerShiftEvent.Builder> {
  public static final ProtoAdapter<CashDrawerShiftEvent> ADAPTER = new ProtoAdapter_CashDrawerShiftEvent();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EVENT_TYPE = "";

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date occurred_at;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String event_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money event_money;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Uses no unknown fields. Any argument may be null, meaning the field is absent and is left out
   * when encoding.
   */
  public CashDrawerShiftEvent(ISO8601Date occurred_at, String event_type, Money event_money, String description) {
    this(occurred_at, event_type, event_money, description, ByteString.EMPTY);
  }

  public CashDrawerShiftEvent(ISO8601Date occurred_at, String event_type, Money event_money, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.occurred_at = occurred_at;
    this.event_type = event_type;
    this.event_money = event_money;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.occurred_at = occurred_at;
    builder.event_type = event_type;
    builder.event_money = event_money;
    builder.description = description;
    // Unknown fields are copied too, so build() on an unchanged builder gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashDrawerShiftEvent)) return false;
    CashDrawerShiftEvent o = (CashDrawerShiftEvent) other;
    // Fields are compared with Internal.equals, so two nulls match. Unknown fields take part, so
    // messages that differ only in unrecognized tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(occurred_at, o.occurred_at)
        && Internal.equals(event_type, o.event_type)
        && Internal.equals(event_money, o.event_money)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Computed once and cached, with zero meaning not yet computed. A null field adds 0 before the
    // next multiply by 37. For example, with unknown-field hash u and only event_type set to hash
    // h, the result is 37^4·u + 1369·h, wrapping on int overflow.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
      result = result * 37 + (event_money != null ? event_money.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    if (event_type != null) builder.append(", event_type=").append(event_type);
    if (event_money != null) builder.append(", event_money=").append(event_money);
    if (description != null) builder.append(", description=").append(description);
    // Swaps the first field's leading ", " for the prefix. With only event_type set to X the
    // output is CashDrawerShiftEvent{event_type=X}, and with no fields it is
    // CashDrawerShiftEvent{}.
    return builder.replace(0, 2, "CashDrawerShiftEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CashDrawerShiftEvent, Builder> {
    /**
     * These fields are public and unchecked, and build() passes them through as they are, nulls
     * included.
     */
    public ISO8601Date occurred_at;

    public String event_type;

    public Money event_money;

    public String description;

    public Builder() {
    }

    public Builder occurred_at(ISO8601Date occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    public Builder event_type(String event_type) {
      this.event_type = event_type;
      return this;
    }

    public Builder event_money(Money event_money) {
      this.event_money = event_money;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public CashDrawerShiftEvent build() {
      return new CashDrawerShiftEvent(occurred_at, event_type, event_money, description, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashDrawerShiftEvent extends ProtoAdapter<CashDrawerShiftEvent> {
    ProtoAdapter_CashDrawerShiftEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShiftEvent.class);
    }

    @Override
    public int encodedSize(CashDrawerShiftEvent value) {
      // encodedSizeWithTag counts 0 for a null field, matching encodeWithTag, which writes nothing
      // for null. The sum must equal what encode writes because it becomes the length prefix when
      // the message is nested.
      return ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.occurred_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_type)
          + Money.ADAPTER.encodedSizeWithTag(3, value.event_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashDrawerShiftEvent value) throws IOException {
      // Known fields are written in tag order 1 to 4, then the unknown bytes as stored, so unknown
      // tags always follow the known ones on output.
      ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.occurred_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_type);
      Money.ADAPTER.encodeWithTag(writer, 3, value.event_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashDrawerShiftEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins, including for the two message fields.
          case 1: builder.occurred_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 2: builder.event_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.event_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is kept as an unknown field with its original wire type, so encode can
          // write it back.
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
    public CashDrawerShiftEvent redact(CashDrawerShiftEvent value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters. The two strings stay as they are, and
      // unknown fields are dropped.
      if (builder.occurred_at != null) builder.occurred_at = ISO8601Date.ADAPTER.redact(builder.occurred_at);
      if (builder.event_money != null) builder.event_money = Money.ADAPTER.redact(builder.event_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire enum whose only constant, PAID_IN, has number 1. The event_type field above is declared
   * as a string, not as this enum.
   */
  public enum Type implements WireEnum {
    PAID_IN(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number other than 1, including 0, returns null.
      switch (value) {
        case 1: return PAID_IN;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        // The adapter maps decoded numbers to constants only through the public fromValue, so both
        // stay in step.
        return Type.fromValue(value);
      }
    }
  }
}
