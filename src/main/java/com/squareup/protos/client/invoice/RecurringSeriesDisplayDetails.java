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

  public static final String DEFAULT_RECURRING_SERIES_TEMPLATE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recurring_series_template;

  public RecurringSeriesDisplayDetails(String recurring_series_template) {
    this(recurring_series_template, ByteString.EMPTY);
  }

  public RecurringSeriesDisplayDetails(String recurring_series_template, ByteString unknownFields) {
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
    public String recurring_series_template;

    public Builder() {
    }

    public Builder recurring_series_template(String recurring_series_template) {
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
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recurring_series_template)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeriesDisplayDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recurring_series_template);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeriesDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_series_template(ProtoAdapter.STRING.decode(reader)); break;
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
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
