/*
 * Defines a metrics request as a Wire protobuf message. It has an optional top-level metric type,
 * a repeated list of nested MetricQuery messages that each carry their own metric type, and an
 * optional contact token. Both message classes keep their fields final: to change one, newBuilder
 * loads its values into a mutable Builder and build makes a new message. Each nested ProtoAdapter
 * turns its message into protobuf bytes and back. decode feeds every tag into a Builder, encode
 * writes the known tags in order and then any unknown bytes, and encodedSize must add up to
 * exactly what encode writes. Unrecognised tags and enum numbers are kept as unknown fields, so
 * decoding and then encoding writes them out again.
 */
package com.squareup.protos.client.invoice;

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

public final class GetMetricsRequest extends Message<GetMetricsRequest, GetMetricsRequest.Builder> {
  /**
   * The codec for this message, passed to Message in the constructor. The WireField adapter
   * strings in this package refer to fields by the name ADAPTER, so the name must not change.
   */
  public static final ProtoAdapter<GetMetricsRequest> ADAPTER = new ProtoAdapter_GetMetricsRequest();

  private static final long serialVersionUID = 0L;

  public static final MetricType DEFAULT_METRIC_TYPE = MetricType.PAID_MONEY;

  /**
   * Null when tag 1 never appears or only held an enum number this build does not know. Neither
   * the constructor nor decode puts DEFAULT_METRIC_TYPE in its place.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
  )
  public final MetricType metric_type;

  /** The metrics asked for, each answered by one Metric of the response. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.GetMetricsRequest$MetricQuery#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MetricQuery> metric_query;

  /** When set, only the invoices of this customer count. */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public GetMetricsRequest(MetricType metric_type, List<MetricQuery> metric_query,
      String contact_token) {
    this(metric_type, metric_query, contact_token, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags that decode did not recognise, and encode writes them
   * back. metric_query is stored only after it passes through Internal.immutableCopyOf. The other
   * two fields are kept as given, including null.
   */
  public GetMetricsRequest(MetricType metric_type, List<MetricQuery> metric_query,
      String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.metric_type = metric_type;
    this.metric_query = Internal.immutableCopyOf("metric_query", metric_query);
    this.contact_token = contact_token;
  }

  /**
   * Loads every field and the unknown fields into a new Builder, so calling build on an untouched
   * builder gives a message equal to this one. The list goes through Internal.copyOf rather than
   * being assigned directly.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.metric_type = metric_type;
    builder.metric_query = Internal.copyOf("metric_query", metric_query);
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown fields, metric_type, the query list and contact_token all match.
   * List.equals checks elements in order, so the same queries in a different order are unequal.
   * The nullable fields go through Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMetricsRequest)) return false;
    GetMetricsRequest o = (GetMetricsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(metric_type, o.metric_type)
        && metric_query.equals(o.metric_query)
        && Internal.equals(contact_token, o.contact_token);
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
   * computed. A message whose hash really is 0 is therefore recomputed on every call. The fields
   * are mixed with multiplier 37 in the same order equals compares them, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (metric_type != null ? metric_type.hashCode() : 0);
      result = result * 37 + metric_query.hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each set field appends ", name=value", and replace(0, 2, ...) then swaps the leading ", " for
   * the class name and a brace. With nothing set the buffer is empty, replace clamps its end to
   * length 0, and the result is GetMetricsRequest{}. With only contact_token set to t, the result
   * is GetMetricsRequest{contact_token=t}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (metric_type != null) builder.append(", metric_type=").append(metric_type);
    if (!metric_query.isEmpty()) builder.append(", metric_query=").append(metric_query);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    return builder.replace(0, 2, "GetMetricsRequest{").append('}').toString();
  }

  /**
   * The mutable counterpart used by newBuilder and decode. Its fields are public, so code can
   * assign them directly and skip the setter check.
   */
  public static final class Builder extends Message.Builder<GetMetricsRequest, Builder> {
    public MetricType metric_type;

    public List<MetricQuery> metric_query;

    public String contact_token;

    /**
     * Starts with an empty mutable list, so decode can append queries without checking for null.
     */
    public Builder() {
      metric_query = Internal.newMutableList();
    }

    /**
     * Internal.checkElementsNotNull runs on the list, and then the builder keeps the caller's list
     * itself. Any later change to that list before build shows up in the message.
     */
    public Builder metric_query(List<MetricQuery> metric_query) {
      Internal.checkElementsNotNull(metric_query);
      this.metric_query = metric_query;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder metric_type(MetricType metric_type) {
      this.metric_type = metric_type;
      return this;
    }

    @Override
    public GetMetricsRequest build() {
      return new GetMetricsRequest(metric_type, metric_query, contact_token,
          super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because an embedded message goes on the wire as a length prefix
   * followed by its bytes.
   */
  private static final class ProtoAdapter_GetMetricsRequest extends ProtoAdapter<GetMetricsRequest> {
    ProtoAdapter_GetMetricsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMetricsRequest.class);
    }

    /**
     * Must match encode part for part, with the same tags. A writer embedding this message uses
     * this size as its length prefix, so a mismatch corrupts the surrounding output.
     */
    @Override
    public int encodedSize(GetMetricsRequest value) {
      return MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type)
          + MetricQuery.ADAPTER.asRepeated().encodedSizeWithTag(2, value.metric_query)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1, 2 and 3 in that order, then the saved unknown bytes unchanged. The repeated
     * tag 2 writes one tagged record per query, so two queries produce two tag-2 records.
     */
    @Override
    public void encode(ProtoWriter writer, GetMetricsRequest value) throws IOException {
      MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
      MetricQuery.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.metric_query);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMetricsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage. The loop ends when nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      // Tags may arrive in any order and more than once. Tags 1 and 3 keep the last value read,
      // while each tag-2 record appends one query, so three tag-2 records give a three-element
      // list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.metric_type(MetricType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this build does not know is kept as an unknown VARINT field under
              // tag 1 instead of failing the decode. metric_type then stays null, or keeps any
              // value decoded earlier.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.metric_query.add(MetricQuery.ADAPTER.decode(reader)); break;
          case 3: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field.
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
     * Each query goes through MetricQuery's redact and the unknown fields are dropped. metric_type
     * and contact_token are carried over as they are.
     */
    @Override
    public GetMetricsRequest redact(GetMetricsRequest value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.metric_query, MetricQuery.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message with one enum field. It is built, compared, hashed and coded the same way as
   * the outer request.
   */
  public static final class MetricQuery extends Message<MetricQuery, MetricQuery.Builder> {
    public static final ProtoAdapter<MetricQuery> ADAPTER = new ProtoAdapter_MetricQuery();

    private static final long serialVersionUID = 0L;

    public static final MetricType DEFAULT_METRIC_TYPE = MetricType.PAID_MONEY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
    )
    public final MetricType metric_type;

    public MetricQuery(MetricType metric_type) {
      this(metric_type, ByteString.EMPTY);
    }

    public MetricQuery(MetricType metric_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.metric_type = metric_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.metric_type = metric_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MetricQuery)) return false;
      MetricQuery o = (MetricQuery) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(metric_type, o.metric_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (metric_type != null ? metric_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (metric_type != null) builder.append(", metric_type=").append(metric_type);
      return builder.replace(0, 2, "MetricQuery{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MetricQuery, Builder> {
      public MetricType metric_type;

      public Builder() {
      }

      public Builder metric_type(MetricType metric_type) {
        this.metric_type = metric_type;
        return this;
      }

      @Override
      public MetricQuery build() {
        return new MetricQuery(metric_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MetricQuery extends ProtoAdapter<MetricQuery> {
      ProtoAdapter_MetricQuery() {
        super(FieldEncoding.LENGTH_DELIMITED, MetricQuery.class);
      }

      @Override
      public int encodedSize(MetricQuery value) {
        return MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MetricQuery value) throws IOException {
        MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * The same loop as the outer decode, with tag 1 the only known tag. If tag 1 repeats, the
       * last recognised value wins.
       */
      @Override
      public MetricQuery decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.metric_type(MetricType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unknown enum number is kept under tag 1 as a VARINT unknown field, and
                // metric_type is left unchanged.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
       * Only drops the unknown fields; metric_type is kept.
       */
      @Override
      public MetricQuery redact(MetricQuery value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
