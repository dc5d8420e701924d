/*
 * Represents a request that sets a transaction's status, holding a connection id, a Status from
 * this package and a transaction id, and encodes and decodes it with Wire. An immutable message is
 * edited through newBuilder and a Builder, while a private adapter does sizing, encoding, decoding
 * and redaction. Unlike the string and byte fields, tag 2 is an enum. A number on the wire that
 * Status does not define is stored with the unknown fields instead of failing the decode, so it
 * survives a round trip.
 */
package com.squareup.protos.client.felica;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetTransactionStatusRequest extends Message<SetTransactionStatusRequest, SetTransactionStatusRequest.Builder> {
  public static final ProtoAdapter<SetTransactionStatusRequest> ADAPTER = new ProtoAdapter_SetTransactionStatusRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONNECTION_ID = "";

  /**
   * Names SUCCESS, the constant numbered 1. The field itself is never filled from this default, so
   * a message decoded without tag 2 has a null status.
   */
  public static final Status DEFAULT_STATUS = Status.SUCCESS;

  public static final String DEFAULT_TRANSACTION_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String connection_id;

  /**
   * Status resolves to the enum in this same package, whose only constants are SUCCESS=1 and
   * FAILURE=2.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.felica.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  public SetTransactionStatusRequest(String connection_id, Status status, String transaction_id) {
    this(connection_id, status, transaction_id, ByteString.EMPTY);
  }

  public SetTransactionStatusRequest(String connection_id, Status status, String transaction_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.status = status;
    this.transaction_id = transaction_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.status = status;
    builder.transaction_id = transaction_id;
    // The unknown fields can include a status number that decode could not map, so that number
    // survives a newBuilder and build cycle.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionStatusRequest)) return false;
    SetTransactionStatusRequest o = (SetTransactionStatusRequest) other;
    // The enum is compared by identity, and unknown bytes count, so a request holding status 7 as
    // an unknown field never equals one with a null status and no unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(status, o.status)
        && Internal.equals(transaction_id, o.transaction_id);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass with 0 meaning not computed. Because all fields are final, a cached
    // value never goes stale.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      // Enum hashCode is identity based in Java, so this part, and with it the whole hash, may
      // differ between JVM runs. Stored hashes are only comparable within one process.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (connection_id != null) builder.append(", connection_id=").append(connection_id);
    if (status != null) builder.append(", status=").append(status);
    if (transaction_id != null) builder.append(", transaction_id=").append(transaction_id);
    // The first ", " is swapped for the class name: status FAILURE alone prints
    // "SetTransactionStatusRequest{status=FAILURE}".
    return builder.replace(0, 2, "SetTransactionStatusRequest{").append('}').toString();
  }

  /**
   * Builder fields are public so that newBuilder can copy straight into them. Each setter stores
   * its argument as given, with no null or range checks.
   */
  public static final class Builder extends Message.Builder<SetTransactionStatusRequest, Builder> {
    public String connection_id;

    public Status status;

    public String transaction_id;

    public Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    @Override
    public SetTransactionStatusRequest build() {
      // Every call makes a new message from the builder's current values, including any status
      // numbers parked as unknown fields.
      return new SetTransactionStatusRequest(connection_id, status, transaction_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetTransactionStatusRequest extends ProtoAdapter<SetTransactionStatusRequest> {
    ProtoAdapter_SetTransactionStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionStatusRequest.class);
    }

    @Override
    public int encodedSize(SetTransactionStatusRequest value) {
      // Sums the three tagged fields and the kept unknown bytes. It must stay in step with encode,
      // because an enclosing message uses it as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.transaction_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      // Status is written as its number, so FAILURE goes out as the varint 2 under tag 2.
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.transaction_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. A repeated tag for a single field leaves the last
      // value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // Example: a status of 7 on the wire matches no constant, so Status.fromValue gives
            // null and the adapter throws. The catch stores 7 as an unknown varint under tag 2 and
            // leaves status null, and encode later writes it back from the unknown bytes.
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          // Tags outside 1 to 3 are read by their own wire type and kept, so fields added in a
          // later schema are passed through unchanged.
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
    public SetTransactionStatusRequest redact(SetTransactionStatusRequest value) {
      // All three fields pass through redaction; only the unrecognised tags, including any parked
      // status number, are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
