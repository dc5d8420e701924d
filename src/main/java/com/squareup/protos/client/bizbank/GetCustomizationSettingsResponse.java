/*
 * Defines an immutable Wire protobuf message for a customization-settings response: an owner and
 * business name, an ink-coverage range, a status, identity-verification state and retry counters,
 * and an owner address and birth date. Values are assembled through the nested Builder, and
 * build() hands them to the full constructor. The private adapter writes and reads the fields by
 * tag, and on decode it fills a Builder and then builds. Fields marked redacted are masked in
 * toString() and cleared by redact(). Bytes under tags the adapter does not recognise travel with
 * the message as unknown fields, so they survive a decode and re-encode.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.Status;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetCustomizationSettingsResponse extends Message<GetCustomizationSettingsResponse, GetCustomizationSettingsResponse.Builder> {
  /**
   * Shared codec for this type; the constructor hands it to Message, and the encode and decode
   * paths below use it.
   */
  public static final ProtoAdapter<GetCustomizationSettingsResponse> ADAPTER = new ProtoAdapter_GetCustomizationSettingsResponse();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_OWNER_NAME = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_BUSINESS_NAME = new FieldOptions.Builder()
      .redacted(true)
      .build();

  /**
   * Status is the one field marked validation-required instead of redacted; redact() passes it
   * through Status.ADAPTER.redact rather than dropping it.
   */
  public static final FieldOptions FIELD_OPTIONS_STATUS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_OWNER_ADDRESS = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_OWNER_BIRTH_DATE = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final String DEFAULT_OWNER_NAME = "";

  public static final String DEFAULT_BUSINESS_NAME = "";

  /**
   * The DEFAULT_ values are the field defaults, but build() does not apply them, so a field that
   * is never set stays null.
   */
  public static final Float DEFAULT_MIN_INK_COVERAGE = 0.0f;

  public static final Float DEFAULT_MAX_INK_COVERAGE = 0.0f;

  public static final IdvState DEFAULT_IDV_STATE = IdvState.DO_NOT_USE;

  public static final Boolean DEFAULT_IDV_NEEDS_SSN = false;

  public static final Boolean DEFAULT_CAN_RETRY_IDV = false;

  public static final Integer DEFAULT_IDV_RETRIES_REMAINING = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String owner_name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String business_name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float min_ink_coverage;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float max_ink_coverage;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bizbank.IdvState#ADAPTER"
  )
  public final IdvState idv_state;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean idv_needs_ssn;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_retry_idv;

  /**
   * Tag 11 is declared between tags 8 and 9, so encode writes it in that position, out of numeric
   * order; decode accepts the tags in any order.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer idv_retries_remaining;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress owner_address;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER",
      redacted = true
  )
  public final YearMonthDay owner_birth_date;

  public GetCustomizationSettingsResponse(String owner_name, String business_name,
      Float min_ink_coverage, Float max_ink_coverage, Status status, IdvState idv_state,
      Boolean idv_needs_ssn, Boolean can_retry_idv, Integer idv_retries_remaining,
      GlobalAddress owner_address, YearMonthDay owner_birth_date) {
    // Convenience form for building from code, with no unknown fields carried along.
    this(owner_name, business_name, min_ink_coverage, max_ink_coverage, status, idv_state, idv_needs_ssn, can_retry_idv, idv_retries_remaining, owner_address, owner_birth_date, ByteString.EMPTY);
  }

  public GetCustomizationSettingsResponse(String owner_name, String business_name,
      Float min_ink_coverage, Float max_ink_coverage, Status status, IdvState idv_state,
      Boolean idv_needs_ssn, Boolean can_retry_idv, Integer idv_retries_remaining,
      GlobalAddress owner_address, YearMonthDay owner_birth_date, ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes; equals, hashCode, newBuilder and
    // encode all read those bytes back through unknownFields().
    super(ADAPTER, unknownFields);
    this.owner_name = owner_name;
    this.business_name = business_name;
    this.min_ink_coverage = min_ink_coverage;
    this.max_ink_coverage = max_ink_coverage;
    this.status = status;
    this.idv_state = idv_state;
    this.idv_needs_ssn = idv_needs_ssn;
    this.can_retry_idv = can_retry_idv;
    this.idv_retries_remaining = idv_retries_remaining;
    this.owner_address = owner_address;
    this.owner_birth_date = owner_birth_date;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so newBuilder().build() gives a message equal to
    // this one; redact() relies on this copy.
    Builder builder = new Builder();
    builder.owner_name = owner_name;
    builder.business_name = business_name;
    builder.min_ink_coverage = min_ink_coverage;
    builder.max_ink_coverage = max_ink_coverage;
    builder.status = status;
    builder.idv_state = idv_state;
    builder.idv_needs_ssn = idv_needs_ssn;
    builder.can_retry_idv = can_retry_idv;
    builder.idv_retries_remaining = idv_retries_remaining;
    builder.owner_address = owner_address;
    builder.owner_birth_date = owner_birth_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCustomizationSettingsResponse)) return false;
    GetCustomizationSettingsResponse o = (GetCustomizationSettingsResponse) other;
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(owner_name, o.owner_name)
        && Internal.equals(business_name, o.business_name)
        && Internal.equals(min_ink_coverage, o.min_ink_coverage)
        && Internal.equals(max_ink_coverage, o.max_ink_coverage)
        && Internal.equals(status, o.status)
        && Internal.equals(idv_state, o.idv_state)
        && Internal.equals(idv_needs_ssn, o.idv_needs_ssn)
        && Internal.equals(can_retry_idv, o.can_retry_idv)
        && Internal.equals(idv_retries_remaining, o.idv_retries_remaining)
        && Internal.equals(owner_address, o.owner_address)
        && Internal.equals(owner_birth_date, o.owner_birth_date);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
    // message whose hash really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, and a null field adds 0; for example, a
      // message with only owner_name set still multiplies through all eleven steps.
      result = result * 37 + (owner_name != null ? owner_name.hashCode() : 0);
      result = result * 37 + (business_name != null ? business_name.hashCode() : 0);
      result = result * 37 + (min_ink_coverage != null ? min_ink_coverage.hashCode() : 0);
      result = result * 37 + (max_ink_coverage != null ? max_ink_coverage.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (idv_state != null ? idv_state.hashCode() : 0);
      result = result * 37 + (idv_needs_ssn != null ? idv_needs_ssn.hashCode() : 0);
      result = result * 37 + (can_retry_idv != null ? can_retry_idv.hashCode() : 0);
      result = result * 37 + (idv_retries_remaining != null ? idv_retries_remaining.hashCode() : 0);
      result = result * 37 + (owner_address != null ? owner_address.hashCode() : 0);
      result = result * 37 + (owner_birth_date != null ? owner_birth_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Redacted fields show only a placeholder when present, so names, addresses and birth dates
    // never reach logs through toString().
    if (owner_name != null) builder.append(", owner_name=██");
    if (business_name != null) builder.append(", business_name=██");
    if (min_ink_coverage != null) builder.append(", min_ink_coverage=").append(min_ink_coverage);
    if (max_ink_coverage != null) builder.append(", max_ink_coverage=").append(max_ink_coverage);
    if (status != null) builder.append(", status=").append(status);
    if (idv_state != null) builder.append(", idv_state=").append(idv_state);
    if (idv_needs_ssn != null) builder.append(", idv_needs_ssn=").append(idv_needs_ssn);
    if (can_retry_idv != null) builder.append(", can_retry_idv=").append(can_retry_idv);
    if (idv_retries_remaining != null) builder.append(", idv_retries_remaining=").append(idv_retries_remaining);
    if (owner_address != null) builder.append(", owner_address=██");
    if (owner_birth_date != null) builder.append(", owner_birth_date=██");
    // Each part starts with ", ", and replacing the first two characters swaps the leading
    // separator for the type name; if every field is null, the buffer is empty and the result is
    // "GetCustomizationSettingsResponse{}".
    return builder.replace(0, 2, "GetCustomizationSettingsResponse{").append('}').toString();
  }

  /**
   * Mutable and unchecked: setters just store the value and return this for chaining, and build()
   * accepts any mix of nulls.
   */
  public static final class Builder extends Message.Builder<GetCustomizationSettingsResponse, Builder> {
    public String owner_name;

    public String business_name;

    public Float min_ink_coverage;

    public Float max_ink_coverage;

    public Status status;

    public IdvState idv_state;

    public Boolean idv_needs_ssn;

    public Boolean can_retry_idv;

    public Integer idv_retries_remaining;

    public GlobalAddress owner_address;

    public YearMonthDay owner_birth_date;

    public Builder() {
    }

    public Builder owner_name(String owner_name) {
      this.owner_name = owner_name;
      return this;
    }

    public Builder business_name(String business_name) {
      this.business_name = business_name;
      return this;
    }

    public Builder min_ink_coverage(Float min_ink_coverage) {
      this.min_ink_coverage = min_ink_coverage;
      return this;
    }

    public Builder max_ink_coverage(Float max_ink_coverage) {
      this.max_ink_coverage = max_ink_coverage;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder idv_state(IdvState idv_state) {
      this.idv_state = idv_state;
      return this;
    }

    public Builder idv_needs_ssn(Boolean idv_needs_ssn) {
      this.idv_needs_ssn = idv_needs_ssn;
      return this;
    }

    public Builder can_retry_idv(Boolean can_retry_idv) {
      this.can_retry_idv = can_retry_idv;
      return this;
    }

    public Builder idv_retries_remaining(Integer idv_retries_remaining) {
      this.idv_retries_remaining = idv_retries_remaining;
      return this;
    }

    public Builder owner_address(GlobalAddress owner_address) {
      this.owner_address = owner_address;
      return this;
    }

    public Builder owner_birth_date(YearMonthDay owner_birth_date) {
      this.owner_birth_date = owner_birth_date;
      return this;
    }

    @Override
    public GetCustomizationSettingsResponse build() {
      // Unknown fields gathered by addUnknownField during decode, or copied in by newBuilder, are
      // attached here.
      return new GetCustomizationSettingsResponse(owner_name, business_name, min_ink_coverage, max_ink_coverage, status, idv_state, idv_needs_ssn, can_retry_idv, idv_retries_remaining, owner_address, owner_birth_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCustomizationSettingsResponse extends ProtoAdapter<GetCustomizationSettingsResponse> {
    public ProtoAdapter_GetCustomizationSettingsResponse() {
      // The whole message is length-delimited when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetCustomizationSettingsResponse.class);
    }

    @Override
    public int encodedSize(GetCustomizationSettingsResponse value) {
      // A null field adds nothing here, because encodedSizeWithTag returns 0 for null, and the
      // unknown bytes are counted as they are; this sum must match what encode() writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.owner_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_name)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.min_ink_coverage)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.max_ink_coverage)
          + Status.ADAPTER.encodedSizeWithTag(5, value.status)
          + IdvState.ADAPTER.encodedSizeWithTag(6, value.idv_state)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.idv_needs_ssn)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_retry_idv)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.idv_retries_remaining)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(9, value.owner_address)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(10, value.owner_birth_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCustomizationSettingsResponse value) throws IOException {
      // Field order follows the declarations, not the tag numbers; unknown bytes are appended
      // last, exactly as they were stored.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.owner_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_name);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.min_ink_coverage);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.max_ink_coverage);
      Status.ADAPTER.encodeWithTag(writer, 5, value.status);
      IdvState.ADAPTER.encodeWithTag(writer, 6, value.idv_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.idv_needs_ssn);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_retry_idv);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.idv_retries_remaining);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 9, value.owner_address);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 10, value.owner_birth_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCustomizationSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once the loop ends, or the
      // reader's nesting state is left unbalanced.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; a repeated tag calls the setter again, so
      // the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.owner_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.business_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.min_ink_coverage(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.max_ink_coverage(ProtoAdapter.FLOAT.decode(reader)); break;
          case 5: builder.status(Status.ADAPTER.decode(reader)); break;
          // An enum number that IdvState does not know raises EnumConstantNotFoundException; the
          // raw number is kept as a VARINT unknown field under tag 6, so re-encoding still emits
          // it while idv_state stays null.
          case 6: {
            try {
              builder.idv_state(IdvState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keep unrecognized enum values as unknown fields
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.idv_needs_ssn(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_retry_idv(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.idv_retries_remaining(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.owner_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 10: builder.owner_birth_date(YearMonthDay.ADAPTER.decode(reader)); break;
          default: {
            // Any tag outside 1 to 11 is read with the raw adapter for its wire encoding and kept
            // as an unknown field instead of being discarded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // No required-field check runs here, so a message that lacks status still builds.
      return builder.build();
    }

    @Override
    public GetCustomizationSettingsResponse redact(GetCustomizationSettingsResponse value) {
      // Starts from a full copy, then nulls the redacted fields: both names, the address and the
      // birth date.
      Builder builder = value.newBuilder();
      builder.owner_name = null;
      builder.business_name = null;
      // Status is not dropped but redacted through its own adapter, so any sensitive fields inside
      // it are scrubbed while the status itself stays.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.owner_address = null;
      builder.owner_birth_date = null;
      // Unknown fields are cleared because their contents cannot be checked for sensitive data;
      // the ink coverage, IDV state and retry fields are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
