/*
 * Holds a request to start a timecard as an immutable Wire protobuf message: string tokens, a time
 * zone id, a job token and two flags. The nested adapter decodes fields into a Builder whose
 * build() makes the message, and encodes them back with any unrecognised tags kept. Fields are
 * written in declaration order, which puts tag 6 ahead of tags 4 and 5; decoding accepts any
 * order. Three string fields carry not_empty options as static metadata, but nothing in this class
 * checks them.
 */
package com.squareup.protos.client.timecards;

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

/**
 * Next Field #: 7
 */
public final class StartTimecardRequest extends Message<StartTimecardRequest, StartTimecardRequest.Builder> {
  /**
   * Shared by all instances through the superclass constructor and used for encoding, decoding and
   * redaction.
   */
  public static final ProtoAdapter<StartTimecardRequest> ADAPTER = new ProtoAdapter_StartTimecardRequest();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_EMPLOYEE_TOKEN;

  static {
    // Builds option metadata marking employee_token as not_empty. It is only a descriptive
    // constant here: the constructors accept null or any string.
    FIELD_OPTIONS_EMPLOYEE_TOKEN = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  public static final FieldOptions FIELD_OPTIONS_CLOCKIN_UNIT_TOKEN;

  static {
    // Same not_empty marker for clockin_unit_token, and likewise unchecked by this class.
    FIELD_OPTIONS_CLOCKIN_UNIT_TOKEN = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  public static final FieldOptions FIELD_OPTIONS_LOCAL_TIME_ZONE_ID;

  static {
    // Same unchecked not_empty marker for local_time_zone_id.
    FIELD_OPTIONS_LOCAL_TIME_ZONE_ID = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  /**
   * Defaults for absent fields. The constructors never apply them, so unset fields stay null, and
   * readers must fall back to these themselves.
   */
  public static final Boolean DEFAULT_USE_JOB_TOKEN = false;

  public static final Boolean DEFAULT_CURRENT_TIMECARD_TOKEN = false;

  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  public static final String DEFAULT_CLOCKIN_UNIT_TOKEN = "";

  public static final String DEFAULT_LOCAL_TIME_ZONE_ID = "";

  public static final String DEFAULT_JOB_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String clockin_unit_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_time_zone_id;

  /**
   * Set to true, together with 'job_token', when the job associated with this timecard is not
   * the default job.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_job_token;

  /**
   * The job to which time worked on this timecard should count towards.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String job_token;

  /**
   * Encoded as BOOL under tag 5, not as a string, despite the name.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean current_timecard_token;

  public StartTimecardRequest(String employee_token, String clockin_unit_token,
      String local_time_zone_id, Boolean use_job_token, String job_token,
      Boolean current_timecard_token) {
    // Starts with no unknown fields; only decode or a Builder supplies them.
    this(employee_token, clockin_unit_token, local_time_zone_id, use_job_token, job_token, current_timecard_token, ByteString.EMPTY);
  }

  public StartTimecardRequest(String employee_token, String clockin_unit_token,
      String local_time_zone_id, Boolean use_job_token, String job_token,
      Boolean current_timecard_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee_token = employee_token;
    this.clockin_unit_token = clockin_unit_token;
    this.local_time_zone_id = local_time_zone_id;
    this.use_job_token = use_job_token;
    this.job_token = job_token;
    this.current_timecard_token = current_timecard_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee_token = employee_token;
    builder.clockin_unit_token = clockin_unit_token;
    builder.local_time_zone_id = local_time_zone_id;
    builder.use_job_token = use_job_token;
    builder.job_token = job_token;
    builder.current_timecard_token = current_timecard_token;
    // Keeps unknown fields, so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartTimecardRequest)) return false;
    StartTimecardRequest o = (StartTimecardRequest) other;
    // Unknown fields count towards equality; each known field is compared null-safely, so two
    // nulls are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(clockin_unit_token, o.clockin_unit_token)
        && Internal.equals(local_time_zone_id, o.local_time_zone_id)
        && Internal.equals(use_job_token, o.use_job_token)
        && Internal.equals(job_token, o.job_token)
        && Internal.equals(current_timecard_token, o.current_timecard_token);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field, where 0 means not computed yet. Fields fold in with
    // multiplier 37 and null adds 0. With only use_job_token = false set over unknown-field hash
    // h, the result is h*37^6 + 1237*1369 = h*37^6 + 1693453.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (clockin_unit_token != null ? clockin_unit_token.hashCode() : 0);
      result = result * 37 + (local_time_zone_id != null ? local_time_zone_id.hashCode() : 0);
      result = result * 37 + (use_job_token != null ? use_job_token.hashCode() : 0);
      result = result * 37 + (job_token != null ? job_token.hashCode() : 0);
      result = result * 37 + (current_timecard_token != null ? current_timecard_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (employee_token != null) builder.append(", employee_token=").append(employee_token);
    if (clockin_unit_token != null) builder.append(", clockin_unit_token=").append(clockin_unit_token);
    if (local_time_zone_id != null) builder.append(", local_time_zone_id=").append(local_time_zone_id);
    if (use_job_token != null) builder.append(", use_job_token=").append(use_job_token);
    if (job_token != null) builder.append(", job_token=").append(job_token);
    if (current_timecard_token != null) builder.append(", current_timecard_token=").append(current_timecard_token);
    // Drops the leading ", " of the first appended field; with every field null the output is
    // "StartTimecardRequest{}".
    return builder.replace(0, 2, "StartTimecardRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_StartTimecardRequest extends ProtoAdapter<StartTimecardRequest> {
    public ProtoAdapter_StartTimecardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartTimecardRequest.class);
    }

    @Override
    public int encodedSize(StartTimecardRequest value) {
      // Sizes fields in the same order encode writes them; null fields add 0, and this must stay
      // in step with encode().
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clockin_unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.local_time_zone_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_job_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.job_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.current_timecard_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartTimecardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clockin_unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_time_zone_id);
      // Tag 6 goes out before tags 4 and 5 to follow field declaration order; decode below does
      // not depend on tag order.
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_job_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.job_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.current_timecard_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartTimecardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a tag seen twice overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.clockin_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.local_time_zone_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.use_job_token(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.job_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.current_timecard_token(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are decoded generically by wire type and kept for re-encoding.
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
    public StartTimecardRequest redact(StartTimecardRequest value) {
      // No field is redacted, so redact only removes unknown fields and copies every other value
      // as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder whose public fields decode() and newBuilder() fill directly. Setters return
   * this for chaining, and no value is checked before build().
   */
  public static final class Builder extends Message.Builder<StartTimecardRequest, Builder> {
    public String employee_token;

    public String clockin_unit_token;

    public String local_time_zone_id;

    public Boolean use_job_token;

    public String job_token;

    public Boolean current_timecard_token;

    /**
     * Every field starts null, so an unset field stays absent in the built message.
     */
    public Builder() {
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder clockin_unit_token(String clockin_unit_token) {
      this.clockin_unit_token = clockin_unit_token;
      return this;
    }

    public Builder local_time_zone_id(String local_time_zone_id) {
      this.local_time_zone_id = local_time_zone_id;
      return this;
    }

    /**
     * Set to true, together with 'job_token', when the job associated with this timecard is not
     * the default job.
     */
    public Builder use_job_token(Boolean use_job_token) {
      this.use_job_token = use_job_token;
      return this;
    }

    /**
     * The job to which time worked on this timecard should count towards.
     */
    public Builder job_token(String job_token) {
      this.job_token = job_token;
      return this;
    }

    public Builder current_timecard_token(Boolean current_timecard_token) {
      this.current_timecard_token = current_timecard_token;
      return this;
    }

    @Override
    public StartTimecardRequest build() {
      // Each call makes a new immutable message from the current field values plus the unknown
      // fields collected so far.
      return new StartTimecardRequest(employee_token, clockin_unit_token, local_time_zone_id, use_job_token, job_token, current_timecard_token, super.buildUnknownFields());
    }
  }
}
