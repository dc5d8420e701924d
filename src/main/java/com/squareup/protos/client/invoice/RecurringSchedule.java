/*
 * Holds a recurring invoice schedule as an immutable Wire protobuf message with a start date under
 * tag 1 and a rule string under tag 2, either of which may be null. newBuilder copies an instance
 * into a mutable Builder, and build makes a new one from it. ADAPTER encodes and decodes the two
 * fields while keeping unrecognised tags as unknown fields. redact redacts the date and drops
 * unknown fields.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * When a recurring invoice series starts and how it repeats: an RFC 5545 RRULE such as
 * "FREQ=MONTHLY;INTERVAL=1".
 */
public final class RecurringSchedule extends Message<RecurringSchedule, RecurringSchedule.Builder> {
  public static final ProtoAdapter<RecurringSchedule> ADAPTER = new ProtoAdapter_RecurringSchedule();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_RECURRENCE_RULE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay start_date;

  /**
   * Stored and sent as an opaque string; nothing here parses or validates the rule.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recurrence_rule;

  public RecurringSchedule(YearMonthDay start_date, String recurrence_rule) {
    // Instances made in code start with the empty ByteString as their unknown fields.
    this(start_date, recurrence_rule, ByteString.EMPTY);
  }

  public RecurringSchedule(YearMonthDay start_date, String recurrence_rule,
      ByteString unknownFields) {
    // Neither argument is checked, so a schedule may lack a date, a rule or both.
    super(ADAPTER, unknownFields);
    this.start_date = start_date;
    this.recurrence_rule = recurrence_rule;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_date = start_date;
    builder.recurrence_rule = recurrence_rule;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSchedule)) return false;
    RecurringSchedule o = (RecurringSchedule) other;
    // Both fields and the unknown bytes must match for two schedules to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(recurrence_rule, o.recurrence_rule);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class, with 0 meaning not yet computed; it folds in
    // start_date and then recurrence_rule, each multiplied in by 37, with null counting as 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (recurrence_rule != null) builder.append(", recurrence_rule=").append(recurrence_rule);
    // With both fields null the output is "RecurringSchedule{}", because replace on an empty
    // buffer just inserts the prefix.
    return builder.replace(0, 2, "RecurringSchedule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSchedule, Builder> {
    public YearMonthDay start_date;

    public String recurrence_rule;

    public Builder() {
    }

    public Builder start_date(YearMonthDay start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder recurrence_rule(String recurrence_rule) {
      this.recurrence_rule = recurrence_rule;
      return this;
    }

    @Override
    public RecurringSchedule build() {
      // Any unknown fields added to the Builder, for example by decode, go into the built message.
      return new RecurringSchedule(start_date, recurrence_rule, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSchedule extends ProtoAdapter<RecurringSchedule> {
    ProtoAdapter_RecurringSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSchedule.class);
    }

    @Override
    public int encodedSize(RecurringSchedule value) {
      // Kept in step with encode: each null field adds 0 bytes, and the unknown bytes add their
      // raw length.
      return YearMonthDay.ADAPTER.encodedSizeWithTag(1, value.start_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.recurrence_rule)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSchedule value) throws IOException {
      YearMonthDay.ADAPTER.encodeWithTag(writer, 1, value.start_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recurrence_rule);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1 at the end of this message, and the token from beginMessage
      // is handed back to endMessage afterwards.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 2: builder.recurrence_rule(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded raw by their wire type and kept, so re-encoding
          // preserves them.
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
    public RecurringSchedule redact(RecurringSchedule value) {
      Builder builder = value.newBuilder();
      // The date is passed through YearMonthDay's own redaction while the rule string is copied
      // unchanged.
      if (builder.start_date != null) builder.start_date = YearMonthDay.ADAPTER.redact(builder.start_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
