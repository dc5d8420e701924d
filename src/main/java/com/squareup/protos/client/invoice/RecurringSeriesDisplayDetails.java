package com.squareup.protos.client.invoice;

import com.squareup.protos.client.ISO8601Date;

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

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$RecurringSeriesTemplate#ADAPTER"
  )
  public final RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template) {
    this(recurring_series_template, ByteString.EMPTY);
  }

  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurring_series_template = recurring_series_template;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurring_series_template = recurring_series_template;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSeriesDisplayDetails)) return false;
    RecurringSeriesDisplayDetails o = (RecurringSeriesDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_series_template, o.recurring_series_template);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recurring_series_template != null ? recurring_series_template.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurring_series_template != null) builder.append(", recurring_series_template=").append(recurring_series_template);
    return builder.replace(0, 2, "RecurringSeriesDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSeriesDisplayDetails, Builder> {
    public RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

    public Builder() {
    }

    public Builder recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template) {
      this.recurring_series_template = recurring_series_template;
      return this;
    }

    @Override
    public RecurringSeriesDisplayDetails build() {
      return new RecurringSeriesDisplayDetails(recurring_series_template, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSeriesDisplayDetails extends ProtoAdapter<RecurringSeriesDisplayDetails> {
    ProtoAdapter_RecurringSeriesDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesDisplayDetails.class);
    }

    @Override
    public int encodedSize(RecurringSeriesDisplayDetails value) {
      return RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodedSizeWithTag(1, value.recurring_series_template)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeriesDisplayDetails value) throws IOException {
      RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodeWithTag(writer, 1, value.recurring_series_template);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeriesDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.decode(reader)); break;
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
    public RecurringSeriesDisplayDetails redact(RecurringSeriesDisplayDetails value) {
      Builder builder = value.newBuilder();
      if (builder.recurring_series_template != null) builder.recurring_series_template = RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.redact(builder.recurring_series_template);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class RecurringSeriesTemplate extends Message<RecurringSeriesTemplate, RecurringSeriesTemplate.Builder> {
    public static final ProtoAdapter<RecurringSeriesTemplate> ADAPTER = new ProtoAdapter_RecurringSeriesTemplate();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TEMPLATE = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String template;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$RecurringSeriesTemplate$RecurrenceSchedule#ADAPTER"
    )
    public final RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule recurrence_schedule;

    public RecurringSeriesTemplate(String template, RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule recurrence_schedule) {
      this(template, recurrence_schedule, ByteString.EMPTY);
    }

    public RecurringSeriesTemplate(String template, RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule recurrence_schedule, ByteString unknownFields) {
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
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(template, o.template)
          && Internal.equals(recurrence_schedule, o.recurrence_schedule);
    }

    @Override
    public int hashCode() {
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
      return builder.replace(0, 2, "RecurringSeriesTemplate{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RecurringSeriesTemplate, Builder> {
      public String template;

      public RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule recurrence_schedule;

      public Builder() {
      }

      public Builder template(String template) {
        this.template = template;
        return this;
      }

      public Builder recurrence_schedule(RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule recurrence_schedule) {
        this.recurrence_schedule = recurrence_schedule;
        return this;
      }

      @Override
      public RecurringSeriesTemplate build() {
        return new RecurringSeriesTemplate(template, recurrence_schedule, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RecurringSeriesTemplate extends ProtoAdapter<RecurringSeriesTemplate> {
      ProtoAdapter_RecurringSeriesTemplate() {
        super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesTemplate.class);
      }

      @Override
      public int encodedSize(RecurringSeriesTemplate value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.template)
            + RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule.ADAPTER.encodedSizeWithTag(2, value.recurrence_schedule)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RecurringSeriesTemplate value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template);
        RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule.ADAPTER.encodeWithTag(writer, 2, value.recurrence_schedule);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RecurringSeriesTemplate decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.template(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.recurrence_schedule(RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule.ADAPTER.decode(reader)); break;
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
        if (builder.recurrence_schedule != null) builder.recurrence_schedule = RecurringSeriesDisplayDetails.RecurringSeriesTemplate.RecurrenceSchedule.ADAPTER.redact(builder.recurrence_schedule);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class RecurrenceSchedule extends Message<RecurrenceSchedule, RecurrenceSchedule.Builder> {
      public static final ProtoAdapter<RecurrenceSchedule> ADAPTER = new ProtoAdapter_RecurrenceSchedule();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final ISO8601Date start_date;

      public RecurrenceSchedule(ISO8601Date start_date) {
        this(start_date, ByteString.EMPTY);
      }

      public RecurrenceSchedule(ISO8601Date start_date, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_date = start_date;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_date = start_date;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecurrenceSchedule)) return false;
        RecurrenceSchedule o = (RecurrenceSchedule) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(start_date, o.start_date);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (start_date != null) builder.append(", start_date=").append(start_date);
        return builder.replace(0, 2, "RecurrenceSchedule{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<RecurrenceSchedule, Builder> {
        public ISO8601Date start_date;

        public Builder() {
        }

        public Builder start_date(ISO8601Date start_date) {
          this.start_date = start_date;
          return this;
        }

        @Override
        public RecurrenceSchedule build() {
          return new RecurrenceSchedule(start_date, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_RecurrenceSchedule extends ProtoAdapter<RecurrenceSchedule> {
        ProtoAdapter_RecurrenceSchedule() {
          super(FieldEncoding.LENGTH_DELIMITED, RecurrenceSchedule.class);
        }

        @Override
        public int encodedSize(RecurrenceSchedule value) {
          return ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.start_date)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RecurrenceSchedule value) throws IOException {
          ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.start_date);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public RecurrenceSchedule decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.start_date(ISO8601Date.ADAPTER.decode(reader)); break;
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
        public RecurrenceSchedule redact(RecurrenceSchedule value) {
          Builder builder = value.newBuilder();
          if (builder.start_date != null) builder.start_date = ISO8601Date.ADAPTER.redact(builder.start_date);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }
}
