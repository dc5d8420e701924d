/*
 * Reports an employee's open timecard and open break, if any, together with the seconds clocked in
 * and whether they clocked in during the current workday, as an immutable Wire protobuf message.
 * Fields use tags 1, 2, 4 and 5; decode fills a Builder and keeps any other tag as unknown-field
 * bytes. encode writes the four fields in tag order and then those bytes, and encodedSize sums the
 * same parts. redact redacts the nested timecard and break through their own adapters and keeps
 * the two scalar fields.
 */
package com.squareup.protos.client.timecards;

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
 * A response to a GetOpenTimecardAndBreakForEmployeeRequest
 */
public final class GetOpenTimecardAndBreakForEmployeeResponse extends Message<GetOpenTimecardAndBreakForEmployeeResponse, GetOpenTimecardAndBreakForEmployeeResponse.Builder> {
  public static final ProtoAdapter<GetOpenTimecardAndBreakForEmployeeResponse> ADAPTER = new ProtoAdapter_GetOpenTimecardAndBreakForEmployeeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply these defaults, so an absent field stays null; a
   * null clocked_in_current_workday therefore differs from an explicit false, and readers must
   * handle both.
   */
  public static final Long DEFAULT_TOTAL_SECONDS_CLOCKED_IN_FOR_CURRENT_WORKDAY = 0L;

  public static final Boolean DEFAULT_CLOCKED_IN_CURRENT_WORKDAY = false;

  /**
   * The employee's open timecard if there's one.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.timecards.Timecard#ADAPTER"
  )
  public final Timecard timecard;

  /**
   * The employee's open break if there's one.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.timecards.TimecardBreak#ADAPTER"
  )
  public final TimecardBreak timecard_break;

  /**
   * The total number of seconds the employee has been clocked in for the current workday.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long total_seconds_clocked_in_for_current_workday;

  /**
   * Whether the employee has been clocked in during the current workday.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean clocked_in_current_workday;

  public GetOpenTimecardAndBreakForEmployeeResponse(Timecard timecard, TimecardBreak timecard_break, Long total_seconds_clocked_in_for_current_workday, Boolean clocked_in_current_workday) {
    // Starts with no unknown fields.
    this(timecard, timecard_break, total_seconds_clocked_in_for_current_workday, clocked_in_current_workday, ByteString.EMPTY);
  }

  public GetOpenTimecardAndBreakForEmployeeResponse(Timecard timecard, TimecardBreak timecard_break, Long total_seconds_clocked_in_for_current_workday, Boolean clocked_in_current_workday, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timecard = timecard;
    this.timecard_break = timecard_break;
    this.total_seconds_clocked_in_for_current_workday = total_seconds_clocked_in_for_current_workday;
    this.clocked_in_current_workday = clocked_in_current_workday;
  }

  @Override
  public Builder newBuilder() {
    // Copies field references, not nested contents, so the builder shares the same Timecard and
    // TimecardBreak objects as this message.
    Builder builder = new Builder();
    builder.timecard = timecard;
    builder.timecard_break = timecard_break;
    builder.total_seconds_clocked_in_for_current_workday = total_seconds_clocked_in_for_current_workday;
    builder.clocked_in_current_workday = clocked_in_current_workday;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOpenTimecardAndBreakForEmployeeResponse)) return false;
    GetOpenTimecardAndBreakForEmployeeResponse o = (GetOpenTimecardAndBreakForEmployeeResponse) other;
    // Nested messages are compared through their own equals; unknown bytes must also match for two
    // responses to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timecard, o.timecard)
        && Internal.equals(timecard_break, o.timecard_break)
        && Internal.equals(total_seconds_clocked_in_for_current_workday, o.total_seconds_clocked_in_for_current_workday)
        && Internal.equals(clocked_in_current_workday, o.clocked_in_current_workday);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field unless the result is 0. Fields fold
    // in order: timecard, break, seconds, flag, each as result*37 plus its hash, or plus 0 when
    // null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (timecard != null ? timecard.hashCode() : 0);
      result = result * 37 + (timecard_break != null ? timecard_break.hashCode() : 0);
      result = result * 37 + (total_seconds_clocked_in_for_current_workday != null ? total_seconds_clocked_in_for_current_workday.hashCode() : 0);
      result = result * 37 + (clocked_in_current_workday != null ? clocked_in_current_workday.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timecard != null) builder.append(", timecard=").append(timecard);
    if (timecard_break != null) builder.append(", timecard_break=").append(timecard_break);
    if (total_seconds_clocked_in_for_current_workday != null) builder.append(", total_seconds_clocked_in_for_current_workday=").append(total_seconds_clocked_in_for_current_workday);
    if (clocked_in_current_workday != null) builder.append(", clocked_in_current_workday=").append(clocked_in_current_workday);
    // The first two characters, the leading ", " of the first present field, become the type name
    // and brace; with all four fields null the result is
    // "GetOpenTimecardAndBreakForEmployeeResponse{}".
    return builder.replace(0, 2, "GetOpenTimecardAndBreakForEmployeeResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_GetOpenTimecardAndBreakForEmployeeResponse extends ProtoAdapter<GetOpenTimecardAndBreakForEmployeeResponse> {
    public ProtoAdapter_GetOpenTimecardAndBreakForEmployeeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOpenTimecardAndBreakForEmployeeResponse.class);
    }

    @Override
    public int encodedSize(GetOpenTimecardAndBreakForEmployeeResponse value) {
      // No field here uses tag 3, so only tags 1, 2, 4 and 5 are sized; a tag 3 read on decode is
      // counted within the unknown bytes.
      return Timecard.ADAPTER.encodedSizeWithTag(1, value.timecard)
          + TimecardBreak.ADAPTER.encodedSizeWithTag(2, value.timecard_break)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.total_seconds_clocked_in_for_current_workday)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.clocked_in_current_workday)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOpenTimecardAndBreakForEmployeeResponse value) throws IOException {
      // Writes in ascending tag order, then appends the preserved unknown bytes after tag 5.
      Timecard.ADAPTER.encodeWithTag(writer, 1, value.timecard);
      TimecardBreak.ADAPTER.encodeWithTag(writer, 2, value.timecard_break);
      // UINT64 is unsigned on the wire but held in a signed Java Long, so a wire value of 2^63 or
      // more reads back as a negative number.
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.total_seconds_clocked_in_for_current_workday);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.clocked_in_current_workday);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOpenTimecardAndBreakForEmployeeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a tag 3 on the wire, or any other unmodelled tag, falls to
      // the default branch, and a repeated known tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timecard(Timecard.ADAPTER.decode(reader)); break;
          case 2: builder.timecard_break(TimecardBreak.ADAPTER.decode(reader)); break;
          case 4: builder.total_seconds_clocked_in_for_current_workday(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.clocked_in_current_workday(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The wire type is peeked first so the matching raw adapter consumes exactly that
            // field's bytes.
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
    public GetOpenTimecardAndBreakForEmployeeResponse redact(GetOpenTimecardAndBreakForEmployeeResponse value) {
      Builder builder = value.newBuilder();
      // The nested timecard and break are each replaced by their adapter's redacted copy, and only
      // when present.
      if (builder.timecard != null) builder.timecard = Timecard.ADAPTER.redact(builder.timecard);
      if (builder.timecard_break != null) builder.timecard_break = TimecardBreak.ADAPTER.redact(builder.timecard_break);
      // The seconds and the flag stay unchanged, and unknown bytes are removed from the redacted
      // copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetOpenTimecardAndBreakForEmployeeResponse, Builder> {
    /**
     * Public so newBuilder and redact can assign fields directly; the chained setters below do the
     * same and return this.
     */
    public Timecard timecard;

    public TimecardBreak timecard_break;

    public Long total_seconds_clocked_in_for_current_workday;

    public Boolean clocked_in_current_workday;

    public Builder() {
    }

    /**
     * The employee's open timecard if there's one.
     */
    public Builder timecard(Timecard timecard) {
      this.timecard = timecard;
      return this;
    }

    /**
     * The employee's open break if there's one.
     */
    public Builder timecard_break(TimecardBreak timecard_break) {
      this.timecard_break = timecard_break;
      return this;
    }

    /**
     * The total number of seconds the employee has been clocked in for the current workday.
     */
    public Builder total_seconds_clocked_in_for_current_workday(Long total_seconds_clocked_in_for_current_workday) {
      this.total_seconds_clocked_in_for_current_workday = total_seconds_clocked_in_for_current_workday;
      return this;
    }

    /**
     * Whether the employee has been clocked in during the current workday.
     */
    public Builder clocked_in_current_workday(Boolean clocked_in_current_workday) {
      this.clocked_in_current_workday = clocked_in_current_workday;
      return this;
    }

    @Override
    public GetOpenTimecardAndBreakForEmployeeResponse build() {
      // Passes the builder's unknown fields, so values kept by decode or copied by newBuilder
      // reach the new message.
      return new GetOpenTimecardAndBreakForEmployeeResponse(timecard, timecard_break, total_seconds_clocked_in_for_current_workday, clocked_in_current_workday, super.buildUnknownFields());
    }
  }
}
