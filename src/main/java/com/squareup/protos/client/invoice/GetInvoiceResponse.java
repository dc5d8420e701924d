/*
 * Holds at most one InvoiceDisplayDetails, at tag 1, as an immutable Wire protobuf message with a
 * Builder and a ProtoAdapter. The adapter hands the nested message to
 * InvoiceDisplayDetails.ADAPTER for size, encoding, decoding and redaction, and keeps any other
 * tag as unknown bytes. The reference is stored as given, so equals, hashCode and toString rely on
 * InvoiceDisplayDetails' own versions of those methods.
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

/** The invoice asked for, with what the client shows of it; absent when there is none. */
public final class GetInvoiceResponse extends Message<GetInvoiceResponse, GetInvoiceResponse.Builder> {
  public static final ProtoAdapter<GetInvoiceResponse> ADAPTER = new ProtoAdapter_GetInvoiceResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER"
  )
  public final InvoiceDisplayDetails invoice;

  public GetInvoiceResponse(InvoiceDisplayDetails invoice) {
    this(invoice, ByteString.EMPTY);
  }

  /**
   * The nested message is kept by reference, not copied; null is allowed.
   */
  public GetInvoiceResponse(InvoiceDisplayDetails invoice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInvoiceResponse)) return false;
    GetInvoiceResponse o = (GetInvoiceResponse) other;
    // Compares the nested message with its own equals, after checking that the unknown bytes
    // match; two null invoices count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested message's cached hash when it is set, or 0 when the invoice is null, so
      // the result changes only when the invoice or the unknown bytes do.
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Appends the nested message's own toString, so the output nests, for example
    // "GetInvoiceResponse{invoice=InvoiceDisplayDetails{...}}".
    if (invoice != null) builder.append(", invoice=").append(invoice);
    return builder.replace(0, 2, "GetInvoiceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetInvoiceResponse, Builder> {
    public InvoiceDisplayDetails invoice;

    public Builder() {
    }

    public Builder invoice(InvoiceDisplayDetails invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public GetInvoiceResponse build() {
      return new GetInvoiceResponse(invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInvoiceResponse extends ProtoAdapter<GetInvoiceResponse> {
    ProtoAdapter_GetInvoiceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInvoiceResponse.class);
    }

    @Override
    public int encodedSize(GetInvoiceResponse value) {
      // The nested adapter counts the tag, the length prefix and the inner bytes, or zero when the
      // invoice is null.
      return InvoiceDisplayDetails.ADAPTER.encodedSizeWithTag(1, value.invoice)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInvoiceResponse value) throws IOException {
      InvoiceDisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInvoiceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 decodes a fresh nested message, so a second occurrence replaces the first;
          // the two are not merged.
          case 1: builder.invoice(InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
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
    public GetInvoiceResponse redact(GetInvoiceResponse value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter and the unknown fields here are dropped;
      // a null invoice is left null.
      if (builder.invoice != null) builder.invoice = InvoiceDisplayDetails.ADAPTER.redact(builder.invoice);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
