/*
 * Defines the request for listing invoices, with paging, filter, sort and archive fields, and the
 * adapter that turns it into protocol buffer bytes and back. Messages are immutable. Callers fill
 * a Builder, whose build() passes every field plus the collected unknown fields to the full
 * constructor, and newBuilder() goes the other way to edit a copy. The nested adapter encodes
 * fields by their WireField tags, decodes by filling a fresh Builder tag by tag, and redacts by
 * rebuilding through newBuilder(). The tags in the annotations, encodedSize, encode and decode
 * must stay in step, or sizes and bytes disagree.
 */
package com.squareup.protos.client.invoice;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.time.DateTimeInterval;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Holds twelve optional fields, tags 1 through 12, plus the unknown fields inherited from Message.
 * Those unknown fields let bytes with tags this class does not know survive a decode and
 * re-encode.
 */
public final class ListInvoicesRequest extends Message<ListInvoicesRequest, ListInvoicesRequest.Builder> {
  /**
   * One adapter is shared by every instance and passed to the Message superclass by the
   * constructor. It is the first static field, so it is set before any other static initialiser
   * could build an instance.
   */
  public static final ProtoAdapter<ListInvoicesRequest> ADAPTER = new ProtoAdapter_ListInvoicesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the scalar fields. The constructors and Builder store null as given and
   * never substitute these, so a field left unset stays null in the message and is left out of the
   * encoding.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  public static final Boolean DEFAULT_SORT_ASCENDING = true;

  public static final StateFilter DEFAULT_STATE_FILTER = StateFilter.UNKNOWN;

  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_PARENT_SERIES_TOKEN = "";

  public static final Boolean DEFAULT_CHECK_ARCHIVE_FOR_MATCHES = false;

  public static final Boolean DEFAULT_INCLUDE_ARCHIVED = false;

  public static final String DEFAULT_PAGING_KEY = "";

  public static final String DEFAULT_QUERY = "";

  /**
   * Field option metadata built once at class load. Each of the six blocks wraps a list of
   * AppVersionRange entries, each set only with a since value, in an AppVersionRanges and then a
   * FieldOptions. There is one block per field named in the constant.
   */
  public static final FieldOptions FIELD_OPTIONS_STATE_FILTER;
  static {
    FIELD_OPTIONS_STATE_FILTER = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.73").build(),new AppVersionRange.Builder().since("4.73").build())).build()).build();
  }

  public static final FieldOptions FIELD_OPTIONS_CONTACT_TOKEN;
  static {
    FIELD_OPTIONS_CONTACT_TOKEN = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.78").build())).build()).build();
  }

  public static final FieldOptions FIELD_OPTIONS_DATE_RANGE;
  static {
    FIELD_OPTIONS_DATE_RANGE = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.78").build())).build()).build();
  }

  public static final FieldOptions FIELD_OPTIONS_PARENT_SERIES_TOKEN;
  static {
    FIELD_OPTIONS_PARENT_SERIES_TOKEN = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.79").build(),new AppVersionRange.Builder().since("4.79").build())).build()).build();
  }

  public static final FieldOptions FIELD_OPTIONS_CHECK_ARCHIVE_FOR_MATCHES;
  static {
    FIELD_OPTIONS_CHECK_ARCHIVE_FOR_MATCHES = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("5.14").build(),new AppVersionRange.Builder().since("5.14").build())).build()).build();
  }

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_ARCHIVED;
  static {
    FIELD_OPTIONS_INCLUDE_ARCHIVED = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("5.14").build(),new AppVersionRange.Builder().since("5.14").build())).build()).build();
  }

  /**
   * An identifier for the position in a page.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  /**
   * An optional restriction on the number of invoices to return.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * An optional query parameter.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  /**
   * If present, only return invoices whose InvoiceDisplayDetails.display_state is
   * one of the provided DisplayStates.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceDisplayDetails.DisplayState> display_state_filter;

  /**
   * If false, sort by descending creation time, else by ascending creation time.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sort_ascending;

  /**
   * If present, only return the single invoice with the provided ID pair.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair invoice_id_pair;

  /**
   * If present, only return invoices filtered by the given state.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.invoice.StateFilter#ADAPTER"
  )
  public final StateFilter state_filter;

  /**
   * If present, only return invoices for the contact with the provided contact token.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * If present, only return invoices that occurred in the given time interval.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.DateTimeInterval#ADAPTER"
  )
  public final DateTimeInterval date_range;

  /**
   * If present, only return recurring series invoices for the series with the provided
   * token.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String parent_series_token;

  /**
   * Optional. See CreateInvoiceRequest#check_archive_for_matches.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean check_archive_for_matches;

  /**
   * Optional. Whether archived invoices are included.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_archived;

  /**
   * Convenience constructor for messages with no unknown fields. It delegates with
   * ByteString.EMPTY, so all field handling lives in the full constructor.
   */
  public ListInvoicesRequest(String paging_key, Integer limit, String query,
      List<InvoiceDisplayDetails.DisplayState> display_state_filter, Boolean sort_ascending,
      IdPair invoice_id_pair, StateFilter state_filter, String contact_token,
      DateTimeInterval date_range, String parent_series_token, Boolean check_archive_for_matches,
      Boolean include_archived) {
    this(paging_key, limit, query, display_state_filter, sort_ascending, invoice_id_pair, state_filter, contact_token, date_range, parent_series_token, check_archive_for_matches, include_archived, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(). It stores scalar and nested message fields as given,
   * null included, and processes only the repeated list.
   */
  public ListInvoicesRequest(String paging_key, Integer limit, String query,
      List<InvoiceDisplayDetails.DisplayState> display_state_filter, Boolean sort_ascending,
      IdPair invoice_id_pair, StateFilter state_filter, String contact_token,
      DateTimeInterval date_range, String parent_series_token, Boolean check_archive_for_matches,
      Boolean include_archived, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.paging_key = paging_key;
    this.limit = limit;
    this.query = query;
    // Internal.immutableCopyOf gives the message its own unmodifiable list, so later changes to
    // the Builder's list do not reach this message. equals, hashCode and toString use this field
    // without a null check.
    this.display_state_filter = Internal.immutableCopyOf("display_state_filter", display_state_filter);
    this.sort_ascending = sort_ascending;
    this.invoice_id_pair = invoice_id_pair;
    this.state_filter = state_filter;
    this.contact_token = contact_token;
    this.date_range = date_range;
    this.parent_series_token = parent_series_token;
    this.check_archive_for_matches = check_archive_for_matches;
    this.include_archived = include_archived;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a fresh Builder so callers can change a copy. The message itself is
    // never altered.
    Builder builder = new Builder();
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.query = query;
    // Copied into a mutable list because the message's own list is unmodifiable, while Builder
    // users may add to the list in place.
    builder.display_state_filter = Internal.copyOf("display_state_filter", display_state_filter);
    builder.sort_ascending = sort_ascending;
    builder.invoice_id_pair = invoice_id_pair;
    builder.state_filter = state_filter;
    builder.contact_token = contact_token;
    builder.date_range = date_range;
    builder.parent_series_token = parent_series_token;
    builder.check_archive_for_matches = check_archive_for_matches;
    builder.include_archived = include_archived;
    // Unknown fields are carried over, so a decode, edit and re-encode still keeps bytes for tags
    // this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut first. Any object that is not a ListInvoicesRequest is unequal, and so is
    // null, since instanceof is false for null.
    if (other == this) return true;
    if (!(other instanceof ListInvoicesRequest)) return false;
    ListInvoicesRequest o = (ListInvoicesRequest) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised bytes are unequal. Nullable fields go through Internal.equals, while
    // display_state_filter is compared directly because the constructor assigns it from
    // immutableCopyOf.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit)
        && Internal.equals(query, o.query)
        && display_state_filter.equals(o.display_state_filter)
        && Internal.equals(sort_ascending, o.sort_ascending)
        && Internal.equals(invoice_id_pair, o.invoice_id_pair)
        && Internal.equals(state_filter, o.state_filter)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(date_range, o.date_range)
        && Internal.equals(parent_series_token, o.parent_series_token)
        && Internal.equals(check_archive_for_matches, o.check_archive_for_matches)
        && Internal.equals(include_archived, o.include_archived);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is recomputed on every call, which yields the same value
    // because the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash in tag order, with null counting
      // as 0 and int overflow simply wrapping. For example, from a running value r, a null
      // paging_key gives r*37, and then limit 5 gives r*37*37 + 5, because Integer.hashCode of 5
      // is 5.
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + display_state_filter.hashCode();
      result = result * 37 + (sort_ascending != null ? sort_ascending.hashCode() : 0);
      result = result * 37 + (invoice_id_pair != null ? invoice_id_pair.hashCode() : 0);
      result = result * 37 + (state_filter != null ? state_filter.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (date_range != null ? date_range.hashCode() : 0);
      result = result * 37 + (parent_series_token != null ? parent_series_token.hashCode() : 0);
      result = result * 37 + (check_archive_for_matches != null ? check_archive_for_matches.hashCode() : 0);
      result = result * 37 + (include_archived != null ? include_archived.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading comma and space. Null fields are skipped, and
    // so is an empty display_state_filter.
    StringBuilder builder = new StringBuilder();
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    if (limit != null) builder.append(", limit=").append(limit);
    if (query != null) builder.append(", query=").append(query);
    if (!display_state_filter.isEmpty()) builder.append(", display_state_filter=").append(display_state_filter);
    if (sort_ascending != null) builder.append(", sort_ascending=").append(sort_ascending);
    if (invoice_id_pair != null) builder.append(", invoice_id_pair=").append(invoice_id_pair);
    if (state_filter != null) builder.append(", state_filter=").append(state_filter);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (date_range != null) builder.append(", date_range=").append(date_range);
    if (parent_series_token != null) builder.append(", parent_series_token=").append(parent_series_token);
    if (check_archive_for_matches != null) builder.append(", check_archive_for_matches=").append(check_archive_for_matches);
    if (include_archived != null) builder.append(", include_archived=").append(include_archived);
    // replace(0, 2, ...) swaps the first leading comma and space for the class name and brace.
    // With only limit 10 set, ", limit=10" becomes "ListInvoicesRequest{limit=10}". With nothing
    // set the buffer is empty, replace clamps the end to the length, and the result is
    // "ListInvoicesRequest{}".
    return builder.replace(0, 2, "ListInvoicesRequest{").append('}').toString();
  }

  /**
   * Converts between ListInvoicesRequest and wire bytes. The message is declared LENGTH_DELIMITED,
   * which is how it appears when nested inside another message.
   */
  private static final class ProtoAdapter_ListInvoicesRequest extends ProtoAdapter<ListInvoicesRequest> {
    public ProtoAdapter_ListInvoicesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoicesRequest.class);
    }

    @Override
    public int encodedSize(ListInvoicesRequest value) {
      // Sums each field's tagged size plus the raw unknown bytes. A null field or an empty
      // repeated list adds nothing. The tags and adapters here must match those in encode, or the
      // length written before a nested message will not match its bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.paging_key)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.query)
          + InvoiceDisplayDetails.DisplayState.ADAPTER.asRepeated().encodedSizeWithTag(4, value.display_state_filter)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.sort_ascending)
          + IdPair.ADAPTER.encodedSizeWithTag(6, value.invoice_id_pair)
          + StateFilter.ADAPTER.encodedSizeWithTag(7, value.state_filter)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.contact_token)
          + DateTimeInterval.ADAPTER.encodedSizeWithTag(9, value.date_range)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.parent_series_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.check_archive_for_matches)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.include_archived)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoicesRequest value) throws IOException {
      // Fields are written in tag order with the same adapters as encodedSize. Null fields are
      // skipped by the adapters.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query);
      // Each element of the repeated enum list is written as its own tag 4 entry.
      InvoiceDisplayDetails.DisplayState.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.display_state_filter);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.sort_ascending);
      IdPair.ADAPTER.encodeWithTag(writer, 6, value.invoice_id_pair);
      StateFilter.ADAPTER.encodeWithTag(writer, 7, value.state_filter);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.contact_token);
      DateTimeInterval.ADAPTER.encodeWithTag(writer, 9, value.date_range);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.parent_series_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.check_archive_for_matches);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.include_archived);
      // Unknown fields kept from decoding go last, as raw bytes that already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoicesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive after the loop. nextTag returns
      // -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen more than once overwrites the earlier value through the setter, so
          // the last occurrence wins.
          case 1: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 4 entry adds one element. A number with no matching DisplayState is not
          // dropped: it is kept as a VARINT unknown field under tag 4, so re-encoding still sends
          // it.
          case 4: try {
            builder.display_state_filter.add(InvoiceDisplayDetails.DisplayState.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          } break;
          case 5: builder.sort_ascending(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.invoice_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // Same rule for state_filter. An unrecognised number goes to unknown fields, and
          // state_filter stays unset or keeps any earlier decoded value.
          case 7: try {
            builder.state_filter(StateFilter.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          } break;
          case 8: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.date_range(DateTimeInterval.ADAPTER.decode(reader)); break;
          case 10: builder.parent_series_token(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.check_archive_for_matches(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.include_archived(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags this class does not know are read raw, using the encoding peeked from the wire,
          // and stored as unknown fields. They survive re-encoding instead of failing the decode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage before the Builder turns the collected fields
      // into a message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ListInvoicesRequest redact(ListInvoicesRequest value) {
      // Redaction works on a copy made by newBuilder, so the input message is left untouched.
      Builder builder = value.newBuilder();
      // Only the two nested message fields are passed to their own adapters' redact. Every string,
      // number, boolean and enum field here is copied unchanged.
      if (builder.invoice_id_pair != null) builder.invoice_id_pair = IdPair.ADAPTER.redact(builder.invoice_id_pair);
      if (builder.date_range != null) builder.date_range = DateTimeInterval.ADAPTER.redact(builder.date_range);
      // Unknown fields are dropped, so the redacted result holds only fields that went through
      // this method.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of the message. Fields are public and can be set directly, as newBuilder,
   * decode and redact do, or through the chaining setters. build() may be called with any field
   * unset.
   */
  public static final class Builder extends Message.Builder<ListInvoicesRequest, Builder> {
    public String paging_key;

    public Integer limit;

    public String query;

    public List<InvoiceDisplayDetails.DisplayState> display_state_filter;

    public Boolean sort_ascending;

    public IdPair invoice_id_pair;

    public StateFilter state_filter;

    public String contact_token;

    public DateTimeInterval date_range;

    public String parent_series_token;

    public Boolean check_archive_for_matches;

    public Boolean include_archived;

    public Builder() {
      // The list starts empty and mutable, so decode can add elements in place and build() never
      // gets a null list from a fresh Builder.
      display_state_filter = Internal.newMutableList();
    }

    /**
     * An identifier for the position in a page.
     */
    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    /**
     * An optional restriction on the number of invoices to return.
     */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * An optional query parameter.
     */
    public Builder query(String query) {
      this.query = query;
      return this;
    }

    /**
     * If present, only return invoices whose InvoiceDisplayDetails.display_state is
     * one of the provided DisplayStates.
     */
    public Builder display_state_filter(List<InvoiceDisplayDetails.DisplayState> display_state_filter) {
      // Checks that the list has no null elements before storing it. The list is kept by
      // reference, so later changes by the caller show up until build() copies it.
      Internal.checkElementsNotNull(display_state_filter);
      this.display_state_filter = display_state_filter;
      return this;
    }

    /**
     * If false, sort by descending creation time, else by ascending creation time.
     */
    public Builder sort_ascending(Boolean sort_ascending) {
      this.sort_ascending = sort_ascending;
      return this;
    }

    /**
     * If present, only return the single invoice with the provided ID pair.
     */
    public Builder invoice_id_pair(IdPair invoice_id_pair) {
      this.invoice_id_pair = invoice_id_pair;
      return this;
    }

    /**
     * If present, only return invoices filtered by the given state.
     */
    public Builder state_filter(StateFilter state_filter) {
      this.state_filter = state_filter;
      return this;
    }

    /**
     * If present, only return invoices for the contact with the provided contact token.
     */
    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    /**
     * If present, only return invoices that occurred in the given time interval.
     */
    public Builder date_range(DateTimeInterval date_range) {
      this.date_range = date_range;
      return this;
    }

    /**
     * If present, only return recurring series invoices for the series with the provided
     * token.
     */
    public Builder parent_series_token(String parent_series_token) {
      this.parent_series_token = parent_series_token;
      return this;
    }

    /**
     * Optional. See CreateInvoiceRequest#check_archive_for_matches.
     */
    public Builder check_archive_for_matches(Boolean check_archive_for_matches) {
      this.check_archive_for_matches = check_archive_for_matches;
      return this;
    }

    /**
     * Optional. Whether archived invoices are included.
     */
    public Builder include_archived(Boolean include_archived) {
      this.include_archived = include_archived;
      return this;
    }

    @Override
    public ListInvoicesRequest build() {
      // Passes every field to the full constructor, along with the unknown fields gathered by
      // addUnknownField and addUnknownFields. The constructor copies the list, so reusing this
      // Builder afterwards does not change the built message.
      return new ListInvoicesRequest(paging_key, limit, query, display_state_filter, sort_ascending, invoice_id_pair, state_filter, contact_token, date_range, parent_series_token, check_archive_for_matches, include_archived, super.buildUnknownFields());
    }
  }
}
