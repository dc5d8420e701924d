package com.squareup.protos.beemo.api.v3.reporting;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CustomReport extends Message<CustomReport, CustomReport.Builder> {
  public static final ProtoAdapter<CustomReport> ADAPTER = new ProtoAdapter_CustomReport();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SUB_REPORT = "";

  public static final String DEFAULT_SALES = "";

  public static final String DEFAULT_NET = "";

  public static final String DEFAULT_REFUNDS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate#ADAPTER"
  )
  public final Aggregate aggregate;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_report;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sales;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String net;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String refunds;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue#ADAPTER"
  )
  public final GroupByValue group_by_value;

  public CustomReport(Aggregate aggregate, String sub_report, String sales, String net, String refunds, GroupByValue group_by_value) {
    this(aggregate, sub_report, sales, net, refunds, group_by_value, ByteString.EMPTY);
  }

  public CustomReport(Aggregate aggregate, String sub_report, String sales, String net, String refunds, GroupByValue group_by_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.aggregate = aggregate;
    this.sub_report = sub_report;
    this.sales = sales;
    this.net = net;
    this.refunds = refunds;
    this.group_by_value = group_by_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.aggregate = aggregate;
    builder.sub_report = sub_report;
    builder.sales = sales;
    builder.net = net;
    builder.refunds = refunds;
    builder.group_by_value = group_by_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReport)) return false;
    CustomReport o = (CustomReport) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(aggregate, o.aggregate)
        && Internal.equals(sub_report, o.sub_report)
        && Internal.equals(sales, o.sales)
        && Internal.equals(net, o.net)
        && Internal.equals(refunds, o.refunds)
        && Internal.equals(group_by_value, o.group_by_value);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (aggregate != null ? aggregate.hashCode() : 0);
      result = result * 37 + (sub_report != null ? sub_report.hashCode() : 0);
      result = result * 37 + (sales != null ? sales.hashCode() : 0);
      result = result * 37 + (net != null ? net.hashCode() : 0);
      result = result * 37 + (refunds != null ? refunds.hashCode() : 0);
      result = result * 37 + (group_by_value != null ? group_by_value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (aggregate != null) builder.append(", aggregate=").append(aggregate);
    if (sub_report != null) builder.append(", sub_report=").append(sub_report);
    if (sales != null) builder.append(", sales=").append(sales);
    if (net != null) builder.append(", net=").append(net);
    if (refunds != null) builder.append(", refunds=").append(refunds);
    if (group_by_value != null) builder.append(", group_by_value=").append(group_by_value);
    return builder.replace(0, 2, "CustomReport{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReport, Builder> {
    public Aggregate aggregate;

    public String sub_report;

    public String sales;

    public String net;

    public String refunds;

    public GroupByValue group_by_value;

    public Builder() {
    }

    public Builder aggregate(Aggregate aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    public Builder sub_report(String sub_report) {
      this.sub_report = sub_report;
      return this;
    }

    public Builder sales(String sales) {
      this.sales = sales;
      return this;
    }

    public Builder net(String net) {
      this.net = net;
      return this;
    }

    public Builder refunds(String refunds) {
      this.refunds = refunds;
      return this;
    }

    public Builder group_by_value(GroupByValue group_by_value) {
      this.group_by_value = group_by_value;
      return this;
    }

    @Override
    public CustomReport build() {
      return new CustomReport(aggregate, sub_report, sales, net, refunds, group_by_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReport extends ProtoAdapter<CustomReport> {
    ProtoAdapter_CustomReport() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReport.class);
    }

    @Override
    public int encodedSize(CustomReport value) {
      return Aggregate.ADAPTER.encodedSizeWithTag(1, value.aggregate)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_report)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sales)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.net)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.refunds)
          + GroupByValue.ADAPTER.encodedSizeWithTag(6, value.group_by_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReport value) throws IOException {
      Aggregate.ADAPTER.encodeWithTag(writer, 1, value.aggregate);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_report);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sales);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.net);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.refunds);
      GroupByValue.ADAPTER.encodeWithTag(writer, 6, value.group_by_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.aggregate(Aggregate.ADAPTER.decode(reader)); break;
          case 2: builder.sub_report(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sales(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.net(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.refunds(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.group_by_value(GroupByValue.ADAPTER.decode(reader)); break;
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
    public CustomReport redact(CustomReport value) {
      Builder builder = value.newBuilder();
      if (builder.aggregate != null) builder.aggregate = Aggregate.ADAPTER.redact(builder.aggregate);
      if (builder.group_by_value != null) builder.group_by_value = GroupByValue.ADAPTER.redact(builder.group_by_value);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
