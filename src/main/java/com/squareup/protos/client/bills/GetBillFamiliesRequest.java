/*
 * Carries a bill-families request as Wire protobuf messages. The outer message holds two strings,
 * a nested InstrumentSearch and a payment instrument string, and Query pairs a query string with
 * the same InstrumentSearch type. Each message is immutable and is assembled through its Builder,
 * and newBuilder copies a message back into a Builder for changes. Each type's static ADAPTER
 * sizes, writes and reads the tagged fields, handing the nested InstrumentSearch to that type's
 * own ADAPTER. Unrecognized tags are kept on decode and written out again on encode, while redact
 * drops them.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetBillFamiliesRequest extends Message<GetBillFamiliesRequest, GetBillFamiliesRequest.Builder> {
  /**
   * The superclass constructor receives this adapter, and the static field is set during class
   * initialization, before any constructor can run.
   */
  public static final ProtoAdapter<GetBillFamiliesRequest> ADAPTER = new ProtoAdapter_GetBillFamiliesRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ENTRY_METHOD = "";

  public static final String DEFAULT_QUERY_STRING = "";

  public static final String DEFAULT_PAYMENT_INSTRUMENT = "";

  /**
   * The tag number is the field's identity on the wire. Bytes written under one number are read
   * under that same number, so encode, encodedSize and the decode switch must all use it.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String entry_method;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query_string;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.GetBillFamiliesRequest$InstrumentSearch#ADAPTER"
  )
  public final GetBillFamiliesRequest.InstrumentSearch instrument_search;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_instrument;

  /**
   * Used for messages built by hand; the unknown-field bytes start empty.
   */
  public GetBillFamiliesRequest(String entry_method, String query_string, GetBillFamiliesRequest.InstrumentSearch instrument_search, String payment_instrument) {
    this(entry_method, query_string, instrument_search, payment_instrument, ByteString.EMPTY);
  }

  public GetBillFamiliesRequest(String entry_method, String query_string, GetBillFamiliesRequest.InstrumentSearch instrument_search, String payment_instrument, ByteString unknownFields) {
    // Any field may be null, which means absent. Nothing here replaces null with the DEFAULT
    // constants, so callers reading a field must handle null.
    super(ADAPTER, unknownFields);
    this.entry_method = entry_method;
    this.query_string = query_string;
    this.instrument_search = instrument_search;
    this.payment_instrument = payment_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.entry_method = entry_method;
    builder.query_string = query_string;
    builder.instrument_search = instrument_search;
    builder.payment_instrument = payment_instrument;
    // Copying the unknown fields lets a message decoded from bytes with extra tags be edited and
    // re-encoded without losing those tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillFamiliesRequest)) return false;
    GetBillFamiliesRequest o = (GetBillFamiliesRequest) other;
    // Unknown fields are compared first. Two messages with the same four known fields but
    // different unrecognized bytes are therefore not equal, and Internal.equals counts two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(query_string, o.query_string)
        && Internal.equals(instrument_search, o.instrument_search)
        && Internal.equals(payment_instrument, o.payment_instrument);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the hash, with 0 meaning not yet computed. A message whose hash really
    // is 0 is recomputed on every call, and the caching holds only because every field is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // only entry_method set, the result is (u*37 + e)*37*37*37, where u is the unknown-field
      // hash and e is the entry_method hash; overflow wraps silently.
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
      result = result * 37 + (instrument_search != null ? instrument_search.hashCode() : 0);
      result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each after a leading ", " separator.
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (query_string != null) builder.append(", query_string=").append(query_string);
    if (instrument_search != null) builder.append(", instrument_search=").append(instrument_search);
    if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
    // replace(0, 2, ...) swaps the first separator for the type name. With every field null the
    // buffer is empty, replace clamps its end to length 0, and the result is
    // GetBillFamiliesRequest{}.
    return builder.replace(0, 2, "GetBillFamiliesRequest{").append('}').toString();
  }

  /**
   * A mutable holder with public fields. They can be set directly or through the chaining setters,
   * and build() accepts any mix, including all null.
   */
  public static final class Builder extends Message.Builder<GetBillFamiliesRequest, Builder> {
    public String entry_method;

    public String query_string;

    public GetBillFamiliesRequest.InstrumentSearch instrument_search;

    public String payment_instrument;

    public Builder() {
    }

    public Builder entry_method(String entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder query_string(String query_string) {
      this.query_string = query_string;
      return this;
    }

    public Builder instrument_search(GetBillFamiliesRequest.InstrumentSearch instrument_search) {
      this.instrument_search = instrument_search;
      return this;
    }

    public Builder payment_instrument(String payment_instrument) {
      this.payment_instrument = payment_instrument;
      return this;
    }

    @Override
    public GetBillFamiliesRequest build() {
      // buildUnknownFields supplies whatever unknown fields decode or newBuilder added; with
      // neither, the message gets no extra bytes.
      return new GetBillFamiliesRequest(entry_method, query_string, instrument_search, payment_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillFamiliesRequest extends ProtoAdapter<GetBillFamiliesRequest> {
    ProtoAdapter_GetBillFamiliesRequest() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetBillFamiliesRequest.class);
    }

    @Override
    public int encodedSize(GetBillFamiliesRequest value) {
      // This must count exactly the bytes encode writes, because a parent writes this number as
      // the length prefix. A null field adds 0. For example, entry_method "abc" alone is 1 key
      // byte + 1 length byte + 3 UTF-8 bytes = 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.entry_method)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.query_string)
          + GetBillFamiliesRequest.InstrumentSearch.ADAPTER.encodedSizeWithTag(3, value.instrument_search)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.payment_instrument)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillFamiliesRequest value) throws IOException {
      // Known fields go out in tag order and null ones are skipped. The unknown-field bytes are
      // appended last, already in tagged form.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entry_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query_string);
      GetBillFamiliesRequest.InstrumentSearch.ADAPTER.encodeWithTag(writer, 3, value.instrument_search);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.payment_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillFamiliesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with the same token. nextTag returns -1 once
      // this message's bytes are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag just calls the setter again, so the last occurrence wins. This holds
          // for instrument_search at tag 3 as well: a second copy replaces the first rather than
          // merging into it.
          case 1: builder.entry_method(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.instrument_search(GetBillFamiliesRequest.InstrumentSearch.ADAPTER.decode(reader)); break;
          case 4: builder.payment_instrument(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For an unknown tag, the field's wire type is read and used to decode its raw value,
            // which is stored on the builder. Bytes with extra tags therefore decode without
            // error.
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
    public GetBillFamiliesRequest redact(GetBillFamiliesRequest value) {
      // Starts from a copy of the message. The string fields pass through unchanged, and only the
      // nested message and the unknown fields are touched.
      Builder builder = value.newBuilder();
      // The null check keeps the nested adapter from being asked to redact an absent field.
      if (builder.instrument_search != null) builder.instrument_search = GetBillFamiliesRequest.InstrumentSearch.ADAPTER.redact(builder.instrument_search);
      // All unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message of two strings. It sits at tag 3 of the outer request and at tag 2 of Query,
   * and both reach it through this ADAPTER.
   */
  public static final class InstrumentSearch extends Message<InstrumentSearch, InstrumentSearch.Builder> {
    public static final ProtoAdapter<InstrumentSearch> ADAPTER = new ProtoAdapter_InstrumentSearch();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ENTRY_METHOD = "";

    public static final String DEFAULT_PAYMENT_INSTRUMENT = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String entry_method;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String payment_instrument;

    public InstrumentSearch(String entry_method, String payment_instrument) {
      this(entry_method, payment_instrument, ByteString.EMPTY);
    }

    /**
     * Either string may be null, meaning absent.
     */
    public InstrumentSearch(String entry_method, String payment_instrument, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.entry_method = entry_method;
      this.payment_instrument = payment_instrument;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.entry_method = entry_method;
      builder.payment_instrument = payment_instrument;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InstrumentSearch)) return false;
      InstrumentSearch o = (InstrumentSearch) other;
      // Unknown fields count toward equality here too, so decoded copies carrying different extra
      // tags differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(entry_method, o.entry_method)
          && Internal.equals(payment_instrument, o.payment_instrument);
    }

    @Override
    public int hashCode() {
      // Cached like the outer hash. With only payment_instrument set, the result is u*37*37 + p,
      // where u is the unknown-field hash and p is the payment_instrument hash.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
        result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (entry_method != null) builder.append(", entry_method=").append(entry_method);
      if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
      // With both strings null, this prints InstrumentSearch{}.
      return builder.replace(0, 2, "InstrumentSearch{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InstrumentSearch, Builder> {
      public String entry_method;

      public String payment_instrument;

      public Builder() {
      }

      public Builder entry_method(String entry_method) {
        this.entry_method = entry_method;
        return this;
      }

      public Builder payment_instrument(String payment_instrument) {
        this.payment_instrument = payment_instrument;
        return this;
      }

      @Override
      public InstrumentSearch build() {
        return new InstrumentSearch(entry_method, payment_instrument, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InstrumentSearch extends ProtoAdapter<InstrumentSearch> {
      ProtoAdapter_InstrumentSearch() {
        super(FieldEncoding.LENGTH_DELIMITED, InstrumentSearch.class);
      }

      @Override
      public int encodedSize(InstrumentSearch value) {
        // Gives the body length that a parent writes before this message's bytes; both strings
        // null and no unknown fields gives 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.entry_method)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_instrument)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InstrumentSearch value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entry_method);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_instrument);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InstrumentSearch decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 and 2 fill the two strings, and any other tag is kept as an unknown field. A
        // repeated tag keeps its last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.entry_method(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.payment_instrument(ProtoAdapter.STRING.decode(reader)); break;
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
      public InstrumentSearch redact(InstrumentSearch value) {
        // With no nested messages, redaction here only removes unknown fields; both strings are
        // kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Pairs a query string with an InstrumentSearch. Its tags (1 and 2) are not the outer request's
   * tags for the same fields (2 and 3), so decoding one type's bytes as the other puts values in
   * different fields; outer entry_method at tag 1 would land in query_string.
   */
  public static final class Query extends Message<Query, Query.Builder> {
    public static final ProtoAdapter<Query> ADAPTER = new ProtoAdapter_Query();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_QUERY_STRING = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String query_string;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.GetBillFamiliesRequest$InstrumentSearch#ADAPTER"
    )
    public final GetBillFamiliesRequest.InstrumentSearch instrument_search;

    public Query(String query_string, GetBillFamiliesRequest.InstrumentSearch instrument_search) {
      this(query_string, instrument_search, ByteString.EMPTY);
    }

    /**
     * Both fields may be null. The nested InstrumentSearch is held by reference, and building it
     * is up to the caller.
     */
    public Query(String query_string, GetBillFamiliesRequest.InstrumentSearch instrument_search, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.query_string = query_string;
      this.instrument_search = instrument_search;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.query_string = query_string;
      builder.instrument_search = instrument_search;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Query)) return false;
      Query o = (Query) other;
      // Nested equality goes through InstrumentSearch.equals, so the unknown fields of the inner
      // message matter too.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(query_string, o.query_string)
          && Internal.equals(instrument_search, o.instrument_search);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
        result = result * 37 + (instrument_search != null ? instrument_search.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (query_string != null) builder.append(", query_string=").append(query_string);
      if (instrument_search != null) builder.append(", instrument_search=").append(instrument_search);
      // Prints the nested message through its own toString, giving text like Query{query_string=x,
      // instrument_search=InstrumentSearch{...}}.
      return builder.replace(0, 2, "Query{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Query, Builder> {
      public String query_string;

      public GetBillFamiliesRequest.InstrumentSearch instrument_search;

      public Builder() {
      }

      public Builder query_string(String query_string) {
        this.query_string = query_string;
        return this;
      }

      public Builder instrument_search(GetBillFamiliesRequest.InstrumentSearch instrument_search) {
        this.instrument_search = instrument_search;
        return this;
      }

      @Override
      public Query build() {
        return new Query(query_string, instrument_search, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Query extends ProtoAdapter<Query> {
      ProtoAdapter_Query() {
        super(FieldEncoding.LENGTH_DELIMITED, Query.class);
      }

      @Override
      public int encodedSize(Query value) {
        // The nested size includes its own key and length prefix, computed by the InstrumentSearch
        // adapter.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string)
            + GetBillFamiliesRequest.InstrumentSearch.ADAPTER.encodedSizeWithTag(2, value.instrument_search)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Query value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
        GetBillFamiliesRequest.InstrumentSearch.ADAPTER.encodeWithTag(writer, 2, value.instrument_search);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Query decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
            // A nested InstrumentSearch is decoded in full by its adapter before the loop reads
            // the next tag here.
            case 2: builder.instrument_search(GetBillFamiliesRequest.InstrumentSearch.ADAPTER.decode(reader)); break;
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
      public Query redact(Query value) {
        Builder builder = value.newBuilder();
        // As in the outer request, only a non-null nested message is redacted, and unknown fields
        // are then cleared.
        if (builder.instrument_search != null) builder.instrument_search = GetBillFamiliesRequest.InstrumentSearch.ADAPTER.redact(builder.instrument_search);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
