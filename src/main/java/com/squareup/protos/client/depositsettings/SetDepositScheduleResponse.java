/*
 * SetDepositScheduleResponse is an immutable Wire protobuf message holding two
 * WeeklyDepositSchedule values under tags 1 and 2, plus any unknown fields read off the wire. The
 * static ADAPTER does the work of measuring, encoding, decoding and redacting, and it hands each
 * nested schedule to WeeklyDepositSchedule.ADAPTER. Decoding fills a Builder and then calls
 * build(), so every instance, decoded or built by hand, goes through the three-argument
 * constructor. newBuilder() copies the values back into a Builder so that a changed copy can be
 * built without touching the original.
 */
package com.squareup.protos.client.depositsettings;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetDepositScheduleResponse extends Message<SetDepositScheduleResponse, SetDepositScheduleResponse.Builder> {
  public static final ProtoAdapter<SetDepositScheduleResponse> ADAPTER = new ProtoAdapter_SetDepositScheduleResponse();

  /**
   * A FieldOptions value built with squareup_validation_required set; nothing in this class reads
   * it, so the constructor and build() accept a null current schedule.
   */
  public static final FieldOptions FIELD_OPTIONS_CURRENT_WEEKLY_DEPOSIT_SCHEDULE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.depositsettings.WeeklyDepositSchedule#ADAPTER"
  )
  public final WeeklyDepositSchedule current_weekly_deposit_schedule;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.depositsettings.WeeklyDepositSchedule#ADAPTER"
  )
  public final WeeklyDepositSchedule next_weekly_deposit_schedule;

  public SetDepositScheduleResponse(WeeklyDepositSchedule current_weekly_deposit_schedule, WeeklyDepositSchedule next_weekly_deposit_schedule) {
    this(current_weekly_deposit_schedule, next_weekly_deposit_schedule, ByteString.EMPTY);
  }

  /**
   * Unknown fields are kept so that re-encoding writes back tags this class does not model.
   */
  public SetDepositScheduleResponse(WeeklyDepositSchedule current_weekly_deposit_schedule, WeeklyDepositSchedule next_weekly_deposit_schedule, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.current_weekly_deposit_schedule = current_weekly_deposit_schedule;
    this.next_weekly_deposit_schedule = next_weekly_deposit_schedule;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.current_weekly_deposit_schedule = current_weekly_deposit_schedule;
    builder.next_weekly_deposit_schedule = next_weekly_deposit_schedule;
    // Carries the unknown fields into the builder so that newBuilder().build() gives a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetDepositScheduleResponse)) return false;
    SetDepositScheduleResponse o = (SetDepositScheduleResponse) other;
    // Unknown fields take part in equality, so two messages with the same schedules but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(current_weekly_deposit_schedule, o.current_weekly_deposit_schedule)
        && Internal.equals(next_weekly_deposit_schedule, o.next_weekly_deposit_schedule);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and zero means not yet computed; a
    // message whose real hash is zero is recomputed on every call. For an unknown-fields hash h
    // and both schedules null, the result is h*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (current_weekly_deposit_schedule != null ? current_weekly_deposit_schedule.hashCode() : 0);
      result = result * 37 + (next_weekly_deposit_schedule != null ? next_weekly_deposit_schedule.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (current_weekly_deposit_schedule != null) builder.append(", current_weekly_deposit_schedule=").append(current_weekly_deposit_schedule);
    if (next_weekly_deposit_schedule != null) builder.append(", next_weekly_deposit_schedule=").append(next_weekly_deposit_schedule);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first separator for
    // the header; with no fields set the builder is empty and the result is
    // "SetDepositScheduleResponse{}".
    return builder.replace(0, 2, "SetDepositScheduleResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_SetDepositScheduleResponse extends ProtoAdapter<SetDepositScheduleResponse> {
    public ProtoAdapter_SetDepositScheduleResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetDepositScheduleResponse.class);
    }

    @Override
    public int encodedSize(SetDepositScheduleResponse value) {
      // This must count exactly the bytes that encode writes; a null schedule adds nothing,
      // because Wire's encodedSizeWithTag returns zero for null.
      return WeeklyDepositSchedule.ADAPTER.encodedSizeWithTag(1, value.current_weekly_deposit_schedule)
          + WeeklyDepositSchedule.ADAPTER.encodedSizeWithTag(2, value.next_weekly_deposit_schedule)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetDepositScheduleResponse value) throws IOException {
      WeeklyDepositSchedule.ADAPTER.encodeWithTag(writer, 1, value.current_weekly_deposit_schedule);
      WeeklyDepositSchedule.ADAPTER.encodeWithTag(writer, 2, value.next_weekly_deposit_schedule);
      // Unknown fields are written as raw bytes after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetDepositScheduleResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once the loop reaches the end of
      // this message's bytes, where nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.current_weekly_deposit_schedule(WeeklyDepositSchedule.ADAPTER.decode(reader)); break;
          case 2: builder.next_weekly_deposit_schedule(WeeklyDepositSchedule.ADAPTER.decode(reader)); break;
          // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept,
          // so they survive a decode and encode round trip.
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
    public SetDepositScheduleResponse redact(SetDepositScheduleResponse value) {
      // Nested schedules are redacted by their own adapter and unknown fields are dropped, because
      // their contents cannot be checked.
      Builder builder = value.newBuilder();
      if (builder.current_weekly_deposit_schedule != null) builder.current_weekly_deposit_schedule = WeeklyDepositSchedule.ADAPTER.redact(builder.current_weekly_deposit_schedule);
      if (builder.next_weekly_deposit_schedule != null) builder.next_weekly_deposit_schedule = WeeklyDepositSchedule.ADAPTER.redact(builder.next_weekly_deposit_schedule);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable; build() snapshots them together with the collected unknown
   * fields.
   */
  public static final class Builder extends Message.Builder<SetDepositScheduleResponse, Builder> {
    public WeeklyDepositSchedule current_weekly_deposit_schedule;

    public WeeklyDepositSchedule next_weekly_deposit_schedule;

    public Builder current_weekly_deposit_schedule(WeeklyDepositSchedule current_weekly_deposit_schedule) {
      this.current_weekly_deposit_schedule = current_weekly_deposit_schedule;
      return this;
    }

    public Builder next_weekly_deposit_schedule(WeeklyDepositSchedule next_weekly_deposit_schedule) {
      this.next_weekly_deposit_schedule = next_weekly_deposit_schedule;
      return this;
    }

    @Override
    public SetDepositScheduleResponse build() {
      return new SetDepositScheduleResponse(current_weekly_deposit_schedule, next_weekly_deposit_schedule, super.buildUnknownFields());
    }
  }
}
