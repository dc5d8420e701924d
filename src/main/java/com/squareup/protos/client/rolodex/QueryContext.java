package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class QueryContext extends Message<QueryContext, QueryContext.Builder> {
  public static final ProtoAdapter<QueryContext> ADAPTER = new ProtoAdapter_QueryContext();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUP_TOKEN = "";

  public static final String DEFAULT_AUTOMATIC = "";

  public static final String DEFAULT_QUERY = "";

  public static final String DEFAULT_FILTERS = "";

  public static final String DEFAULT_SORT_TYPE = "";

  public static final String DEFAULT_PAGING_KEY = "";

  public static final Integer DEFAULT_LIMIT = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String automatic;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String filters;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sort_type;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public QueryContext(String group_token, String automatic, String query, String filters, String sort_type, String paging_key, Integer limit) {
    this(group_token, automatic, query, filters, sort_type, paging_key, limit, ByteString.EMPTY);
  }

  public QueryContext(String group_token, String automatic, String query, String filters, String sort_type, String paging_key, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_token = group_token;
    this.automatic = automatic;
    this.query = query;
    this.filters = filters;
    this.sort_type = sort_type;
    this.paging_key = paging_key;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_token = group_token;
    builder.automatic = automatic;
    builder.query = query;
    builder.filters = filters;
    builder.sort_type = sort_type;
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QueryContext)) return false;
    QueryContext o = (QueryContext) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_token, o.group_token)
        && Internal.equals(automatic, o.automatic)
        && Internal.equals(query, o.query)
        && Internal.equals(filters, o.filters)
        && Internal.equals(sort_type, o.sort_type)
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_token != null ? group_token.hashCode() : 0);
      result = result * 37 + (automatic != null ? automatic.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (filters != null ? filters.hashCode() : 0);
      result = result * 37 + (sort_type != null ? sort_type.hashCode() : 0);
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_token != null) builder.append(", group_token=").append(group_token);
    if (automatic != null) builder.append(", automatic=").append(automatic);
    if (query != null) builder.append(", query=").append(query);
    if (filters != null) builder.append(", filters=").append(filters);
    if (sort_type != null) builder.append(", sort_type=").append(sort_type);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    if (limit != null) builder.append(", limit=").append(limit);
    return builder.replace(0, 2, "QueryContext{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueryContext, Builder> {
    public String group_token;

    public String automatic;

    public String query;

    public String filters;

    public String sort_type;

    public String paging_key;

    public Integer limit;

    public Builder() {
    }

    public Builder group_token(String group_token) {
      this.group_token = group_token;
      return this;
    }

    public Builder automatic(String automatic) {
      this.automatic = automatic;
      return this;
    }

    public Builder query(String query) {
      this.query = query;
      return this;
    }

    public Builder filters(String filters) {
      this.filters = filters;
      return this;
    }

    public Builder sort_type(String sort_type) {
      this.sort_type = sort_type;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public QueryContext build() {
      return new QueryContext(group_token, automatic, query, filters, sort_type, paging_key, limit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QueryContext extends ProtoAdapter<QueryContext> {
    ProtoAdapter_QueryContext() {
      super(FieldEncoding.LENGTH_DELIMITED, QueryContext.class);
    }

    @Override
    public int encodedSize(QueryContext value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.automatic)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.query)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.filters)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.sort_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.paging_key)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.limit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueryContext value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.automatic);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.filters);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sort_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.limit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueryContext decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.automatic(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.filters(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sort_type(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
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
    public QueryContext redact(QueryContext value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
