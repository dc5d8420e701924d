/*
 * A Wire protocol-buffer message that pairs a recurring-series template with the series' display
 * state, and a nested message that ties an Invoice template to its RecurringSchedule. Each message
 * class is immutable. Values are assembled in its Builder, written and parsed by its private
 * ProtoAdapter, and copied back into a Builder by newBuilder when they need to be edited. Tags
 * that decode does not recognize are kept as raw unknown-field bytes and written back after the
 * known fields, so data from a newer schema survives a decode/encode round trip. redact goes down
 * into the nested messages and drops all unknown fields.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class RecurringSeriesDisplayDetails extends Message<RecurringSeriesDisplayDetails, RecurringSeriesDisplayDetails.Builder> {
  public static final ProtoAdapter<RecurringSeriesDisplayDetails> ADAPTER = new ProtoAdapter_RecurringSeriesDisplayDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, an embedded message. It is null when the tag is absent. build performs no
   * required-field check, so readers must handle null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$RecurringSeriesTemplate#ADAPTER"
  )
  public final RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

  /** The series' state; DRAFT while it was saved but never started. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER"
  )
  public final InvoiceDisplayDetails.DisplayState display_state;

  /**
   * Used for instances built in code, which carry no unknown fields.
   */
  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template, InvoiceDisplayDetails.DisplayState display_state) {
    this(recurring_series_template, display_state, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes come from decode or from a Builder. They are handed to the superclass,
   * so encode re-emits them and equals and hashCode take them into account.
   */
  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template, InvoiceDisplayDetails.DisplayState display_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurring_series_template = recurring_series_template;
    this.display_state = display_state;
  }

  @Override
  public Builder newBuilder() {
    // The Builder gets the same nested-message and enum references, not deep copies. The unknown
    // fields are copied in as well, so calling build() straight away gives a message equal to this
    // one.
    Builder builder = new Builder();
    builder.recurring_series_template = recurring_series_template;
    builder.display_state = display_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSeriesDisplayDetails)) return false;
    RecurringSeriesDisplayDetails o = (RecurringSeriesDisplayDetails) other;
    // Unknown fields are compared first, as raw bytes. Two instances with identical known fields
    // but different retained unknown data are therefore unequal. Internal.equals counts two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_series_template, o.recurring_series_template)
        && Internal.equals(display_state, o.display_state);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, and 0 means "not computed yet", so a message whose hash
    // really is 0 recomputes it on every call. Example: unknown-field hash 5, template hash 2 and
    // state hash 3 give (5*37+2)*37+3 = 6922.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recurring_series_template != null ? recurring_series_template.hashCode() : 0);
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field that is present is appended with a leading ", ". Absent fields are left out, and
    // unknown fields are never printed.
    if (recurring_series_template != null) builder.append(", recurring_series_template=").append(recurring_series_template);
    if (display_state != null) builder.append(", display_state=").append(display_state);
    // replace(0, 2, …) swaps the first ", " for the class-name prefix. When no field is set the
    // buffer is empty, StringBuilder clamps the end index, and the result is just
    // RecurringSeriesDisplayDetails{}.
    return builder.replace(0, 2, "RecurringSeriesDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSeriesDisplayDetails, Builder> {
    public RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

    public InvoiceDisplayDetails.DisplayState display_state;

    public Builder() {
    }

    /**
     * Setters overwrite the field and return this so calls can be chained. Passing null clears the
     * field.
     */
    public Builder display_state(InvoiceDisplayDetails.DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template) {
      this.recurring_series_template = recurring_series_template;
      return this;
    }

    @Override
    public RecurringSeriesDisplayDetails build() {
      // Any combination of null fields builds without error. Unknown fields gathered by
      // addUnknownField during decode become this message's ByteString here.
      return new RecurringSeriesDisplayDetails(recurring_series_template, display_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSeriesDisplayDetails extends ProtoAdapter<RecurringSeriesDisplayDetails> {
    ProtoAdapter_RecurringSeriesDisplayDetails() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // byte-length prefix followed by its own fields.
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesDisplayDetails.class);
    }

    @Override
    public int encodedSize(RecurringSeriesDisplayDetails value) {
      // This sum must match what encode writes: the same two tagged fields plus the unknown bytes.
      // encodedSizeWithTag counts a null field as 0 bytes because encode writes nothing for it.
      return RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodedSizeWithTag(1, value.recurring_series_template)
          + InvoiceDisplayDetails.DisplayState.ADAPTER.encodedSizeWithTag(2, value.display_state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeriesDisplayDetails value) throws IOException {
      // Known fields are written in tag order and then the unknown bytes verbatim. After a round
      // trip, unknown fields therefore sit after the known ones whatever their original position.
      RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodeWithTag(writer, 1, value.recurring_series_template);
      InvoiceDisplayDetails.DisplayState.ADAPTER.encodeWithTag(writer, 2, value.display_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeriesDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage. That closes this message's
      // byte range before control returns to any enclosing reader.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // wins because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.decode(reader)); break;
          case 2: {
            // An enum number with no DisplayState constant throws EnumConstantNotFoundException
            // and is kept as a VARINT unknown field under tag 2. Example: wire value 99 leaves
            // display_state null and stores the unknown field (2, VARINT, 99), which encode writes
            // back.
            try {
              builder.display_state(InvoiceDisplayDetails.DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored rather than
            // discarded.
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
    public RecurringSeriesDisplayDetails redact(RecurringSeriesDisplayDetails value) {
      // Redaction works on a copy made by newBuilder. The nested template is redacted by its own
      // adapter, display_state is kept unchanged, and every unknown field is removed.
      Builder builder = value.newBuilder();
      if (builder.recurring_series_template != null) builder.recurring_series_template = RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.redact(builder.recurring_series_template);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * This nested message is what tag 1 of the outer message carries: an Invoice used as the
   * template plus the RecurringSchedule for it. It follows the same Builder and adapter pattern as
   * the outer class.
   */
  public static final class RecurringSeriesTemplate extends Message<RecurringSeriesTemplate, RecurringSeriesTemplate.Builder> {
    public static final ProtoAdapter<RecurringSeriesTemplate> ADAPTER = new ProtoAdapter_RecurringSeriesTemplate();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, an embedded Invoice. It is null when absent.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
    )
    public final Invoice template;

    /**
     * Tag 2, an embedded RecurringSchedule. It is null when absent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.invoice.RecurringSchedule#ADAPTER"
    )
    public final RecurringSchedule recurrence_schedule;

    public RecurringSeriesTemplate(Invoice template, RecurringSchedule recurrence_schedule) {
      this(template, recurrence_schedule, ByteString.EMPTY);
    }

    public RecurringSeriesTemplate(Invoice template, RecurringSchedule recurrence_schedule, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.template = template;
      this.recurrence_schedule = recurrence_schedule;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.template = template;
      builder.recurrence_schedule = recurrence_schedule;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RecurringSeriesTemplate)) return false;
      RecurringSeriesTemplate o = (RecurringSeriesTemplate) other;
      // Same rule as the outer equals: unknown bytes first, then each field with the null-tolerant
      // Internal.equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(template, o.template)
          && Internal.equals(recurrence_schedule, o.recurrence_schedule);
    }

    @Override
    public int hashCode() {
      // Cached like the outer hash. A computed value of 0 is recomputed on every call.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (template != null ? template.hashCode() : 0);
        result = result * 37 + (recurrence_schedule != null ? recurrence_schedule.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (template != null) builder.append(", template=").append(template);
      if (recurrence_schedule != null) builder.append(", recurrence_schedule=").append(recurrence_schedule);
      // With neither field set, this prints RecurringSeriesTemplate{}.
      return builder.replace(0, 2, "RecurringSeriesTemplate{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RecurringSeriesTemplate, Builder> {
      public Invoice template;

      public RecurringSchedule recurrence_schedule;

      public Builder() {
      }

      public Builder template(Invoice template) {
        this.template = template;
        return this;
      }

      public Builder recurrence_schedule(RecurringSchedule recurrence_schedule) {
        this.recurrence_schedule = recurrence_schedule;
        return this;
      }

      @Override
      public RecurringSeriesTemplate build() {
        // Both fields may be null, since nothing is required.
        return new RecurringSeriesTemplate(template, recurrence_schedule, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RecurringSeriesTemplate extends ProtoAdapter<RecurringSeriesTemplate> {
      ProtoAdapter_RecurringSeriesTemplate() {
        super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesTemplate.class);
      }

      @Override
      public int encodedSize(RecurringSeriesTemplate value) {
        // Sizes of both embedded messages, each with its tag and length prefix, plus the unknown
        // bytes. This must match encode byte for byte.
        return Invoice.ADAPTER.encodedSizeWithTag(1, value.template)
            + RecurringSchedule.ADAPTER.encodedSizeWithTag(2, value.recurrence_schedule)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RecurringSeriesTemplate value) throws IOException {
        // Written in tag order, with unknown bytes last, mirroring encodedSize.
        Invoice.ADAPTER.encodeWithTag(writer, 1, value.template);
        RecurringSchedule.ADAPTER.encodeWithTag(writer, 2, value.recurrence_schedule);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RecurringSeriesTemplate decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1, which marks the end of this nested message's range.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 replaces the earlier Invoice; the two are not merged.
            case 1: builder.template(Invoice.ADAPTER.decode(reader)); break;
            case 2: builder.recurrence_schedule(RecurringSchedule.ADAPTER.decode(reader)); break;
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
      public RecurringSeriesTemplate redact(RecurringSeriesTemplate value) {
        Builder builder = value.newBuilder();
        // Each nested message is redacted by its own adapter, and a null field stays null.
        if (builder.template != null) builder.template = Invoice.ADAPTER.redact(builder.template);
        if (builder.recurrence_schedule != null) builder.recurrence_schedule = RecurringSchedule.ADAPTER.redact(builder.recurrence_schedule);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
