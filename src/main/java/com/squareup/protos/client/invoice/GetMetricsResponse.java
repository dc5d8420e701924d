/*
 * Defines the answer to a metrics request as a Wire protobuf message: a repeated list of nested
 * Metric messages, each pairing a metric type with a Money amount. Both classes keep their fields
 * final. To change one, newBuilder loads its values into a Builder and build makes a new message.
 * Each ProtoAdapter converts its message to protobuf bytes and back. Unrecognised tags and enum
 * numbers become unknown fields that encode writes out again, so a decode and encode round trip
 * keeps them.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.Money;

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

public final class GetMetricsResponse extends Message<GetMetricsResponse, GetMetricsResponse.Builder> {
  /**
   * The codec named by the adapter strings in WireField annotations, which refer to it by the name
   * ADAPTER.
   */
  public static final ProtoAdapter<GetMetricsResponse> ADAPTER = new ProtoAdapter_GetMetricsResponse();

  private static final long serialVersionUID = 0L;

  /** One total per metric asked for. */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metric> metric;

  /**
   * For messages that have no unknown fields; it passes ByteString.EMPTY.
   */
  public GetMetricsResponse(List<Metric> metric) {
    this(metric, ByteString.EMPTY);
  }

  /**
   * metric is stored only after it passes through Internal.immutableCopyOf, so equals, hashCode
   * and toString can call its methods without a null check.
   */
  public GetMetricsResponse(List<Metric> metric, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.metric = Internal.immutableCopyOf("metric", metric);
  }

  /**
   * The list goes through Internal.copyOf, and the unknown fields are carried over so the builder
   * can rebuild an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.metric = Internal.copyOf("metric", metric);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMetricsResponse)) return false;
    GetMetricsResponse o = (GetMetricsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && metric.equals(o.metric);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. Unknown fields are
   * mixed first, then the list times 37.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + metric.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * An empty list prints nothing, so a response without metrics prints GetMetricsResponse{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!metric.isEmpty()) builder.append(", metric=").append(metric);
    return builder.replace(0, 2, "GetMetricsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMetricsResponse, Builder> {
    public List<Metric> metric;

    public Builder() {
      metric = Internal.newMutableList();
    }

    /**
     * Internal.checkElementsNotNull runs on the list, and then the builder keeps a reference to
     * the caller's list. Later changes to that list before build show up in the message.
     */
    public Builder metric(List<Metric> metric) {
      Internal.checkElementsNotNull(metric);
      this.metric = metric;
      return this;
    }

    @Override
    public GetMetricsResponse build() {
      return new GetMetricsResponse(metric, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMetricsResponse extends ProtoAdapter<GetMetricsResponse> {
    ProtoAdapter_GetMetricsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMetricsResponse.class);
    }

    /**
     * Must equal what encode writes: one tag-1 record per Metric plus the unknown bytes.
     */
    @Override
    public int encodedSize(GetMetricsResponse value) {
      return Metric.ADAPTER.asRepeated().encodedSizeWithTag(1, value.metric)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMetricsResponse value) throws IOException {
      Metric.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metric);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Each tag-1 record decodes one Metric and appends it, in wire order. Records for two metrics
     * give a two-element list in the same order.
     */
    @Override
    public GetMetricsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.metric.add(Metric.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read by their wire encoding and kept, so encode writes them back
          // after the metrics.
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

    /**
     * Each Metric goes through Metric's redact, which redacts its Money. The response's own
     * unknown fields are dropped.
     */
    @Override
    public GetMetricsResponse redact(GetMetricsResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.metric, Metric.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message pairing a metric type with a Money amount. It has the same cached hash,
   * toString layout and unknown-field handling as the outer message.
   */
  public static final class Metric extends Message<Metric, Metric.Builder> {
    public static final ProtoAdapter<Metric> ADAPTER = new ProtoAdapter_Metric();

    private static final long serialVersionUID = 0L;

    /** Which total this is: paid, outstanding or draft. */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
    )
    public final MetricType metric_type;

    /**
     * Coded by Money's own adapter. Null when tag 2 is absent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money money;

    public Metric(MetricType metric_type, Money money) {
      this(metric_type, money, ByteString.EMPTY);
    }

    /**
     * Both fields are kept as given, including null. unknownFields holds the bytes of tags decode
     * did not recognise.
     */
    public Metric(MetricType metric_type, Money money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.metric_type = metric_type;
      this.money = money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.metric_type = metric_type;
      builder.money = money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when the unknown fields, metric_type and money all match. Internal.equals
     * compares the nullable fields.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Metric)) return false;
      Metric o = (Metric) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(metric_type, o.metric_type)
          && Internal.equals(money, o.money);
    }

    /**
     * Unknown fields are mixed first, then metric_type and money times 37 each, with 0 for a null
     * field. The result is cached unless it is 0.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (metric_type != null ? metric_type.hashCode() : 0);
        result = result * 37 + (money != null ? money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Skips null fields. With only money set, it prints Metric{money=...} using Money's own
     * toString.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (metric_type != null) builder.append(", metric_type=").append(metric_type);
      if (money != null) builder.append(", money=").append(money);
      return builder.replace(0, 2, "Metric{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Metric, Builder> {
      public MetricType metric_type;

      public Money money;

      public Builder() {
      }

      public Builder metric_type(MetricType metric_type) {
        this.metric_type = metric_type;
        return this;
      }

      public Builder money(Money money) {
        this.money = money;
        return this;
      }

      @Override
      public Metric build() {
        return new Metric(metric_type, money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Metric extends ProtoAdapter<Metric> {
      ProtoAdapter_Metric() {
        super(FieldEncoding.LENGTH_DELIMITED, Metric.class);
      }

      /**
       * Adds the sizes of tags 1 and 2 and the unknown bytes, in the same parts encode writes.
       */
      @Override
      public int encodedSize(Metric value) {
        return MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type)
            + Money.ADAPTER.encodedSizeWithTag(2, value.money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Metric value) throws IOException {
        MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
        Money.ADAPTER.encodeWithTag(writer, 2, value.money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Metric decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags may come in any order. A repeated tag keeps the last value read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.metric_type(MetricType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unknown enum number is kept under tag 1 as a VARINT unknown field instead of
                // failing, and metric_type is left as it was.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.money(Money.ADAPTER.decode(reader)); break;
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

      /**
       * Money goes through its adapter's redact when it is present. metric_type is kept and
       * unknown fields are dropped.
       */
      @Override
      public Metric redact(Metric value) {
        Builder builder = value.newBuilder();
        if (builder.money != null) builder.money = Money.ADAPTER.redact(builder.money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
