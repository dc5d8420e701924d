/*
 * Carries an instant-deposit fee breakdown as an immutable message: a rate in basis points, a
 * fixed Money amount and a total Money amount. Builder collects these and any unknown-field bytes
 * before build calls the full constructor, and newBuilder copies a message back into a Builder.
 * The nested adapter writes tags 1 to 3 in order, then the unknown bytes, and decode rebuilds the
 * message through a Builder while keeping unrecognised tags. redact runs both Money fields through
 * Money's own adapter and drops the unknown bytes.
 */
package com.squareup.protos.client.deposits;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.Money;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetInstantDepositFeeDetailsResponse extends Message<GetInstantDepositFeeDetailsResponse, GetInstantDepositFeeDetailsResponse.Builder> {
  public static final ProtoAdapter<GetInstantDepositFeeDetailsResponse> ADAPTER = new ProtoAdapter_GetInstantDepositFeeDetailsResponse();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_FEE_BASIS_POINTS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_FEE_FIXED_AMOUNT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * This default is not applied by the constructors or by build, so an unset fee_basis_points
   * stays null. As a worked number, 150 basis points is 1.5 percent, which on an amount of 20000
   * units is 300.
   */
  public static final Integer DEFAULT_FEE_BASIS_POINTS = 0;

  /**
   * Fee expressed in basis points, or 1/100 of 1 percent.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer fee_basis_points;

  /**
   * Fixed fee amount.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fee_fixed_amount;

  /**
   * Total fee amount.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fee_total_amount;

  public GetInstantDepositFeeDetailsResponse(Integer fee_basis_points, Money fee_fixed_amount, Money fee_total_amount) {
    this(fee_basis_points, fee_fixed_amount, fee_total_amount, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, nulls included, and no relation between the total, the
   * fixed amount and the rate is enforced.
   */
  public GetInstantDepositFeeDetailsResponse(Integer fee_basis_points, Money fee_fixed_amount, Money fee_total_amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fee_basis_points = fee_basis_points;
    this.fee_fixed_amount = fee_fixed_amount;
    this.fee_total_amount = fee_total_amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fee_basis_points = fee_basis_points;
    builder.fee_fixed_amount = fee_fixed_amount;
    builder.fee_total_amount = fee_total_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInstantDepositFeeDetailsResponse)) return false;
    GetInstantDepositFeeDetailsResponse o = (GetInstantDepositFeeDetailsResponse) other;
    // Unknown bytes are compared first, then each field through Internal.equals, which treats two
    // nulls as equal; comparing the Money fields is left to Money.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fee_basis_points, o.fee_basis_points)
        && Internal.equals(fee_fixed_amount, o.fee_fixed_amount)
        && Internal.equals(fee_total_amount, o.fee_total_amount);
  }

  @Override
  public int hashCode() {
    // The cached value lives in the base class's hashCode field, and 0 marks it as not computed;
    // each step multiplies by 37 and adds the next field's hash, using 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fee_basis_points != null ? fee_basis_points.hashCode() : 0);
      result = result * 37 + (fee_fixed_amount != null ? fee_fixed_amount.hashCode() : 0);
      result = result * 37 + (fee_total_amount != null ? fee_total_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fee_basis_points != null) builder.append(", fee_basis_points=").append(fee_basis_points);
    if (fee_fixed_amount != null) builder.append(", fee_fixed_amount=").append(fee_fixed_amount);
    if (fee_total_amount != null) builder.append(", fee_total_amount=").append(fee_total_amount);
    // This strips the leading ", " left by the first present field: with only fee_basis_points set
    // to 250, the text ", fee_basis_points=250" becomes
    // "GetInstantDepositFeeDetailsResponse{fee_basis_points=250}".
    return builder.replace(0, 2, "GetInstantDepositFeeDetailsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetInstantDepositFeeDetailsResponse, Builder> {
    public Integer fee_basis_points;

    public Money fee_fixed_amount;

    public Money fee_total_amount;

    public Builder() {
    }

    /**
     * Fee expressed in basis points, or 1/100 of 1 percent.
     */
    public Builder fee_basis_points(Integer fee_basis_points) {
      this.fee_basis_points = fee_basis_points;
      return this;
    }

    /**
     * Fixed fee amount.
     */
    public Builder fee_fixed_amount(Money fee_fixed_amount) {
      this.fee_fixed_amount = fee_fixed_amount;
      return this;
    }

    /**
     * Total fee amount.
     */
    public Builder fee_total_amount(Money fee_total_amount) {
      this.fee_total_amount = fee_total_amount;
      return this;
    }

    @Override
    public GetInstantDepositFeeDetailsResponse build() {
      return new GetInstantDepositFeeDetailsResponse(fee_basis_points, fee_fixed_amount, fee_total_amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInstantDepositFeeDetailsResponse extends ProtoAdapter<GetInstantDepositFeeDetailsResponse> {
    public ProtoAdapter_GetInstantDepositFeeDetailsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInstantDepositFeeDetailsResponse.class);
    }

    @Override
    public int encodedSize(GetInstantDepositFeeDetailsResponse value) {
      // UINT32 sizes the Integer as a varint, and each Money field counts its tag, length prefix
      // and nested bytes; the total must match what encode writes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.fee_basis_points)
          + Money.ADAPTER.encodedSizeWithTag(2, value.fee_fixed_amount)
          + Money.ADAPTER.encodedSizeWithTag(3, value.fee_total_amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInstantDepositFeeDetailsResponse value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fee_basis_points);
      Money.ADAPTER.encodeWithTag(writer, 2, value.fee_fixed_amount);
      Money.ADAPTER.encodeWithTag(writer, 3, value.fee_total_amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInstantDepositFeeDetailsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. A tag seen twice keeps its last value, so for a
      // Money tag the later message replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Wire holds uint32 in a Java Integer, so a rate above 2147483647 reads back as a
          // negative number.
          case 1: builder.fee_basis_points(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.fee_fixed_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.fee_total_amount(Money.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are decoded raw by their wire encoding and kept as unknown
            // fields, and encode writes them back after the known fields.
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
    public GetInstantDepositFeeDetailsResponse redact(GetInstantDepositFeeDetailsResponse value) {
      Builder builder = value.newBuilder();
      // Each present Money field is replaced by whatever Money's adapter returns from redact, and
      // null fields are skipped. fee_basis_points is kept unchanged, and the unknown bytes are
      // then cleared, so only the three declared fields remain.
      if (builder.fee_fixed_amount != null) builder.fee_fixed_amount = Money.ADAPTER.redact(builder.fee_fixed_amount);
      if (builder.fee_total_amount != null) builder.fee_total_amount = Money.ADAPTER.redact(builder.fee_total_amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
