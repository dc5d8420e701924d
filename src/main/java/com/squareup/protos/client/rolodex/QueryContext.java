/*
 * Describes a contact query as protobuf fields 1 to 7: repeated group tokens and filters, an
 * automatic flag, a query string, a sort-type enum, a paging key and a limit. Builder starts with
 * empty mutable lists for the two repeated fields. The adapter writes one tagged entry per list
 * element, and decode appends one element per entry. A sort-type number with no local enum
 * constant is kept as an unknown varint rather than failing the decode. Redaction runs only the
 * filters through their adapter and drops unknown fields.
 */
package com.squareup.protos.client.rolodex;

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

public final class QueryContext extends Message<QueryContext, QueryContext.Builder> {
  public static final ProtoAdapter<QueryContext> ADAPTER = new ProtoAdapter_QueryContext();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AUTOMATIC = "";

  public static final String DEFAULT_QUERY = "";

  public static final String DEFAULT_SORT_TYPE = "";

  public static final String DEFAULT_PAGING_KEY = "";

  public static final Integer DEFAULT_LIMIT = 0;

  /**
   * Repeated string field: each group token is its own tag-1 entry, kept in wire order.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> group_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  /**
   * Repeated Filter messages under tag 4; these elements are the only field that redact changes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Filter> filters;

  /**
   * Enum field. A number read from the wire with no matching constant does not set this, so it
   * keeps any earlier value or stays null, and the number goes into the unknown fields.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.rolodex.ListContactsSortType#ADAPTER"
  )
  public final ListContactsSortType sort_type;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  /**
   * Written as INT32 on the wire. null means not set, and neither the constructor nor build fills
   * in a value.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public QueryContext(List<String> group_token, Boolean automatic, String query, List<Filter> filters, ListContactsSortType sort_type, String paging_key, Integer limit) {
    this(group_token, automatic, query, filters, sort_type, paging_key, limit, ByteString.EMPTY);
  }

  /**
   * The two lists pass through Internal.immutableCopyOf. equals, hashCode and toString then call
   * methods on them without null checks, unlike the scalar fields.
   */
  public QueryContext(List<String> group_token, Boolean automatic, String query, List<Filter> filters, ListContactsSortType sort_type, String paging_key, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_token = Internal.immutableCopyOf("group_token", group_token);
    this.automatic = automatic;
    this.query = query;
    this.filters = Internal.immutableCopyOf("filters", filters);
    this.sort_type = sort_type;
    this.paging_key = paging_key;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives lists from Internal.copyOf along with the scalar fields and unknown
    // bytes, so build on an untouched builder gives an equal context.
    builder.group_token = Internal.copyOf("group_token", group_token);
    builder.automatic = automatic;
    builder.query = query;
    builder.filters = Internal.copyOf("filters", filters);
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
    // List.equals is order-sensitive, so the same group tokens or filters in a different order
    // make two contexts unequal.
    return unknownFields().equals(o.unknownFields())
        && group_token.equals(o.group_token)
        && Internal.equals(automatic, o.automatic)
        && Internal.equals(query, o.query)
        && filters.equals(o.filters)
        && Internal.equals(sort_type, o.sort_type)
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Fields fold in as result*37 plus each hash in tag order, with 0 for null scalars. The
      // total is cached in the inherited hashCode field, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + group_token.hashCode();
      result = result * 37 + (automatic != null ? automatic.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + filters.hashCode();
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
    // Empty lists are left out just like null scalars. Example: query "a" and limit 10 alone print
    // as "QueryContext{query=a, limit=10}".
    if (!group_token.isEmpty()) builder.append(", group_token=").append(group_token);
    if (automatic != null) builder.append(", automatic=").append(automatic);
    if (query != null) builder.append(", query=").append(query);
    if (!filters.isEmpty()) builder.append(", filters=").append(filters);
    if (sort_type != null) builder.append(", sort_type=").append(sort_type);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    if (limit != null) builder.append(", limit=").append(limit);
    return builder.replace(0, 2, "QueryContext{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueryContext, Builder> {
    public List<String> group_token;

    public Boolean automatic;

    public String query;

    public List<Filter> filters;

    public ListContactsSortType sort_type;

    public String paging_key;

    public Integer limit;

    /**
     * Both repeated fields start as empty mutable lists, which decode relies on when it calls add
     * for each entry.
     */
    public Builder() {
      group_token = Internal.newMutableList();
      filters = Internal.newMutableList();
    }

    public Builder group_token(List<String> group_token) {
      // The caller's list object itself is stored, not a copy, so later changes to it before build
      // are seen by build; filters behaves the same way.
      Internal.checkElementsNotNull(group_token);
      this.group_token = group_token;
      return this;
    }

    public Builder automatic(Boolean automatic) {
      this.automatic = automatic;
      return this;
    }

    public Builder query(String query) {
      this.query = query;
      return this;
    }

    public Builder filters(List<Filter> filters) {
      Internal.checkElementsNotNull(filters);
      this.filters = filters;
      return this;
    }

    public Builder sort_type(ListContactsSortType sort_type) {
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
      // Each group token and each filter is sized as its own tagged entry. The sum must match what
      // encode writes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.automatic)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.query)
          + Filter.ADAPTER.asRepeated().encodedSizeWithTag(4, value.filters)
          + ListContactsSortType.ADAPTER.encodedSizeWithTag(5, value.sort_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.paging_key)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.limit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueryContext value) throws IOException {
      // Writes fields in tag order 1 to 7, then the unknown-field bytes.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.automatic);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query);
      Filter.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.filters);
      ListContactsSortType.ADAPTER.encodeWithTag(writer, 5, value.sort_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.limit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueryContext decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order. For a scalar tag seen twice, the setter runs again and the
      // later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one token and each tag-4 entry appends one Filter, so
          // repeated fields grow instead of being replaced.
          case 1: builder.group_token.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.automatic(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.filters.add(Filter.ADAPTER.decode(reader)); break;
          // When the number has no ListContactsSortType constant, the adapter throws
          // EnumConstantNotFoundException. The catch stores e.value, widened to long, as a VARINT
          // unknown field under tag 5, so re-encoding writes the number back. Example: an
          // unrecognised 9 leaves sort_type unchanged and adds tag 5 with value 9.
          case 5: {
            try {
              builder.sort_type(ListContactsSortType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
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

    @Override
    public QueryContext redact(QueryContext value) {
      Builder builder = value.newBuilder();
      // Filters are redacted in the builder's list. Group tokens, query, paging key, sort type,
      // automatic and limit are copied unchanged, and unknown fields are cleared next.
      Internal.redactElements(builder.filters, Filter.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
