/*
 * Carries the merchant token and employee token for a lookup of an employee's open timecard and
 * break, as an immutable Wire protobuf message with string fields under tags 1 and 2. Builder or
 * the nested adapter's decode creates instances, and decode keeps unrecognised tags as
 * unknown-field bytes. encode writes the two tokens in tag order and then those bytes, and
 * encodedSize reports the same total.
 */
package com.squareup.protos.client.timecards;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Fetches the open timecard and its corresponding break for the specified employee.
 */
public final class GetOpenTimecardAndBreakForEmployeeRequest extends Message<GetOpenTimecardAndBreakForEmployeeRequest, GetOpenTimecardAndBreakForEmployeeRequest.Builder> {
  public static final ProtoAdapter<GetOpenTimecardAndBreakForEmployeeRequest> ADAPTER = new ProtoAdapter_GetOpenTimecardAndBreakForEmployeeRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Schema option records marking each token not_empty, built once and held as constants.
   */
  public static final FieldOptions FIELD_OPTIONS_MERCHANT_TOKEN = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_EMPLOYEE_TOKEN = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Neither the constructors nor decode apply these defaults; a token absent from the wire stays
   * null, and a caller wanting the default must substitute it.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  /**
   * The merchant this request applies to.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * The token of the employee whose open timecard and break you want to get.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  public GetOpenTimecardAndBreakForEmployeeRequest(String merchant_token, String employee_token) {
    // Starts with no unknown fields, so the message encodes only the two tokens.
    this(merchant_token, employee_token, ByteString.EMPTY);
  }

  public GetOpenTimecardAndBreakForEmployeeRequest(String merchant_token, String employee_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.employee_token = employee_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.employee_token = employee_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOpenTimecardAndBreakForEmployeeRequest)) return false;
    GetOpenTimecardAndBreakForEmployeeRequest o = (GetOpenTimecardAndBreakForEmployeeRequest) other;
    // Tokens compare by string content through Internal.equals, which treats two nulls as equal;
    // differing unknown bytes also make two requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(employee_token, o.employee_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field and computed once unless the result is 0. With
    // unknown-field hash U, merchant hash M and a null employee token, the result is (U*37 + M)*37
    // + 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (employee_token != null) builder.append(", employee_token=").append(employee_token);
    // The leading ", " of the first appended field is replaced by the type name and brace; when
    // both tokens are null the empty buffer becomes "GetOpenTimecardAndBreakForEmployeeRequest{}".
    // Token values are printed in full.
    return builder.replace(0, 2, "GetOpenTimecardAndBreakForEmployeeRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_GetOpenTimecardAndBreakForEmployeeRequest extends ProtoAdapter<GetOpenTimecardAndBreakForEmployeeRequest> {
    public ProtoAdapter_GetOpenTimecardAndBreakForEmployeeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOpenTimecardAndBreakForEmployeeRequest.class);
    }

    @Override
    public int encodedSize(GetOpenTimecardAndBreakForEmployeeRequest value) {
      // Must stay in step with encode: each tagged string plus the preserved unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.employee_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOpenTimecardAndBreakForEmployeeRequest value) throws IOException {
      // Known fields go out in tag order and the unknown bytes are appended verbatim after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.employee_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOpenTimecardAndBreakForEmployeeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1; a repeated tag replaces the earlier value, so the last one
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 or 2 is read with the raw adapter for its wire type and saved
            // so it is written back on encode.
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
    public GetOpenTimecardAndBreakForEmployeeRequest redact(GetOpenTimecardAndBreakForEmployeeRequest value) {
      // Neither token is altered by redaction; only unknown fields are cleared, so the redacted
      // copy still carries both tokens.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetOpenTimecardAndBreakForEmployeeRequest, Builder> {
    public String merchant_token;

    public String employee_token;

    public Builder() {
    }

    /**
     * The merchant this request applies to.
     */
    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * The token of the employee whose open timecard and break you want to get.
     */
    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    @Override
    public GetOpenTimecardAndBreakForEmployeeRequest build() {
      // Includes unknown fields gathered through addUnknownField during decode or copied in by
      // newBuilder.
      return new GetOpenTimecardAndBreakForEmployeeRequest(merchant_token, employee_token, super.buildUnknownFields());
    }
  }
}
