/*
 * Pairs a loyalty customer identifier with a loyalty status in one immutable message and
 * serializes it in the protobuf wire format. Instances come from the constructors or Builder. The
 * nested adapter writes the two nested messages under tags 1 and 2, appends any unknown bytes, and
 * rebuilds instances through a Builder on decode. Redaction hands each nested message to its own
 * adapter and keeps the pairing.
 */
package com.squareup.protos.client.loyalty;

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
 * LoyaltyStatus object augmented with an identifier.
 */
public final class LoyaltyStatusWithId extends Message<LoyaltyStatusWithId, LoyaltyStatusWithId.Builder> {
  public static final ProtoAdapter<LoyaltyStatusWithId> ADAPTER = new ProtoAdapter_LoyaltyStatusWithId();

  private static final long serialVersionUID = 0L;

  /**
   * Both fields are flagged as validation-required in these options, but neither the constructors
   * nor build checks for null.
   */
  public static final FieldOptions FIELD_OPTIONS_CUSTOMER_IDENTIFIER;

  public static final FieldOptions FIELD_OPTIONS_STATUS;

  static {
    FIELD_OPTIONS_CUSTOMER_IDENTIFIER = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
 
    FIELD_OPTIONS_STATUS = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier#ADAPTER"
  )
  public final LoyaltyCustomerIdentifier customer_identifier;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
  )
  public final LoyaltyStatus status;

  public LoyaltyStatusWithId(LoyaltyCustomerIdentifier customer_identifier,
      LoyaltyStatus status) {
    this(customer_identifier, status, ByteString.EMPTY);
  }

  public LoyaltyStatusWithId(LoyaltyCustomerIdentifier customer_identifier, LoyaltyStatus status,
      ByteString unknownFields) {
    // Values are stored as given, so either field may be null, and unknown bytes ride along for
    // re-encoding.
    super(ADAPTER, unknownFields);
    this.customer_identifier = customer_identifier;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.customer_identifier = customer_identifier;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyStatusWithId)) return false;
    LoyaltyStatusWithId o = (LoyaltyStatusWithId) other;
    // Unknown fields take part in equality, and the nested messages are compared with their own
    // equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(customer_identifier, o.customer_identifier)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Lazily computed and cached in the inherited slot, where 0 means not yet computed. The
    // unknown-field hash is combined with each field's hash by multiplying by 37, with null
    // counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (customer_identifier != null ? customer_identifier.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (customer_identifier != null) builder.append(", customer_identifier=").append(customer_identifier);
    if (status != null) builder.append(", status=").append(status);
    // Drops the leading ", " of the first part; with both fields null the output is
    // LoyaltyStatusWithId{}.
    return builder.replace(0, 2, "LoyaltyStatusWithId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyStatusWithId, Builder> {
    public LoyaltyCustomerIdentifier customer_identifier;

    public LoyaltyStatus status;

    public Builder customer_identifier(LoyaltyCustomerIdentifier customer_identifier) {
      this.customer_identifier = customer_identifier;
      return this;
    }

    public Builder status(LoyaltyStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public LoyaltyStatusWithId build() {
      return new LoyaltyStatusWithId(customer_identifier, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyStatusWithId extends ProtoAdapter<LoyaltyStatusWithId> {
    public ProtoAdapter_LoyaltyStatusWithId() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatusWithId.class);
    }

    @Override
    public int encodedSize(LoyaltyStatusWithId value) {
      // Each nested adapter counts its tag, length prefix and body, or 0 when the field is null,
      // so the total matches encode byte for byte.
      return LoyaltyCustomerIdentifier.ADAPTER.encodedSizeWithTag(1, value.customer_identifier)
          + LoyaltyStatus.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyStatusWithId value) throws IOException {
      LoyaltyCustomerIdentifier.ADAPTER.encodeWithTag(writer, 1, value.customer_identifier);
      LoyaltyStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyStatusWithId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage limits reading to this message's bytes and must be handed back
      // to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier nested message rather than merging into it.
          case 1: builder.customer_identifier(LoyaltyCustomerIdentifier.ADAPTER.decode(reader)); break;
          case 2: builder.status(LoyaltyStatus.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are decoded raw by wire type and kept, so a later encode
            // writes them back.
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
    public LoyaltyStatusWithId redact(LoyaltyStatusWithId value) {
      Builder builder = value.newBuilder();
      // Each present nested message is replaced by the copy its own adapter redacts, so redaction
      // reaches fields defined inside those types; null fields are skipped, and unknown fields are
      // cleared afterwards.
      if (builder.customer_identifier != null) builder.customer_identifier = LoyaltyCustomerIdentifier.ADAPTER.redact(builder.customer_identifier);
      if (builder.status != null) builder.status = LoyaltyStatus.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
