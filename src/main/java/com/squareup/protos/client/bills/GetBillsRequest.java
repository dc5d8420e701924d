/*
 * Carries a bills lookup request as Wire protobuf messages. The outer message holds a query
 * string, a nested InstrumentSearch, an entry method string and a PaymentInstrument message, and
 * QueryParams pairs a query string with the same InstrumentSearch type. Messages are immutable and
 * are assembled through their Builders, and newBuilder copies a message back into a Builder for
 * changes. Each type's static ADAPTER sizes, writes and reads its tagged fields and delegates
 * nested messages to their own adapters, so encodedSize and encode must agree. Unrecognized tags
 * are kept on decode and re-emitted on encode, while redact drops them.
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

public final class GetBillsRequest extends Message<GetBillsRequest, GetBillsRequest.Builder> {
  /**
   * Passed to the superclass by every constructor and set during class initialization, before any
   * instance exists.
   */
  public static final ProtoAdapter<GetBillsRequest> ADAPTER = new ProtoAdapter_GetBillsRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_QUERY_STRING = "";

  public static final String DEFAULT_ENTRY_METHOD = "";

  /**
   * Tag numbers fix each field's position on the wire. Here query_string is 1 and entry_method is
   * 3, unlike the bill-families request, so the two request types cannot read each other's bytes
   * field for field.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query_string;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.GetBillsRequest$InstrumentSearch#ADAPTER"
  )
  public final GetBillsRequest.InstrumentSearch instrument_search;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String entry_method;

  /**
   * Unlike InstrumentSearch's payment_instrument, which is a plain string, this field is a
   * separate message type. PaymentInstrument.ADAPTER handles it in sizing, encoding, decoding and
   * redaction.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
  )
  public final PaymentInstrument payment_instrument;

  /**
   * Hand-built messages start with no unknown-field bytes.
   */
  public GetBillsRequest(String query_string, GetBillsRequest.InstrumentSearch instrument_search, String entry_method, PaymentInstrument payment_instrument) {
    this(query_string, instrument_search, entry_method, payment_instrument, ByteString.EMPTY);
  }

  public GetBillsRequest(String query_string, GetBillsRequest.InstrumentSearch instrument_search, String entry_method, PaymentInstrument payment_instrument, ByteString unknownFields) {
    // Every field may be null, meaning absent. The DEFAULT constants are not substituted for null
    // here.
    super(ADAPTER, unknownFields);
    this.query_string = query_string;
    this.instrument_search = instrument_search;
    this.entry_method = entry_method;
    this.payment_instrument = payment_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query_string = query_string;
    builder.instrument_search = instrument_search;
    builder.entry_method = entry_method;
    builder.payment_instrument = payment_instrument;
    // Carrying the unknown fields into the builder lets an edited copy re-encode tags this class
    // does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillsRequest)) return false;
    GetBillsRequest o = (GetBillsRequest) other;
    // Unknown fields are compared first and nulls compare equal to each other. Messages that
    // differ only in unrecognized bytes are still unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query_string, o.query_string)
        && Internal.equals(instrument_search, o.instrument_search)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(payment_instrument, o.payment_instrument);
  }

  @Override
  public int hashCode() {
    // A value of 0 in super.hashCode means not yet computed, so a hash that really is 0 is
    // recomputed on each call. The cache is valid because all fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiply by 37, then add the field's hash, or 0 for null. With only payment_instrument
      // set, the result is u*37^4 + p, where u is the unknown-field hash and p is the
      // PaymentInstrument hash; int overflow wraps.
      result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
      result = result * 37 + (instrument_search != null ? instrument_search.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is appended with a leading ", " separator.
    if (query_string != null) builder.append(", query_string=").append(query_string);
    if (instrument_search != null) builder.append(", instrument_search=").append(instrument_search);
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
    // replace(0, 2, ...) turns the first separator into the type name. When every field is null
    // the buffer is empty, the end index is clamped to 0, and the text is GetBillsRequest{}.
    return builder.replace(0, 2, "GetBillsRequest{").append('}').toString();
  }

  /**
   * Mutable and unchecked. Public fields and chaining setters can be mixed, and build() accepts
   * any combination, including all null.
   */
  public static final class Builder extends Message.Builder<GetBillsRequest, Builder> {
    public String query_string;

    public GetBillsRequest.InstrumentSearch instrument_search;

    public String entry_method;

    public PaymentInstrument payment_instrument;

    public Builder() {
    }

    public Builder query_string(String query_string) {
      this.query_string = query_string;
      return this;
    }

    public Builder instrument_search(GetBillsRequest.InstrumentSearch instrument_search) {
      this.instrument_search = instrument_search;
      return this;
    }

    public Builder entry_method(String entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder payment_instrument(PaymentInstrument payment_instrument) {
      this.payment_instrument = payment_instrument;
      return this;
    }

    @Override
    public GetBillsRequest build() {
      // The unknown fields added by decode or newBuilder become the message's extra bytes.
      return new GetBillsRequest(query_string, instrument_search, entry_method, payment_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillsRequest extends ProtoAdapter<GetBillsRequest> {
    ProtoAdapter_GetBillsRequest() {
      // LENGTH_DELIMITED makes a nested copy of this message appear as a length prefix followed by
      // its body.
      super(FieldEncoding.LENGTH_DELIMITED, GetBillsRequest.class);
    }

    @Override
    public int encodedSize(GetBillsRequest value) {
      // Must equal the byte count encode produces, because a parent writes it as the length
      // prefix. Null fields add 0. For example, query_string "ab" alone is 1 key byte + 1 length
      // byte + 2 bytes = 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string)
          + GetBillsRequest.InstrumentSearch.ADAPTER.encodedSizeWithTag(2, value.instrument_search)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.entry_method)
          + PaymentInstrument.ADAPTER.encodedSizeWithTag(4, value.payment_instrument)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillsRequest value) throws IOException {
      // Fields are written in tag order and nulls are skipped. Unknown-field bytes follow at the
      // end exactly as stored.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
      GetBillsRequest.InstrumentSearch.ADAPTER.encodeWithTag(writer, 2, value.instrument_search);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.entry_method);
      PaymentInstrument.ADAPTER.encodeWithTag(writer, 4, value.payment_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage. nextTag yields -1 when this
      // message's bytes end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one wins. For the nested
          // messages at tags 2 and 4, a later copy replaces the earlier one instead of merging.
          case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.instrument_search(GetBillsRequest.InstrumentSearch.ADAPTER.decode(reader)); break;
          case 3: builder.entry_method(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
          default: {
            // For an unrecognized tag, the wire type picks the raw decoder, and the value is
            // stored as an unknown field, so extra tags do not stop decoding.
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
    public GetBillsRequest redact(GetBillsRequest value) {
      // Works on a copy. The two strings are kept, each non-null nested message goes through its
      // own adapter's redact, and unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.instrument_search != null) builder.instrument_search = GetBillsRequest.InstrumentSearch.ADAPTER.redact(builder.instrument_search);
      // Whatever PaymentInstrument's own redaction removes is decided by that type's adapter.
      if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Two strings embedded at tag 2 of the outer request and of QueryParams; both reach it through
   * this ADAPTER.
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
      // Unknown fields count, so two decoded copies with different extra tags are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(entry_method, o.entry_method)
          && Internal.equals(payment_instrument, o.payment_instrument);
    }

    @Override
    public int hashCode() {
      // Cached the same way as the outer hash. With only entry_method set, the result is (u*37 +
      // e)*37, where u is the unknown-field hash and e is the entry_method hash.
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
        // A parent writes this total as the length prefix. It is 0 when both strings are null and
        // there are no unknown fields, in which case the parent writes just the key and a zero
        // length.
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
        // Tags 1 and 2 set the strings, and anything else is saved as an unknown field. A repeated
        // tag keeps its last value.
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
        // With no nested messages, only the unknown fields are removed; both strings survive.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Pairs a query string at tag 1 with an InstrumentSearch at tag 2, matching the outer request's
   * tags for those two fields. The outer request's bytes therefore decode here with those fields
   * in place, and tags 3 and 4 become unknown fields.
   */
  public static final class QueryParams extends Message<QueryParams, QueryParams.Builder> {
    public static final ProtoAdapter<QueryParams> ADAPTER = new ProtoAdapter_QueryParams();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_QUERY_STRING = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String query_string;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.GetBillsRequest$InstrumentSearch#ADAPTER"
    )
    public final GetBillsRequest.InstrumentSearch instrument_search;

    public QueryParams(String query_string, GetBillsRequest.InstrumentSearch instrument_search) {
      this(query_string, instrument_search, ByteString.EMPTY);
    }

    /**
     * Both fields may be null. The InstrumentSearch is stored as given.
     */
    public QueryParams(String query_string, GetBillsRequest.InstrumentSearch instrument_search, ByteString unknownFields) {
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
      if (!(other instanceof QueryParams)) return false;
      QueryParams o = (QueryParams) other;
      // Equality reaches into InstrumentSearch.equals, so the unknown fields of the inner message
      // count as well.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(query_string, o.query_string)
          && Internal.equals(instrument_search, o.instrument_search);
    }

    @Override
    public int hashCode() {
      // Cached in super.hashCode, with 0 meaning not yet computed; the query_string hash is scaled
      // by 37 once more than the nested message's hash.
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
      // The nested message prints through its own toString inside the braces.
      return builder.replace(0, 2, "QueryParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QueryParams, Builder> {
      public String query_string;

      public GetBillsRequest.InstrumentSearch instrument_search;

      public Builder() {
      }

      public Builder query_string(String query_string) {
        this.query_string = query_string;
        return this;
      }

      public Builder instrument_search(GetBillsRequest.InstrumentSearch instrument_search) {
        this.instrument_search = instrument_search;
        return this;
      }

      @Override
      public QueryParams build() {
        return new QueryParams(query_string, instrument_search, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_QueryParams extends ProtoAdapter<QueryParams> {
      ProtoAdapter_QueryParams() {
        super(FieldEncoding.LENGTH_DELIMITED, QueryParams.class);
      }

      @Override
      public int encodedSize(QueryParams value) {
        // The nested size includes its own key and length prefix as computed by the
        // InstrumentSearch adapter.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string)
            + GetBillsRequest.InstrumentSearch.ADAPTER.encodedSizeWithTag(2, value.instrument_search)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, QueryParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
        GetBillsRequest.InstrumentSearch.ADAPTER.encodeWithTag(writer, 2, value.instrument_search);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public QueryParams decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
            // The nested adapter reads the whole InstrumentSearch before control returns to this
            // loop.
            case 2: builder.instrument_search(GetBillsRequest.InstrumentSearch.ADAPTER.decode(reader)); break;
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
      public QueryParams redact(QueryParams value) {
        Builder builder = value.newBuilder();
        // Only a present nested message is redacted, and unknown fields are dropped afterwards.
        if (builder.instrument_search != null) builder.instrument_search = GetBillsRequest.InstrumentSearch.ADAPTER.redact(builder.instrument_search);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
