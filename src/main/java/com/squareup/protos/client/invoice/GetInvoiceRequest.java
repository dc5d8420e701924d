/*
 * Wraps one optional string, invoice_token at tag 1, in an immutable Wire protobuf message with a
 * Builder and a ProtoAdapter. Decode reads tag 1 into the builder and keeps any other tag as
 * unknown bytes; encode writes the token, if set, and then those bytes. newBuilder and build move
 * the token and the unknown fields between message and builder, so a copy keeps both.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** Asks for one invoice, by its server token. */
public final class GetInvoiceRequest extends Message<GetInvoiceRequest, GetInvoiceRequest.Builder> {
  public static final ProtoAdapter<GetInvoiceRequest> ADAPTER = new ProtoAdapter_GetInvoiceRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice_token;

  public GetInvoiceRequest(String invoice_token) {
    this(invoice_token, ByteString.EMPTY);
  }

  /**
   * The token is stored as given and may be null.
   */
  public GetInvoiceRequest(String invoice_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoice_token = invoice_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice_token = invoice_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInvoiceRequest)) return false;
    GetInvoiceRequest o = (GetInvoiceRequest) other;
    // Internal.equals treats two null tokens as equal, but the unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice_token, o.invoice_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With no unknown fields, the result is the hash of the empty bytes times 37, plus the
      // token's hash, or plus 0 when the token is null.
      result = result * 37 + (invoice_token != null ? invoice_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For token "t1" the buffer ", invoice_token=t1" becomes
    // "GetInvoiceRequest{invoice_token=t1}"; with a null token the result is
    // "GetInvoiceRequest{}".
    if (invoice_token != null) builder.append(", invoice_token=").append(invoice_token);
    return builder.replace(0, 2, "GetInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetInvoiceRequest, Builder> {
    public String invoice_token;

    public Builder() {
    }

    public Builder invoice_token(String invoice_token) {
      this.invoice_token = invoice_token;
      return this;
    }

    @Override
    public GetInvoiceRequest build() {
      return new GetInvoiceRequest(invoice_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInvoiceRequest extends ProtoAdapter<GetInvoiceRequest> {
    ProtoAdapter_GetInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInvoiceRequest.class);
    }

    @Override
    public int encodedSize(GetInvoiceRequest value) {
      // A null token adds zero bytes, so an empty request's size is only its unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoice_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInvoiceRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoice_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier token; the last one read wins.
          case 1: builder.invoice_token(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetInvoiceRequest redact(GetInvoiceRequest value) {
      // The token is kept as it is; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
