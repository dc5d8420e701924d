/*
 * Holds the reply to starting a timecard break as an immutable Wire protobuf message: the
 * timecard, the started break, a list of break definitions and two flags. The nested adapter
 * decodes bytes into a Builder one field at a time and then calls build(). It encodes values back
 * in tag order 1 to 5, followed by any unknown fields kept from decoding. newBuilder() copies a
 * message into a mutable Builder, and redact() uses that copy to scrub nested messages before
 * rebuilding.
 */
package com.squareup.protos.client.timecards;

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

public final class StartTimecardBreakResponse extends Message<StartTimecardBreakResponse, StartTimecardBreakResponse.Builder> {
  /**
   * Shared by all instances: the constructor hands it to Message, and encodedSize, encode, decode
   * and redact below are reached through it.
   */
  public static final ProtoAdapter<StartTimecardBreakResponse> ADAPTER = new ProtoAdapter_StartTimecardBreakResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults for the two flags. The constructors never substitute them, so an absent flag
   * stays null, and a reader that wants false must apply these itself.
   */
  public static final Boolean DEFAULT_VALID = false;

  public static final Boolean DEFAULT_BREAK_DEFINITION_OUTDATED = false;

  /**
   * Timecard the break was started on
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.timecards.Timecard#ADAPTER"
  )
  public final Timecard timecard;

  /**
   * Break that was started
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.timecards.TimecardBreak#ADAPTER"
  )
  public final TimecardBreak timecard_break;

  /**
   * List of break definitions
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.timecards.TimecardBreakDefinition#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TimecardBreakDefinition> break_definitions;

  /**
   * Whether the break is valid to be started
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean valid;

  /**
   * Whether the break definition used to start this break is outdated
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean break_definition_outdated;

  public StartTimecardBreakResponse(Timecard timecard, TimecardBreak timecard_break,
      List<TimecardBreakDefinition> break_definitions, Boolean valid,
      Boolean break_definition_outdated) {
    this(timecard, timecard_break, break_definitions, valid, break_definition_outdated, ByteString.EMPTY);
  }

  public StartTimecardBreakResponse(Timecard timecard, TimecardBreak timecard_break,
      List<TimecardBreakDefinition> break_definitions, Boolean valid,
      Boolean break_definition_outdated, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timecard = timecard;
    this.timecard_break = timecard_break;
    // Takes an immutable copy, so later edits to the caller's or Builder's list cannot reach this
    // message.
    this.break_definitions = Internal.immutableCopyOf("break_definitions", break_definitions);
    this.valid = valid;
    this.break_definition_outdated = break_definition_outdated;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timecard = timecard;
    builder.timecard_break = timecard_break;
    // Gives the Builder its own mutable copy, so adding to builder.break_definitions never tries
    // to change this message's immutable list.
    builder.break_definitions = Internal.copyOf("break_definitions", break_definitions);
    builder.valid = valid;
    builder.break_definition_outdated = break_definition_outdated;
    // Carries unknown fields over, so a message rebuilt from this Builder still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartTimecardBreakResponse)) return false;
    StartTimecardBreakResponse o = (StartTimecardBreakResponse) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are unequal. break_definitions is compared directly because the
    // constructor never leaves it null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timecard, o.timecard)
        && Internal.equals(timecard_break, o.timecard_break)
        && break_definitions.equals(o.break_definitions)
        && Internal.equals(valid, o.valid)
        && Internal.equals(break_definition_outdated, o.break_definition_outdated);
  }

  @Override
  public int hashCode() {
    // Uses the hashCode field cached in Message, where 0 means not yet computed. A message whose
    // hash really works out to 0 is recomputed on each call, with the same answer each time
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in each field with multiplier 37, with null adding 0. With unknown-field hash h,
      // only valid = true set and an empty list (hash 1), the result is
      // ((((h*37+0)*37+0)*37+1)*37+1231)*37+0.
      result = result * 37 + (timecard != null ? timecard.hashCode() : 0);
      result = result * 37 + (timecard_break != null ? timecard_break.hashCode() : 0);
      result = result * 37 + break_definitions.hashCode();
      result = result * 37 + (valid != null ? valid.hashCode() : 0);
      result = result * 37 + (break_definition_outdated != null ? break_definition_outdated.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", "; null fields and an empty list are left
    // out.
    if (timecard != null) builder.append(", timecard=").append(timecard);
    if (timecard_break != null) builder.append(", timecard_break=").append(timecard_break);
    if (!break_definitions.isEmpty()) builder.append(", break_definitions=").append(break_definitions);
    if (valid != null) builder.append(", valid=").append(valid);
    if (break_definition_outdated != null) builder.append(", break_definition_outdated=").append(break_definition_outdated);
    // Replaces the first two characters, the leading ", ", with the class name and brace. When
    // nothing was appended the replace works on an empty buffer and yields
    // "StartTimecardBreakResponse{}".
    return builder.replace(0, 2, "StartTimecardBreakResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_StartTimecardBreakResponse extends ProtoAdapter<StartTimecardBreakResponse> {
    public ProtoAdapter_StartTimecardBreakResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, StartTimecardBreakResponse.class);
    }

    @Override
    public int encodedSize(StartTimecardBreakResponse value) {
      // Sums each field's tagged size plus the raw unknown bytes, with a null field or empty list
      // adding 0. It must match encode() field for field, or a length prefix computed from it will
      // be wrong.
      return Timecard.ADAPTER.encodedSizeWithTag(1, value.timecard)
          + TimecardBreak.ADAPTER.encodedSizeWithTag(2, value.timecard_break)
          + TimecardBreakDefinition.ADAPTER.asRepeated().encodedSizeWithTag(3, value.break_definitions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.valid)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.break_definition_outdated)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartTimecardBreakResponse value) throws IOException {
      Timecard.ADAPTER.encodeWithTag(writer, 1, value.timecard);
      TimecardBreak.ADAPTER.encodeWithTag(writer, 2, value.timecard_break);
      // Each list element is written as its own tag-3 record, so decode sees tag 3 once per
      // element.
      TimecardBreakDefinition.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.break_definitions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.valid);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.break_definition_outdated);
      // Unknown fields kept from decoding are written back unchanged after the known ones, so a
      // decode-encode round trip loses nothing.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartTimecardBreakResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed unchanged to endMessage to close this nested
      // read.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Tags may arrive in any order, and a
      // repeated single-value tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timecard(Timecard.ADAPTER.decode(reader)); break;
          case 2: builder.timecard_break(TimecardBreak.ADAPTER.decode(reader)); break;
          // Appends instead of replacing, relying on the Builder constructor having created a
          // mutable list.
          case 3: builder.break_definitions.add(TimecardBreakDefinition.ADAPTER.decode(reader)); break;
          case 4: builder.valid(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.break_definition_outdated(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags not listed above are read with the generic adapter for their wire encoding and
          // stored instead of dropped.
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
    public StartTimecardBreakResponse redact(StartTimecardBreakResponse value) {
      // Works on a Builder copy, so the input message is left untouched.
      Builder builder = value.newBuilder();
      // Nested messages and each list element are redacted through their own adapters; the two
      // booleans are kept as they are.
      if (builder.timecard != null) builder.timecard = Timecard.ADAPTER.redact(builder.timecard);
      if (builder.timecard_break != null) builder.timecard_break = TimecardBreak.ADAPTER.redact(builder.timecard_break);
      Internal.redactElements(builder.break_definitions, TimecardBreakDefinition.ADAPTER);
      // Unknown fields are dropped because nothing here knows what those bytes hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object whose public fields decode() and newBuilder() set directly; build() may
   * be called repeatedly, each call making a new message.
   */
  public static final class Builder extends Message.Builder<StartTimecardBreakResponse, Builder> {
    public Timecard timecard;

    public TimecardBreak timecard_break;

    public List<TimecardBreakDefinition> break_definitions;

    public Boolean valid;

    public Boolean break_definition_outdated;

    public Builder() {
      // Starts as an empty mutable list so decode can append tag-3 elements without a null check.
      break_definitions = Internal.newMutableList();
    }

    /**
     * Timecard the break was started on
     */
    public Builder timecard(Timecard timecard) {
      this.timecard = timecard;
      return this;
    }

    /**
     * Break that was started
     */
    public Builder timecard_break(TimecardBreak timecard_break) {
      this.timecard_break = timecard_break;
      return this;
    }

    /**
     * List of break definitions
     */
    public Builder break_definitions(List<TimecardBreakDefinition> break_definitions) {
      // Throws if the list or any element is null. The list is stored by reference and is only
      // copied when build() runs.
      Internal.checkElementsNotNull(break_definitions);
      this.break_definitions = break_definitions;
      return this;
    }

    /**
     * Whether the break is valid to be started
     */
    public Builder valid(Boolean valid) {
      this.valid = valid;
      return this;
    }

    /**
     * Whether the break definition used to start this break is outdated
     */
    public Builder break_definition_outdated(Boolean break_definition_outdated) {
      this.break_definition_outdated = break_definition_outdated;
      return this;
    }

    @Override
    public StartTimecardBreakResponse build() {
      // The constructor copies break_definitions, so this Builder can keep changing after build()
      // without affecting the message it returned.
      return new StartTimecardBreakResponse(timecard, timecard_break, break_definitions, valid, break_definition_outdated, super.buildUnknownFields());
    }
  }
}
