/*
 * Carries reporting request parameters as a protobuf message: a merchant token, a repeated list of
 * further tokens, begin and end DateTime values and a zone name. Builder collects the values and
 * the constructor fixes them into the message. ADAPTER reads and writes the message, keeping
 * unrecognised tags as unknown fields so they survive a round trip. redact runs both times through
 * DateTime's own redaction and drops the unknown fields.
 */
package com.squareup.protos.beemo.api.v2.reporting;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.common.time.DateTime;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class RequestParams extends Message<RequestParams, RequestParams.Builder> {
  public static final ProtoAdapter<RequestParams> ADAPTER = new ProtoAdapter_RequestParams();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_BEGIN_TIME = "";

  public static final String DEFAULT_END_TIME = "";

  public static final String DEFAULT_TZ_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Tag 2 is repeated, so each occurrence on the wire adds one element. equals, hashCode and
   * toString use this field without a null check.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> subunit_merchant_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime begin_time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime end_time;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tz_name;

  public RequestParams(String merchant_token, List<String> subunit_merchant_token, DateTime begin_time, DateTime end_time, String tz_name) {
    this(merchant_token, subunit_merchant_token, begin_time, end_time, tz_name, ByteString.EMPTY);
  }

  public RequestParams(String merchant_token, List<String> subunit_merchant_token, DateTime begin_time, DateTime end_time, String tz_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    // Stores what Internal.immutableCopyOf returns for the given list, so later code relies on
    // this field always holding a list.
    this.subunit_merchant_token = Internal.immutableCopyOf("subunit_merchant_token", subunit_merchant_token);
    this.begin_time = begin_time;
    this.end_time = end_time;
    this.tz_name = tz_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    // The builder receives Internal.copyOf of the list. The remaining fields are passed across as
    // the same references.
    builder.subunit_merchant_token = Internal.copyOf("subunit_merchant_token", subunit_merchant_token);
    builder.begin_time = begin_time;
    builder.end_time = end_time;
    builder.tz_name = tz_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestParams)) return false;
    RequestParams o = (RequestParams) other;
    // Unknown bytes are compared first. Nullable fields go through Internal.equals, and the list
    // uses its own equals, so element order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && subunit_merchant_token.equals(o.subunit_merchant_token)
        && Internal.equals(begin_time, o.begin_time)
        && Internal.equals(end_time, o.end_time)
        && Internal.equals(tz_name, o.tz_name);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. For example, an
      // unknown-field hash of 2 and a token hash of 3 give 2*37+3 = 77 before the list is mixed
      // in. int overflow simply wraps.
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + subunit_merchant_token.hashCode();
      result = result * 37 + (begin_time != null ? begin_time.hashCode() : 0);
      result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
      result = result * 37 + (tz_name != null ? tz_name.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    // An empty list is left out, just as null single fields are.
    if (!subunit_merchant_token.isEmpty()) builder.append(", subunit_merchant_token=").append(subunit_merchant_token);
    if (begin_time != null) builder.append(", begin_time=").append(begin_time);
    if (end_time != null) builder.append(", end_time=").append(end_time);
    if (tz_name != null) builder.append(", tz_name=").append(tz_name);
    // Each field present adds ", name=value", and replacing the first two characters turns the
    // leading ", " into the prefix. A merchant_token of m alone therefore gives
    // RequestParams{merchant_token=m}.
    return builder.replace(0, 2, "RequestParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RequestParams, Builder> {
    public String merchant_token;

    public List<String> subunit_merchant_token;

    public DateTime begin_time;

    public DateTime end_time;

    public String tz_name;

    public Builder() {
      // Starts with a mutable list so that decode can add repeated elements one at a time.
      subunit_merchant_token = Internal.newMutableList();
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder subunit_merchant_token(List<String> subunit_merchant_token) {
      // Rejects null elements. The given list then replaces the current one rather than being
      // appended to it.
      Internal.checkElementsNotNull(subunit_merchant_token);
      this.subunit_merchant_token = subunit_merchant_token;
      return this;
    }

    public Builder begin_time(DateTime begin_time) {
      this.begin_time = begin_time;
      return this;
    }

    public Builder end_time(DateTime end_time) {
      this.end_time = end_time;
      return this;
    }

    public Builder tz_name(String tz_name) {
      this.tz_name = tz_name;
      return this;
    }

    @Override
    public RequestParams build() {
      return new RequestParams(merchant_token, subunit_merchant_token, begin_time, end_time, tz_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RequestParams extends ProtoAdapter<RequestParams> {
    ProtoAdapter_RequestParams() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestParams.class);
    }

    @Override
    public int encodedSize(RequestParams value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.subunit_merchant_token)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.begin_time)
          + DateTime.ADAPTER.encodedSizeWithTag(4, value.end_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tz_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestParams value) throws IOException {
      // Fields are written in tag order and the kept unknown bytes come last. A null single field
      // writes nothing, and encodedSize skips the same fields, so the two stay in step.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.subunit_merchant_token);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.begin_time);
      DateTime.ADAPTER.encodeWithTag(writer, 4, value.end_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tz_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. Each tag 2 appends, while a repeated tag 1, 3, 4 or 5
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.subunit_merchant_token.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.begin_time(DateTime.ADAPTER.decode(reader)); break;
          case 4: builder.end_time(DateTime.ADAPTER.decode(reader)); break;
          case 5: builder.tz_name(ProtoAdapter.STRING.decode(reader)); break;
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
    public RequestParams redact(RequestParams value) {
      Builder builder = value.newBuilder();
      // Only the two DateTime fields pass through DateTime's redaction. The token strings and the
      // zone name are carried over as they are, and the unknown fields are cleared.
      if (builder.begin_time != null) builder.begin_time = DateTime.ADAPTER.redact(builder.begin_time);
      if (builder.end_time != null) builder.end_time = DateTime.ADAPTER.redact(builder.end_time);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
